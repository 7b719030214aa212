/*
 * Keeps a RecyclerView and its SwipeRefreshLayout in step with five variables through a bit mask.
 * Each setter ORs one bit into mDirtyFlags and requests a rebind, and executeBindings clears the
 * mask and applies only the views whose masks match. No observable fields are watched, so views
 * change only through setters. Only three variables reach a view: adapter, layoutManager and
 * refreshColor. Presenter and context are read in onRefresh.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.RepairRecordAdapter;
import callback.RefreshListener;
import pay.RepairRecordViewModel;

/**
 * Binds adapter, layout manager and refreshColor to the list and refresh views. Pull-to-refresh is
 * forwarded to the presenter through the RefreshHandler callback.
 */
public class RepairRecordBindingImpl extends RepairRecordBinding implements RefreshListener.RefreshHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all three bindings slots are filled without an id lookup.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener mCallback1;

    public RepairRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: index 0 container, 1 refreshLayout, 2 recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RepairRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no updateRegistration runs and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask of executeBindings, so the first pass sets layout manager,
            // adapter, refresh color and listener.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 2, 10, 11, 1 and 9 select adapter, presenter, refreshColor, layoutManager and
        // context; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((RepairRecordAdapter) variable);
        }
        else if (10 == variableId) {
            setPresenter((RepairRecordViewModel) variable);
        }
        else if (11 == variableId) {
            setRefreshColor((Integer) variable);
        }
        else if (1 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else if (9 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RepairRecordAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        // 0x10 is in no mask of executeBindings, so a new context rebinds nothing; it is used only
        // when a refresh fires.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setRefreshColor(@Nullable Integer RefreshColor) {
        this.mRefreshColor = RefreshColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable RepairRecordViewModel Presenter) {
        // 0x2 likewise reaches no view; the presenter is read fresh on each refresh.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps bits set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepairRecordAdapter adapter = mAdapter;
        java.lang.Integer refreshColor = mRefreshColor;
        LinearLayoutManager layoutManager = mLayoutManager;
        int refreshColorInt = 0;

        // A null refreshColor unboxes to 0. For example, setRefreshColor(null) sets 0x4, mask 0x24 matches, and
        // setRefreshColor receives 0.
        if ((dirtyFlags & 0x24L) != 0) {

                    // read refreshColor.intValue()
                    refreshColorInt = ViewDataBinding.safeUnbox(refreshColor);
        }
        // Worked case: setLayoutManager sets 0x8, so only this write runs; the adapter, color and
        // listener are untouched.
        if ((dirtyFlags & 0x28L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            BindingAdapters.setRefreshColor(this.refreshLayout, refreshColorInt);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on the first pass; onRefresh reads the current presenter, so later
            // setters need no reattachment.
            this.refreshLayout.setOnRefreshListener(this.mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRefresh(int sourceId) {
        // presenter
        RepairRecordViewModel presenter = mPresenter;
        // context
        Context context = mContext;
        // presenter != null
                boolean presenterJavaLangObjectNull = false;



        // A null presenter makes the refresh do nothing; context is passed even when null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

                presenter.refresh(context);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): presenter
        flag 2 (0x4L): refreshColor
        flag 3 (0x8L): layoutManager
        flag 4 (0x10L): context
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
