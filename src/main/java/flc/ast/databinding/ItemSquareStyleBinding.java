/*
 * Abstract binding of a list item with a background image and a colour label; the test reads each
 * item's tvColor text as the colour code shown.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSquareStyleBinding extends ViewDataBinding {
    public final ImageView ivBg;
    public final TextView tvColor;

    protected ItemSquareStyleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     ImageView ivBg, TextView tvColor) {
        super(bindingComponent, root, localFieldCount);
        this.ivBg = ivBg;
        this.tvColor = tvColor;
    }
}
