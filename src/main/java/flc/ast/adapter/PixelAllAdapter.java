/*
 * Shows only each item's thumbnail, which Glide loads into a view reached through a binding made
 * once per holder.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gh.yangjain.R;

import flc.ast.databinding.ItemPixelAllBinding;
import flc.ast.databinding.ItemPixelAllBindingImpl;
import stark.common.bean.StkResBean;

/**
 * A template's picture in a grid of the pixel page.
 */
public class PixelAllAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {
    public PixelAllAdapter() {
        super(R.layout.item_pixel_all);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Binds the item view once per holder, and convert reads this same binding back through
        // getBinding.
        new ItemPixelAllBindingImpl(null, holder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBean item) {
        ItemPixelAllBinding binding = holder.getBinding();
        // Other fields of the item, such as its name, are not shown here.
        Glide.with(getContext()).load(item.getThumbUrl()).into(binding.ivPixelImg);
    }
}
