/*
 * Abstract binding of a list item with an image, a StkLinearLayout and two labels; a subclass
 * passes views it has already found, and this class only keeps them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ItemPixelBinding extends ViewDataBinding {
    public final StkLinearLayout sllPixelAll;
    public final ImageView ivPixelImg;
    public final TextView tvPixelHot;
    public final TextView tvPixelTem;

    /**
     * The two TextViews share a type, so passing tvPixelHot and tvPixelTem in swapped order
     * compiles but binds each field to the other view.
     */
    protected ItemPixelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivPixelImg, StkLinearLayout sllPixelAll, TextView tvPixelHot, TextView tvPixelTem) {
        super(bindingComponent, root, localFieldCount);
        this.sllPixelAll = sllPixelAll;
        this.ivPixelImg = ivPixelImg;
        this.tvPixelHot = tvPixelHot;
        this.tvPixelTem = tvPixelTem;
    }
}
