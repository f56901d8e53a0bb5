package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityClipSpeedBinding extends ViewDataBinding {
    public final VideoView a;
    public final View b;
    public final View c;
    public final View d;
    public final ImageView e;
    public final View f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;

    public ActivityClipSpeedBinding(View root) {
        super(root);
        a = root.findViewById(R.id.videoView);
        b = root.findViewById(R.id.ivClipBack);
        c = root.findViewById(R.id.ivClipExport);
        d = root.findViewById(R.id.ivClipFullScreen);
        e = root.findViewById(R.id.ivClipStartPlay);
        f = root.findViewById(R.id.ivSpeedClose);
        g = root.findViewById(R.id.tvCurrentTime);
        h = root.findViewById(R.id.tvTotalTime);
        i = root.findViewById(R.id.tvSpeed1);
        j = root.findViewById(R.id.tvSpeed2);
        k = root.findViewById(R.id.tvSpeed3);
        l = root.findViewById(R.id.tvSpeed4);
        m = root.findViewById(R.id.tvSpeed5);
    }
}
