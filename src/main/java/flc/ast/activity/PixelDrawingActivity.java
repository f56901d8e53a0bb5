/*
 * Lists pixel-art items from a remote tag endpoint in a two-column staggered grid with
 * pull-to-refresh and load-more paging. The page field drives both: refresh resets it to 1 and the
 * result replaces the list, load-more increments it and the result is appended. Tapping an item's
 * card passes its URL, name and thumbnail through PixelDesActivity's static fields and opens that
 * screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PixelAdapter;
import flc.ast.databinding.ActivityPixelDrawingBinding;

import java.util.List;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.api.ResultCallback;
import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

public class PixelDrawingActivity extends BaseAc<ActivityPixelDrawingBinding> {
    private PixelAdapter pixelAdapter;
    /**
     * 1-based page number sent with each request; every request asks for 20 items.
     */
    private int page = 1;
    /**
     * Milliseconds before the refresh or load-more indicator is closed.
     */
    private int refreshTime = 200;

    private void getData() {
        String url = "http://api.pixel-res.example/api/tag/getTagResourceList/Rd98cEiXIf9";
        // The result arrives later through the callback, which reads page at that time, so a
        // refresh or load-more fired before it returns changes how that result is applied.
        StkResApi.getTagResourceList(null, url, StkApi.createParamMap(page, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                // A failure or an empty list leaves the adapter as it was; page is not stepped
                // back, so the next load-more asks for the page after it.
                if (!success) return;
                if (list == null || list.size() <= 0) return;

                // Page 1 replaces the whole list; any later page is appended to it.
                if (page == 1) {
                    pixelAdapter.setList(list);
                } else {
                    pixelAdapter.addData(list);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
        mDataBinding.srlDrawing.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.srlDrawing.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.srlDrawing.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                // The indicator closes 200 ms after the request is sent, independent of when the
                // response arrives.
                mDataBinding.srlDrawing.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                getData();
                mDataBinding.srlDrawing.finishLoadMore(refreshTime);
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.tvPixelDrawingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.rvDrawing.setLayoutManager(layoutManager);
        pixelAdapter = new PixelAdapter();
        mDataBinding.rvDrawing.setAdapter(pixelAdapter);
        // Only the card view sllPixelAll is registered for child clicks, and onItemChildClick
        // checks for that id.
        pixelAdapter.addChildClickViewIds(R.id.sllPixelAll);
        pixelAdapter.setOnItemClickListener(this);
        pixelAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_drawing;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.sllPixelAll) {
            // All three static fields must be written before startActivity, because
            // PixelDesActivity reads them in its initView.
            PixelDesActivity.webUrl = pixelAdapter.getItem(position).getUrl();
            PixelDesActivity.webTitle = pixelAdapter.getItem(position).getName();
            PixelDesActivity.webImg = pixelAdapter.getItem(position).getThumbUrl();
            startActivity(PixelDesActivity.class);
        }
    }
}
