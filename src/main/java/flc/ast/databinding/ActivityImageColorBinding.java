/*
 * Looks up a ColorPickerView, a back label and a colour list by id under one root, so callers use
 * the picker's own API directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.yangjain.R;
import com.skydoves.colorpickerview.ColorPickerView;

public class ActivityImageColorBinding extends ViewDataBinding {
    public final ColorPickerView colorPickerView;
    /**
     * Typed TextView, so the view with this id must be a TextView or a subclass.
     */
    public final TextView ivBack;
    public final RecyclerView rvColor;

    public ActivityImageColorBinding(View root) {
        super(root);
        colorPickerView = root.findViewById(R.id.colorPickerView);
        ivBack = root.findViewById(R.id.ivBack);
        rvColor = root.findViewById(R.id.rvColor);
    }
}
