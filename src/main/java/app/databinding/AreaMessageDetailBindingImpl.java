/*
 * Shows one AreaMessage in three text views: title, message body and send time. setAreaMessage
 * stores the message, sets bit 0x1 and requests a rebind. executeBindings copies the three strings
 * in one step whenever that bit or the full-invalidation bit 0x2 is set. The message object is not
 * observed, so changes inside it show only after setAreaMessage is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import norrira.com.cn.deling.data.db.entity.AreaMessage;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AreaMessageDetailBindingImpl extends AreaMessageDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // areaNameStr has no binding expression. This entry puts it at index 4, which the
        // constructor passes to the base as areaNameStr.
        sViewsWithIds.put(R.id.areaNameStr, 4);
    }

    /**
     * Receives the title; mboundView2 gets the message body and mboundView3 the send time.
     */
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    // Dirty bits: 0x1 areaMessage, 0x2 set by invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AreaMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root LinearLayout, 1 to 3 are the bound text views and 4
        // is areaNameStr.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AreaMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (LinearLayout) bindings[0]
        );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.contentLayout.setTag(null);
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
            // Bit 0x2 is enough for a full pass, since the only mask in executeBindings, 0x3,
            // includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is known; any other id changes nothing and returns false.
        if (5 == variableId) {
            setAreaMessage((AreaMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAreaMessage(@Nullable AreaMessage areaMessage) {
        this.mAreaMessage = areaMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AreaMessage areaMessage = mAreaMessage;
        String androidTextAreaMessageTitle = null;
        String androidTextAreaMessageSendtime = null;
        String androidTextAreaMessageMsg = null;

        if ((0x3L & dirtyFlags) != 0) {
            // A null message leaves all three strings null, and those nulls are passed on to the
            // views.
            if (areaMessage != null) {
                androidTextAreaMessageTitle = areaMessage.getTitle();
                androidTextAreaMessageMsg = areaMessage.getMsg();
                androidTextAreaMessageSendtime = areaMessage.getSendtime();
            }
        }
        // Example: after setAreaMessage the bits are 0x1, and 0x3 & 0x1 is nonzero, so all three
        // views are rewritten together even if only one string differs.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, androidTextAreaMessageTitle);
            TextViewBindingAdapter.setText(this.mboundView2, androidTextAreaMessageMsg);
            TextViewBindingAdapter.setText(this.mboundView3, androidTextAreaMessageSendtime);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, matching the field count of 0 given to the base.
        return false;
    }
}
