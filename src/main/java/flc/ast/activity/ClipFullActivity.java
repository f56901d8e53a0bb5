/*
 * Plays one video full screen with a seek bar and elapsed and total time labels. The caller sets
 * the static videoPath before launch, and initData calls setPlayer. setPlayer sizes the seek bar
 * in whole seconds and starts playback and a 500 ms ticker. The ticker and the completion listener
 * keep the bar and the label in step with the player, and onStop pauses both.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityClipFullBinding;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class ClipFullActivity extends BaseAc<ActivityClipFullBinding> {

    public static String videoPath = "";
    private long videoLength;
    private Handler mHandler;
    /**
     * Formats the current position as minutes and seconds and then parses it back, so the progress
     * is in whole seconds on the same scale as the bar's maximum.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.sbClipProgress
                    .setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    //把"分:秒"格式的时间转换为总秒数
    private int convertToSeconds(String time) {
        int totalSeconds = 0;
        // Null or empty text gives 0. For example, "03:25" splits into 3 and 25, giving 3*60+25 =
        // 205.
        if (time != null && !time.isEmpty()) {
            String[] parts = time.split(":");
            int minutes = Integer.parseInt(parts[0]);
            int seconds = Integer.parseInt(parts[1]);

            totalSeconds = minutes * 60 + seconds;
        }
        return totalSeconds;
    }

    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String videoLengthTemp = TimeUtil.getMmss(videoLength);
        // The maximum uses the same whole-second conversion as the ticker's progress, so the bar
        // fills exactly at the end.
        mDataBinding.sbClipProgress.setMax(convertToSeconds(videoLengthTemp));
        mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
        mDataBinding.tvTotalTime.setText("/" + videoLengthTemp);
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
                mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
                // At completion the bar returns to 0 along with the label, ready for a replay.
                mDataBinding.sbClipProgress.setProgress(0);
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
        return R.layout.activity_clip_full;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and the ticker; only the play button resumes them.
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.ivClipBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setPlayer();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClipBack:
                finish();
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
        }
    }
}
