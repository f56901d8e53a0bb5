// Stand-in for the data binding runtime (not served): finds the binding a root view belongs to.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.BINDINGS.get(view);
    }

    public static <T extends ViewDataBinding> T bind(View view) {
        return getBinding(view);
    }
}
