/*
 * Resolves, in its constructor, every view of a clip screen with a text field over a video,
 * keeping each in a public final field for the screen's code to use without repeated lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityClipWritingBinding extends ViewDataBinding {
    public final VideoView videoView;
    /**
     * An EditText, so the screen can read what the user types from it.
     */
    public final EditText etWriting;
    public final View ivClipBack;
    public final View ivClipExport;
    public final View ivClipFullScreen;
    public final ImageView ivClipStartPlay;
    public final View ivWritingClose;
    public final View ivWritingShow;
    public final TextView tvClipCurrent;
    public final TextView tvClipTotal;
    public final TextView tvWritingCaption;

    public ActivityClipWritingBinding(View root) {
        super(root);
        // Each lookup runs once against root; a view of another class than its field throws
        // ClassCastException, and a missing id gives null.
        videoView = root.findViewById(R.id.videoView);
        etWriting = root.findViewById(R.id.etWriting);
        ivClipBack = root.findViewById(R.id.ivClipBack);
        ivClipExport = root.findViewById(R.id.ivClipExport);
        ivClipFullScreen = root.findViewById(R.id.ivClipFullScreen);
        ivClipStartPlay = root.findViewById(R.id.ivClipStartPlay);
        ivWritingClose = root.findViewById(R.id.ivWritingClose);
        ivWritingShow = root.findViewById(R.id.ivWritingShow);
        tvClipCurrent = root.findViewById(R.id.tvClipCurrent);
        tvClipTotal = root.findViewById(R.id.tvClipTotal);
        tvWritingCaption = root.findViewById(R.id.tvWritingCaption);
    }
}
