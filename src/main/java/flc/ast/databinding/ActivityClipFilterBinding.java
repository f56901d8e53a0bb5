package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class ActivityClipFilterBinding extends ViewDataBinding {
    public final VideoView a;
    public final View b;
    public final View c;
    public final ImageView d;
    public final View e;
    public final View f;
    public final RecyclerView g;
    public final TextView h;
    public final TextView i;

    public ActivityClipFilterBinding(View root) {
        super(root);
        a = root.findViewById(R.id.videoView);
        b = root.findViewById(R.id.ivClipBack);
        c = root.findViewById(R.id.ivClipExport);
        d = root.findViewById(R.id.ivClipStartPlay);
        e = root.findViewById(R.id.ivFilterClose);
        f = root.findViewById(R.id.ivFilterFullScreen);
        g = root.findViewById(R.id.rvFilter);
        h = root.findViewById(R.id.tvClipCurrent);
        i = root.findViewById(R.id.tvClipTotal);
    }
}
