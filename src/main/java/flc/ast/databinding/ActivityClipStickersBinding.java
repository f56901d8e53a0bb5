package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

import t5.StickerView;

public class ActivityClipStickersBinding extends ViewDataBinding {
    public final VideoView a;
    public final View b;
    public final View c;
    public final View d;
    public final ImageView e;
    public final StickerView f;
    public final View g;
    public final RecyclerView h;
    public final TextView i;
    public final TextView j;

    public ActivityClipStickersBinding(View root) {
        super(root);
        a = root.findViewById(R.id.videoView);
        b = root.findViewById(R.id.ivClipBack);
        c = root.findViewById(R.id.ivClipExport);
        d = root.findViewById(R.id.ivClipFullScreen);
        e = root.findViewById(R.id.ivClipStartPlay);
        f = root.findViewById(R.id.ivStickerView);
        g = root.findViewById(R.id.ivStickersClose);
        h = root.findViewById(R.id.rvSticker);
        i = root.findViewById(R.id.tvClipCurrent);
        j = root.findViewById(R.id.tvClipTotal);
    }
}
