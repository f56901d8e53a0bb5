/*
 * Abstract binding for one list item holding a single TextView; a subclass finds the view and
 * passes it in, and this class only stores it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPhotoReBinding extends ViewDataBinding {
    public final TextView ivBg;

    protected ItemPhotoReBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView ivBg) {
        super(bindingComponent, root, localFieldCount);
        this.ivBg = ivBg;
    }
}
