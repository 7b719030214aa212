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

import callback.RefreshListener;
import help.FeedbackAdapter;
import ui.feedback.FeedbackRecordViewModel;

/**
 * Binding for the feedback list. The dirty bits are 0x1 model, 0x2 layout manager, 0x4 presenter,
 * 0x8 refresh colour, 0x10 context and 0x20 first bind. Presenter and context change no view;
 * onRefresh reads them when it fires.
 */
public class FeedbackRecordBindingImpl extends FeedbackRecordBinding implements RefreshListener.RefreshHandler {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id, so the three bound views take tag slots 0 to 2.
        sViewsWithIds = null;
    }

    @NonNull
    public final RecyclerView mboundView2;
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener mCallback37;
    public long mDirtyFlags = -1L;

    public FeedbackRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the container, the refresh layout and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FeedbackRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.container.setTag(null);
        this.feedbackRecordRefreshView.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);

        this.mCallback37 = new RefreshListener(this, 1);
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
            // Every mask in executeBindings() includes 0x20, so this one bit rebinds everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * No observable fields are watched (local field count 0), so nothing is ever marked dirty from
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the model, 8 the layout manager, 10 the presenter, 11 the refresh colour and 9 the
        // context. Other ids return false, and a value of the wrong type throws at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((FeedbackAdapter) variable);
        } else if (8 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        } else if (10 == variableId) {
            setPresenter((FeedbackRecordViewModel) variable);
        } else if (11 == variableId) {
            setRefreshColor((Integer) variable);
        } else if (9 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefreshColor(@Nullable Integer RefreshColor) {
        this.mRefreshColor = RefreshColor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingSafeUnboxRefreshColor = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackAdapter model = this.mModel;
        LinearLayoutManager layoutManager = this.mLayoutManager;
        Integer refreshColor = this.mRefreshColor;

        // 0x28 means the first bind or a new refresh colour, and only then is the value passed to
        // setRefreshColor. Otherwise it stays 0 and is not used.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read refreshColor as a primitive
                    androidxDatabindingViewDataBindingSafeUnboxRefreshColor = ViewDataBinding.safeUnbox(refreshColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setRefreshColor(this.feedbackRecordRefreshView, androidxDatabindingViewDataBindingSafeUnboxRefreshColor);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.feedbackRecordRefreshView.setOnRefreshListener(this.mCallback37);
        }
        // 0x22 and 0x21 rebind the layout manager and the adapter only on the first bind or when
        // that value changes.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView2.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView2.setAdapter(model);
        }
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable FeedbackRecordViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Pull to refresh calls presenter.refresh with the current context, which may be null.
     * Without a presenter the gesture does nothing.
     */
    @Override
    public final void onRefresh(int sourceId) {

        FeedbackRecordViewModel presenter = this.mPresenter;
        Context context = this.mContext;
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.refresh(context);
        }
    }

    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable FeedbackAdapter Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
