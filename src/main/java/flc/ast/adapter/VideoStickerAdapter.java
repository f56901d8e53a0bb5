/*
 * Shows each drawable id as an image in its own item.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gh.yangjain.R;

/**
 * The stickers to pick from, as drawable ids.
 */
public class VideoStickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public VideoStickerAdapter() {
        super(R.layout.item_video_sticker);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        // The Integer is unboxed to get the resource id, so a null item throws.
        holder.setImageResource(R.id.ivVideoSticker, item);
    }
}
