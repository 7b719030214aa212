package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import help.FaqAdapter;
import ui.feedback.FaqViewModel;

/**
 * Dirty bits: 0x1 is model, 0x2 is layoutManager, 0x4 is presenter, 0x8 is context, and 0x10 is a
 * full refresh. There are no observable slots.
 */
public class VisitRecordBinding extends HelpCenterBinding implements k3.ClickListener.ClickHandler,
        k3.ChangeListener.ChangeHandler {

    @j.Nullable
    public static final ViewDataBinding.j_2 sIncludes = null;
    @j.Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @j.Nullable
    public final View.OnClickListener mCallback1;
    @j.Nullable
    public final j1.TextViewBindingAdapter.OnTextChanged mCallback2;
    @j.Nullable
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags = -1L;

    public VisitRecordBinding(@j.Nullable i1.DataBindingComponent bindingComponent, @j.NonNull View root) {
        // There are 5 entries, indices 0 to 4, and all of them are passed to super. No view is
        // looked up by id here.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public VisitRecordBinding(i1.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (EditText) bindings[1]
                , (Button) bindings[4]
                , (LinearLayout) bindings[0]
                , (Button) bindings[3]
        );
        this.recyclerView.setTag(null);
        this.searchEdit.setTag(null);
        this.searchButton.setTag(null);
        this.container.setTag(null);
        this.moreButton.setTag(null);
        b(root);
        // listeners
        mCallback1 = new k3.ClickListener(this, 3);
        mCallback2 = new k3.ChangeListener(this, 1);
        mCallback3 = new k3.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of both masks in executeBindings, so this resets adapter, layout
            // manager and listeners.
            mDirtyFlags = 0x10L;
        }
        i();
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
    public boolean setVariable(int variableId, @j.Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((FaqAdapter) variable);
        } else if (8 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        } else if (10 == variableId) {
            setPresenter((FaqViewModel) variable);
        } else if (9 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@j.Nullable FaqAdapter model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        b(2);
        super.i();
    }

    @Override
    public void setLayoutManager(@j.Nullable LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        b(8);
        super.i();
    }

    @Override
    public void setPresenter(@j.Nullable FaqViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // The presenter bit (0x4) and the context bit (0x8) are tested nowhere in
            // executeBindings. Both are read when an event fires.
            mDirtyFlags |= 0x4L;
        }
        b(10);
        super.i();
    }

    @Override
    public void setContext(@j.Nullable Context context) {
        this.context = context;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        b(9);
        super.i();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaqAdapter model = this.model;
        LinearLayoutManager layoutManager = this.layoutManager;

        // 0x11 means model or a full refresh. A null model is passed on to the RecyclerView as it
        // is.
        if ((dirtyFlags & 0x11L) != 0) {
            this.recyclerView.setAdapter(model);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher and both click listeners are attached only on a full refresh.
            j1.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, this.mCallback2, null, null);
            this.searchButton.setOnClickListener(this.mCallback1);
            this.moreButton.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        FaqViewModel presenter = this.presenter;
        Context context = this.context;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Unknown source ids do nothing. A null presenter also makes both clicks do nothing.
        switch (sourceId) {
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openFeedbackQuestion(context);
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openFeedbackRecord(context);
                }
                break;
            }
        }
    }

    @Override
    public final void handleTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        FaqViewModel presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // Only the text is passed on. The three int arguments are ignored.
            presenter.onSearchTextChanged(callbackArg_0);
        }
    }
}
