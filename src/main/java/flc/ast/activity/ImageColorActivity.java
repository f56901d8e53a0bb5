/*
 * Lets the user pick colours from a photo given by path: the photo becomes the colour picker's
 * palette, and each selection is added as a "#RRGGBB" string to a sorted, duplicate-free set shown
 * in a five-column grid, capped at 15 entries. When the user leaves through the back key or the
 * back icon, the collected colours are stored with the photo path and a timestamp as a colour
 * record. start is the entry point that passes the path extra read in initView.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.gh.yangjain.R;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.flag.FlagView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorRecordBean;
import flc.ast.databinding.ActivityImageColorBinding;
import flc.ast.utils.ColorRecordManager;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class ImageColorActivity extends BaseAc<ActivityImageColorBinding> {

    private ColorAdapter mColorAdapter;
    /**
     * TreeSet keeps the picked hex strings unique and in string order, so picking the same colour
     * twice adds nothing and the grid order does not follow pick order.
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

        mDataBinding.ivBack.setOnClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 5));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);

        FlagView flagView = new BubbleFlag(ImageColorActivity.this);
        flagView.setFlagMode(FlagMode.FADE);

        // If the path is blank or decoding fails, the palette receives a null drawable.
        Bitmap bitmap = StringUtils.isSpace(mPhotoPath) ? null : BitmapFactory.decodeFile(mPhotoPath);
        mDataBinding.colorPickerView.setPaletteDrawable(
                bitmap != null ? new BitmapDrawable(Utils.getApp().getResources(), bitmap) : null);
        mDataBinding.colorPickerView.setFlagView(flagView);
        mDataBinding.colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
                //防止连点
                if (FastClickUtil.isFastClick()) return;

                String hexCode = colorEnvelope.getHexCode();
                // The size is checked before adding, so the set tops out at 15; once full, every
                // further pick only shows a toast, even one for a colour already present.
                if (mColorList.size() < 15) {
                    // getHexCode gives eight hex digits with the alpha pair first; dropping two
                    // leaves the RGB part, e.g. "FF3366CC" becomes "#3366CC".
                    hexCode = hexCode.substring(2);
                    mColorList.add("#" + hexCode);
                    // The whole set is handed to the adapter again on each pick, so the grid
                    // always mirrors the set's sorted order.
                    mColorAdapter.setList(mColorList);
                } else {
                    ToastUtils.showShort(R.string.Optional15);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // The record is saved before the activity finishes, so leaving by the system back key or
        // by ivBack, which calls this method, both store the picks.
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
        // Nothing is stored when no colour was picked. Otherwise the set is copied into a new
        // list for the record, stamped with the current time.
        if (!CollectionUtils.isEmpty(mColorList)) {
            ArrayList<String> list = new ArrayList<>();
            for (String color : mColorList) {
                list.add(color);
            }
            ColorRecordManager.getInstance().add(new ColorRecordBean(mPhotoPath, list, System.currentTimeMillis()));
        }
    }

    /**
     * Passes the photo path under the "path" extra that initView reads.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, ImageColorActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
}
