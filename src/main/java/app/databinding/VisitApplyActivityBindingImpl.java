/*
 * Keeps a visit form and its RoomVisitViewModel in step in both directions. executeBindings()
 * copies four ObservableField<String> values (phone, name, room path and reason) into text views,
 * and three text watchers copy edits in the phone, reason and name boxes back into their fields. A
 * field change arrives through onFieldChange, which sets a dirty bit, and requestRebind()
 * schedules the pass that rereads only the flagged fields and rewrites only the views they feed.
 * Two radio groups forward checked ids to the view model, and two click targets hand the presenter
 * to refreshRooms or submitVisit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.visitcode.RoomVisitViewModel;
import app.ui.base.BaseLoadingActivity;
import callback.ClickListener;
import callback.RadioListener;
import norrira.com.cn.deling.R;

/**
 * Binds the visit form to a RoomVisitViewModel and a BaseLoadingActivity presenter. The dirty bits in
 * mDirtyFlags are 0x1 phone field, 0x2 name field, 0x4 room path field, 0x8 reason field, 0x10
 * presenter, 0x20 view model and 0x40 first bind. Only the first-bind pass installs the listeners.
 */
public class VisitApplyActivityBindingImpl extends VisitApplyActivityBinding implements RadioListener.RadioHandler, ClickListener.ClickHandler {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Four views that have ids but no expressions are found by id and placed in slots 9 to 12
        // of the 13-slot array that mapBindings fills. Slots 0 to 8 hold the bound views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theDayTime, 9);
        sViewsWithIds.put(R.id.oneTimes, 10);
        sViewsWithIds.put(R.id.yesRadioButton, 11);
        sViewsWithIds.put(R.id.noRadioButton, 12);
    }

    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final RadioGroup mboundView3;
    @NonNull
    public final EditText mboundView5;
    @NonNull
    public final EditText mboundView6;
    /**
     * The callback fields are final and set once in the constructor, so a later 0x40 pass from
     * invalidateAll() reinstalls the same listener objects.
     */
    @Nullable
    public final RadioGroup.OnCheckedChangeListener mCallback67;
    @Nullable
    public final View.OnClickListener mCallback68;
    @Nullable
    public final RadioGroup.OnCheckedChangeListener mCallback69;
    @Nullable
    public final View.OnClickListener mCallback70;
    /**
     * Runs on each text change in mboundView5, the view at array slot 6, and writes the text into
     * getVisitorPhone(). If the view model or its field is null, the edit is dropped.
     */
    public InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(VisitApplyActivityBindingImpl.this.mboundView5);
            RoomVisitViewModel viewModel = VisitApplyActivityBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ObservableField<String> field = viewModel.getVisitorPhone();

                boolean fieldJavaLangObjectNull = false;


                fieldJavaLangObjectNull = (field) != (null);
                if (fieldJavaLangObjectNull) {




                    // Setting the field notifies this binding through slot 0, which marks 0x1 and
                    // schedules a pass that writes the text back into mboundView5.
                    field.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same pattern for mboundView6, the view at array slot 7, and feeds
     * getVisitReason().
     */
    public InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(VisitApplyActivityBindingImpl.this.mboundView6);
            RoomVisitViewModel viewModel = VisitApplyActivityBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ObservableField<String> field = viewModel.getVisitReason();

                boolean fieldJavaLangObjectNull = false;


                fieldJavaLangObjectNull = (field) != (null);
                if (fieldJavaLangObjectNull) {




                    field.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads nameEditText and feeds getVisitorName(), with the same null skips.
     */
    public InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(VisitApplyActivityBindingImpl.this.nameEditText);
            RoomVisitViewModel viewModel = VisitApplyActivityBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ObservableField<String> field = viewModel.getVisitorName();

                boolean fieldJavaLangObjectNull = false;


                fieldJavaLangObjectNull = (field) != (null);
                if (fieldJavaLangObjectNull) {




                    field.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() narrows the flags to 0x40.
     */
    public long mDirtyFlags = -1L;

    public VisitApplyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the size of the view array, covering slots 0 to 12 as used by
        // sViewsWithIds and the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public VisitApplyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observable slots, 0 to 3, used by updateRegistration and
        // onFieldChange. The superclass takes its views by position, and four of these arguments
        // are RadioButton, so this order must match its parameter list exactly.
        super(bindingComponent, root, 4
                , (EditText) bindings[5]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[10]
                , (RadioGroup) bindings[4]
                , (Button) bindings[8]
                , (RadioButton) bindings[9]
                , (LinearLayout) bindings[0]
                , (RadioButton) bindings[11]
        );
        // These views are kept here rather than in the superclass. mboundView5 and mboundView6
        // hold array slots 6 and 7, not 5 and 6.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RadioGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EditText) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[7];
        this.mboundView6.setTag(null);
        this.nameEditText.setTag(null);
        this.radioGroup.setTag(null);
        this.submitButton.setTag(null);
        this.optionsContainer.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);

        // Sources 2 and 3 match the cases in onChecked, and sources 1 and 4 match those in
        // onClick. The listeners are only created here; executeBindings() installs them on the 0x40 pass.
        this.mCallback67 = new RadioListener(this, 2);
        this.mCallback68 = new ClickListener(this, 4);
        this.mCallback69 = new RadioListener(this, 3);
        this.mCallback70 = new ClickListener(this, 1);
        // Comes after the listener assignments, which the first pass installs.
        invalidateAll();
    }

    /**
     * True while any bit is set, even 0x10 alone, which changes no view in executeBindings().
     */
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
            // Assigns rather than ORs. Every mask in executeBindings() includes 0x40, so this one bit makes the
            // next pass read all four fields and attach the listeners.
            mDirtyFlags = 0x40L;
        }
        // Only schedules the work; executeBindings() runs later, or at once if
        // executePendingBindings() is called.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings() passes the phone field with slot 0, the name with 1, the room path with 2 and the
        // reason with 3. Each handler sets the bit of its slot, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisitorPhone((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVisitorName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelRoomPathLive((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelVisitReason((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisitorPhone(ObservableField<String> ViewModelVisitorPhone, int fieldId) {
        // A fieldId of 0 means the whole field changed, which is what ObservableField.set reports.
        // Returning true makes the library request a rebind, while any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisitorName(ObservableField<String> ViewModelVisitorName, int fieldId) {
        // The same check applies here; it marks the name bit 0x2, and the 0x62 masks in
        // executeBindings() then reread the name and rewrite only nameEditText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRoomPathLive(ObservableField<String> ViewModelRoomPathLive, int fieldId) {
        // Marks 0x4, which leads the 0x64 masks to reread the room path and rewrite only
        // mboundView2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisitReason(ObservableField<String> ViewModelVisitReason, int fieldId) {
        // Marks 0x8, which leads the 0x68 masks to reread the reason and rewrite only mboundView6.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 is the presenter and 10 the view model. Any other id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((BaseLoadingActivity) variable);
        } else if (10 == variableId) {
            setViewModel((RoomVisitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x10, which no mask in executeBindings() tests. The presenter is read only when a click arrives.
     */
    @Override
    public void setPresenter(@Nullable BaseLoadingActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string stays null when the view model or its field is null, and that null is then
        // written to the view.
        String viewModelRoomPathLiveGet = null;
        String viewModelVisitorPhoneGet = null;
        String viewModelVisitorNameGet = null;
        String viewModelVisitReasonGet = null;
        RoomVisitViewModel viewModel = mViewModel;

        // The mask 0x6f covers every field bit plus 0x20 and 0x40, so the presenter bit 0x10 alone
        // skips all reads. For example, a phone edit leaves the flags at 0x1, so only the 0x61
        // block runs and only mboundView5 is rewritten.
        if ((dirtyFlags & 0x6fL) != 0) {


            // The mask 0x61 joins the phone bit, the view model bit and the first-bind bit. A new
            // view model therefore rereads and reregisters all four fields, not only the one that
            // changed.
            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableField<String> viewModelVisitorPhone = null;
                    if (viewModel != null) {
                        // read viewModel.visitorPhone
                        viewModelVisitorPhone = viewModel.getVisitorPhone();
                    }
                    // Registers the field in slot 0 and replaces any field held there before, so
                    // changes to a field of an earlier view model stop reaching this binding. A
                    // null field just clears the slot.
                    updateRegistration(0, viewModelVisitorPhone);


                if (viewModelVisitorPhone != null) {
                    // read viewModel.visitorPhone.get()
                    viewModelVisitorPhoneGet = viewModelVisitorPhone.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<String> viewModelVisitorName = null;
                    if (viewModel != null) {
                        // read viewModel.visitorName
                        viewModelVisitorName = viewModel.getVisitorName();
                    }
                    updateRegistration(1, viewModelVisitorName);


                if (viewModelVisitorName != null) {
                    // read viewModel.visitorName.get()
                    viewModelVisitorNameGet = viewModelVisitorName.get();
                }
            }
            // The room path has a registration and a text view but no watcher, so its value only
            // flows from the view model to mboundView2.
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField<String> viewModelRoomPathLive = null;
                    if (viewModel != null) {
                        // read viewModel.roomPathLive
                        viewModelRoomPathLive = viewModel.getRoomPathLive();
                    }
                    updateRegistration(2, viewModelRoomPathLive);


                if (viewModelRoomPathLive != null) {
                    // read viewModel.roomPathLive.get()
                    viewModelRoomPathLiveGet = viewModelRoomPathLive.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField<String> viewModelVisitReason = null;
                    if (viewModel != null) {
                        // read viewModel.visitReason
                        viewModelVisitReason = viewModel.getVisitReason();
                    }
                    updateRegistration(3, viewModelVisitReason);


                if (viewModelVisitReason != null) {
                    // read viewModel.visitReason.get()
                    viewModelVisitReasonGet = viewModelVisitReason.get();
                }
            }
        }
        // Installs all seven listeners. A later pass from invalidateAll() installs them again,
        // replacing the previous ones with the same objects.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback70);
            this.mboundView3.setOnCheckedChangeListener(this.mCallback67);
            // The three null arguments leave the before, on and after text callbacks unset, so
            // only the inverse listener is wired and each edit reaches the view model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, mboundView7androidTextAttrChanged);
            this.radioGroup.setOnCheckedChangeListener(this.mCallback69);
            this.submitButton.setOnClickListener(this.mCallback68);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelRoomPathLiveGet);
        }
        // mboundView5 shows the phone and mboundView6 shows the reason, matching the watchers
        // above.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelVisitorPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelVisitReasonGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, viewModelVisitorNameGet);
        }
    }

    @Override
    public void setViewModel(@Nullable RoomVisitViewModel ViewModel) {
        // Marks 0x20, which every field mask includes, so the next pass rereads and reregisters
        // all four fields of the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies id 10, the same id that setVariable maps to the view model.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onChecked(int sourceId, RadioGroup radioGroup, int checkedId) {
        boolean viewModelJavaLangObjectNull = false;
        // Source 2 comes from mboundView3 and source 3 from radioGroup, as executeBindings()
        // installs them. An unknown sourceId does nothing.
        switch (sourceId) {
            case 2:

                RoomVisitViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onVisitTypeChecked(checkedId);
                }
                break;
            case 3:

                RoomVisitViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel1.onPushChecked(checkedId);
                }
                break;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 is the click on mboundView1 and source 4 the click on submitButton; any other
        // id does nothing.
        switch (sourceId) {
            case 1: {

                BaseLoadingActivity presenter = mPresenter;
                RoomVisitViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Only the view model is null-checked. The presenter is passed on even when it
                    // is null, so refreshRooms and submitVisit receive whatever setPresenter last
                    // stored.
                    viewModel.refreshRooms(presenter);
                }
                break;
            }
            case 4: {

                BaseLoadingActivity presenter1 = mPresenter;
                RoomVisitViewModel viewModel1 = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel1.submitVisit(presenter1);
                }
                break;
            }
        }
    }
}
