/*
 * Maps inflated layouts to their generated binding classes for Android data binding. LAYOUT_IDS
 * turns a resource layout id into a local id from 1 to 21. getDataBinder switches on that local
 * id, checks the root view's tag against the one expected "layout/<name>_0" string, and constructs
 * the matching BindingImpl. LayoutTagMap goes the other way, from that same tag string back to the
 * resource id, and BindingVariableNames turns a numeric binding variable id into its name. All
 * three tables are filled in static initializers and only read afterwards. Adding a layout
 * therefore means keeping four places in step: a constant, a LAYOUT_IDS entry, a switch case and a
 * LayoutTagMap entry.
 */
package app.config;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.AccountCancellationBindingImpl;
import app.databinding.PersonalPageFragmentBindingImpl;
import app.databinding.AreaMessageDetailBindingImpl;
import app.databinding.AreaMessageFragmentBindingImpl;
import app.databinding.FeedbackDetailBindingImpl;
import app.databinding.FeedbackQuestionActivityBindingImpl;
import app.databinding.PrivacySettingBindingImpl;
import app.databinding.RepairAddBindingImpl;
import app.databinding.RepairDetailActivityBindingImpl;
import app.databinding.RepairRecordBindingImpl;
import app.databinding.RoomApplyDetailBindingImpl;
import app.databinding.SettingPageBindingImpl;
import app.databinding.VisitApplyActivityBindingImpl;
import app.databinding.FeedbackRecordBindingImpl;
import app.databinding.ApplyRecordBindingImpl;
import app.databinding.LoginPageActivityBindingImpl;
import app.databinding.OpenDoorConfigActivityBindingImpl;
import app.databinding.OpendoorOfflineDialogBindingImpl;
import app.databinding.OpenDoorPageFragmentBindingImpl;
import app.databinding.VisitApplyDetailBindingImpl;
import app.databinding.HelpCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles only the 21 layouts listed below. Any other layout gets null from getDataBinder or 0
 * from getLayoutId. collectDependencies supplies the base-adapters mapper as a further dependency.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout. The ids run from 1 to 21 with no gaps and no
   * repeats. A repeated value would make two layouts share one switch case.
   */
  public static final int LAYOUT_ACCOUNTCANCELLATIONACTIVITY = 1;

  public static final int LAYOUT_AREAMESSAGEDETAILACTIVITY = 2;

  public static final int LAYOUT_AREAMESSAGEFRAGMENT = 3;

  public static final int LAYOUT_FEEDBACKDETAILACTIVITY = 4;

  public static final int LAYOUT_FEEDBACKQUESTIONACTIVITY = 5;

  public static final int LAYOUT_FEEDBACKRECORDACTIVITY = 6;

  public static final int LAYOUT_HELPCENTERACTIVITY = 7;

  public static final int LAYOUT_LOGINPAGEACTIVITY = 8;

  public static final int LAYOUT_OPENDOORCONFIGACTIVITY = 9;

  public static final int LAYOUT_OPENDOOROFFLINEDIALOG = 10;

  public static final int LAYOUT_OPENDOORPAGEFRAGMENT = 11;

  public static final int LAYOUT_PERSONALPAGEFRAGMENT = 12;

  public static final int LAYOUT_PRIVACYSETTINGACTIVITY = 13;

  public static final int LAYOUT_REPAIRADDACTIVITY = 14;

  public static final int LAYOUT_REPAIRDETAILACTIVITY = 15;

  public static final int LAYOUT_REPAIRRECORDACTIVITY = 16;

  public static final int LAYOUT_ROOMAPPLYDETAILACTIVITY = 17;

  public static final int LAYOUT_SETTINGPAGEACTIVITY = 18;

  public static final int LAYOUT_VISITAPPLYACTIVITY = 19;

  public static final int LAYOUT_VISITAPPLYDETAILACTIVITY = 20;

  public static final int LAYOUT_VISITAPPLYRECORDACTIVITY = 21;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The initial capacity of
   * 21 matches the number of put calls, one per layout.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(21);

  static {
    // The order of the puts does not matter, since the keys are resource ids. What matters is that
    // each layout is paired with its own constant. For example, R.layout.login_page_activity is
    // paired with LAYOUT_LOGINPAGEACTIVITY (8), which then selects case 8 below.
    LAYOUT_IDS.put(R.layout.account_cancellation_activity, LAYOUT_ACCOUNTCANCELLATIONACTIVITY);
    LAYOUT_IDS.put(R.layout.area_message_detail_activity, LAYOUT_AREAMESSAGEDETAILACTIVITY);
    LAYOUT_IDS.put(R.layout.area_message_fragment, LAYOUT_AREAMESSAGEFRAGMENT);
    LAYOUT_IDS.put(R.layout.feedback_detail_activity, LAYOUT_FEEDBACKDETAILACTIVITY);
    LAYOUT_IDS.put(R.layout.feedback_question_activity, LAYOUT_FEEDBACKQUESTIONACTIVITY);
    LAYOUT_IDS.put(R.layout.feedback_record_activity, LAYOUT_FEEDBACKRECORDACTIVITY);
    LAYOUT_IDS.put(R.layout.help_center_activity, LAYOUT_HELPCENTERACTIVITY);
    LAYOUT_IDS.put(R.layout.login_page_activity, LAYOUT_LOGINPAGEACTIVITY);
    LAYOUT_IDS.put(R.layout.opendoor_config_activity, LAYOUT_OPENDOORCONFIGACTIVITY);
    LAYOUT_IDS.put(R.layout.opendoor_offline_dialog, LAYOUT_OPENDOOROFFLINEDIALOG);
    LAYOUT_IDS.put(R.layout.opendoor_page_fragment, LAYOUT_OPENDOORPAGEFRAGMENT);
    LAYOUT_IDS.put(R.layout.personal_page_fragment, LAYOUT_PERSONALPAGEFRAGMENT);
    LAYOUT_IDS.put(R.layout.privacy_setting_activity, LAYOUT_PRIVACYSETTINGACTIVITY);
    LAYOUT_IDS.put(R.layout.repair_add_activity, LAYOUT_REPAIRADDACTIVITY);
    LAYOUT_IDS.put(R.layout.repair_detail_activity, LAYOUT_REPAIRDETAILACTIVITY);
    LAYOUT_IDS.put(R.layout.repair_record_activity, LAYOUT_REPAIRRECORDACTIVITY);
    LAYOUT_IDS.put(R.layout.room_applydetail_activity, LAYOUT_ROOMAPPLYDETAILACTIVITY);
    LAYOUT_IDS.put(R.layout.setting_page_activity, LAYOUT_SETTINGPAGEACTIVITY);
    LAYOUT_IDS.put(R.layout.visit_apply_activity, LAYOUT_VISITAPPLYACTIVITY);
    LAYOUT_IDS.put(R.layout.visit_applydetail_activity, LAYOUT_VISITAPPLYDETAILACTIVITY);
    LAYOUT_IDS.put(R.layout.visit_applyrecord_activity, LAYOUT_VISITAPPLYRECORDACTIVITY);
  }

  /**
   * Builds the binding for one root view in two lookups: resource id to local id through
   * LAYOUT_IDS, then local id to class through the switch. The view's tag serves as a check that
   * the view came from the expected layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips the whole block and reaches the final null
    // return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout needs a tagged root view. An untagged view fails here with
      // RuntimeException before any case runs, instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. A matching tag returns a new binding; any other tag throws
      // IllegalArgumentException naming the layout and echoing the received tag. No case falls
      // through, and none returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTCANCELLATIONACTIVITY: {
          // equals is called on the literal, so a tag that is not a String just fails the
          // comparison and ends in the exception below rather than a ClassCastException. Only the
          // _0 suffix is accepted, so a tag such as "layout/account_cancellation_activity_1" is
          // rejected.
          if ("layout/account_cancellation_activity_0".equals(tag)) {
            return new AccountCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_cancellation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AREAMESSAGEDETAILACTIVITY: {
          if ("layout/area_message_detail_activity_0".equals(tag)) {
            return new AreaMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for area_message_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AREAMESSAGEFRAGMENT: {
          if ("layout/area_message_fragment_0".equals(tag)) {
            return new AreaMessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for area_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKDETAILACTIVITY: {
          if ("layout/feedback_detail_activity_0".equals(tag)) {
            return new FeedbackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKQUESTIONACTIVITY: {
          if ("layout/feedback_question_activity_0".equals(tag)) {
            return new FeedbackQuestionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_question_activity is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names here: feedback_record uses
        // FeedbackRecordBindingImpl and visit_applyrecord uses ApplyRecordBindingImpl. Check this switch
        // rather than guessing from the name.
        case  LAYOUT_FEEDBACKRECORDACTIVITY: {
          if ("layout/feedback_record_activity_0".equals(tag)) {
            return new FeedbackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPCENTERACTIVITY: {
          if ("layout/help_center_activity_0".equals(tag)) {
            return new HelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_center_activity is invalid. Received: " + tag);
        }
        // For a view inflated from login_page_activity, layoutId maps to 8 and the tag
        // "layout/login_page_activity_0" matches. A LoginPageActivityBindingImpl wrapping that
        // view is returned.
        case  LAYOUT_LOGINPAGEACTIVITY: {
          if ("layout/login_page_activity_0".equals(tag)) {
            return new LoginPageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENDOORCONFIGACTIVITY: {
          if ("layout/opendoor_config_activity_0".equals(tag)) {
            return new OpenDoorConfigActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opendoor_config_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENDOOROFFLINEDIALOG: {
          if ("layout/opendoor_offline_dialog_0".equals(tag)) {
            return new OpendoorOfflineDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opendoor_offline_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENDOORPAGEFRAGMENT: {
          if ("layout/opendoor_page_fragment_0".equals(tag)) {
            return new OpenDoorPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opendoor_page_fragment is invalid. Received: " + tag);
        }
        // personal_page_fragment is built with PersonalPageFragmentBindingImpl, while
        // account_cancellation_activity uses AccountCancellationBindingImpl. Keep the two apart when
        // editing either case.
        case  LAYOUT_PERSONALPAGEFRAGMENT: {
          if ("layout/personal_page_fragment_0".equals(tag)) {
            return new PersonalPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYSETTINGACTIVITY: {
          if ("layout/privacy_setting_activity_0".equals(tag)) {
            return new PrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRADDACTIVITY: {
          if ("layout/repair_add_activity_0".equals(tag)) {
            return new RepairAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRDETAILACTIVITY: {
          if ("layout/repair_detail_activity_0".equals(tag)) {
            return new RepairDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRRECORDACTIVITY: {
          if ("layout/repair_record_activity_0".equals(tag)) {
            return new RepairRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repair_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMAPPLYDETAILACTIVITY: {
          if ("layout/room_applydetail_activity_0".equals(tag)) {
            return new RoomApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_applydetail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPAGEACTIVITY: {
          if ("layout/setting_page_activity_0".equals(tag)) {
            return new SettingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VISITAPPLYACTIVITY: {
          if ("layout/visit_apply_activity_0".equals(tag)) {
            return new VisitApplyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_apply_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VISITAPPLYDETAILACTIVITY: {
          if ("layout/visit_applydetail_activity_0".equals(tag)) {
            return new VisitApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_applydetail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VISITAPPLYRECORDACTIVITY: {
          if ("layout/visit_applyrecord_activity_0".equals(tag)) {
            return new ApplyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_applyrecord_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in LAYOUT_IDS. Every known layout has either returned a
    // binding or thrown above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // A missing key returns a null Integer, so unboxing happens only after the null check.
    // Unboxing null directly would throw NullPointerException. The returned resource id is the
    // same kind of key LAYOUT_IDS uses. A tag found here, passed on as layoutId to getDataBinder,
    // therefore reaches the case whose string matches that tag.
    Integer tmpVal = LayoutTagMap.LAYOUT_TAG_TO_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 13, so callers get null rather than an
    // exception for unknown ids.
    String tmpVal = BindingVariableNames.VARIABLE_NAMES.get(localId);
    return tmpVal;
  }

  /**
   * Creates a fresh one-element list with a new base-adapters mapper on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names binding variables by numeric id. Id 0 is "_all", and ids 1 to 13 each have one name.
   */
  public static class BindingVariableNames {
    public static final SparseArray<String> VARIABLE_NAMES = new SparseArray<>(15);
    static {
      VARIABLE_NAMES.put(0, "_all");
      VARIABLE_NAMES.put(1, "linearLayoutManager");
      VARIABLE_NAMES.put(2, "adapter");
      VARIABLE_NAMES.put(3, "activity");
      VARIABLE_NAMES.put(4, "companion");
      VARIABLE_NAMES.put(5, "message");
      VARIABLE_NAMES.put(6, "spConstant");
      VARIABLE_NAMES.put(7, "placeholderId");
      VARIABLE_NAMES.put(8, "layoutManager");
      VARIABLE_NAMES.put(9, "context");
      VARIABLE_NAMES.put(10, "viewModel");
      VARIABLE_NAMES.put(11, "refreshColor");
      VARIABLE_NAMES.put(12, "clickProxy");
      VARIABLE_NAMES.put(13, "errorId");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key here is exactly the string one switch
   * case compares against, and each value is the resource id that LAYOUT_IDS maps to that case's
   * constant. Changing a tag string in only one place breaks the round trip: getDataBinder would
   * then throw for a tag this map accepts.
   */
  public static class LayoutTagMap {
    /**
     * Sized for the 21 tags put below, one per layout in LAYOUT_IDS.
     */
    public static final HashMap<String, Integer> LAYOUT_TAG_TO_ID = new HashMap<>(21);

    static {
      LAYOUT_TAG_TO_ID.put("layout/account_cancellation_activity_0", R.layout.account_cancellation_activity);
      LAYOUT_TAG_TO_ID.put("layout/area_message_detail_activity_0", R.layout.area_message_detail_activity);
      LAYOUT_TAG_TO_ID.put("layout/area_message_fragment_0", R.layout.area_message_fragment);
      LAYOUT_TAG_TO_ID.put("layout/feedback_detail_activity_0", R.layout.feedback_detail_activity);
      LAYOUT_TAG_TO_ID.put("layout/feedback_question_activity_0", R.layout.feedback_question_activity);
      LAYOUT_TAG_TO_ID.put("layout/feedback_record_activity_0", R.layout.feedback_record_activity);
      LAYOUT_TAG_TO_ID.put("layout/help_center_activity_0", R.layout.help_center_activity);
      LAYOUT_TAG_TO_ID.put("layout/login_page_activity_0", R.layout.login_page_activity);
      LAYOUT_TAG_TO_ID.put("layout/opendoor_config_activity_0", R.layout.opendoor_config_activity);
      LAYOUT_TAG_TO_ID.put("layout/opendoor_offline_dialog_0", R.layout.opendoor_offline_dialog);
      LAYOUT_TAG_TO_ID.put("layout/opendoor_page_fragment_0", R.layout.opendoor_page_fragment);
      LAYOUT_TAG_TO_ID.put("layout/personal_page_fragment_0", R.layout.personal_page_fragment);
      LAYOUT_TAG_TO_ID.put("layout/privacy_setting_activity_0", R.layout.privacy_setting_activity);
      LAYOUT_TAG_TO_ID.put("layout/repair_add_activity_0", R.layout.repair_add_activity);
      LAYOUT_TAG_TO_ID.put("layout/repair_detail_activity_0", R.layout.repair_detail_activity);
      LAYOUT_TAG_TO_ID.put("layout/repair_record_activity_0", R.layout.repair_record_activity);
      LAYOUT_TAG_TO_ID.put("layout/room_applydetail_activity_0", R.layout.room_applydetail_activity);
      LAYOUT_TAG_TO_ID.put("layout/setting_page_activity_0", R.layout.setting_page_activity);
      LAYOUT_TAG_TO_ID.put("layout/visit_apply_activity_0", R.layout.visit_apply_activity);
      LAYOUT_TAG_TO_ID.put("layout/visit_applydetail_activity_0", R.layout.visit_applydetail_activity);
      LAYOUT_TAG_TO_ID.put("layout/visit_applyrecord_activity_0", R.layout.visit_applyrecord_activity);
    }
  }
}
