/*
 * Binds a resource item's thumbnail, name and hot count through a data binding that is attached to
 * each holder when the holder is created.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gh.yangjain.R;

import flc.ast.databinding.ItemPixelBinding;
import flc.ast.databinding.ItemPixelBindingImpl;
import stark.common.bean.StkResBean;

/**
 * A template or tutorial in a paged list: its picture, name and how popular it is.
 */
public class PixelAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {
    public PixelAdapter() {
        super(R.layout.item_pixel);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Creates the binding that convert later fetches with getBinding.
        new ItemPixelBindingImpl(null, holder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBean item) {
        ItemPixelBinding binding = holder.getBinding();
        // Glide loads the thumbnail address into the binding's image view.
        Glide.with(getContext()).load(item.getThumbUrl()).into(binding.ivPixelImg);
        binding.tvPixelTem.setText(item.getName());
        // pixel_hot is a format string, and the hot value fills its placeholder.
        binding.tvPixelHot.setText(getContext().getString(R.string.pixel_hot, item.getHot()));
    }
}
