/*
 * Binds the setting page to a SettingViewModel and a SettingActivity.ClickHandler. The only
 * observed value is the view model's versionName, which executeBindings registers in slot 0 and
 * writes into versionText. Setters and the change callback only set dirty bits and request a
 * rebind. Five clickable views get ClickListener instances on the first pass, and onClick forwards
 * each source id to whatever handler is stored when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import park.SettingViewModel;
import norrira.com.cn.deling.ui.other.SettingActivity;

/**
 * Binds the setting page. Every clickable view gets a ClickListener with its own source id, and
 * onClick routes that id to the handler.
 */
public class SettingPageBindingImpl extends SettingPageBinding implements ClickListener.ClickHandler  {

    /**
     * Both stay null, so mapBindings gets no included-layout data and no extra id table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * mboundView0 and mboundView1 are clickable frames held in this class rather than the base,
     * taken from bindings slots 2 and 3.
     */
    @NonNull
    public final FrameLayout mboundView1;

    /**
     * The digit in each callback name is the source id that onClick switches on.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    // bit 0: viewModel.versionName, bit 1: handler, bit 2: viewModel, bit 3: initial binding
    public long mDirtyFlags = -1L;
    /**
     * mapBindings returns seven views, which the next constructor reads at indices 0 to 6.
     */
    public SettingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SettingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. Only viewModel.versionName is observed, as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were only needed by mapBindings to locate the views, so each is cleared.
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.frameLayout2.setTag(null);
        this.linearLayout.setTag(null);
        this.versionText.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Source ids 1 to 5 must match the cases in onClick.
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Sets the initial bit, so the first pass reads versionName and wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. 0x8 is in both masks used by executeBindings (0xd
                // and 0x8), so no work is skipped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending handler bit 0x2 alone keeps this true, even though executeBindings does no
            // view work for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 10 and 12 are the only variables here; any other id returns false. A wrong object
        // type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else if (12 == variableId) {
            setHandler((SettingActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new view model re-reads versionName and re-registers slot 0
            // on its observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable SettingActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is in neither mask of executeBindings; the pass it triggers only clears the
            // flags and touches no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersionName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersionName(ObservableField<String> ViewModelVersionName, int fieldId) {
        // fieldId 0 is the whole-object change ObservableField sends from set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and zeroed under the lock, so a change arriving mid-pass schedules a
        // fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelVersionNameGet = null;
        ObservableField<String> viewModelVersionName = null;
        SettingViewModel viewModel = mViewModel;

        // 0xd = account (0x1) | viewModel (0x4) | initial (0x8). A change to the handler alone
        // (0x2) does not re-read the text.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.versionName
                    viewModelVersionName = viewModel.getVersionName();
                }
                // Called even with null: any listener on an earlier versionName is dropped, so a
                // replaced view model no longer triggers rebinds.
                updateRegistration(0, viewModelVersionName);

                if (viewModelVersionName != null) {
                    // read viewModel.versionName.get()
                    viewModelVersionNameGet = viewModelVersionName.get();
                }
        }
        // Listeners are attached only on the first pass. onClick reads mHandler at click time,
        // so a later setHandler needs no re-wiring.
        if ((dirtyFlags & 0x8L) != 0) {
            // These five views are the only click sources; linearLayout and versionText get no
            // listener.
            this.frameLayout.setOnClickListener(mCallback4);
            this.titleView.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback3);
            this.frameLayout2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is set to null when viewModel or its account is missing.
            TextViewBindingAdapter.setText(this.versionText, viewModelVersionNameGet);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
                // Routing is 1 frameLayout2 to openDoorConfig, 2 mboundView0 to
                // onFirstItemClick, 3 mboundView1 to openAbout, 4 frameLayout to
                // openPrivacySetting, 5 titleView to onSecondItemClick. A click with no
                // handler is dropped.
                switch(sourceId) {
                // Each case copies mHandler into a local, so the null check and the call use the
                // same reference.
                case 1: {
                    SettingActivity.ClickHandler handler3 = mHandler;
                    boolean handler3JavaLangObjectNull = false;

                    handler3JavaLangObjectNull = (handler3) != (null);
                    if (handler3JavaLangObjectNull) {
                        handler3.openDoorConfig();
                    }
                    break;
                }
                case 4: {
                    SettingActivity.ClickHandler handler2 = mHandler;
                    boolean handler2JavaLangObjectNull = false;

                    handler2JavaLangObjectNull = (handler2) != (null);
                    if (handler2JavaLangObjectNull) {
                        handler2.openPrivacySetting();
                    }
                    break;
                }
                case 3: {
                    SettingActivity.ClickHandler handler1 = mHandler;
                    boolean handler1JavaLangObjectNull = false;

                    handler1JavaLangObjectNull = (handler1) != (null);
                    if (handler1JavaLangObjectNull) {
                        handler1.openAbout();
                    }
                    break;
                }
                case 5: {
                    SettingActivity.ClickHandler handler = mHandler;
                    boolean handlerJavaLangObjectNull = false;

                    handlerJavaLangObjectNull = (handler) != (null);
                    if (handlerJavaLangObjectNull) {
                        handler.onSecondItemClick();
                    }
                    break;
                }
                case 2: {
                    SettingActivity.ClickHandler handler4 = mHandler;
                    boolean handler4JavaLangObjectNull = false;

                    handler4JavaLangObjectNull = (handler4) != (null);
                    if (handler4JavaLangObjectNull) {
                        handler4.onFirstItemClick();
                    }
                    break;
                }
            }
    }
}
