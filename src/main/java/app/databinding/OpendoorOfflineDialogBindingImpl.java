/*
 * Concrete binding for the dialog layout: it locates the root FrameLayout, the icon and the
 * message view, and hands the last two to the base. No variables or observables are bound. A
 * rebind therefore only clears the dirty bits and never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OpendoorOfflineDialogBindingImpl extends OpendoorOfflineDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views have no binding expressions and are found by id, at slots 1 and 2; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.message_text, 2);
    }

    @NonNull
    public final FrameLayout mboundView0;

    // Dirty bits: 0x1 set by invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;

    public OpendoorOfflineDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OpendoorOfflineDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit only makes hasPendingBindings return true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, zeroing the bits is the whole pass, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, matching the field count of 0 given to the base.
        return false;
    }
}
