package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import i1.l_2;
import j.i0_2;
import j.j0_2;

/**
 * There are no variables or observed fields, so a binding pass only clears the dirty flags.
 */
public class OpendoorOfflineDialogBindingImpl extends OpendoorOfflineDialogBinding {

    @j0_2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @j0_2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 and 2 match the casts in the constructor. Index 0 is the root.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.message_text, 2);
    }

    @i0_2
    public final FrameLayout mboundView0;

    // Dirty bits: 0x1 set by invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;

    public OpendoorOfflineDialogBindingImpl(@j0_2 l_2 bindingComponent, @i0_2 View root) {
        // Three views: the root plus the two entries from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OpendoorOfflineDialogBindingImpl(l_2 bindingComponent, View root,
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @j0_2 Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does. hasPendingBindings then reports false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
