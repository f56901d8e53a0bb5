/*
 * Shows the device's videos in a three-column grid once storage permission is granted, loading
 * them through RxUtil and handing the list to the adapter. A tap stores the chosen path in
 * ClipActivity's static videoPath, opens ClipActivity and closes this screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectVideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaItem;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the device's videos; the one tapped opens in ClipActivity.
 */
public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {

    private SelectVideoAdapter videoAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelBack.setOnClickListener(this);
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelectVideoAdapter();
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Only onGranted is handled, so without the permission the grid stays empty.
        StkPermissionHelper.permission(StkPermissionHelper.ACCESS_IMAGE_VIDEO)
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MediaItem>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaItem>> emitter) {
                // The media query runs in doBackground, and its single result reaches accept.
                emitter.onNext(MediaLoader.loadMedia(mContext, MediaLoader.TYPE_VIDEO));
            }

            @Override
            public void accept(List<MediaItem> videoList) {
                // accept relies on videoAdapter, which initView creates, and setList replaces any
                // earlier list.
                videoAdapter.setList(videoList);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The path must be set before ClipActivity starts, because it is handed over through this
        // static field and not through the intent.
        ClipActivity.videoPath = videoAdapter.getItem(position).getPath();
        startActivity(ClipActivity.class);
        // Because this screen finishes, going back from ClipActivity skips the list.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSelBack) {
            finish();
        }
    }
}
