/*
 * Binds the open door page to an OpenDoorViewModel and routes its two clicks back into it. Setters
 * and observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and reads only the view model values whose bits are set. It re-registers the
 * two observables under local fields 0 and 1 and pushes the results into a TextView's visibility
 * and the ImageView's click state. Each ClickListener is built with this object and a source id,
 * and onClick switches on that id to call openDoorByClick or openCertification with the current
 * handler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickListener;
import norrira.com.cn.deling.R;
import app.ui.base.BaseLoadingActivity;

public class OpenDoorPageFragmentBindingImpl extends OpenDoorPageFragmentBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bindings get slots 3 to 5, after the tagged slots 0 to 2.
        // mapBindings fills the array by these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.opendoor_layout, 3);
        sViewsWithIds.put(R.id.opendoor_list, 4);
        sViewsWithIds.put(R.id.opendoorList_view, 5);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    public OpenDoorPageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one slot for each of the views numbered 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must match sViewsWithIds and the layout tags. The count 2 covers the two
     * observables, hasMyKeysState and emptyVisibilityState.
     */
    public OpenDoorPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 means a full rebind. The other bits are 0x1 hasMyKeysState, 0x2 emptyVisibilityState, 0x4 handler
        // and 0x8 viewModel. Every mask in executeBindings includes 0x10, so this bit alone
        // redraws everything.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 3 is the variable id for handler and 10 is the id for viewModel, the same ids passed to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setHandler((BaseLoadingActivity) variable);
        }
        else if (10 == variableId) {
            setViewModel((norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable BaseLoadingActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 is in none of the masks executeBindings tests, so a new handler redraws nothing.
            // onClick reads mHandler at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model re-reads and re-registers both
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for hasMyKeysState and 1 for
        // emptyVisibilityState. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasMyKeysState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyVisibilityState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasMyKeysState(androidx.databinding.ObservableBoolean ViewModelHasMyKeysState, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when it is set. Other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisibilityState(androidx.databinding.ObservableInt ViewModelEmptyVisibilityState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock lets changes that arrive during this
            // pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel viewModel = mViewModel;
        // These are the defaults when the view model or an observable is null. Visibility 0 is
        // View.VISIBLE, and false leaves the image not clickable.
        int viewModelEmptyVisibilityStateGet = 0;
        androidx.databinding.ObservableInt viewModelEmptyVisibilityState = null;
        boolean viewModelHasMyKeysStateGet = false;
        androidx.databinding.ObservableBoolean viewModelHasMyKeysState = null;

        // 0x1b is the union of 0x19 (hasMyKeysState, viewModel, full) and 0x1a (emptyVisibilityState, viewModel,
        // full).
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: a change to hasMyKeysState sets 0x1. 0x1 & 0x19 is nonzero but 0x1 & 0x1a
            // is zero, so only the image's click state is recomputed and the text visibility stays
            // as it was.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasMyKeysState()
                    viewModelHasMyKeysState = viewModel.hasMyKeysState();
                }
                // Registering even a null value matters, because it drops the listener on the
                // previous view model's observable and stale objects stop triggering rebinds.
                updateRegistration(0, viewModelHasMyKeysState);

                if (viewModelHasMyKeysState != null) {
                    // read viewModel.hasMyKeysState().get()
                    viewModelHasMyKeysStateGet = viewModelHasMyKeysState.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyVisibilityState()
                    viewModelEmptyVisibilityState = viewModel.emptyVisibilityState();
                }
                updateRegistration(1, viewModelEmptyVisibilityState);

                if (viewModelEmptyVisibilityState != null) {
                    // read viewModel.emptyVisibilityState().get()
                    viewModelEmptyVisibilityStateGet = viewModelEmptyVisibilityState.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The int from emptyVisibilityState goes straight to setVisibility, so it must hold a
            // View visibility constant.
            this.mboundView1.setVisibility(viewModelEmptyVisibilityStateGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The text listener never changes, so it is set only on the full rebind bit 0x10.
            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The image always keeps its listener but is clickable only while hasMyKeysState is true.
            ViewBindingAdapter.setOnClick(this.imageView, mCallback5, viewModelHasMyKeysStateGet);
        }
    }
    // Listeners
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // handler
        BaseLoadingActivity handler = mHandler;

        switch(sourceId) {
            case 2: {
                // A null view model turns the click into a no-op. The handler may still be null
                // and is passed as it is.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDoorByClick(handler);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCertification(handler);
                }
                break;
            }
        }
    }
}
