/*
 * Links a ToggleButton both ways to the auto open door flag of a SpConstant.PrefsAccessor. Setting
 * the handler or invalidating raises bits in mDirtyFlags and requests a rebind. executeBindings
 * then clears the flags under the lock, pushes getAutoOpenDoor into the button and, on a full
 * rebind, installs the inverse listener. When the user flips the button, that listener writes
 * isChecked back through setAutoOpenDoor, so the value flows from handler to view and from view to
 * handler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import app.SpConstant;

public class OpenDoorConfigActivityBindingImpl extends OpenDoorConfigActivityBinding  {

    /**
     * Both are null because the layout has no included layouts and no id-only views; mapBindings
     * finds the two views by their binding tags alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ToggleButton toggleButton;
    // Inverse Binding Event Handlers
    public InverseBindingListener toggleButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of toggleHandler.autoOpenDoor
            //         is toggleHandler.setAutoOpenDoor((autoOpenDoor))
            boolean autoOpenDoor = toggleButton.isChecked();
            // toggleHandler
            SpConstant.PrefsAccessor toggleHandler = mToggleHandler;
            // toggleHandler != null
            boolean toggleHandlerJavaLangObjectNull = false;

            // With no handler the user's change is not stored anywhere.
            toggleHandlerJavaLangObjectNull = (toggleHandler) != (null);
            if (toggleHandlerJavaLangObjectNull) {
                toggleHandler.setAutoOpenDoor(((boolean) (autoOpenDoor)));
            }
        }
    };

    public OpenDoorConfigActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the array mapBindings fills: slot 0 for the LinearLayout root and
        // slot 1 for the ToggleButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public OpenDoorConfigActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. A change made to the handler's flag
        // elsewhere reaches the button only through setToggleHandler or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.toggleButton = (android.widget.ToggleButton) bindings[1];
        // Clearing the tags removes the binding markers the layout put on these views; setRootTag
        // then marks the root as owned by this binding.
        this.toggleButton.setTag(null);
        this.opendoorConfigLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind bit. It is also part of the 0x3 mask, so one invalidation
                // both sets the checked state and attaches the listener.
                mDirtyFlags = 0x2L;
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
        // 6 is the variable id for toggleHandler, the same id sent to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (6 == variableId) {
            setToggleHandler((app.SpConstant.PrefsAccessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToggleHandler(@Nullable app.SpConstant.PrefsAccessor ToggleHandler) {
        this.mToggleHandler = ToggleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean toggleHandlerAutoOpenDoor = false;
        app.SpConstant.PrefsAccessor toggleHandler = mToggleHandler;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the value stays false, so the button is shown unchecked.
                if (toggleHandler != null) {
                    // read toggleHandler.autoOpenDoor
                    toggleHandlerAutoOpenDoor = toggleHandler.getAutoOpenDoor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleButton, toggleHandlerAutoOpenDoor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The null first argument adds no extra checked listener. Only the inverse listener is
            // attached, and only on a full rebind, since it never changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, toggleButtonandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toggleHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
