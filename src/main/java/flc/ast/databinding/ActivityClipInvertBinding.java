/*
 * Looks up each view of a clip screen once, in the constructor, and keeps it in a public final
 * field. The screen's code then reaches the video, playback buttons, time labels and two mode
 * labels without searching the hierarchy again.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityClipInvertBinding extends ViewDataBinding {
    public final VideoView videoView;
    public final View ivClipBack;
    public final View ivClipExport;
    public final View ivClipFullScreen;
    public final ImageView ivClipStartPlay;
    public final View ivInvertClose;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final TextView tvNormalMode;
    public final TextView tvReverseMode;

    public ActivityClipInvertBinding(View root) {
        super(root);
        // The view with each id must be an instance of its field's type, or the assignment throws
        // ClassCastException; an id missing under root leaves the field null.
        videoView = root.findViewById(R.id.videoView);
        ivClipBack = root.findViewById(R.id.ivClipBack);
        ivClipExport = root.findViewById(R.id.ivClipExport);
        ivClipFullScreen = root.findViewById(R.id.ivClipFullScreen);
        ivClipStartPlay = root.findViewById(R.id.ivClipStartPlay);
        ivInvertClose = root.findViewById(R.id.ivInvertClose);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        tvNormalMode = root.findViewById(R.id.tvNormalMode);
        tvReverseMode = root.findViewById(R.id.tvReverseMode);
    }
}
