/*
 * Hosts three pages in one container and shows one at a time through a tab bar. initView adds all
 * pages hidden in a single transaction, and initData then shows type 1. Each tab click maps to a
 * type, and showPage shows every page whose getPageType() equals it, hides the rest and selects
 * the matching tab.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gh.yangjain.R;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ColorSchemeFragment;
import flc.ast.fragment.MyClipFragment;
import flc.ast.fragment.MyPixelFragment;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The launcher: the pixel, colour scheme and video pages, switched by the tab bar.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * The pages live for the activity's whole life, and switching only hides and shows them, so a
     * page is not recreated on each switch.
     */
    private final BaseNoModelFragment<?>[] mPages = {new MyPixelFragment(), new ColorSchemeFragment(), new MyClipFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : mPages) {
            transaction.add(R.id.flHomeContainer, page).hide(page);
        }
        // commitNow applies the adds at once, so the first showPage call finds every page already
        // in the container.
        transaction.commitNow();
        mDataBinding.tvTabPixel.setOnClickListener(this);
        mDataBinding.tvTabColor.setOnClickListener(this);
        mDataBinding.tvTabClip.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showPage(1);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the first two tabs counts as the third tab, type 3.
        showPage(v == mDataBinding.tvTabPixel ? 1 : v == mDataBinding.tvTabColor ? 2 : 3);
    }

    /** Shows the page whose getPageType() is type, and marks its tab. */
    private void showPage(int type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseNoModelFragment<?> page : mPages) {
            // A type that no page returns leaves all pages hidden.
            if (page.getPageType() == type) transaction.show(page);
            else transaction.hide(page);
        }
        transaction.commitNow();
        mDataBinding.tvTabPixel.setSelected(type == 1);
        mDataBinding.tvTabColor.setSelected(type == 2);
        mDataBinding.tvTabClip.setSelected(type == 3);
    }
}
