/*
 * Binds a layout of a swipe-refresh container around a RecyclerView to five variables: an adapter,
 * a layout manager, a refresh colour, a view model and a context. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and pushes only the changed values into the views. A pull to refresh reaches
 * onRefresh, which asks the current view model to reload with the current context. No observable
 * fields are watched, so views change only through the setters or invalidateAll.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ListAdapter;
import callback.RefreshListener;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.visitcode.VisitCodeListViewModel;

public class ApplyRecordBindingImpl extends ApplyRecordBinding implements RefreshListener.RefreshHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with this object as handler and source id 1, and attached to
     * the refresh view on a full pass. onRefresh does not read the id.
     */
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener mCallback26;

    public ApplyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot view array; sViewsWithIds is null, so no slot is assigned
        // by view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ApplyRecordBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 1 the SwipeRefreshLayout and slot 2 the
        // RecyclerView. The observed-field count of 0 matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.recyclerView.setTag(null);
        this.visitApplyRecordRefreshView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        mCallback26 = new RefreshListener(this, 1);
        // Runs last, so the first pass sees bit 0x20 and every binding step in executeBindings
        // runs once.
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
            // Assigns rather than ORs, which drops other pending bits; that is harmless because
            // every mask in executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids not listed leave every field unchanged and return false; a value of the wrong type
        // for a listed id fails on the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((ListAdapter) variable);
        } else if (10 == variableId) {
            setViewModel((VisitCodeListViewModel) variable);
        } else if (11 == variableId) {
            setRefreshColor((Integer) variable);
        } else if (1 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        } else if (9 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ListAdapter presenter) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new adapter. The other setters keep the same order.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context context) {
        // Setting the context (bit 0x10) or the view model (bit 0x2) changes no view in
        // executeBindings; both are read only when onRefresh runs.
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setRefreshColor(@Nullable Integer refreshColor) {
        this.mRefreshColor = refreshColor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VisitCodeListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a setter called during this
            // pass marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListAdapter presenter = mPresenter;
        Integer refreshColor = mRefreshColor;
        LinearLayoutManager layoutManager = mLayoutManager;
        int refreshColorInt = 0;

        if ((0x24L & dirtyFlags) != 0) {
            // safeUnbox turns a null refreshColor into 0.
            refreshColorInt = ViewDataBinding.safeUnbox(refreshColor);
        }
        if ((0x28L & dirtyFlags) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }

        // Example: after setPresenter alone the bits are 0x1, and 0x21 & 0x1 is nonzero while 0x24
        // and 0x28 give zero, so only the adapter is reattached.
        if ((0x21L & dirtyFlags) != 0) {
            this.recyclerView.setAdapter(presenter);
        }
        if ((0x24L & dirtyFlags) != 0) {
            // The refresh colour follows refreshColor. For example, refreshColor null passes 0.
            BindingAdapters.setRefreshColor(this.visitApplyRecordRefreshView, refreshColorInt);
        }
        if ((0x20L & dirtyFlags) != 0) {
            this.visitApplyRecordRefreshView.setOnRefreshListener(mCallback26);
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        // Reads both fields when the refresh fires, so the latest values set on the binding are
        // used. With no view model the pull does nothing, while a null context is passed through.
        VisitCodeListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        Context context = mContext;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadVisitCodes(context);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty bits: 0x1 presenter, 0x2 viewModel, 0x4 refreshColor, 0x8 layoutManager,
    // 0x10 context, 0x20 set by invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
