/*
 * Lets the user convert one video to another container format, preview the result, and copy it to
 * the public gallery. The caller sets the static videoPath before launch. initData stores that
 * path in oldPath as the conversion source and in savePath1 for full-screen playback, then starts
 * playback. Tapping a format chip highlights it and converts oldPath; on success both videoPath
 * and savePath point to the new file and the player restarts on it. Export and the close dialog's
 * confirm button hand off to ExportTask, and ExportCallback later sets isSave and savePath1, which
 * decide whether closing asks first and whether export runs again.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityClipFormatBinding;

import stark.common.basic.media.video.IVideoEditListener;
import stark.common.basic.media.video.VideoEditor;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class ClipFormatActivity extends BaseAc<ActivityClipFormatBinding> {

    /**
     * Input path set by the caller before this screen starts. It is replaced with the output path
     * after each successful conversion, and ExportCallback reads it as the file to copy.
     */
    public static String videoPath = "";
    /**
     * Source of every conversion, so picking a second format converts the original again rather
     * than the previous output.
     */
    private String oldPath = "";
    private long videoLength;
    /**
     * Created anew in each setPlayer call; it drives the half-second elapsed-time refresh.
     */
    private Handler mHandler;

    private void saveFormat(VideoFormat videoFormat) {
        // Each new conversion counts as unsaved, so the close button prompts again and export is
        // allowed again.
        isSave = false;
        showDialog(getString(R.string.loading));
        // On success the output becomes both the playing file and the export source. On failure
        // (onFailure) only a toast is shown, and any earlier output stays in place.
        IVideoEditListener listener = new IVideoEditListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String path) {
                dismissDialog();
                videoPath = path;
                savePath = path;
                setPlayer();
            }

            @Override
            public void onFailure(String error) {
                dismissDialog();
                ToastUtils.showShort(R.string.NotVideoConversion);
            }
        };
        // The conversion runs asynchronously, and all UI updates happen in the listener callbacks.
        VideoEditor.INSTANCE.convertFormat(oldPath, videoFormat, listener);
    }

    /**
     * Refreshes the elapsed-time label and reposts itself every 500 ms, until stopTime removes it
     * from mHandler.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };
    private Dialog mySaveDialog;
    /**
     * Stays empty until a conversion succeeds; export and the dialog's confirm button refuse with
     * a toast while it is empty.
     */
    private String savePath = "";
    /**
     * Path given to full-screen playback. It holds the original until an export completes, even if
     * a newer conversion is playing here.
     */
    String savePath1 = ""; //为了全屏播放
    /**
     * True only after ExportCallback finishes a copy, and reset by each new conversion.
     */
    boolean isSave = false;

    /**
     * Builds, but does not show, the non-cancelable close prompt. Its width is 85% of the screen,
     * so a 1080 px wide screen gives 918 px, and both of its buttons route to this activity's
     * onClick.
     */
    private void SaveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_clip_save, null);
        mySaveDialog.setContentView(view);
        mySaveDialog.setCancelable(false);
        Window window = mySaveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (displayMetrics.widthPixels * 0.85);
        window.setAttributes(params);
        TextView ivSaveCancel = view.findViewById(R.id.ivSaveCancel);
        ivSaveCancel.setOnClickListener(this);
        TextView ivSaveConfirm = view.findViewById(R.id.ivSaveConfirm);
        ivSaveConfirm.setOnClickListener(this);
    }

    /**
     * Resets all five format chips to the unselected style so that only the tapped chip is
     * highlighted afterwards.
     */
    private void clearAll() {
        mDataBinding.tvMp4.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvMp4.setBackgroundResource(R.drawable.shape_bk_8hui);
        mDataBinding.tvMov.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvMov.setBackgroundResource(R.drawable.shape_bk_8hui);
        mDataBinding.tvAvi.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvAvi.setBackgroundResource(R.drawable.shape_bk_8hui);
        mDataBinding.tvMkv.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvMkv.setBackgroundResource(R.drawable.shape_bk_8hui);
        mDataBinding.tv3gp.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tv3gp.setBackgroundResource(R.drawable.shape_bk_8hui);
    }

    /**
     * Shows the progress dialog, then runs ExportTask with the given type after a one-second
     * delay. The confirm button passes 0 and the export button passes 1.
     */
    private void saveVideo(int type) {
        showDialog(getString(R.string.ExportingInProgress));
        new Handler().postDelayed(new ExportTask(this, type), 1000);
    }

    /**
     * Loads videoPath into the view, resets the time labels, and starts both playback and the
     * ticker. It runs at start and again after every successful conversion.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String videoLengthTemp = TimeUtil.getMmss(videoLength);
        mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
        mDataBinding.tvTotalTime.setText("/" + videoLengthTemp);
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of the video the label and icon reset, the player returns to the start and
        // the ticker stops, so the play button can restart playback.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
                mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_clip_format;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and the ticker; playback resumes only through the
        // play button.
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivClipBack.setOnClickListener(this);
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.ivFormatClose.setOnClickListener(this);
        mDataBinding.ivClipFullScreen.setOnClickListener(this);
        mDataBinding.ivClipExport.setOnClickListener(this);
        mDataBinding.tvMp4.setOnClickListener(this);
        mDataBinding.tvMov.setOnClickListener(this);
        mDataBinding.tvAvi.setOnClickListener(this);
        mDataBinding.tvMkv.setOnClickListener(this);
        mDataBinding.tv3gp.setOnClickListener(this);

        //创建对话框
        SaveDialog();
    }

    @Override
    public void initData() {
        // Captured before any conversion overwrites videoPath.
        oldPath = videoPath;
        savePath1 = videoPath;
        setPlayer();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClipBack:
                finish();
                break;
            case R.id.ivFormatClose:
                // Closing before an export opens the prompt; after an export it closes directly.
                if (!isSave) {
                    mySaveDialog.show();
                    return;
                }
                finish();
                break;
            case R.id.ivSaveCancel:
                mySaveDialog.dismiss();
                break;
            case R.id.ivSaveConfirm:
                // With no converted file the prompt just closes. Otherwise it exports with type 0,
                // unless the file is already saved.
                if (savePath.isEmpty()) {
                    mySaveDialog.dismiss();
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                } else {
                    if (!isSave) {
                        mySaveDialog.dismiss();
                        saveVideo(0);
                    }
                }
                break;
            case R.id.ivClipExport:
                if (savePath.isEmpty()) {
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                } else {
                    // A second export after saving only reports that the file is already in the
                    // album.
                    if (isSave) {
                        ToastUtils.showShort(R.string.SavedToAlbum);
                    } else {
                        saveVideo(1);
                    }
                }
                break;
            case R.id.ivClipStartPlay:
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
            case R.id.ivClipFullScreen:
                // Passes savePath1, not the latest unsaved conversion.
                ClipFullActivity.videoPath = savePath1;
                startActivity(ClipFullActivity.class);
                break;
            case R.id.tvMp4:
                // Each chip case works the same way: reset every chip, highlight this one, then
                // start converting to its format.
                clearAll();
                mDataBinding.tvMp4.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvMp4.setBackgroundResource(R.drawable.shape_bk_lan8);
                saveFormat(VideoFormat.MP4);
                break;
            case R.id.tvMov:
                clearAll();
                mDataBinding.tvMov.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvMov.setBackgroundResource(R.drawable.shape_bk_lan8);
                saveFormat(VideoFormat.MOV);
                break;
            case R.id.tvAvi:
                clearAll();
                mDataBinding.tvAvi.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvAvi.setBackgroundResource(R.drawable.shape_bk_lan8);
                saveFormat(VideoFormat.AVI);
                break;
            case R.id.tvMkv:
                clearAll();
                mDataBinding.tvMkv.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvMkv.setBackgroundResource(R.drawable.shape_bk_lan8);
                saveFormat(VideoFormat.MKV);
                break;
            case R.id.tv3gp:
                clearAll();
                mDataBinding.tv3gp.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tv3gp.setBackgroundResource(R.drawable.shape_bk_lan8);
                saveFormat(VideoFormat.THREE_GP);
                break;
        }
    }
}
