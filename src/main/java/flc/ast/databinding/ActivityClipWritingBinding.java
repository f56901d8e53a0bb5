package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityClipWritingBinding extends ViewDataBinding {
    public final VideoView a;
    public final EditText b;
    public final View c;
    public final View d;
    public final View e;
    public final ImageView f;
    public final View g;
    public final View h;
    public final TextView i;
    public final TextView j;
    public final TextView k;

    public ActivityClipWritingBinding(View root) {
        super(root);
        a = root.findViewById(R.id.videoView);
        b = root.findViewById(R.id.etWriting);
        c = root.findViewById(R.id.ivClipBack);
        d = root.findViewById(R.id.ivClipExport);
        e = root.findViewById(R.id.ivClipFullScreen);
        f = root.findViewById(R.id.ivClipStartPlay);
        g = root.findViewById(R.id.ivWritingClose);
        h = root.findViewById(R.id.ivWritingShow);
        i = root.findViewById(R.id.tvClipCurrent);
        j = root.findViewById(R.id.tvClipTotal);
        k = root.findViewById(R.id.tvWritingCaption);
    }
}
