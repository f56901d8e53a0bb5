package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.n_2;
import com.gh.yangjain.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityImageColorBinding;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import q.j_2;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class ImageColorActivity extends BaseAc<ActivityImageColorBinding> {

    private ColorAdapter mColorAdapter;
    /**
     * A TreeSet drops repeated hex codes and keeps string order, so the grid shows sorted codes,
     * not the order they were picked.
     */
    private Set<String> mColorList;
    private String mPhotoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_image_color;
    }

    @Override
    public void initView() {
        mColorList = new TreeSet<>();
        mPhotoPath = getIntent().getStringExtra("path");

        mDataBinding.b.setOnClickListener(this);

        mDataBinding.d.setLayoutManager(new GridLayoutManager(mContext, 5));
        mColorAdapter = new ColorAdapter();
        mDataBinding.d.setAdapter(mColorAdapter);

        k5.c flagView = new k5.a_2(ImageColorActivity.this);
        flagView.setFlagMode(k5.b.FADE);

        // If the n_2.j check is true or decoding fails, the palette receives a null drawable.
        Bitmap bitmap = n_2.j(mPhotoPath) ? null : BitmapFactory.decodeFile(mPhotoPath);
        mDataBinding.a.setPaletteDrawable(
                bitmap != null ? new BitmapDrawable(com.blankj.utilcode.util.j_2.a().getResources(), bitmap) : null);
        mDataBinding.a.setFlagView(flagView);
        mDataBinding.a.setColorListener(new l5.a_2() {
            @Override
            public void b(j5.a_2 colorEnvelope, boolean fromUser) {
                //防止连点
                if (FastClickUtil.isFastClick()) return;

                String hexCode = colorEnvelope.b;
                // The cap is 15 entries. Re-picking a code already in the set does not grow it,
                // and once 15 are held every pick only shows the toast.
                if (mColorList.size() < 15) {
                    // Drops the first two characters before prefixing "#". For example, an
                    // 8-character code becomes "#" plus its last 6.
                    hexCode = hexCode.substring(2);
                    mColorList.add("#" + hexCode);
                    mColorAdapter.setList(mColorList);
                } else {
                    ToastUtils.b(R.string.Optional15);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // The record is stored before the activity finishes. The back icon also routes through
        // here, so both exits save.
        saveRecord();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    private void saveRecord() {
        // Nothing is stored when j_2.c(mColorList) is true. Otherwise the set is copied into a new
        // list for the record, stamped with the current time.
        if (!j_2.c(mColorList)) {
            ArrayList<String> list = new ArrayList<>();
            for (String color : mColorList) {
                list.add(color);
            }
            r6.b.a().add(new q6.a_2(mPhotoPath, list, System.currentTimeMillis()));
        }
    }

    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, ImageColorActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
}
