/*
 * Shows each video as a frame that Glide loads from the video's path, labelled with the file name.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gh.yangjain.R;

import java.io.File;

import stark.common.basic.media.MediaItem;

/**
 * The device's videos: a frame of each and its file name.
 */
public class SelectVideoAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {

    public SelectVideoAdapter() {
        super(R.layout.item_select_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaItem item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivVideo));
        // Only the last path segment is shown, so a path ending in /Movies/trip.mp4 reads
        // trip.mp4.
        holder.setText(R.id.tvVideoName, new File(item.getPath()).getName());
    }
}
