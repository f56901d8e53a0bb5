/*
 * Holds the single ImageView found by id under the root view, resolved once when the binding is
 * built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityPhotoColorBinding extends ViewDataBinding {
    public final ImageView ivPhotoColor;

    public ActivityPhotoColorBinding(View root) {
        super(root);
        ivPhotoColor = root.findViewById(R.id.ivPhotoColor);
    }
}
