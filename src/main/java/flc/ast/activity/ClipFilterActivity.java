/*
 * Plays a video whose path a caller puts in the static videoPath before opening this screen, and
 * lets the user preview it under one of several filters and export the result. Choosing a filter
 * entry restarts from the source kept in oldPath, runs EpEditor on it into a new MP4 and plays
 * that output. savePath holds that output and is emptied whenever the source plays, which is what
 * makes export refuse. Export goes through saveVideo, SaveVideoTask and SaveVideoCallback, which
 * copy the file and set isSave. A Handler ticker shows the play position, and setPlayer must
 * create that Handler before startTime or stopTime run.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ActivityClipFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class ClipFilterActivity extends BaseAc<ActivityClipFilterBinding> {

    /**
     * Duration that MediaUtil reports for the video setPlayer loads; it fills only the total-time
     * label.
     */
    private long videoLength;
    /**
     * Index of the marked filter entry; it starts at 0 because initData builds the first entry
     * already marked.
     */
    private int oldPosition = 0;
    /**
     * The caller's source video; every filter is applied to this file rather than to an earlier
     * output, so filters never stack.
     */
    private String oldPath = "";
    /**
     * Path given to the full-screen screen: the source at first, then the exported file once a
     * save completes.
     */
    public static String savePath1 = "";
    /**
     * Set by the caller before launch, then rewritten to whichever file is playing;
     * SaveVideoCallback copies whatever it names.
     */
    public static String videoPath = "";
    private VideoFilterAdapter filterAdapter;
    private Dialog mySaveDialog;
    private Handler mHandler;
    /**
     * Latest filtered output; empty means nothing has been processed, so both export routes in
     * onClick refuse.
     */
    String savePath = "";
    /**
     * True once the current output has been copied out; a new filter result sets it back to false
     * so that output can be saved.
     */
    boolean isSave = false;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only taps on an entry's sllVideoAll child arrive here, since initView registers just
        // that id.
        if (view.getId() == R.id.sllVideoAll) {
            // The old entry is unmarked before the new one is marked, so only the new entry stays
            // shown as chosen.
            filterAdapter.getItem(oldPosition).selected = false;
            oldPosition = position;
            filterAdapter.getItem(position).selected = true;
            filterAdapter.notifyDataSetChanged();
            String filter = filterAdapter.getItem(position).getFilter();
            // Resetting to the source first means that picking filter 3 after filter 2 applies
            // filter 3 to the original, not to the filter 2 output.
            videoPath = oldPath;
            // An empty filter string belongs to the first, unfiltered entry; setPlayer replays the
            // source and clears savePath.
            if (TextUtils.isEmpty(filter)) {
                setPlayer();
            } else {
                addFilter(filter);
            }
        }
    }

    /**
     * Builds the close-confirm dialog once; since it is not cancelable, the back key doesn't
     * dismiss it and the user must press cancel or confirm, both of which land in onClick. Its
     * width is 85% of the screen, e.g. a 1080 px wide screen gives (int)(1080 * 0.85) = 918 px.
     */
    private void SaveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_clip_save, null);
        mySaveDialog.setContentView(view);
        mySaveDialog.setCancelable(false);
        Window window = mySaveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.85);
        window.setAttributes(params);
        TextView ivSaveCancel = view.findViewById(R.id.ivSaveCancel);
        ivSaveCancel.setOnClickListener(this);
        TextView ivSaveConfirm = view.findViewById(R.id.ivSaveConfirm);
        ivSaveConfirm.setOnClickListener(this);
    }

    /**
     * Hands videoPath and the filter to EpEditor, which writes a new MP4 at a path FileUtil
     * generates under "/myVideo"; the result comes back through the listener.
     */
    private void addFilter(String filter) {
        showDialog(getString(R.string.Conversion_progress));
        EpVideo epVideo = new EpVideo(videoPath);
        epVideo.addFilter(filter);
        String outputPath = FileUtil.generateFilePath("/myVideo", VideoFormat.MP4.getSuffix(), videoPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The editor callbacks change views and the progress dialog, so their work is
                // moved onto the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // The output becomes both what plays and what export copies; isSave goes
                        // false because this new file has not been saved yet.
                        videoPath = savePath = outputPath;
                        isSave = false;
                        // icon_bf is the icon set while playing and icon_zt the one set while
                        // paused.
                        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_bf);
                        mDataBinding.videoView.setVideoPath(videoPath);
                        mDataBinding.videoView.seekTo(1);
                        mDataBinding.videoView.start();
                        startTime();
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.Not_support_it);
                        // Nothing was filtered, so the screen goes back to the "none" item and
                        // the source, and export refuses.
                        filterAdapter.getItem(oldPosition).selected = false;
                        oldPosition = 0;
                        filterAdapter.getItem(0).selected = true;
                        filterAdapter.notifyDataSetChanged();
                        setPlayer();
                    }
                });
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * Mode 1 comes from the export button and keeps the screen open after saving; mode 0 comes
     * from the close dialog and finishes it. The progress dialog shows at once and the copy starts
     * 1000 ms later.
     */
    private void saveVideo(final int mode) {
        showDialog(getString(R.string.ExportingInProgress));
        new Handler().postDelayed(new SaveVideoTask(this, mode), 1000);
    }

    /**
     * Loads whatever videoPath names, fills both time labels, starts playback and the ticker. It
     * also clears savePath, so while the unfiltered source plays, export refuses; it creates
     * mHandler, so it has to run before startTime.
     */
    private void setPlayer() {
        savePath = "";
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String timeVideo = TimeUtil.getMmss(videoLength);
        mDataBinding.tvClipCurrent.setText(getString(R.string.time1));
        mDataBinding.tvClipTotal.setText("/" + timeVideo);
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // When the video ends, the label goes back to the time1 string, the paused icon shows, the
        // video rewinds to its first frame and the ticker stops posting.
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
     * Posting without delay updates the label at once; the ticker then keeps itself going every
     * 500 ms.
     */
    final void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Re-posts itself after each run, so after startTime it fires at 0, 500, 1000 ms and so on
     * until stopTime removes the pending run.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvClipCurrent.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_clip_filter;
    }

    @Override
    public void initData() {
        // The caller's path becomes the source (oldPath), the full-screen path (savePath1) and the
        // file setPlayer loads next.
        savePath1 = oldPath = videoPath;
        setPlayer();
        // The first entry is built from empty strings and starts marked, in step with oldPosition
        // 0; the other seven each take two string resources and a preview drawable.
        List<MyVideoFilterBean> filterBeans = new ArrayList<>();
        filterBeans.add(new MyVideoFilterBean("", "", R.drawable.aimg_wu, true));
        filterBeans.add(new MyVideoFilterBean(getString(R.string.filter1), getString(R.string.name1), R.drawable.filter1, false));
        filterBeans.add(new MyVideoFilterBean(getString(R.string.filter2), getString(R.string.name2), R.drawable.filter2, false));
        filterBeans.add(new MyVideoFilterBean(getString(R.string.filter3), getString(R.string.name3), R.drawable.filter3, false));
        filterBeans.add(new MyVideoFilterBean(getString(R.string.filter4), getString(R.string.name4), R.drawable.filter4, false));
        filterBeans.add(new MyVideoFilterBean(getString(R.string.filter5), getString(R.string.name5), R.drawable.filter5, false));
        filterBeans.add(new MyVideoFilterBean(getString(R.string.filter6), getString(R.string.name6), R.drawable.filter6, false));
        filterBeans.add(new MyVideoFilterBean(getString(R.string.filter7), getString(R.string.name7), R.drawable.filter7, false));
        filterAdapter.setList(filterBeans);
    }

    @Override
    public void initView() {
        // filterAdapter is created in this method and used by initData, so initView has to run
        // first.
        mDataBinding.ivClipBack.setOnClickListener(this);
        mDataBinding.ivClipStartPlay.setOnClickListener(this);
        mDataBinding.ivFilterClose.setOnClickListener(this);
        mDataBinding.ivFilterFullScreen.setOnClickListener(this);
        mDataBinding.ivClipExport.setOnClickListener(this);
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.addChildClickViewIds(R.id.sllVideoAll);
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setOnItemChildClickListener(this);
        // The close dialog is built once here and only shown later from ivFilterClose.
        SaveDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Play and pause switch the video, the icon and the ticker together, so the position
            // label stops when the video stops.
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
            // Export checks in order: nothing processed, already saved, then save with mode 1 so
            // the screen stays open.
            case R.id.ivClipExport:
                if (savePath.isEmpty()) {
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                    return;
                }
                if (isSave) {
                    ToastUtils.showShort(R.string.SavedToAlbum);
                    return;
                }
                saveVideo(1);
                break;
            case R.id.ivSaveCancel:
                mySaveDialog.dismiss();
                break;
            // With nothing processed, confirm just closes the dialog and shows a toast; with an
            // unsaved output it saves with mode 0, which finishes the screen afterwards. If the
            // output is already saved, the dialog stays open.
            case R.id.ivSaveConfirm:
                if (savePath.isEmpty()) {
                    mySaveDialog.dismiss();
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                    return;
                }
                if (!isSave) {
                    mySaveDialog.dismiss();
                    saveVideo(0);
                }
                break;
            case R.id.ivFilterFullScreen:
                // ClipFullActivity reads this static path, which is still the source until an
                // export has completed.
                ClipFullActivity.videoPath = savePath1;
                startActivity(ClipFullActivity.class);
                break;
            // Back leaves without asking, unlike ivFilterClose.
            case R.id.ivClipBack:
                finish();
                break;
            // Close asks for confirmation unless the current output is already saved.
            case R.id.ivFilterClose:
                if (isSave) {
                    finish();
                } else {
                    mySaveDialog.show();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        // Pausing and stopping the ticker keep the label from updating while the screen is hidden,
        // and the paused icon matches that state.
        super.onStop();
        mDataBinding.ivClipStartPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
