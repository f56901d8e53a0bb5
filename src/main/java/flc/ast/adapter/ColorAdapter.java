/*
 * Shows each colour string as a swatch with its text, through a data binding made once per holder.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gh.yangjain.R;

import flc.ast.databinding.ItemSquareStyleBinding;
import flc.ast.databinding.ItemSquareStyleBindingImpl;

/**
 * The picked colours: a square of each colour with its "#RRGGBB" code.
 */
public class ColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_square_style);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // convert reads this binding back with getBinding, so the binding must be attached to the
        // item view before convert runs.
        new ItemSquareStyleBindingImpl(null, holder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ItemSquareStyleBinding binding = holder.getBinding();
        // Color.parseColor throws IllegalArgumentException for text it cannot read, such as a code
        // without its '#'.
        binding.ivBg.setBackgroundColor(Color.parseColor(item));
        binding.tvColor.setText(item);
    }
}
