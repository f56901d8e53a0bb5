/*
 * Lists template images for the tag in urlTemp, 20 per page, in a two-column staggered grid with
 * pull-to-refresh and load-more. A page number shared by both gestures picks which page getData
 * asks for, and the first page replaces the list while later pages are appended. Tapping an item
 * renders its image view to a bitmap and opens PixelTempEditActivity with it.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PixelAdapter;
import flc.ast.databinding.ActivityPixelTemplateBinding;

import java.util.List;

import com.blankj.utilcode.util.ImageUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.api.ResultCallback;
import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

public class PixelTemplateActivity extends BaseAc<ActivityPixelTemplateBinding> {

    /**
     * Both statics are read when this screen starts, nameTemp as the title and urlTemp as the tag
     * passed to getTagResourceList, so they must be set before it is opened.
     */
    public static String nameTemp = "";
    public static String urlTemp = "";
    private PixelAdapter pixelAdapter;
    /**
     * Delay in milliseconds before the refresh header or load-more footer closes; it does not wait
     * for the request to finish.
     */
    private int refreshTime = 200;

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_template;
    }

    /**
     * Page number for the next request: refresh resets it to 1, and load-more increments it before
     * fetching.
     */
    private int page = 1;

    private void getData() {
        StkResApi.getTagResourceList(null, urlTemp, StkApi.createParamMap(page, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> data) {
                // A failed or empty response leaves the list unchanged, for example a load-more
                // past the last page appends nothing.
                if (success && data != null && data.size() > 0) {
                    if (page == 1) {
                        pixelAdapter.setList(data);
                    } else {
                        pixelAdapter.addData(data);
                    }
                }

            }
        });
    }

    @Override
    public void initData() {
        // The first page is requested before the refresh listeners are attached; initView has
        // already created pixelAdapter by the time the results arrive.
        getData();
        mDataBinding.srlTemplate.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.srlTemplate.setRefreshFooter(new ClassicsFooter(mContext));

        mDataBinding.srlTemplate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.srlTemplate.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                mDataBinding.srlTemplate.finishLoadMore(refreshTime);
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.tvPixelTemplateTitle.setText(nameTemp);
        mDataBinding.tvPixelTemplateTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.rvTemplate.setLayoutManager(staggeredGridLayoutManager);
        pixelAdapter = new PixelAdapter();
        mDataBinding.rvTemplate.setAdapter(pixelAdapter);
        pixelAdapter.addChildClickViewIds(R.id.sllPixelAll);
        pixelAdapter.setOnItemClickListener(this);
        pixelAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.sllPixelAll) {
            ImageView picImg = view.findViewById(R.id.ivPixelImg);

            // The bitmap is taken from the image view as drawn, at its size on screen, and passed
            // through the edit screen's static field before it starts.
            PixelTempEditActivity.sBitmap = ImageUtils.view2Bitmap(picImg);
            startActivity(PixelTempEditActivity.class);

        }
    }

}
