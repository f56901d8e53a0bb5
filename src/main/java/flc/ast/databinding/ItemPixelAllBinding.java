/*
 * Abstract binding of a list item with an image and a StkLinearLayout; a subclass supplies both
 * views, found beforehand, to the protected constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ItemPixelAllBinding extends ViewDataBinding {
    public final StkLinearLayout sllPixelAll;
    public final ImageView ivPixelImg;

    /**
     * Arguments come image first and layout second, the reverse of the field order; swapping them
     * does not compile since the types differ.
     */
    protected ItemPixelAllBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivPixelImg, StkLinearLayout sllPixelAll) {
        super(bindingComponent, root, localFieldCount);
        this.sllPixelAll = sllPixelAll;
        this.ivPixelImg = ivPixelImg;
    }
}
