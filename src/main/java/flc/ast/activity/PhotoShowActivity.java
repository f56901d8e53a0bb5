/*
 * Shows one image from the static urlImg, loaded by Glide when the view is set up, with a back
 * icon that closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoShowBinding;

public class PhotoShowActivity extends BaseAc<ActivityPhotoShowBinding> {

    /**
     * Static and never reset here, so it must be assigned before each launch or the previously set
     * image loads again.
     */
    public static String urlImg = "";

    @Override
    public int onCreate() {
        return R.layout.activity_photo_show;
    }

    @Override
    public void initView() {
        Glide.with(mContext)
                .load(urlImg)
                .into(mDataBinding.ivShowImg);
        mDataBinding.ivShowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }


}
