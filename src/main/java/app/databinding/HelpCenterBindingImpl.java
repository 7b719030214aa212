/*
 * Binds the help-center layout: model and layoutManager feed the recycler list, typing in the
 * search field is reported to the presenter, and two buttons ask the presenter to open feedback
 * screens with the stored context. Each setter stores its variable, sets one dirty bit, notifies
 * and requests a rebind. executeBindings takes and clears the bits under the lock and touches only
 * the views whose bits are set. The full-refresh bit 0x10, set only by invalidateAll, is what
 * attaches the text watcher and both click listeners, and events come back through onClick and
 * handleTextChanged.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import callback.ChangeListener;
import callback.ClickListener;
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
import ui.feedback.HelpCenterViewModel;

public class HelpCenterBindingImpl extends HelpCenterBinding implements ClickListener.ClickHandler,
        ChangeListener.ChangeHandler {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * collects only tagged views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Click listener with source id 3, attached to feedbackRecordButton. mCallback3 has id 2 and
     * goes on feedbackButton, and onClick chooses the action from that id.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * The only text-change listener, with source id 1, which is why handleTextChanged ignores the
     * id.
     */
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x10. Bits:
     * 0x1 model, 0x2 layout manager, 0x4 presenter, 0x8 context, 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;

    public HelpCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, indices 0 to 4, which the next constructor reads by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HelpCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here registers an observable, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (EditText) bindings[1]
                , (Button) bindings[4]
                , (LinearLayout) bindings[0]
                , (Button) bindings[3]
        );
        // Clears the tags that mapBindings used to locate these views once each view is held in a
        // field.
        this.recyclerView.setTag(null);
        this.searchEdit.setTag(null);
        this.feedbackRecordButton.setTag(null);
        this.container.setTag(null);
        this.feedbackButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 3);
        mCallback2 = new ChangeListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        // Called last so the views and all three listeners exist before the first pass, which
        // needs bit 0x10 to attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((FaqAdapter) variable);
        } else if (8 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        } else if (10 == variableId) {
            setPresenter((HelpCenterViewModel) variable);
        } else if (9 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable FaqAdapter model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable HelpCenterViewModel presenter) {
        // Bit 0x4, like context's 0x8, is in no mask in executeBindings. Presenter and context are
        // read only when a click or text change arrives, so setting them changes no view.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
        FaqAdapter model = this.mModel;
        LinearLayoutManager layoutManager = this.mLayoutManager;

        // 0x11 means the model bit or a full refresh. After setModel alone the flags are 0x1, so
        // the adapter is set; since 0x1 & 0x12 is 0, the layout manager is left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            this.recyclerView.setAdapter(model);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the on-text-changed hook is given; the before hook, the after hook and the
            // attribute-changed listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, this.mCallback2, null, null);
            this.feedbackRecordButton.setOnClickListener(this.mCallback1);
            this.feedbackButton.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        HelpCenterViewModel presenter = this.mPresenter;
        Context context = this.mContext;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Source 2 comes from feedbackButton and 3 from feedbackRecordButton, and any other id
        // does nothing. A null presenter makes the click do nothing, while a null context is
        // passed on as is.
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
        HelpCenterViewModel presenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // Only the new text is passed on; the start, before and count arguments are dropped.
            presenter.onSearchTextChanged(callbackArg_0);
        }
    }
}
