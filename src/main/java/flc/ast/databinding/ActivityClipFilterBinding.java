/*
 * Binds one layout's player, controls, play image, time labels and filter list to final fields,
 * each found by id when the binding is constructed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class ActivityClipFilterBinding extends ViewDataBinding {
    public final VideoView videoView;
    public final View ivClipBack;
    public final View ivClipExport;
    public final ImageView ivClipStartPlay;
    public final View ivFilterClose;
    public final View ivFilterFullScreen;
    /**
     * rvFilter is a RecyclerView, so the layout's view with this id must be one, and whoever uses
     * it must still give it an adapter and a layout manager.
     */
    public final RecyclerView rvFilter;
    public final TextView tvClipCurrent;
    public final TextView tvClipTotal;

    /**
     * A missing id yields a null field rather than an error, so the null shows up only when the
     * field is used.
     */
    public ActivityClipFilterBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.videoView);
        ivClipBack = root.findViewById(R.id.ivClipBack);
        ivClipExport = root.findViewById(R.id.ivClipExport);
        ivClipStartPlay = root.findViewById(R.id.ivClipStartPlay);
        ivFilterClose = root.findViewById(R.id.ivFilterClose);
        ivFilterFullScreen = root.findViewById(R.id.ivFilterFullScreen);
        rvFilter = root.findViewById(R.id.rvFilter);
        tvClipCurrent = root.findViewById(R.id.tvClipCurrent);
        tvClipTotal = root.findViewById(R.id.tvClipTotal);
    }
}
