/*
 * Shows each filter's picture and name, and shades the row of the selected filter.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gh.yangjain.R;

import flc.ast.bean.MyVideoFilterBean;

/**
 * The filters in a row; the picked one is shaded.
 */
public class VideoFilterAdapter extends BaseQuickAdapter<MyVideoFilterBean, BaseViewHolder> {

    public VideoFilterAdapter() {
        super(R.layout.item_video_filter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyVideoFilterBean item) {
        holder.setImageResource(R.id.ivVideoFilter, item.imageRes);
        holder.setText(R.id.tvVideoFilter, item.name);
        // 0xFFD6CFFF is an opaque ARGB colour, while 0 is transparent and clears any shading left
        // on a reused holder.
        holder.setBackgroundColor(R.id.sllVideoAll, item.selected ? 0xFFD6CFFF : 0);
    }
}
