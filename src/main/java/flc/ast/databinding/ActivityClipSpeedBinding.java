/*
 * Finds the views of a clip screen with five speed labels under one root, in the constructor, and
 * stores them in public final fields, so the screen's code sets listeners and texts on them
 * directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityClipSpeedBinding extends ViewDataBinding {
    public final VideoView videoView;
    public final View ivClipBack;
    public final View ivClipExport;
    public final View ivClipFullScreen;
    public final ImageView ivClipStartPlay;
    public final View ivSpeedClose;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final TextView tvSpeed1;
    public final TextView tvSpeed2;
    public final TextView tvSpeed3;
    public final TextView tvSpeed4;
    public final TextView tvSpeed5;

    /**
     * Lookups run only here, against the given root; each view found must match its field's
     * declared type or a ClassCastException is thrown, and a missing id yields null.
     */
    public ActivityClipSpeedBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.videoView);
        ivClipBack = root.findViewById(R.id.ivClipBack);
        ivClipExport = root.findViewById(R.id.ivClipExport);
        ivClipFullScreen = root.findViewById(R.id.ivClipFullScreen);
        ivClipStartPlay = root.findViewById(R.id.ivClipStartPlay);
        ivSpeedClose = root.findViewById(R.id.ivSpeedClose);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        // The five speed labels are separate fields, so code choosing among them must name each
        // one.
        tvSpeed1 = root.findViewById(R.id.tvSpeed1);
        tvSpeed2 = root.findViewById(R.id.tvSpeed2);
        tvSpeed3 = root.findViewById(R.id.tvSpeed3);
        tvSpeed4 = root.findViewById(R.id.tvSpeed4);
        tvSpeed5 = root.findViewById(R.id.tvSpeed5);
    }
}
