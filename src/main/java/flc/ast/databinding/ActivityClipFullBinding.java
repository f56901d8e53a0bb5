/*
 * Binds one layout's player, back control, play image, progress SeekBar and two time labels to
 * final fields found by id when the binding is constructed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityClipFullBinding extends ViewDataBinding {
    public final VideoView videoView;
    public final View ivClipBack;
    public final ImageView ivClipStartPlay;
    public final SeekBar sbClipProgress;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;

    /**
     * A missing id leaves its field null, and a view whose type differs from its field throws
     * ClassCastException here.
     */
    public ActivityClipFullBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.videoView);
        ivClipBack = root.findViewById(R.id.ivClipBack);
        ivClipStartPlay = root.findViewById(R.id.ivClipStartPlay);
        sbClipProgress = root.findViewById(R.id.sbClipProgress);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
    }
}
