/*
 * Collects, once and by id under a root view, the views of a clip screen that lays a sticker layer
 * over a video: playback controls, a sticker list and current and total time labels.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

import stark.common.basic.view.sticker.StickerView;

public class ActivityClipStickersBinding extends ViewDataBinding {
    public final VideoView videoView;
    public final View ivClipBack;
    public final View ivClipExport;
    public final View ivClipFullScreen;
    public final ImageView ivClipStartPlay;
    /**
     * Typed as the library's StickerView, so the screen can call its sticker methods without a
     * cast.
     */
    public final StickerView ivStickerView;
    public final View ivStickersClose;
    public final RecyclerView rvSticker;
    public final TextView tvClipCurrent;
    public final TextView tvClipTotal;

    public ActivityClipStickersBinding(View root) {
        super(root);
        // A view whose class differs from its field's type makes this constructor throw
        // ClassCastException; an absent id leaves null.
        videoView = root.findViewById(R.id.videoView);
        ivClipBack = root.findViewById(R.id.ivClipBack);
        ivClipExport = root.findViewById(R.id.ivClipExport);
        ivClipFullScreen = root.findViewById(R.id.ivClipFullScreen);
        ivClipStartPlay = root.findViewById(R.id.ivClipStartPlay);
        ivStickerView = root.findViewById(R.id.ivStickerView);
        ivStickersClose = root.findViewById(R.id.ivStickersClose);
        rvSticker = root.findViewById(R.id.rvSticker);
        tvClipCurrent = root.findViewById(R.id.tvClipCurrent);
        tvClipTotal = root.findViewById(R.id.tvClipTotal);
    }
}
