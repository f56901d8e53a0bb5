/*
 * Binds a pixel item layout with an image and two text views. mapBindings is asked for four slots:
 * the root at 0, then ivPixelImg, tvPixelTem and tvPixelHot at 1, 2 and 3 as the static block maps
 * them. The dirty flag only tracks whether a rebind is pending, since executeBindings has nothing
 * to set.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.yangjain.R;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binding for a pixel item with an image and two text views. The root is passed on as sllPixelAll.
 */
public class ItemPixelBindingImpl extends ItemPixelBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPixelImg, 1);
        sViewsWithIds.put(R.id.tvPixelTem, 2);
        sViewsWithIds.put(R.id.tvPixelHot, 3);
    }

    public ItemPixelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemPixelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2, so the base constructor receives tvPixelHot ahead of
        // tvPixelTem. Swapping the two would hand each text field the other view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (StkLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root, held as sllPixelAll, has its mapping tag cleared, and setRootTag then stores
        // this binding on it.
        this.sllPixelAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, and requestRebind schedules executeBindings, which sets the
                // flag back to 0.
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
