package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityClipFullBinding extends ViewDataBinding {
    public final VideoView a;
    public final View b;
    public final ImageView c;
    public final SeekBar d;
    public final TextView e;
    public final TextView f;

    public ActivityClipFullBinding(View root) {
        super(root);
        a = root.findViewById(R.id.videoView);
        b = root.findViewById(R.id.ivClipBack);
        c = root.findViewById(R.id.ivClipStartPlay);
        d = root.findViewById(R.id.sbClipProgress);
        e = root.findViewById(R.id.tvCurrentTime);
        f = root.findViewById(R.id.tvTotalTime);
    }
}
