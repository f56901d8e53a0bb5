/*
 * Lets the user type a caption, preview it over a playing video and export the video with that
 * caption drawn in as a new MP4. Playback, the 500 ms position timer and the confirm dialog work
 * as in the sticker screen. tvWritingCaption is kept the size of the video view, captured as a PNG
 * and drawn over the whole source video by EpEditor. WritingExportListener receives the output
 * path and a type code. etWriting is read both when previewing and when exporting, and isSave
 * decides whether close finishes and whether export runs.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityClipWritingBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class ClipWritingActivity extends BaseAc<ActivityClipWritingBinding> {

    /**
     * Source video that is played and exported. It is static and therefore shared by every
     * instance of this activity.
     */
    public static String videoPath = "";
    private Dialog mySaveDialog;
    /**
     * Set by onPrepared and used as the overlay's drawn size on export; both stay 0 until the
     * player is prepared.
     */
    private int videoWidth;
    private int videoHeight;
    private Handler mHandler;
    private long videoLength;
    /**
     * Cleared whenever the caption preview is refreshed. It gates whether close finishes and
     * whether the export and confirm buttons export.
     */
    boolean isSave = false;
    /**
     * Played by the full-screen activity; initData sets it to videoPath.
     */
    public String savePath = "";
    /**
     * Last text read from etWriting; export refuses to run while it is empty.
     */
    private String showText = "";

    /**
     * Shows the playback position and reposts itself every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @SuppressLint("DefaultLocale")
        public void run() {
            mDataBinding.tvClipCurrent.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivWritingShow:
                // The text is copied to tvWritingCaption even when empty, which clears it; the toast only warns.
                showText = mDataBinding.etWriting.getText().toString();
                isSave = false;
                mDataBinding.tvWritingCaption.setText("" + mDataBinding.etWriting.getText().toString());
                if (TextUtils.isEmpty(showText)) {
                    ToastUtils.showShort(R.string.enter_text);
                }
                break;
            case R.id.ivClipBack:
                finish();
                break;
            case R.id.ivWritingClose:
                // With an unsaved caption, close shows the confirm dialog instead of leaving.
                if (isSave == true) {
                    finish();
                } else {
                    mySaveDialog.show();
                }
                break;
            case R.id.ivClipStartPlay:
                // The icon is icon_zt while paused and icon_bf while playing, and the timer runs
                // only during playback.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivClipFullScreen://全屏播放
                // The full-screen activity receives savePath through its static videoPath.
                ClipFullActivity.videoPath = savePath;
                startActivity(ClipFullActivity.class);
                break;
            case R.id.ivClipExport:
                // Re-read from etWriting so an edit made without tapping show still blocks an empty
                // export.
                showText = mDataBinding.etWriting.getText().toString();
                if (TextUtils.isEmpty(showText)) {
                    ToastUtils.showShort(R.string.enter_text);
                } else {
                    // A non-empty caption exports with type 1 unless it is already saved. Unlike
                    // the sticker screen, there is no delay, because nothing needs hiding before
                    // the capture.
                    if (isSave) {
                        ToastUtils.showShort(R.string.SavedToAlbum);
                    } else {
                        saveVideo(1);
                    }
                }
                break;
            case R.id.ivSaveCancel:
                mySaveDialog.dismiss();
                break;
            case R.id.ivSaveConfirm:
                // Confirm closes the dialog and exports with type 0.
                if (!isSave) {
                    mySaveDialog.dismiss();
                    saveVideo(0);
                }
                break;
        }
    }

    /**
     * Builds the confirm dialog once: non-cancelable, centred and 85% of screen width, so 1080 px
     * gives 918 px. Both buttons call onClick.
     */
    private void SaveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams")
        View dView = LayoutInflater.from(mContext).inflate(R.layout.dialog_clip_save, null, false);
        mySaveDialog.setContentView(dView);
        mySaveDialog.setCancelable(false);
        Window window = mySaveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.85);
        window.setAttributes(params);

        TextView ivSaveCancel = dView.findViewById(R.id.ivSaveCancel);
        ivSaveCancel.setOnClickListener(this);
        TextView ivSaveConfirm = dView.findViewById(R.id.ivSaveConfirm);
        ivSaveConfirm.setOnClickListener(this);
    }

    // 导出视频
    private void saveVideo(int type) {
        // doBackground renders tvWritingCaption to a PNG and emits whether the save worked. accept
        // builds the video job from that file, which it reads through the callback's imagePath
        // field.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            String imagePath;

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The caption PNG is written under /myVideo, the same folder used for the exported
                // video.
                imagePath = FileUtil.generateFilePath("/myVideo", ".png");
                emitter.onNext(ImageUtils.save(ImageUtils.view2Bitmap(mDataBinding.tvWritingCaption), imagePath, Bitmap.CompressFormat.PNG));
            }

            @Override
            public void accept(Boolean flag) {
                // Without the overlay picture there is nothing to export.
                if (!flag) {
                    ToastUtils.showShort(R.string.ExportFailed);
                    return;
                }
                showDialog(getString(R.string.ExportingInProgress));
                // Stretches the caption image from the top-left corner to the video's full size.
                // For example, a 1080x608 caption view over a 1280x720 video is drawn at 1280x720.
                EpDraw epDraw = new EpDraw(imagePath, 0, 0, videoWidth, videoHeight, false);
                epDraw.setRotate(0);
                String savePath = FileUtil.generateFilePath("/myVideo", VideoFormat.MP4.getSuffix());
                EpVideo epVideo = new EpVideo(videoPath);
                epVideo.addDraw(epDraw);
                // Each export gets its own output file, and the listener receives it along with
                // type.
                EpEditor.exec(epVideo, new EpEditor.OutputOption(savePath), new WritingExportListener(ClipWritingActivity.this, savePath, type));
            }
        });
    }

    /**
     * Sets the total-time label from MediaUtil's duration, loads videoPath at 1 ms and starts
     * playback with the timer. On completion, the player returns to 1 ms and the timer stops.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String videoTime = TimeUtil.getMmss(videoLength);
        mDataBinding.tvClipCurrent.setText(getString(R.string.time1));
        mDataBinding.tvClipTotal.setText("/" + videoTime);
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvClipCurrent.setText(getString(R.string.time1));
                mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Captures the video's pixel size when the player is prepared. It resizes the caption view on
     * every layout pass so the captured PNG matches the video's on-screen area.
     */
    private void setWriting() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The cast needs tvWritingCaption's parent to be a RelativeLayout; it is kept the
                // same size as videoView after every layout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.tvWritingCaption.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.tvWritingCaption.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_clip_writing;
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        setPlayer();
        setWriting();
        // Full-screen playback starts with the source video.
        savePath = videoPath;
        // tvWritingCaption starts with whatever etWriting already holds, so the preview matches the input before any tap.
        mDataBinding.tvWritingCaption.setText("" + mDataBinding.etWriting.getText().toString());
    }

    @Override
    public void initView() {
        mDataBinding.ivWritingShow.setOnClickListener(this);
        mDataBinding.ivClipBack.setOnClickListener(this);
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.ivWritingClose.setOnClickListener(this);
        mDataBinding.ivClipFullScreen.setOnClickListener(this);
        mDataBinding.ivClipExport.setOnClickListener(this);
        // The dialog's buttons get their listener here as well, so every click goes through
        // onClick.
        SaveDialog();

    }

    @Override
    public void onStop() {
        // Pausing and removing the timer callback stops the position loop while the activity is
        // not visible.
        super.onStop();
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.pause();
        stopTime();
    }

}
