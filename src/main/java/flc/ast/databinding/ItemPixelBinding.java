package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ItemPixelBinding extends ViewDataBinding {
    public final StkLinearLayout a;
    public final ImageView b;
    public final TextView c;
    public final TextView d;

    protected ItemPixelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivPixelImg, StkLinearLayout sllPixelAll, TextView tvPixelHot, TextView tvPixelTem) {
        super(bindingComponent, root, localFieldCount);
        a = sllPixelAll;
        b = ivPixelImg;
        c = tvPixelHot;
        d = tvPixelTem;
    }
}
