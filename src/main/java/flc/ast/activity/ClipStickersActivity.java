/*
 * Lets the user place drawable stickers over a playing video and export the result as a new MP4. A
 * VideoView plays the static videoPath while a handler-driven runnable refreshes the position
 * label. A sticker view is kept the size of the video view and collects stickers picked from a
 * five-column grid. Export renders that sticker view to a PNG, then an EpEditor job draws the PNG
 * over the whole source video and passes the output path and a type code to StickerExportListener.
 * isSave is cleared whenever a sticker is added or the sticker view is tapped, and the close,
 * export and confirm paths read it to choose between finishing, toasting and exporting.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.databinding.ActivityClipStickersBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.sticker.Sticker;

public class ClipStickersActivity extends BaseAc<ActivityClipStickersBinding> {

    /**
     * Source video that is played and exported. It is static, so every instance of this activity
     * shares it, and setPlayer and saveVideo read whatever value it held last.
     */
    public static String videoPath = "";
    private Dialog mySaveDialog;
    /**
     * Pixel size of the decoded video, filled in by onPrepared. Export stretches the overlay to
     * this size, so both values stay 0 until the player has been prepared.
     */
    private int videoWidth;
    private int videoHeight;
    private Handler mHandler;
    private long videoLength;
    /**
     * When false, close opens the confirm dialog instead of finishing. When true, the export
     * button only shows the saved-to-album toast.
     */
    boolean isSave = false;
    /**
     * Path played by the full-screen activity; initData sets it to videoPath. The local savePath
     * inside saveVideo's accept is a separate variable and does not touch this field.
     */
    public String savePath = "";

    /**
     * Writes the current playback position to the label and reposts itself every 500 ms on
     * mHandler. startTime starts this loop and stopTime ends it by removing the pending post.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @SuppressLint("DefaultLocale")
        public void run() {
            mDataBinding.tvClipCurrent.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    private VideoStickerAdapter stickerAdapter;

    @Override
    public void onClick(View view) {
        // A single listener serves this activity's views, both dialog buttons and, through the
        // sticker view's click listener, taps on the sticker layer.
        switch (view.getId()) {
            case R.id.ivStickerView:
                isSave = false;
                break;
            case R.id.ivClipBack:
                finish();
                break;
            case R.id.ivStickersClose:
                // With unsaved stickers, close shows the confirm dialog instead of leaving.
                if (isSave == true) {
                    finish();
                } else {
                    mySaveDialog.show();
                }
                break;
            case R.id.ivClipStartPlay:
                // The icon is icon_zt while paused and icon_bf while playing, and the position
                // timer runs only during playback.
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
                ClipFullActivity.videoPath = savePath;
                startActivity(ClipFullActivity.class);
                break;
            case R.id.ivClipExport:
                LinkedHashMap<Integer, Sticker> stickers = mDataBinding.ivStickerView.stickers;
                // Export needs at least one sticker; a null or empty map only shows
                // NotBeenProcessed.
                boolean hasStickers = stickers != null && stickers.size() > 0;
                if (hasStickers) {
                    if (isSave) {
                        ToastUtils.showShort(R.string.SavedToAlbum);
                    } else {
                        // Hides the sticker help tools and waits 500 ms so the view can redraw
                        // without them before saveVideo captures it. Type 1 marks the
                        // export-button path.
                        mDataBinding.ivStickerView.setShowHelpToolFlag(false);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                saveVideo(1);
                            }
                        }, 500);
                    }
                } else {
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                }
                break;
            case R.id.ivSaveCancel:
                mySaveDialog.dismiss();
                break;
            case R.id.ivSaveConfirm:
                LinkedHashMap<Integer, Sticker> stickersToSave = mDataBinding.ivStickerView.stickers;
                boolean hasStickersToSave = stickersToSave != null && stickersToSave.size() > 0;
                if (hasStickersToSave) {
                    // Does the same capture as the export button, but with type 0, and the dialog
                    // is dismissed inside the delayed task.
                    if (!isSave) {
                        mDataBinding.ivStickerView.setShowHelpToolFlag(false);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mySaveDialog.dismiss();
                                saveVideo(0);
                            }
                        }, 500);
                    }
                } else {
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                    mySaveDialog.dismiss();
                }

                break;
        }
    }

    /**
     * Builds the confirm dialog once for reuse. It is non-cancelable, so only its two buttons
     * close it. It is centred at 85% of screen width, so a 1080 px screen gives 918 px. Both
     * buttons route back to onClick.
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

    // 保存视频
    private void saveVideo(int type) {
        // doBackground renders ivStickerView to a bitmap, writes it as a PNG and emits whether the
        // save worked. accept then runs the video job. imagePath is a field of the callback so
        // accept can read the file that doBackground wrote.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            String imagePath;

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                imagePath = FileUtil.generateFilePath("/image", ".png");
                emitter.onNext(ImageUtils.save(ImageUtils.view2Bitmap(mDataBinding.ivStickerView), imagePath, Bitmap.CompressFormat.PNG));

            }

            @Override
            public void accept(Boolean flag) {
                // Without the overlay picture there is nothing to export.
                if (!flag) {
                    ToastUtils.showShort(R.string.ExportFailed);
                    return;
                }
                showDialog(getString(R.string.ExportingInProgress));
                // The overlay starts at the top-left and is stretched to the full video size. For
                // example, a 1080x608 sticker view over a 1920x1080 video is drawn at 1920x1080,
                // so each sticker keeps its position relative to the frame.
                EpDraw epDraw = new EpDraw(imagePath, 0, 0, videoWidth, videoHeight, false);
                epDraw.setRotate(0);
                // A fresh output file is generated for each export, and the listener receives it
                // together with type.
                String savePath = FileUtil.generateFilePath("/myVideo", VideoFormat.MP4.getSuffix());
                EpVideo epVideo = new EpVideo(videoPath);
                epVideo.addDraw(epDraw);
                EpEditor.exec(epVideo, new EpEditor.OutputOption(savePath), new StickerExportListener(ClipStickersActivity.this, savePath, type));
            }
        });
    }

    /**
     * Loads videoPath and starts playback with the timer running. The total-time label uses
     * MediaUtil's duration, which is read separately from the player.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String videoTime = TimeUtil.getMmss(videoLength);
        mDataBinding.tvClipCurrent.setText(getString(R.string.time1));
        mDataBinding.tvClipTotal.setText("/" + videoTime);
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions playback at 1 ms before it starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvClipCurrent.setText(getString(R.string.time1));
                mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
                // When playback finishes, the label and icon are reset, playback returns to 1 ms
                // and the timer stops, so the next tap on play restarts from the beginning.
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Records the video's pixel size once the player is prepared. It also resizes the sticker view
     * on every layout pass of the video view, so the captured PNG covers exactly the video's
     * on-screen area.
     */
    private void setSticker() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(@NonNull MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Cast needs ivStickerView's parent to be a RelativeLayout, otherwise a ClassCastException is
                // thrown.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.ivStickerView.getLayoutParams();
                // Keeps ivStickerView the same size as videoView after every layout pass, e.g. left 0, right 1080
                // gives width 1080.
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.ivStickerView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_clip_stickers;
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        // Full-screen playback begins with the source video.
        savePath = videoPath;
        setPlayer();
        setSticker();

        // Ten sticker drawables fill two rows of the five-column grid. Each item is a drawable
        // resource id, which is decoded only when tapped.
        ArrayList<Integer> stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.iv_tz1);
        stickerIds.add(R.drawable.iv_tz2);
        stickerIds.add(R.drawable.iv_tz3);
        stickerIds.add(R.drawable.iv_tz4);
        stickerIds.add(R.drawable.iv_tz5);
        stickerIds.add(R.drawable.iv_tz6);
        stickerIds.add(R.drawable.iv_tz7);
        stickerIds.add(R.drawable.iv_tz8);
        stickerIds.add(R.drawable.iv_tz9);
        stickerIds.add(R.drawable.iv_tz0);
        stickerAdapter.setList(stickerIds);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        mDataBinding.ivClipBack.setOnClickListener(this);
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.ivStickersClose.setOnClickListener(this);
        mDataBinding.ivClipFullScreen.setOnClickListener(this);
        mDataBinding.ivClipExport.setOnClickListener(this);
        mDataBinding.ivStickerView.setOnClickListener(this);
        mDataBinding.rvSticker.setLayoutManager(new GridLayoutManager(mContext, 5));
        stickerAdapter = new VideoStickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        // Item taps arrive in onItemClickCallback.
        stickerAdapter.setOnItemClickListener(this);
        SaveDialog();

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        isSave = false;
        mDataBinding.ivStickerView.addSticker(BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position)));
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.pause();
        stopTime();
    }


}
