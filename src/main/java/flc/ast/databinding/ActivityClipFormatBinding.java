/*
 * Binds one layout's player, controls, play image, time labels and five TextViews named after
 * video formats (3gp, avi, mkv, mov, mp4) to final fields, each found by id when the binding is
 * constructed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityClipFormatBinding extends ViewDataBinding {
    public final VideoView videoView;
    public final View ivClipBack;
    public final View ivClipExport;
    public final View ivClipFullScreen;
    public final ImageView ivClipStartPlay;
    public final View ivFormatClose;
    /**
     * The five format fields are TextViews, unlike the plain View controls, so callers can read or
     * change their text and styling.
     */
    public final TextView tv3gp;
    public final TextView tvAvi;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final TextView tvMkv;
    public final TextView tvMov;
    public final TextView tvMp4;

    /**
     * Lookups run once against root. A missing id leaves a null field, and a view of a different
     * type throws ClassCastException at its assignment.
     */
    public ActivityClipFormatBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.videoView);
        ivClipBack = root.findViewById(R.id.ivClipBack);
        ivClipExport = root.findViewById(R.id.ivClipExport);
        ivClipFullScreen = root.findViewById(R.id.ivClipFullScreen);
        ivClipStartPlay = root.findViewById(R.id.ivClipStartPlay);
        ivFormatClose = root.findViewById(R.id.ivFormatClose);
        tv3gp = root.findViewById(R.id.tv3gp);
        tvAvi = root.findViewById(R.id.tvAvi);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        tvMkv = root.findViewById(R.id.tvMkv);
        tvMov = root.findViewById(R.id.tvMov);
        tvMp4 = root.findViewById(R.id.tvMp4);
    }
}
