/*
 * Shows one video chosen by the caller, plays it in a VideoView with a current/total time label,
 * and sends the same path on to the editing screens. The caller sets the static videoPath before
 * launching. initData then calls setPlayer, which starts playback and the timer, and feeds the
 * same path and duration to the clip track view. A self-reposting Runnable on mHandler refreshes
 * the current-time label while the video plays. Play, pause, completion and onStop each start or
 * stop that loop, so it runs only during playback.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.clip.ClipVideoListener;
import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityClipBinding;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class ClipActivity extends BaseAc<ActivityClipBinding> implements ClipVideoListener {

    /**
     * Static input: it must hold a playable path before this activity starts, because setPlayer
     * and the track view read it with no check.
     */
    public static String videoPath = "";
    /**
     * Read once in setPlayer and reused for the total-time label and the track view, so both show
     * the same length.
     */
    private long videoLength;
    /**
     * Created in setPlayer, so startTime, stopTime and onStop depend on initData having run first.
     */
    private Handler mHandler;

    /**
     * Updates the current-time label, then reposts itself every 500 ms, so it keeps running until
     * stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    private void setPlayer() {
        // The no-argument Handler binds to the calling thread's looper, so the label updates run
        // on that thread.
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String videoTime = TimeUtil.getMmss(videoLength);
        mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
        mDataBinding.tvTotalTime.setText("/" + videoTime);

        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms places the player at the start before playback begins.
        mDataBinding.videoView.seekTo(1);
        // On completion the icon switches to the paused state and the player rewinds to 1 ms. The
        // timer loop is removed so it does not keep overwriting the reset label.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
                mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        // This icon marks the playing state, matching the start call that follows.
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
        return R.layout.activity_clip;
    }

    @Override
    public void initView() {
        // One shared onClick handles every control, so each id registered here needs a case there.
        mDataBinding.ivClipBack.setOnClickListener(this);
        mDataBinding.ivClipFullScreen.setOnClickListener(this);
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.ivCrop.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivFormat.setOnClickListener(this);
        mDataBinding.ivInvert.setOnClickListener(this);
        mDataBinding.ivSpeed.setOnClickListener(this);
        mDataBinding.ivStickers.setOnClickListener(this);
        mDataBinding.ivWriting.setOnClickListener(this);
        mDataBinding.ivClipExtra.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setPlayer();
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.setVideo(videoPath, videoLength, true, 0L, videoLength, 1);
        mDataBinding.clipTrackView.setClipVideoListener(this);
    }

    @Override
    public void onClick(View v) {
        // It stays null for the back and play buttons, so those cases open no screen.
        Class<?> mClass = null;
        switch (v.getId()) {
            case R.id.ivClipBack:
                finish();
                break;
            case R.id.ivClipFullScreen:
                mClass = ClipFullActivity.class;
                // Each target screen reads its own static videoPath, so it must be set before
                // startActivity.
                ClipFullActivity.videoPath = videoPath;
                break;
            case R.id.ivClipStartPlay:
                // Toggles on the player's real state rather than a stored flag. The icon, player
                // and timer loop change together in both branches.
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
            case R.id.ivCrop:
                mClass = ClipCropActivity.class;
                ClipCropActivity.videoPath = videoPath;
                break;
            case R.id.ivFilter:
                mClass = ClipFilterActivity.class;
                ClipFilterActivity.videoPath = videoPath;
                break;
            case R.id.ivFormat:
                mClass = ClipFormatActivity.class;
                ClipFormatActivity.videoPath = videoPath;
                break;
            case R.id.ivInvert:
                mClass = ClipInvertActivity.class;
                ClipInvertActivity.videoPath = videoPath;
                break;
            case R.id.ivSpeed:
                mClass = ClipSpeedActivity.class;
                ClipSpeedActivity.videoPath = videoPath;
                break;
            case R.id.ivStickers:
                mClass = ClipStickersActivity.class;
                ClipStickersActivity.videoPath = videoPath;
                break;
            case R.id.ivWriting:
                mClass = ClipWritingActivity.class;
                ClipWritingActivity.videoPath = videoPath;
                break;
        }
        if (mClass != null) {
            startActivity(mClass);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.pause();
        stopTime();
    }

    /**
     * All eight slider callbacks have empty bodies, so moving the track view's sliders changes
     * neither playback nor the path sent to other screens.
     */
    @Override
    public void clipLeftSliderChange(long left, long right, long change, long duration, long fps) {

    }

    @Override
    public void clipRightSliderChange(long left, long right, long change, long duration, long fps) {

    }

    @Override
    public void cropFirstLeftSliderChange(long left, long right, long change, long duration, long fps) {

    }

    @Override
    public void cropFirstRightSliderChange(long left, long right, long change, long duration, long fps) {

    }

    @Override
    public void cropSecondLeftSliderChange(long left, long right, long change, long duration, long fps) {

    }

    @Override
    public void cropSecondRightSliderChange(long left, long right, long change, long duration, long fps) {

    }

    @Override
    public void splitFirstSliderChange(long left, long right, long change, long duration, long fps) {

    }

    @Override
    public void splitSecondSliderChange(long left, long right, long change, long duration, long fps) {

    }
}
