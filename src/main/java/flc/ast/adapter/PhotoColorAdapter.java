/*
 * Lists colour records. For each one it loads the picture with Glide and, on every bind, builds
 * one chip per colour in the record's container.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gh.yangjain.R;

import flc.ast.databinding.ItemPhotoReBinding;
import flc.ast.databinding.ItemPhotoReBindingImpl;

import flc.ast.bean.ColorRecordBean;

/**
 * The colour records: each record's picture with a row of chips of its colours.
 */
public class PhotoColorAdapter extends BaseQuickAdapter<ColorRecordBean, BaseViewHolder> {

    public PhotoColorAdapter() {
        super(R.layout.item_photo_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ColorRecordBean item) {
        Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.ivPhoto));
        LinearLayout colors = holder.getView(R.id.llColors);
        // Holders are reused, so the previous record's chips must be removed before the new ones
        // are added.
        colors.removeAllViews();
        // An empty colour list leaves no chips, and a null one throws.
        for (String color : item.colors) {
            ItemPhotoReBinding chip = new ItemPhotoReBindingImpl(null,
                    LayoutInflater.from(getContext()).inflate(R.layout.item_photo_re, colors, false));
            chip.ivBg.setBackgroundColor(Color.parseColor(color));
            colors.addView(chip.getRoot());
        }
    }
}
