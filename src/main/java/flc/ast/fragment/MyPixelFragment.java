/*
 * Builds a pixel-art home page with five staggered three-column grids filled from network resource
 * lists. initData sends two requests. getDataPixel stores the returned tags in PixelWind and fills
 * four grids from tags 0 to 3, and getDataPin fills the fifth grid. Two tab views switch sections:
 * clearPixelAndPin hides both sets of views, then the tapped tab shows its own set. The template
 * and Look More buttons pass a title and URL to PixelTemplateActivity through static fields, and
 * tapping an item copies its image into a static bitmap before the editor opens.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gh.yangjain.R;

import flc.ast.activity.PixelCreateActivity;
import flc.ast.activity.PixelDrawingActivity;
import flc.ast.activity.PixelTempEditActivity;
import flc.ast.activity.PixelTemplateActivity;
import flc.ast.adapter.PixelAllAdapter;
import flc.ast.databinding.FragmentMyPixelBinding;


import java.util.ArrayList;
import java.util.List;

import stark.common.api.ResultCallback;
import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class MyPixelFragment extends BaseNoModelFragment<FragmentMyPixelBinding> {
    /**
     * pixelAllAd to pixelAllAd4 back rvPixel1 to rvPixel4 and show tags 0 to 3. pixelAllAd5 backs
     * rvPin.
     */
    private PixelAllAdapter pixelAllAd;
    private PixelAllAdapter pixelAllAd2;
    private PixelAllAdapter pixelAllAd3;
    private PixelAllAdapter pixelAllAd4;
    private PixelAllAdapter pixelAllAd5;
    /**
     * Starts empty and is replaced by the tag list from getDataPixel. Its size decides which Look
     * More buttons do anything.
     */
    private List<StkTagResBean> PixelWind = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.fragment_my_pixel;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.flPixelAd);
        // Makes the status bar translucent with the light flag, which asks for dark status bar
        // icons.
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mDataBinding.ivPixelTemplate.setOnClickListener(this);
        mDataBinding.ivPixelDrawing.setOnClickListener(this);
        mDataBinding.ivPixelCreate.setOnClickListener(this);
        mDataBinding.tvPixelWind.setOnClickListener(this);
        mDataBinding.tvPinTitle.setOnClickListener(this);
        mDataBinding.tvPinDuoDou.setOnClickListener(this);
        mDataBinding.tvLookMore1.setOnClickListener(this);
        mDataBinding.tvLookMore2.setOnClickListener(this);
        mDataBinding.tvLookMore3.setOnClickListener(this);
        mDataBinding.tvLookMore4.setOnClickListener(this);
        mDataBinding.tvLookMore5.setOnClickListener(this);

        // All five grids use the same setup: three vertical staggered columns, a PixelAllAdapter,
        // and sllPixelAll registered for child clicks.
        mDataBinding.rvPixel1.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        pixelAllAd = new PixelAllAdapter();
        mDataBinding.rvPixel1.setAdapter(pixelAllAd);
        // Registering sllPixelAll sends taps on that view inside an item to onItemChildClick.
        pixelAllAd.addChildClickViewIds(R.id.sllPixelAll);
        pixelAllAd.setOnItemClickListener(this);
        pixelAllAd.setOnItemChildClickListener(this);

        mDataBinding.rvPixel2.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        pixelAllAd2 = new PixelAllAdapter();
        mDataBinding.rvPixel2.setAdapter(pixelAllAd2);
        pixelAllAd2.addChildClickViewIds(R.id.sllPixelAll);
        pixelAllAd2.setOnItemClickListener(this);
        pixelAllAd2.setOnItemChildClickListener(this);

        mDataBinding.rvPixel3.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        pixelAllAd3 = new PixelAllAdapter();
        mDataBinding.rvPixel3.setAdapter(pixelAllAd3);
        pixelAllAd3.addChildClickViewIds(R.id.sllPixelAll);
        pixelAllAd3.setOnItemClickListener(this);
        pixelAllAd3.setOnItemChildClickListener(this);

        mDataBinding.rvPixel4.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        pixelAllAd4 = new PixelAllAdapter();
        mDataBinding.rvPixel4.setAdapter(pixelAllAd4);
        pixelAllAd4.addChildClickViewIds(R.id.sllPixelAll);
        pixelAllAd4.setOnItemClickListener(this);
        pixelAllAd4.setOnItemChildClickListener(this);

        mDataBinding.rvPin.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        pixelAllAd5 = new PixelAllAdapter();
        mDataBinding.rvPin.setAdapter(pixelAllAd5);
        pixelAllAd5.addChildClickViewIds(R.id.sllPixelAll);
        pixelAllAd5.setOnItemClickListener(this);
        pixelAllAd5.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // The two requests are independent, and their callbacks can arrive in either order.
        getDataPixel();
        getDataPin();
    }

    private void getDataPin() {
        StkResApi.getTagResourceList(null, "http://content.example/api/tag/getTagResourceList/NkCTZE2pOAz", StkApi.createParamMap(0, 6), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable List<StkResBean> list) {
                // Only a successful, non-empty result replaces the grid's list. On failure or an
                // empty result, rvPin keeps whatever it showed before.
                if (success && list != null && list.size() > 0) {
                    pixelAllAd5.setList(list);
                }
            }
        });
    }

    private void getDataPixel() {
        StkResApi.getChildTagAndResource(null, "http://content.example/api/tag/getChildTagAndResource/oGlEYVy7Uxc", StkApi.createParamMap(0, 20), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable List<StkTagResBean> list) {
                if (success && list != null && list.size() > 0) {
                    // The returned list replaces PixelWind even when it has fewer than four tags.
                    // In that case the grids stay unfilled, but the Look More buttons for the tags
                    // that exist still work.
                    PixelWind = list;
                    getPixelWindData();
                }
            }
        });
    }

    private void getPixelWindData() {
        // At least four tags are needed because indices 0 to 3 are read. Each grid shows at most
        // the first six entries of its tag's list.
        if (PixelWind != null && PixelWind.size() >= 4) {
            // For example, a tag with 10 entries gives subList(0, 6), the first six entries, and a
            // tag with 4 entries gives min(6, 4) = 4, so all of them are shown.
            pixelAllAd.setList(PixelWind.get(0).getDataList().subList(0, Math.min(6, PixelWind.get(0).getDataList().size())));
            pixelAllAd2.setList(PixelWind.get(1).getDataList().subList(0, Math.min(6, PixelWind.get(1).getDataList().size())));
            pixelAllAd3.setList(PixelWind.get(2).getDataList().subList(0, Math.min(6, PixelWind.get(2).getDataList().size())));
            pixelAllAd4.setList(PixelWind.get(3).getDataList().subList(0, Math.min(6, PixelWind.get(3).getDataList().size())));
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPixelDrawing:
                startActivity(PixelDrawingActivity.class);
                break;
            case R.id.ivPixelCreate:
                startActivity(PixelCreateActivity.class);
                break;
            // Shows the pixel section with its create button and the tvPinDuoDou tab, while
            // tvPixelWind itself stays hidden. The visible tab is therefore always the one that
            // switches to the other section.
            case R.id.tvPixelWind:
                clearPixelAndPin();
                mDataBinding.ivPixelCreate.setVisibility(View.VISIBLE);
                mDataBinding.llPixelWind.setVisibility(View.VISIBLE);
                mDataBinding.tvPinDuoDou.setVisibility(View.VISIBLE);
                break;
            case R.id.tvPinDuoDou:
                // Mirrors the case above: shows the pin section, its title and the tvPixelWind
                // tab, leaving tvPinDuoDou hidden.
                clearPixelAndPin();
                mDataBinding.llPinDuoDou.setVisibility(View.VISIBLE);
                mDataBinding.tvPinTitle.setVisibility(View.VISIBLE);
                mDataBinding.tvPixelWind.setVisibility(View.VISIBLE);
                break;
            case R.id.tvLookMore1:
                // Look More 1 to 4 build the URL from the matching tag's hashid. They do nothing
                // until getDataPixel has stored at least that many tags.
                if (PixelWind.size() > 0) {
                    getTempData(getString(R.string.DailyTemplate), "http://content.example/api/tag/getTagResourceList/" + PixelWind.get(0).getHashid());
                }
                break;
            case R.id.tvLookMore2:
                if (PixelWind.size() > 1) {
                    getTempData(getString(R.string.PixelArt), "http://content.example/api/tag/getTagResourceList/" + PixelWind.get(1).getHashid());
                }
                break;
            case R.id.tvLookMore3:
                if (PixelWind.size() > 2) {
                    getTempData(getString(R.string.PixelBuilding), "http://content.example/api/tag/getTagResourceList/" + PixelWind.get(2).getHashid());
                }
                break;
            case R.id.tvLookMore4:
                if (PixelWind.size() > 3) {
                    getTempData(getString(R.string.MiNiColoring), "http://content.example/api/tag/getTagResourceList/" + PixelWind.get(3).getHashid());
                }
                break;
            // These two buttons use fixed URLs instead of tag hashids, so they work before any
            // network data has arrived.
            case R.id.ivPixelTemplate:
                getTempData(getString(R.string.PixelTemplate), "http://content.example/api/tag/getTagResourceList/Rd98cEiXIf9");
                break;
            case R.id.tvLookMore5:
                getTempData(getString(R.string.DailyTemplate), "http://content.example/api/tag/getTagResourceList/NkCTZE2pOAz");
                break;
        }
    }

    /**
     * Hides all six section views so that each tab handler starts from the same blank state and
     * then shows only its own set.
     */
    private void clearPixelAndPin() {
        mDataBinding.ivPixelCreate.setVisibility(View.GONE);
        mDataBinding.tvPixelWind.setVisibility(View.GONE);
        mDataBinding.tvPinTitle.setVisibility(View.GONE);
        mDataBinding.tvPinDuoDou.setVisibility(View.GONE);
        mDataBinding.llPixelWind.setVisibility(View.GONE);
        mDataBinding.llPinDuoDou.setVisibility(View.GONE);
    }

    /**
     * The static fields must be set before startActivity, because PixelTemplateActivity gets its
     * title and URL from them. Each call overwrites the previous values.
     */
    private void getTempData(String name, String url) {
        PixelTemplateActivity.nameTemp = name;
        PixelTemplateActivity.urlTemp = url;
        startActivity(PixelTemplateActivity.class);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only taps on the registered sllPixelAll view are handled. findViewById searches beneath
        // that view, so the bitmap comes from the tapped item's own image.
        if (view.getId() == R.id.sllPixelAll) {
            // The result of view2Bitmap on the tapped item's ivPixelImg is stored in a static field
            // before the edit screen opens.
            PixelTempEditActivity.sBitmap = ImageUtils.view2Bitmap(view.findViewById(R.id.ivPixelImg));
            startActivity(PixelTempEditActivity.class);
        }
    }
}
