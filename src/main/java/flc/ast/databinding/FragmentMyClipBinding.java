/*
 * Finds a FrameLayout container and an add-video view under the root when built; the container's
 * type lets callers add child views into it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class FragmentMyClipBinding extends ViewDataBinding {
    public final FrameLayout flClipAd;
    public final View ivAddVideoCreation;

    public FragmentMyClipBinding(View root) {
        super(root);
        flClipAd = root.findViewById(R.id.flClipAd);
        ivAddVideoCreation = root.findViewById(R.id.ivAddVideoCreation);
    }
}
