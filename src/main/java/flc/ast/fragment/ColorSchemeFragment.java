/*
 * Shows saved color records in a two-column grid and offers three actions: picking a picture,
 * taking a photo once camera permission is granted, and clearing every record. getData pulls the
 * list from ColorRecordManager and switches between the grid and an empty message. It runs on each
 * onResume and after clearing, so the screen follows the manager's list. Tapping an entry's
 * sllColorAll view hands that entry's path to PhotoShowActivity through a static field.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;

import flc.ast.activity.PhotoShowActivity;
import flc.ast.activity.PhotographColorActivity;
import flc.ast.activity.SelectPictureActivity;
import flc.ast.adapter.PhotoColorAdapter;
import flc.ast.bean.ColorRecordBean;
import flc.ast.databinding.FragmentColorSchemeBinding;
import flc.ast.utils.ColorRecordManager;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class ColorSchemeFragment extends BaseNoModelFragment<FragmentColorSchemeBinding> {
    /**
     * Created in initView and read by getData and onItemChildClick, so both of those rely on
     * initView having run first.
     */
    private PhotoColorAdapter phoColorAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_color_scheme;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.flColorAd);

        mDataBinding.ivImageColor.setOnClickListener(this);
        mDataBinding.ivPhotographColor.setOnClickListener(this);
        mDataBinding.tvClearAll.setOnClickListener(this);

        mDataBinding.rvColorList.setLayoutManager(new GridLayoutManager(mContext, 2));
        phoColorAdapter = new PhotoColorAdapter();
        mDataBinding.rvColorList.setAdapter(phoColorAdapter);
        // Registering sllColorAll routes taps on that view inside an item to onItemChildClick,
        // along with the item's position.
        phoColorAdapter.addChildClickViewIds(R.id.sllColorAll);
        phoColorAdapter.setOnItemClickListener(this);
        phoColorAdapter.setOnItemChildClickListener(this);
    }

    private void getData() {
        List<ColorRecordBean> collectList = ColorRecordManager.getInstance().getCollectList();
        // Exactly one of rvColorList and tvColorEmpty is visible. Which one depends on whether the list is empty.
        if (!CollectionUtils.isEmpty(collectList)) {
            mDataBinding.rvColorList.setVisibility(View.VISIBLE);
            phoColorAdapter.setList(collectList);
            mDataBinding.tvColorEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.tvColorEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvColorList.setVisibility(View.GONE);
            // The adapter's list is emptied in place while rvColorList is hidden.
            phoColorAdapter.getData().clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets records saved on other screens appear when the user comes
        // back.
        getData();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivImageColor:
                startActivity(SelectPictureActivity.class);
                break;
            case R.id.ivPhotographColor:
                // The camera screen opens only from onGranted. If permission is refused, nothing
                // is started from here.
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                    .reqPermissionDesc(getString(R.string.get_camera_permission))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startActivity(PhotographColorActivity.class);
                        }
                    }).request();
                break;
            case R.id.tvClearAll:
                // Records are deleted first and getData then redraws from the manager, so the grid
                // or the empty message matches the new list.
                ColorRecordManager.getInstance().delAll();
                ToastUtils.showShort(R.string.AllCleared);
                getData();
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.sllColorAll) {
            // The entry's path goes through a static field, which has to be set before the
            // activity starts.
            PhotoShowActivity.urlImg = phoColorAdapter.getItem(position).path;
            startActivity(PhotoShowActivity.class);
        }
    }
}
