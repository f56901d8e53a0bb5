// Stand-in for the maker's pixel-drawing module (not served): the palette, its item views made in code.
package com.stark.pixeldraw.lib.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.pixeldraw.lib.model.PdColorBean;

public class PixelDrawColorAdapter extends BaseQuickAdapter<PdColorBean, BaseViewHolder> {
    /** The selected position. */
    public int selectedPosition;

    public PixelDrawColorAdapter() {
        super(0);
    }

    /** The selected colour. */
    public int getSelectedColor() {
        return getItem(selectedPosition).color;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (28 * parent.getResources().getDisplayMetrics().density)));
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PdColorBean item) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(item.color);
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        drawable.setStroke(selected ? 6 : 2, selected ? Color.RED : Color.LTGRAY);
        holder.itemView.setBackground(drawable);
    }
}
