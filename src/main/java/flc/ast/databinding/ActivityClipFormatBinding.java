package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityClipFormatBinding extends ViewDataBinding {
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

    public ActivityClipFormatBinding(View root) {
        super(root);
        a = root.findViewById(R.id.videoView);
        b = root.findViewById(R.id.ivClipBack);
        c = root.findViewById(R.id.ivClipExport);
        d = root.findViewById(R.id.ivClipFullScreen);
        e = root.findViewById(R.id.ivClipStartPlay);
        f = root.findViewById(R.id.ivFormatClose);
        g = root.findViewById(R.id.tv3gp);
        h = root.findViewById(R.id.tvAvi);
        i = root.findViewById(R.id.tvCurrentTime);
        j = root.findViewById(R.id.tvTotalTime);
        k = root.findViewById(R.id.tvMkv);
        l = root.findViewById(R.id.tvMov);
        m = root.findViewById(R.id.tvMp4);
    }
}
