/*
 * Binds the area message fragment by recording changed variables as bits in mDirtyFlags and
 * applying only the affected view updates in executeBindings. Setters store a value, set a bit
 * under the object lock, notify observers of the binding and request a rebind. executeBindings
 * takes and clears the mask, then pushes the layout manager, adapter and refresh colour onto the
 * views. On a full pass it also attaches a refresh listener built from this object, whose
 * onRefresh asks the presenter to load the first page. Presenter and context update no view and
 * are read only in onRefresh.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.AreaMessageAdapter;
import ads.AreaMessageViewModel;
import callback.RefreshListener;

public class AreaMessageFragmentBindingImpl extends AreaMessageFragmentBinding implements RefreshListener.RefreshHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds all three views
        // by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once in the constructor and attached only when the full-pass bit 0x20 is set.
     */
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener refreshCallback;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x20
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public AreaMessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array. The casts below show the order: 0 is the
        // LinearLayout, 1 the SwipeRefreshLayout and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AreaMessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Clears the binding tags that mapBindings used, then tags the root so the binding can be
        // found from it again.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Constructed with this object as handler and source id 1, the id onRefresh receives as
        // sourceId.
        refreshCallback = new RefreshListener(this, 1);
        // Queues the first pass, which applies every variable and attaches the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x20 is part of every mask in executeBindings, so a
                // full pass covers any bits this overwrites.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter and context bits that drive
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are 2 adapter, 8 layoutManager, 10 presenter, 11 colorRes and 9 context.
        // Any other id returns false and changes nothing. A non-null value of the wrong type fails
        // at the cast with ClassCastException.
        if (2 == variableId) {
            setAdapter((AreaMessageAdapter) variable);
        }
        else if (8 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else if (10 == variableId) {
            setPresenter((AreaMessageViewModel) variable);
        }
        else if (11 == variableId) {
            setColorRes((Integer) variable);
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
    public void setAdapter(@Nullable AreaMessageAdapter adapter) {
        // The field is written before the bit is set, so a pass that sees the bit under the lock
        // also sees the new value.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Presenter's bit 0x4 and context's bit 0x10 appear in no mask of executeBindings. Their
     * setters schedule a pass that changes no view, and onRefresh reads the fields directly.
     */
    @Override
    public void setPresenter(@Nullable AreaMessageViewModel presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setColorRes(@Nullable Integer colorRes) {
        this.mColorRes = colorRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter running during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AreaMessageAdapter adapter = this.mAdapter;
        int colorResValue = 0;
        LinearLayoutManager layoutManager = this.mLayoutManager;
        Integer colorRes = this.mColorRes;

        // Mask 0x28 is colorRes bit 0x8 plus full-pass bit 0x20. safeUnbox turns a null colorRes
        // into 0, so if colorRes was never set, a full pass hands 0 to setRefreshColor.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read colorRes
                    colorResValue = ViewDataBinding.safeUnbox(colorRes);
        }
        // Mask 0x22 is the layout manager bit 0x2 or a full pass, and 0x21 below is the same for
        // the adapter. When both are dirty, the layout manager is set first.
        if ((dirtyFlags & 0x22L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setRefreshColor(this.refreshLayout, colorResValue);
        }
        // Only the full-pass bit attaches the listener, because it is the same final object every
        // time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.refreshLayout.setOnRefreshListener(this.refreshCallback);
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // presenter
        AreaMessageViewModel presenter = this.mPresenter;
        // context
        Context context = this.mContext;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter makes a refresh do nothing. The context is passed as it is, possibly
        // null.
        if (presenterJavaLangObjectNull) {
            presenter.loadFirstPage(context);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): presenter
        flag 3 (0x8L): colorRes
        flag 4 (0x10L): context
        flag 5 (0x20L): null
    */
}
