/*
 * Plays one video and previews it at a chosen playback rate. On export, VideoEditor re-encodes the
 * video at that rate and the result is copied to public storage. The static videoPath is never
 * changed here, so every preview and export starts from the source. currentSpeed carries the
 * chosen rate from setSpeed to saveVideo. A Handler ticker reposts every 500 ms to show the
 * position. isSave and savePath record whether the current rate has been exported and which file
 * full screen opens.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityClipSpeedBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.video.IVideoEditListener;
import stark.common.basic.media.video.VideoEditor;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class ClipSpeedActivity extends BaseAc<ActivityClipSpeedBinding> {

    /**
     * Source path set by the caller before this screen starts. Playback, the speed preview and
     * export all read it, and this class never reassigns it.
     */
    public static String videoPath = "";
    private Handler mHandler;
    private Dialog mySaveDialog;
    private long videoLength;
    /**
     * Reposts itself every 500 ms after startTime, until stopTime removes all pending posts of it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "");
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Rate factor, where 1 is the source speed. The same value drives the preview PlaybackParams
     * and the changeSpeed call at export.
     */
    private float currentSpeed = 1;
    /**
     * File opened by full screen: the source until an export succeeds, then the exported file.
     * setSpeed resets it to the source.
     */
    String savePath = "";
    /**
     * True after the current rate has been exported; setSpeed clears it.
     */
    boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_clip_speed;
    }

    @Override
    public void initData() {
        savePath = videoPath;
        setPlayer();
    }

    @Override
    public void initView() {
        mDataBinding.ivClipBack.setOnClickListener(this);
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.ivSpeedClose.setOnClickListener(this);
        mDataBinding.ivClipFullScreen.setOnClickListener(this);
        mDataBinding.ivClipExport.setOnClickListener(this);
        mDataBinding.tvSpeed1.setOnClickListener(this);
        mDataBinding.tvSpeed2.setOnClickListener(this);
        mDataBinding.tvSpeed3.setOnClickListener(this);
        mDataBinding.tvSpeed4.setOnClickListener(this);
        mDataBinding.tvSpeed5.setOnClickListener(this);
        SaveDialog();
    }

    /**
     * Non-cancellable confirm dialog sized to 85% of the screen width, for example 918 px on a
     * 1080 px display. Both of its buttons are routed to onClick.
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

    private void clearAll() {
        mDataBinding.tvSpeed1.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvSpeed1.setBackgroundResource(R.drawable.shape_bk_8hui);
        mDataBinding.tvSpeed2.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvSpeed2.setBackgroundResource(R.drawable.shape_bk_8hui);
        mDataBinding.tvSpeed3.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvSpeed3.setBackgroundResource(R.drawable.shape_bk_8hui);
        mDataBinding.tvSpeed4.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvSpeed4.setBackgroundResource(R.drawable.shape_bk_8hui);
        mDataBinding.tvSpeed5.setTextColor(Color.parseColor("#5337FE"));
        mDataBinding.tvSpeed5.setBackgroundResource(R.drawable.shape_bk_8hui);
    }

    /**
     * setSpeed uses PlaybackParams, which the platform offers from API 23 (M).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSpeedClose:
                // Leaving without the dialog is allowed only once the current rate has been
                // exported.
                if (isSave) {
                    finish();
                } else {
                    mySaveDialog.show();
                }
                break;
            // The five buttons select rates 0.5, 0.75, 1, 1.5 and 2, in that order.
            case R.id.tvSpeed1:
                clearAll();
                mDataBinding.tvSpeed1.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvSpeed1.setBackgroundResource(R.drawable.shape_bk_lan8);
                setSpeed(0.5f);
                break;
            case R.id.tvSpeed2:
                clearAll();
                mDataBinding.tvSpeed2.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvSpeed2.setBackgroundResource(R.drawable.shape_bk_lan8);
                setSpeed(0.75f);
                break;
            case R.id.tvSpeed3:
                clearAll();
                mDataBinding.tvSpeed3.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvSpeed3.setBackgroundResource(R.drawable.shape_bk_lan8);
                setSpeed(1);
                savePath = videoPath;
                break;
            case R.id.tvSpeed4:
                clearAll();
                mDataBinding.tvSpeed4.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvSpeed4.setBackgroundResource(R.drawable.shape_bk_lan8);
                setSpeed(1.5f);
                break;
            case R.id.tvSpeed5:
                clearAll();
                mDataBinding.tvSpeed5.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvSpeed5.setBackgroundResource(R.drawable.shape_bk_lan8);
                setSpeed(2f);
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
                // Full screen shows savePath, which stays the source until the chosen rate is
                // exported.
                ClipFullActivity.videoPath = savePath;
                startActivity(ClipFullActivity.class);
                break;
            case R.id.ivClipBack:
                finish();
                break;
            case R.id.ivClipExport:
                // One export per chosen rate; picking any rate clears isSave so export is possible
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
                // Confirm exports and then closes, because saveVideo is given type 0.
                if (!isSave) {
                    mySaveDialog.dismiss();
                    saveVideo(0);
                }
                break;
        }
    }

    // type 0 closes the screen once saving has finished or failed
    private void saveVideo(int type) {
        showDialog(getString(R.string.ExportingInProgress));
        // Always encodes from the source at currentSpeed, even when the rate is 1. The dialog
        // stays up until one of the callbacks below dismisses it.
        VideoEditor.INSTANCE.changeSpeed(videoPath, currentSpeed, 1, new IVideoEditListener() {
            @Override
            public void onFailure(String error) {
                dismissDialog();
                // isSave stays false on failure, so the export button can try again.
                ToastUtils.showShort(R.string.ExportFailed);
                if (type == 0) {
                    finish();
                }
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String path) {
                // Copies the edited file to public storage in the background step, then passes the
                // same path on so accept can record it as savePath.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                        emitter.onNext(path);
                    }

                    @Override
                    public void accept(String savedPath) {
                        dismissDialog();
                        isSave = true;
                        // Full screen now opens the file at the exported rate, not the source.
                        savePath = savedPath;
                        ToastUtils.showShort(R.string.ExportSuccessful);
                        if (type == 0) {
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Creates the Handler that startTime and stopTime depend on, so it runs first. It plays the
     * source at its normal rate, because no PlaybackParams are applied here. On completion, the
     * time label, the icon and the position go back to the start and the ticker stops.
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

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setSpeed(float speed) {
        isSave = false;
        // Full screen goes back to the source until this speed is exported.
        savePath = videoPath;
        currentSpeed = speed;
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(currentSpeed);
                mediaPlayer.setPlaybackParams(params);
                mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
                startTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Pauses the video and the ticker whenever the screen is hidden, such as while full screen is
     * open. Playback only restarts from the play button or a new rate choice.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
