/*
 * Shows device pictures with Glide and marks the checked item by putting the primary colour behind
 * it.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gh.yangjain.R;

import stark.common.basic.media.MediaItem;

/**
 * The device's pictures; the checked one is framed.
 */
public class PictureAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaItem item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivPic));
        // Resource 0 removes the background, which clears any mark a reused holder may still
        // carry.
        holder.setBackgroundResource(R.id.llPicAll, item.isChecked() ? R.color.primary : 0);
    }
}
