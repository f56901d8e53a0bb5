/*
 * Asks for media permission, then loads the device's images off the main thread into a
 * three-column grid where exactly one picture can be checked at a time. The index pos and path
 * picPath record the current choice, and the finish button opens ImageColorActivity with that path
 * and closes this screen. The list reloads on each resume while permission is held, and an empty
 * result hides the grid.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PictureAdapter;
import flc.ast.databinding.ActivitySelectPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaItem;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectPictureActivity extends BaseAc<ActivitySelectPictureBinding> {

    private PictureAdapter pictureAdapter;

    /**
     * Index of the last checked item; it starts at 0 and onItemChildClick unchecks it before
     * checking the new one.
     */
    private int pos = 0;

    /**
     * Empty until a picture is tapped; the finish button treats an empty path as nothing selected.
     */
    private String picPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.ivSelBack.setOnClickListener(this);
        mDataBinding.ivSelFinish.setOnClickListener(this);

        mDataBinding.rvPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        mDataBinding.rvPicList.setAdapter(pictureAdapter);
        pictureAdapter.addChildClickViewIds(R.id.llPicAll);
        pictureAdapter.setOnItemClickListener(this);
        pictureAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.llPicAll) {
            // The previous item is unchecked before the new one is checked, so tapping the checked
            // item again leaves it checked; the first tap unchecks item 0, which is already
            // unchecked after a load.
            pictureAdapter.getItem(pos).setChecked(false);
            pictureAdapter.notifyItemChanged(pos);
            pos = position;
            picPath = pictureAdapter.getItem(pos).getPath();
            pictureAdapter.getItem(pos).setChecked(true);
            pictureAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back while permission is granted, so the grid follows
        // the current media store.
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            getData();
        }
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MediaItem>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaItem>> emitter) {
                // The loaded images are copied into a new list, so accept always gets a non-null
                // list, empty when there are no images.
                List<MediaItem> list = new ArrayList<>();
                List<MediaItem> picList = MediaLoader.loadMedia(mContext, MediaLoader.TYPE_IMAGE);
                if (picList.size() > 0) {
                    list.addAll(picList);
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<MediaItem> imageList) {
                if (imageList.size() > 0) {
                    pictureAdapter.setList(imageList);
                    // The reloaded items are all unchecked, and the old index may be past the end.
                    pos = 0;
                    mDataBinding.rvPicList.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvPicList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission(StkPermissionHelper.ACCESS_IMAGE_VIDEO)
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSelBack:
                finish();
                break;
            case R.id.ivSelFinish:
                // Permission is checked again at finish time; without it the request is made again
                // instead of going on.
                if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
                    if (!picPath.isEmpty()) {
                        // picPath keeps the checked picture even after a reload has replaced the
                        // list that pos indexed.
                        ImageColorActivity.start(mContext, picPath);
                        // Closes this screen once the colour screen has been started.
                        onBackPressed();
                    } else {
                        ToastUtils.showShort(R.string.selectImage);
                    }
                } else {
                    getPermission();
                }
                break;
        }
    }
}
