/*
 * Shows a single button that opens SelectVideoActivity, and passes the flClipAd container to
 * EventStatProxy when the view is set up.
 */
package flc.ast.fragment;

import android.view.View;

import com.gh.yangjain.R;

import flc.ast.activity.SelectVideoActivity;
import flc.ast.databinding.FragmentMyClipBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class MyClipFragment extends BaseNoModelFragment<FragmentMyClipBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_my_clip;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.flClipAd);
        mDataBinding.ivAddVideoCreation.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClick(View v) {
        // Only ivAddVideoCreation gets a listener here, so the switch has a single case.
        switch (v.getId()) {
            case R.id.ivAddVideoCreation:
                startActivity(SelectVideoActivity.class);
                break;
        }
    }
}
