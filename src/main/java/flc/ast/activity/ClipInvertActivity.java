/*
 * Plays one video in a VideoView and lets the user switch between the source and a reversed copy,
 * then export whichever version is playing to public storage. initData copies the static videoPath
 * into oldPath as the source. Reversing points videoPath at the new file, and normal mode points
 * it back at oldPath. A main-thread Handler reposts a runnable every 500 ms to show the playback
 * position, and it is started and stopped together with playback. isInvert stops the current mode
 * from being redone, and isSave decides whether the close button leaves at once or first shows the
 * save dialog.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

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

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityClipInvertBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.video.EpEditListener;
import stark.common.basic.media.video.EpVideoEditor;
import stark.common.basic.media.video.IVideoEditListener;
import stark.common.basic.media.video.VideoEditor;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class ClipInvertActivity extends BaseAc<ActivityClipInvertBinding> {

    /**
     * Set by the caller before this screen starts. It is the input to reversing and, after a
     * successful reverse, the path of the output, so it always names the file being watched and
     * the one export copies.
     */
    public static String videoPath = "";
    private Handler mHandler;
    private Dialog mySaveDialog;
    private long videoLength;
    /**
     * Each run posts itself again, so one startTime call keeps the label updating every 500 ms
     * until stopTime. Posting it twice queues two chains, and removeCallbacks drops every pending
     * post of it at once.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "");
            mHandler.postDelayed(this, 500);
        }
    };
    private boolean isInvert = false;
    /**
     * Normal mode restores videoPath from here. Because of this, and because isInvert blocks two
     * reverses in a row, the input to a reverse is always this source and never an already
     * reversed file.
     */
    private String oldPath = "";
    /**
     * Path opened by the full-screen button. It starts as the source and moves to videoPath only
     * in a successful export callback.
     */
    String savePath = "";
    /**
     * True once the current version has been exported; either mode switch clears it.
     */
    boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_clip_invert;
    }

    @Override
    public void initData() {
        // Capture the source before a mode switch can overwrite the static videoPath.
        oldPath = videoPath;
        savePath = oldPath;
        setPlayer();
    }

    @Override
    public void initView() {
        mDataBinding.ivClipBack.setOnClickListener(this);
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.ivInvertClose.setOnClickListener(this);
        mDataBinding.ivClipFullScreen.setOnClickListener(this);
        mDataBinding.ivClipExport.setOnClickListener(this);
        mDataBinding.tvNormalMode.setOnClickListener(this);
        mDataBinding.tvReverseMode.setOnClickListener(this);
        SaveDialog();
    }

    /**
     * Runs under a loading dialog. On success, playback is swapped to the reversed file and the
     * position ticker restarts. On failure only a toast is shown, and videoPath still names the
     * file that was being reversed.
     */
    private void startUpend() {
        showDialog(getString(R.string.loading));
        IVideoEditListener listener = new IVideoEditListener() {
            @Override
            public void onFailure(String error) {
                dismissDialog();
                ToastUtils.showShort(R.string.not_support_reverse);
            }

            @Override
            public void onSuccess(String path) {
                dismissDialog();
                videoPath = path;
                mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
                mDataBinding.videoView.setVideoPath(videoPath);
                // Seeks to 1 ms before starting, the same rewind setPlayer and the completion
                // listener use.
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        // The reversed video is written to a new file in the work directory
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, outPath, true, true, new EpEditListener((EpVideoEditor) VideoEditor.INSTANCE, listener, outPath, null));
    }

    /**
     * Built once in initView. It cannot be cancelled by back or an outside tap, so it closes only
     * through its two buttons, which share onClick with the activity. Its width is 85% of the
     * screen, so a 1080 px wide display gives 918 px.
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
        view.findViewById(R.id.ivSaveCancel).setOnClickListener(this);
        view.findViewById(R.id.ivSaveConfirm).setOnClickListener(this);
    }

    /**
     * Resets both mode buttons to the unselected colours before the chosen one is highlighted.
     */
    private void clearAll() {
        mDataBinding.tvNormalMode.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvNormalMode.setBackgroundResource(R.drawable.shape_bk_8hui);
        mDataBinding.tvReverseMode.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvReverseMode.setBackgroundResource(R.drawable.shape_bk_8hui);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivInvertClose:
                // The screen can be left without the dialog only after the current version has
                // been exported.
                if (isSave) {
                    finish();
                } else {
                    mySaveDialog.show();
                }
                break;
            case R.id.tvReverseMode:
                if (!isInvert) {
                    clearAll();
                    // This is set before the reverse result arrives. If reversing fails, the
                    // reverse button is ignored until normal mode is picked again.
                    isInvert = true;
                    isSave = false;
                    mDataBinding.tvReverseMode.setTextColor(Color.parseColor("#FFFFFF"));
                    mDataBinding.tvReverseMode.setBackgroundResource(R.drawable.shape_bk_lan8);
                    startUpend();
                }
                break;
            case R.id.tvNormalMode:
                if (isInvert) {
                    clearAll();
                    isInvert = false;
                    isSave = false;
                    mDataBinding.tvNormalMode.setTextColor(Color.parseColor("#FFFFFF"));
                    mDataBinding.tvNormalMode.setBackgroundResource(R.drawable.shape_bk_lan8);
                    // Goes back to the untouched source with no encoding step.
                    videoPath = oldPath;
                    mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
                    mDataBinding.videoView.setVideoPath(videoPath);
                    mDataBinding.videoView.seekTo(1);
                    mDataBinding.videoView.start();
                    startTime();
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
                // Full screen receives savePath, which is the last exported file or the source. It
                // can differ from the reversed file playing here until that file is exported.
                ClipFullActivity.videoPath = savePath;
                startActivity(ClipFullActivity.class);
                break;
            case R.id.ivClipBack:
                finish();
                break;
            case R.id.ivClipExport:
                // Each version is exported at most once; a mode switch is needed before exporting
                // again.
                if (isSave) {
                    ToastUtils.showShort(R.string.SavedToAlbum);
                    return;
                }
                saveVideo(1);
                break;
            case R.id.ivSaveCancel:
                mySaveDialog.dismiss();
                break;
            case R.id.ivSaveConfirm:
                // Confirm exports and then closes the screen, because saveVideo is given type 0.
                if (!isSave) {
                    mySaveDialog.dismiss();
                    saveVideo(0);
                }
                break;
        }
    }

    // type 0 closes the screen once the video has been saved
    private void saveVideo(int type) {
        // The progress dialog stays up for a one-second delay. The copy then runs in RxUtil's
        // doBackground step, and the result is handled in accept.
        showDialog(getString(R.string.ExportingInProgress));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean result) {
                        dismissDialog();
                        isSave = true;
                        // From here on, full screen opens the version that was just exported.
                        savePath = videoPath;
                        ToastUtils.showShort(R.string.ExportSuccessful);
                        if (type == 0) {
                            finish();
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * Creates the Handler that startTime and stopTime use, so it must run before either of them.
     * It shows the total duration as mm:ss and starts playback and the ticker. On completion, the
     * label, the icon and the position go back to the start and the ticker stops.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String time = TimeUtil.getMmss(videoLength);
        mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
        mDataBinding.tvTotalTime.setText("/" + time);
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
                mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
                mediaPlayer.seekTo(1);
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

    /**
     * Pauses the video and the ticker whenever the screen is hidden, for example while full screen
     * is open. In this class only the play button starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
