/*
 * Holds typed references to the views of one editing layout, found once by id in the constructor
 * so that callers reach them as fields. Apart from the player, the time labels, the play image and
 * the track view, the fields are typed only as View.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.gh.yangjain.R;

public class ActivityClipBinding extends ViewDataBinding {
    public final VideoView videoView;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final View ivClipBack;
    public final View ivClipFullScreen;
    public final ImageView ivClipStartPlay;
    public final View ivCrop;
    public final View ivFilter;
    public final View ivFormat;
    public final View ivInvert;
    public final View ivSpeed;
    public final View ivStickers;
    public final View ivWriting;
    public final View ivClipExtra;
    public final ScrollClipVideoTrackView clipTrackView;

    /**
     * Each lookup searches the root's view tree. A missing id leaves its field null, and a view
     * whose type differs from its field throws ClassCastException here.
     */
    public ActivityClipBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.videoView);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        ivClipBack = root.findViewById(R.id.ivClipBack);
        ivClipFullScreen = root.findViewById(R.id.ivClipFullScreen);
        ivClipStartPlay = root.findViewById(R.id.ivClipStartPlay);
        ivCrop = root.findViewById(R.id.ivCrop);
        ivFilter = root.findViewById(R.id.ivFilter);
        ivFormat = root.findViewById(R.id.ivFormat);
        ivInvert = root.findViewById(R.id.ivInvert);
        ivSpeed = root.findViewById(R.id.ivSpeed);
        ivStickers = root.findViewById(R.id.ivStickers);
        ivWriting = root.findViewById(R.id.ivWriting);
        ivClipExtra = root.findViewById(R.id.ivClipExtra);
        // clipTrackView is a ScrollClipVideoTrackView from the bottom-track library, so the
        // layout's view with this id must be of that class.
        clipTrackView = root.findViewById(R.id.clipTrackView);
    }
}
