/*
 * Binds a pixel item layout. mapBindings fills a two-slot array with the root at slot 0 and the
 * ivPixelImg ImageView at slot 1, and both go to the base class. The dirty flag only tracks
 * whether a rebind was requested, since executeBindings has nothing to set and just clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.yangjain.R;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binding for a pixel item. The root layout is also handed to the base class as sllPixelAll,
 * next to the image in slot 1.
 */
public class ItemPixelAllBindingImpl extends ItemPixelAllBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPixelImg, 1);
    }

    public ItemPixelAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemPixelAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the image first and the root second, so slot 1 comes before
        // slot 0 in the arguments.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (StkLinearLayout) bindings[0]
            );
        // The root is reached through its sllPixelAll field to clear the tag mapBindings used, and
        // setRootTag then stores this binding on it.
        this.sllPixelAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts at all ones, becomes 1 here in the constructor, and drops to 0
                // in executeBindings, which hasPendingBindings reads as nothing pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
