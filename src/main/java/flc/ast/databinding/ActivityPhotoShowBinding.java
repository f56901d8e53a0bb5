/*
 * Finds a back label and an image view by id under one root, once, for a screen that shows a
 * single picture.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityPhotoShowBinding extends ViewDataBinding {
    public final TextView ivShowBack;
    public final ImageView ivShowImg;

    public ActivityPhotoShowBinding(View root) {
        super(root);
        ivShowBack = root.findViewById(R.id.ivShowBack);
        ivShowImg = root.findViewById(R.id.ivShowImg);
    }
}
