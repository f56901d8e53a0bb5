/*
 * Finds three tab labels by id under a root view once, in the constructor, and keeps them in
 * public final fields; a label absent from the layout leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.yangjain.R;

public class ActivityHomeBinding extends ViewDataBinding {
    public final TextView tvTabPixel;
    public final TextView tvTabColor;
    public final TextView tvTabClip;

    public ActivityHomeBinding(View root) {
        super(root);
        tvTabPixel = root.findViewById(R.id.tvTabPixel);
        tvTabColor = root.findViewById(R.id.tvTabColor);
        tvTabClip = root.findViewById(R.id.tvTabClip);
    }
}
