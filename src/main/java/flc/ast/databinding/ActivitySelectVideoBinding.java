/*
 * Finds a back view and a video list by id under the root, once; ivSelBack is a plain View, so any
 * view class fits that id.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;

public class ActivitySelectVideoBinding extends ViewDataBinding {
    public final View ivSelBack;
    public final RecyclerView rvVideo;

    public ActivitySelectVideoBinding(View root) {
        super(root);
        ivSelBack = root.findViewById(R.id.ivSelBack);
        rvVideo = root.findViewById(R.id.rvVideo);
    }
}
