/*
 * Plays a video and lets the user crop it to a chosen frame or rotate or mirror it, then export
 * the result. Each crop or rotate hands the current static videoPath to VideoEditor; on success
 * the output file becomes the new videoPath, is reloaded in the VideoView and sets isCut or
 * isRotate. The flags isSave, isCut and isRotate decide whether export runs, is refused, or
 * whether closing asks first. Export posts a CropSaveTask whose CropSaveCallback copies the latest
 * file and then updates SavePath and the flags on this activity. A Handler-driven runnable keeps
 * the elapsed-time label current while playback runs.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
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
import flc.ast.databinding.ActivityClipCropBinding;
import flc.ast.utils.MyCutView;

import stark.common.basic.media.video.IVideoEditListener;
import stark.common.basic.media.video.VideoEditor;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class ClipCropActivity extends BaseAc<ActivityClipCropBinding> {

    /**
     * This is static, so CropSaveCallback reads it directly during export. After each
     * successful edit it points at the newest output file.
     */
    public static String videoPath = "";
    /**
     * Path captured when the screen opens; the reset option reloads it and drops every edit.
     */
    public String oldPath = "";
    /**
     * Starts equal to oldPath and, after each export, holds the exported file; the full-screen
     * view plays this path.
     */
    public String SavePath = "";
    /**
     * Replaced with a new instance on every setPlayer call; startTime and stopTime post and remove
     * the timer runnable on the current instance.
     */
    private Handler mHandler;
    /**
     * Duration of the current videoPath from MediaUtil, used only to build the total-time label.
     */
    private long videoLength;

    @Override
    public int onCreate() {
        return R.layout.activity_clip_crop;
    }

    /**
     * Writes the player position as mm:ss and reposts itself every 500 ms, so it keeps running
     * until stopTime removes it from mHandler.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        // Pausing and removing the timer stops the runnable from reposting while the screen is
        // hidden, and the icon is reset to match the paused player.
        super.onStop();
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.pause();
        stopTime();
    }

    /**
     * Greys both tab labels and hides both underlines and panels; each tab click calls this first
     * and then highlights one tab, so at most one panel is visible.
     */
    public void clearF() {
        mDataBinding.tvCutTab.setTextColor(Color.parseColor("#666666"));
        mDataBinding.vCutLine.setVisibility(View.INVISIBLE);
        mDataBinding.tvRotateTab.setTextColor(Color.parseColor("#666666"));
        mDataBinding.vRotateLine.setVisibility(View.INVISIBLE);
        mDataBinding.llCutPanel.setVisibility(View.GONE);
        mDataBinding.llRotatePanel.setVisibility(View.GONE);
    }

    /**
     * Video size in pixels, -1 until onPrepared reports it; getCropValueInfo scales the crop frame
     * by these values.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;

    @Override
    public void initView() {
        mDataBinding.ivClipBack.setOnClickListener(this);
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.ivClipFullScreen.setOnClickListener(this);
        mDataBinding.ivClipExport.setOnClickListener(this);
        mDataBinding.ivCropClose.setOnClickListener(this);
        mDataBinding.slClipRotate.setOnClickListener(this);
        mDataBinding.slClipCut.setOnClickListener(this);
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.tvLeft.setOnClickListener(this);
        mDataBinding.tvRight.setOnClickListener(this);
        mDataBinding.tvHorizontal.setOnClickListener(this);
        mDataBinding.tvVertical.setOnClickListener(this);
        mDataBinding.sllCut0.setOnClickListener(this);
        mDataBinding.sllCut1.setOnClickListener(this);
        mDataBinding.sllCut2.setOnClickListener(this);
        mDataBinding.sllCut3.setOnClickListener(this);
        mDataBinding.sllCut4.setOnClickListener(this);
        mDataBinding.sllCut5.setOnClickListener(this);
        // The save dialog is built once here so ivCropClose can show it later.
        SaveDialog();

        // The listener stays on the VideoView, so each newly set path refreshes the size and it
        // always matches the latest edit output.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoOriWidth = mp.getVideoWidth();
                mVideoOriHeight = mp.getVideoHeight();
            }
        });
    }

    /**
     * isSave is true after an export until the next successful edit; isRotate and isCut mark edits
     * made since the last export, and export is refused while both are false.
     */
    boolean isSave = false;
    boolean isRotate = false;
    boolean isCut = false;

    @Override
    public void initData() {
        // Takes the static path set before this screen opened; oldPath keeps it for the reset
        // option while videoPath moves on to each edit output.
        oldPath = videoPath;
        SavePath = oldPath;
        setPlayer();
        // On every layout pass the video view's bounds are copied into the cut view and it is
        // redrawn, so the crop frame stays aligned with the video on screen.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                MyCutView myCutView = mDataBinding.cutView;
                myCutView.videoLeft = mDataBinding.videoView.getLeft();
                myCutView.videoTop = mDataBinding.videoView.getTop();
                myCutView.videoRightMargin = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
                myCutView.videoBottomMargin = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
                myCutView.updateVideoRect();
                myCutView.invalidate();
            }
        });
    }

    private Dialog mySaveDialog;

    private void SaveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_clip_save, null);
        mySaveDialog.setContentView(view);
        // Not cancelable, so the dialog closes only through its cancel or confirm button, both of
        // which route to this activity's onClick.
        mySaveDialog.setCancelable(false);
        Window window = mySaveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // 85% of screen width, e.g. 918 px on a display 1080 px wide.
        p.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(p);

        TextView ivSaveCancel = view.findViewById(R.id.ivSaveCancel);
        ivSaveCancel.setOnClickListener(this);

        TextView ivSaveConfirm = view.findViewById(R.id.ivSaveConfirm);
        ivSaveConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every view listener and both dialog buttons land here, dispatched by view id.
        switch (v.getId()) {
            case R.id.ivClipBack:
                finish();
                break;
            case R.id.ivCropClose:
                // After an export, closing leaves at once; otherwise the user is asked whether to
                // save first.
                if (isSave) {
                    finish();
                } else {
                    mySaveDialog.show();
                }
                break;
            case R.id.ivSaveCancel:
                mySaveDialog.dismiss();
                break;
            case R.id.ivSaveConfirm:
                // With no edit since the last export a notice is shown and the dialog stays open;
                // otherwise it closes and saveVideo(0) exports and then finishes the screen.
                if (!isRotate && !isCut) {
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                } else {
                    mySaveDialog.dismiss();
                    saveVideo(0);
                }
                break;
            case R.id.ivClipFullScreen:
                // SavePath is passed, so full screen plays the original or last exported file, not
                // edits that have not yet been exported.
                ClipFullActivity.videoPath = SavePath;
                startActivity(ClipFullActivity.class);
                break;
            case R.id.slClipCut:
                clearF();
                mDataBinding.tvCutTab.setTextColor(Color.parseColor("#5337FE"));
                mDataBinding.vCutLine.setVisibility(View.VISIBLE);
                mDataBinding.llCutPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.slClipRotate:
                clearF();
                mDataBinding.tvRotateTab.setTextColor(Color.parseColor("#5337FE"));
                mDataBinding.vRotateLine.setVisibility(View.VISIBLE);
                mDataBinding.llRotatePanel.setVisibility(View.VISIBLE);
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
            case R.id.sllCut0:
                // Reset option: clears both highlight groups, points the static path back at
                // oldPath, clears all three flags and restarts playback from the original file.
                clearCut();
                clearRotate();
                mDataBinding.sllCut0.setBackgroundResource(R.drawable.shape_bk_gay8);
                mDataBinding.tvCut0.setTextColor(Color.parseColor("#333333"));
                mDataBinding.cutView.setBili(0);
                videoPath = oldPath;
                isCut = false;
                isRotate = false;
                isSave = false;
                setPlayer();
                break;
            case R.id.sllCut1:
                clearCut();
                mDataBinding.sllCut1.setBackgroundResource(R.drawable.shape_bk_gay8);
                mDataBinding.tvCut1.setTextColor(Color.parseColor("#333333"));
                // setBili runs before cutVideo, so getCropValueInfo reads the cut view after its
                // ratio is set; the crop applies to the current videoPath, which may already be an
                // earlier edit output.
                mDataBinding.cutView.setBili(1);
                cutVideo();
                break;
            case R.id.sllCut2:
                clearCut();
                mDataBinding.sllCut2.setBackgroundResource(R.drawable.shape_bk_gay8);
                mDataBinding.tvCut2.setTextColor(Color.parseColor("#333333"));
                mDataBinding.cutView.setBili(2);
                cutVideo();
                break;
            case R.id.sllCut3:
                clearCut();
                mDataBinding.sllCut3.setBackgroundResource(R.drawable.shape_bk_gay8);
                mDataBinding.tvCut3.setTextColor(Color.parseColor("#333333"));
                mDataBinding.cutView.setBili(3);
                cutVideo();
                break;
            case R.id.sllCut4:
                clearCut();
                mDataBinding.sllCut4.setBackgroundResource(R.drawable.shape_bk_gay8);
                mDataBinding.tvCut4.setTextColor(Color.parseColor("#333333"));
                mDataBinding.cutView.setBili(4);
                cutVideo();
                break;
            case R.id.sllCut5:
                clearCut();
                mDataBinding.sllCut5.setBackgroundResource(R.drawable.shape_bk_gay8);
                mDataBinding.tvCut5.setTextColor(Color.parseColor("#333333"));
                mDataBinding.cutView.setBili(5);
                cutVideo();
                break;
            case R.id.ivClipExport:
                // An earlier export shows a notice and no edit shows another; only otherwise does
                // saveVideo(1) run, which leaves the screen open afterward.
                if (isSave) {
                    ToastUtils.showShort(R.string.SavedToAlbum);
                } else {
                    if (!isRotate && !isCut) {
                        ToastUtils.showShort(R.string.NotBeenProcessed);
                    } else {
                        saveVideo(1);
                    }
                }
                break;
            case R.id.tvLeft:
                clearRotate();
                mDataBinding.tvLeft.setBackgroundResource(R.drawable.shape_bk_8gay);
                mDataBinding.tvLeftText.setTextColor(Color.parseColor("#333333"));
                // Rotations also start from the current videoPath, so repeated taps stack on the
                // previous output.
                startRotate(90, false);
                break;
            case R.id.tvRight:
                clearRotate();
                mDataBinding.tvRight.setBackgroundResource(R.drawable.shape_bk_8gay);
                mDataBinding.tvRightText.setTextColor(Color.parseColor("#333333"));
                startRotate(270, false);
                break;
            case R.id.tvHorizontal:
                clearRotate();
                mDataBinding.tvHorizontal.setBackgroundResource(R.drawable.shape_bk_8gay);
                mDataBinding.tvHorizontalText.setTextColor(Color.parseColor("#333333"));
                startRotate(0, true);
                break;
            case R.id.tvVertical:
                clearRotate();
                mDataBinding.tvVertical.setBackgroundResource(R.drawable.shape_bk_8gay);
                mDataBinding.tvVerticalText.setTextColor(Color.parseColor("#333333"));
                // Vertical flip is sent as a 180 degree turn with the flag unset.
                startRotate(180, false);
                break;
        }
    }

    /**
     * Un-highlights all six crop options: the background is removed and the text gets #333333 at
     * partial alpha (ARGB #75333333), while the chosen option then gets its background and opaque
     * #333333.
     */
    private void clearCut() {
        mDataBinding.sllCut0.setBackground(null);
        mDataBinding.tvCut0.setTextColor(Color.parseColor("#75333333"));
        mDataBinding.sllCut1.setBackground(null);
        mDataBinding.tvCut1.setTextColor(Color.parseColor("#75333333"));
        mDataBinding.sllCut2.setBackground(null);
        mDataBinding.tvCut2.setTextColor(Color.parseColor("#75333333"));
        mDataBinding.sllCut3.setBackground(null);
        mDataBinding.tvCut3.setTextColor(Color.parseColor("#75333333"));
        mDataBinding.sllCut4.setBackground(null);
        mDataBinding.tvCut4.setTextColor(Color.parseColor("#75333333"));
        mDataBinding.sllCut5.setBackground(null);
        mDataBinding.tvCut5.setTextColor(Color.parseColor("#75333333"));
    }

    /**
     * Same dimming for the four rotate options before one is highlighted.
     */
    private void clearRotate() {
        mDataBinding.tvLeft.setBackground(null);
        mDataBinding.tvLeftText.setTextColor(Color.parseColor("#75333333"));
        mDataBinding.tvRight.setBackground(null);
        mDataBinding.tvRightText.setTextColor(Color.parseColor("#75333333"));
        mDataBinding.tvHorizontal.setBackground(null);
        mDataBinding.tvHorizontalText.setTextColor(Color.parseColor("#75333333"));
        mDataBinding.tvVertical.setBackground(null);
        mDataBinding.tvVerticalText.setTextColor(Color.parseColor("#75333333"));
    }

    // closeAfter == 0 closes the screen once the export has finished
    private void saveVideo(int closeAfter) {
        // The progress dialog is dismissed in CropSaveCallback.accept once the copy has
        // finished.
        showDialog(getString(R.string.ExportingInProgress));
        // Runs one second later on a Handler created on the calling thread; closeAfter is handed
        // to CropSaveTask along with this activity.
        new Handler().postDelayed(new CropSaveTask(this, closeAfter), 1000);
    }

    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String mmss = TimeUtil.getMmss(videoLength);
        mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
        mDataBinding.tvTotalTime.setText("/" + mmss);
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms shows the first frame; the completion listener repeats this and stops
        // the timer, so the label and icon return to the start.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time1));
                mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
                mp.seekTo(1);
                stopTime();
            }
        });
        // Playback starts as soon as a file is loaded.
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
        mDataBinding.videoView.start();
        startTime();
    }

    private void cutVideo() {
        showDialog(getString(R.string.loading));
        // The Rect's left and top hold x and y while right and bottom hold width and height, so
        // crop receives width, height, x, y in that order.
        Rect cropValueInfo = getCropValueInfo();
        VideoEditor.INSTANCE.crop(
                videoPath,
                cropValueInfo.right,
                cropValueInfo.bottom,
                cropValueInfo.left,
                cropValueInfo.top,
                new IVideoEditListener() {
                    @Override
                    public void onFailure(String error) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.NotCut);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(String outputPath) {
                        dismissDialog();
                        // The output becomes the current file, so a later crop, rotate or export
                        // works from it, and isSave drops so the new edit counts as unexported.
                        videoPath = outputPath;
                        isCut = true;
                        isSave = false;
                        mDataBinding.videoView.setVideoPath(videoPath);
                        mDataBinding.videoView.seekTo(1);
                        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
                        mDataBinding.videoView.start();
                        startTime();
                    }
                });

    }

    // Maps the crop frame from view coordinates to video pixels; the Rect holds x, y, width, height
    private Rect getCropValueInfo() {
        MyCutView cutView = mDataBinding.cutView;
        float[] cutArr = cutView.getCutArr();
        float x = cutArr[0];
        float y = cutArr[1];
        float right = cutArr[2];
        float bottom = cutArr[3];

        int showWidth = cutView.getRectWidth();
        int showHeight = cutView.getRectHeight();
        // The frame is turned into fractions of the displayed area and then into video pixels,
        // truncating at the int casts. E.g. area 400x500 and cutArr 100,125,300,375 give ratios
        // 0.25, 0.25, 0.75 and 0.75; for a 1920x1080 video that is x 480, y 270, width 960, height
        // 540.
        float ratioLeft = x / showWidth;
        float ratioTop = y / showHeight;
        float ratioRight = right / showWidth;
        float ratioBottom = bottom / showHeight;

        int cropX = (int) (ratioLeft * mVideoOriWidth);
        int cropY = (int) (ratioTop * mVideoOriHeight);
        int cropW = (int) ((ratioRight - ratioLeft) * mVideoOriWidth);
        int cropH = (int) ((ratioBottom - ratioTop) * mVideoOriHeight);

        return new Rect(cropX, cropY, cropW, cropH);
    }

    /**
     * The degree and flag are passed unchanged to the editor. Left uses 90 and right uses 270;
     * the horizontal mirror turns by 0 with the flag set.
     */
    private void startRotate(int degree, boolean isHorizontal) {
        showDialog(getString(R.string.loading));

        VideoEditor.INSTANCE.rotate(
                videoPath,
                degree,
                isHorizontal,
                new IVideoEditListener() {
                    @Override
                    public void onFailure(String error) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.NotRotation);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(String outputPath) {
                        dismissDialog();
                        // Handled like a crop: the output replaces videoPath, but isRotate is set
                        // instead of isCut.
                        videoPath = outputPath;
                        isRotate = true;
                        isSave = false;
                        mDataBinding.videoView.setVideoPath(videoPath);
                        mDataBinding.videoView.seekTo(1);
                        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
                        mDataBinding.videoView.start();
                        startTime();
                    }
                });
    }
}
