/*
 * Turns layout resource ids and root-view tag strings into data binding objects for 54 layouts,
 * following the AndroidX data binding DataBinderMapper contract. The forward path runs a layout id
 * through a static SparseIntArray, which renumbers it to a private id from 1 to 54. A switch on
 * that private id checks the root view's tag and builds the matching *BindingImpl class.
 * getLayoutId runs the reverse path, from a tag string back to a layout id, through a separate map
 * that is built lazily. All tables are static and filled once at class initialization, so each
 * layout's resource id, private id and tag string must agree in the switch and in both tables.
 */
package com.dorrivik.trip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.databinding.ActivityAccountBindingImpl;
import com.dorrivik.trip.databinding.ActivityBalanceBindingImpl;
import com.dorrivik.trip.databinding.ActivityBindingImpl;
import com.dorrivik.trip.databinding.ActivityChangePassBindingImpl;
import com.dorrivik.trip.databinding.ActivityChangePhoneBindingImpl;
import com.dorrivik.trip.databinding.ActivityCitychoiceBindingImpl;
import com.dorrivik.trip.databinding.ActivityDrivingDemoBindingImpl;
import com.dorrivik.trip.databinding.ActivityFeedbackBindingImpl;
import com.dorrivik.trip.databinding.ActivityFeedbackListBindingImpl;
import com.dorrivik.trip.databinding.ActivityGztBindingImpl;
import com.dorrivik.trip.databinding.ActivityHomeSetBindingImpl;
import com.dorrivik.trip.databinding.ActivityInviteFriendsBindingImpl;
import com.dorrivik.trip.databinding.ActivityJoinAdvBindingImpl;
import com.dorrivik.trip.databinding.ActivityJoinBindingImpl;
import com.dorrivik.trip.databinding.ActivityJoinCityBindingImpl;
import com.dorrivik.trip.databinding.ActivityLocationBindingImpl;
import com.dorrivik.trip.databinding.ActivityMain2BindingImpl;
import com.dorrivik.trip.databinding.ActivityMainBindingImpl;
import com.dorrivik.trip.databinding.ActivityMineBindingImpl;
import com.dorrivik.trip.databinding.ActivityNavigationBindingImpl;
import com.dorrivik.trip.databinding.ActivityNavigationLandBindingImpl;
import com.dorrivik.trip.databinding.ActivityNavigationSingleBindingImpl;
import com.dorrivik.trip.databinding.ActivityOpenMemberAfterBindingImpl;
import com.dorrivik.trip.databinding.ActivityOpenMemberBindingImpl;
import com.dorrivik.trip.databinding.ActivityOrderDetail2BindingImpl;
import com.dorrivik.trip.databinding.ActivityOrderDetailBindingImpl;
import com.dorrivik.trip.databinding.ActivityOrderDetailsBindingImpl;
import com.dorrivik.trip.databinding.ActivityOrderEstablishAddBindingImpl;
import com.dorrivik.trip.databinding.ActivityOrderEstablishAddLandBindingImpl;
import com.dorrivik.trip.databinding.ActivityOrderEstablishBindingImpl;
import com.dorrivik.trip.databinding.ActivityOrderStyleBindingImpl;
import com.dorrivik.trip.databinding.ActivityPersonInfoBindingImpl;
import com.dorrivik.trip.databinding.ActivityRecharge1BindingImpl;
import com.dorrivik.trip.databinding.ActivityRechargeAfterBindingImpl;
import com.dorrivik.trip.databinding.ActivityRecyclerBindingImpl;
import com.dorrivik.trip.databinding.ActivityRegisterBindingImpl;
import com.dorrivik.trip.databinding.ActivityRuleAddBindingImpl;
import com.dorrivik.trip.databinding.ActivityRuleDetailsBindingImpl;
import com.dorrivik.trip.databinding.ActivityRuleTemplateBindingImpl;
import com.dorrivik.trip.databinding.ActivityServiceBindingImpl;
import com.dorrivik.trip.databinding.ActivityServiceingBindingImpl;
import com.dorrivik.trip.databinding.ActivityServiceingLandBindingImpl;
import com.dorrivik.trip.databinding.ActivitySetupBindingImpl;
import com.dorrivik.trip.databinding.ActivitySigninBindingImpl;
import com.dorrivik.trip.databinding.ActivitySmkdBindingImpl;
import com.dorrivik.trip.databinding.ActivityUpdataBindingImpl;
import com.dorrivik.trip.databinding.ActivityUploadSkmBindingImpl;
import com.dorrivik.trip.databinding.ActivityVoiceSettingBindingImpl;
import com.dorrivik.trip.databinding.ActivityWebviewBindingImpl;
import com.dorrivik.trip.databinding.ActivityWelcomeBindingImpl;
import com.dorrivik.trip.databinding.ActivityWithdrawalBindingImpl;
import com.dorrivik.trip.databinding.ActivityXrecyclerBindingImpl;
import com.dorrivik.trip.databinding.FragmetBalanceBindingImpl;
import com.dorrivik.trip.databinding.FragmetMemberBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout gets a private int constant from 1 to 54, and getDataBinder switches on these
 * constants rather than on R.layout values. Adding a layout touches five places: an import of its
 * binding class, a new constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view
 * getDataBinder, and a put in InnerLayoutIdLookup. Leaving out any one of these either makes the
 * layout unknown or sends it down a path that throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "layout not handled here". A constant of 0 would make its layout
   * indistinguishable from an unknown resource id, so that layout would always get null.
   */
  private static final int LAYOUT_ACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYBALANCE = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASS = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 5;

  private static final int LAYOUT_ACTIVITYCITYCHOICE = 6;

  private static final int LAYOUT_ACTIVITYDRIVINGDEMO = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 9;

  private static final int LAYOUT_ACTIVITYGZT = 10;

  private static final int LAYOUT_ACTIVITYHOMESET = 11;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 12;

  private static final int LAYOUT_ACTIVITYJOIN = 13;

  private static final int LAYOUT_ACTIVITYJOINADV = 14;

  private static final int LAYOUT_ACTIVITYJOINCITY = 15;

  private static final int LAYOUT_ACTIVITYLOCATION = 16;

  /**
   * activity_main and activity_main2 are separate resources with separate constants. A trailing
   * digit, an added "s" or a "_land" suffix in a resource name always means its own layout, its
   * own id and its own case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMAIN2 = 18;

  private static final int LAYOUT_ACTIVITYMINE = 19;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 20;

  private static final int LAYOUT_ACTIVITYNAVIGATIONLAND = 21;

  private static final int LAYOUT_ACTIVITYNAVIGATIONSINGLE = 22;

  private static final int LAYOUT_ACTIVITYOPENMEMBER = 23;

  private static final int LAYOUT_ACTIVITYOPENMEMBERAFTER = 24;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 25;

  private static final int LAYOUT_ACTIVITYORDERDETAIL2 = 26;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 27;

  private static final int LAYOUT_ACTIVITYORDERESTABLISH = 28;

  private static final int LAYOUT_ACTIVITYORDERESTABLISHADD = 29;

  private static final int LAYOUT_ACTIVITYORDERESTABLISHADDLAND = 30;

  private static final int LAYOUT_ACTIVITYORDERSTYLE = 31;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 32;

  private static final int LAYOUT_ACTIVITYRECHARGE1 = 33;

  private static final int LAYOUT_ACTIVITYRECHARGEAFTER = 34;

  private static final int LAYOUT_ACTIVITYRECYCLER = 35;

  private static final int LAYOUT_ACTIVITYREGISTER = 36;

  private static final int LAYOUT_ACTIVITYRULEADD = 37;

  private static final int LAYOUT_ACTIVITYRULEDETAILS = 38;

  private static final int LAYOUT_ACTIVITYRULETEMPLATE = 39;

  private static final int LAYOUT_ACTIVITYSERVICE = 40;

  private static final int LAYOUT_ACTIVITYSERVICEING = 41;

  private static final int LAYOUT_ACTIVITYSERVICEINGLAND = 42;

  private static final int LAYOUT_ACTIVITYSETUP = 43;

  private static final int LAYOUT_ACTIVITYSIGNIN = 44;

  private static final int LAYOUT_ACTIVITYSMKD = 45;

  private static final int LAYOUT_ACTIVITYUPDATA = 46;

  private static final int LAYOUT_ACTIVITYUPLOADSKM = 47;

  private static final int LAYOUT_ACTIVITYVOICESETTING = 48;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 49;

  private static final int LAYOUT_ACTIVITYWELCOME = 50;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 51;

  private static final int LAYOUT_ACTIVITYXRECYCLER = 52;

  private static final int LAYOUT_FRAGMETBALANCE = 53;

  /**
   * The last constant is 54, equal to the number of layouts and to the initial capacity given to
   * both lookup tables. Keeping the ids consecutive with no gaps lets that count be read straight
   * from this constant.
   */
  private static final int LAYOUT_FRAGMETMEMBER = 54;

  /**
   * Keys are R.layout resource ids and values are the private constants above. The initial
   * capacity of 54 fits every entry, so the puts in the static block never need to grow the array.
   * The static block fills it during class initialization, before any getDataBinder call can read
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Worked pair: after this put, INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity) returns 1,
    // which selects case LAYOUT_ACTIVITY. A second put with the same key would replace the first,
    // so each resource must appear here once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity, LAYOUT_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pass, LAYOUT_ACTIVITYCHANGEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_citychoice, LAYOUT_ACTIVITYCITYCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driving_demo, LAYOUT_ACTIVITYDRIVINGDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gzt, LAYOUT_ACTIVITYGZT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_set, LAYOUT_ACTIVITYHOMESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join, LAYOUT_ACTIVITYJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_adv, LAYOUT_ACTIVITYJOINADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_city, LAYOUT_ACTIVITYJOINCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_land, LAYOUT_ACTIVITYNAVIGATIONLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_single, LAYOUT_ACTIVITYNAVIGATIONSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_member, LAYOUT_ACTIVITYOPENMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_member_after, LAYOUT_ACTIVITYOPENMEMBERAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail2, LAYOUT_ACTIVITYORDERDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_establish, LAYOUT_ACTIVITYORDERESTABLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_establish_add, LAYOUT_ACTIVITYORDERESTABLISHADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_establish_add_land, LAYOUT_ACTIVITYORDERESTABLISHADDLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_style, LAYOUT_ACTIVITYORDERSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge1, LAYOUT_ACTIVITYRECHARGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_after, LAYOUT_ACTIVITYRECHARGEAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler, LAYOUT_ACTIVITYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_add, LAYOUT_ACTIVITYRULEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_details, LAYOUT_ACTIVITYRULEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule_template, LAYOUT_ACTIVITYRULETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_serviceing, LAYOUT_ACTIVITYSERVICEING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_serviceing_land, LAYOUT_ACTIVITYSERVICEINGLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smkd, LAYOUT_ACTIVITYSMKD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_updata, LAYOUT_ACTIVITYUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_skm, LAYOUT_ACTIVITYUPLOADSKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_setting, LAYOUT_ACTIVITYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xrecycler, LAYOUT_ACTIVITYXRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmet_balance, LAYOUT_FRAGMETBALANCE);
    // After this last of 54 puts, every constant has exactly one resource mapped to it. If a put
    // were missing, the matching case in getDataBinder could never be reached, and that layout
    // would get null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmet_member, LAYOUT_FRAGMETMEMBER);
  }

  /**
   * Builds the binding for a layout inflated as one root view. It first turns layoutId into a
   * private id. An unknown id returns null. For a known id the view must carry a non-null tag
   * equal to that layout's expected string, and the binding class is then built from component and
   * view. The outcome is null, a fresh binding of the requested layout, or an exception. It never
   * returns a binding for some other layout, because the case is chosen by layoutId and the tag
   * only confirms it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked lookups: R.layout.activity_balance gives 3 and reaches case LAYOUT_ACTIVITYBALANCE.
    // Any id that was not put in the static block, for example a layout from another module, gives
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test relies on every private constant being positive, so 0 can only mean a missing key.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. An unknown layoutId
      // therefore returns null even when the view has no tag at all.
      final Object tag = view.getTag();
      // A null tag on a handled layout is treated as an error and throws, instead of returning
      // null the way an unknown layout does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each private id from 1 to 54 has a case below, and each case either returns or throws. For
      // a known layout, control therefore never falls out of this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY: {
          // The literal sits on the left because tag is an Object. If tag is not a String, equals
          // just returns false and control reaches the throw. The check is a whole-string match,
          // so a tag that only starts with this text fails.
          if ("layout/activity_0".equals(tag)) {
            return new ActivityBindingImpl(component, view);
          }
          // The message joins the tag by string concatenation, which uses the tag's toString. The
          // caller therefore sees the actual tag that was found, for example
          // "layout/activity_account_0" when a view from that layout was passed with the id
          // R.layout.activity.
          throw new IllegalArgumentException("The tag for activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASS: {
          if ("layout/activity_change_pass_0".equals(tag)) {
            return new ActivityChangePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYCHOICE: {
          if ("layout/activity_citychoice_0".equals(tag)) {
            return new ActivityCitychoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_citychoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGDEMO: {
          if ("layout/activity_driving_demo_0".equals(tag)) {
            return new ActivityDrivingDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKLIST: {
          if ("layout/activity_feedback_list_0".equals(tag)) {
            return new ActivityFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGZT: {
          if ("layout/activity_gzt_0".equals(tag)) {
            return new ActivityGztBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gzt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESET: {
          if ("layout/activity_home_set_0".equals(tag)) {
            return new ActivityHomeSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIENDS: {
          if ("layout/activity_invite_friends_0".equals(tag)) {
            return new ActivityInviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOIN: {
          if ("layout/activity_join_0".equals(tag)) {
            return new ActivityJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINADV: {
          if ("layout/activity_join_adv_0".equals(tag)) {
            return new ActivityJoinAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINCITY: {
          if ("layout/activity_join_city_0".equals(tag)) {
            return new ActivityJoinCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        // Worked mismatch: if a view inflated from activity_main2 carries
        // "layout/activity_main2_0" but arrives with R.layout.activity_main, this case is chosen
        // by the id. The whole-string equals then fails and an IllegalArgumentException reports
        // the activity_main2 tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        // activity_navigation_land has its own case and tag. Its expected string ends "_land_0",
        // so a view tagged for activity_navigation fails here, and the reverse also holds.
        case  LAYOUT_ACTIVITYNAVIGATIONLAND: {
          if ("layout/activity_navigation_land_0".equals(tag)) {
            return new ActivityNavigationLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATIONSINGLE: {
          if ("layout/activity_navigation_single_0".equals(tag)) {
            return new ActivityNavigationSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENMEMBER: {
          if ("layout/activity_open_member_0".equals(tag)) {
            return new ActivityOpenMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENMEMBERAFTER: {
          if ("layout/activity_open_member_after_0".equals(tag)) {
            return new ActivityOpenMemberAfterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_member_after is invalid. Received: " + tag);
        }
        // activity_order_detail, activity_order_detail2 and activity_order_details are three
        // distinct layouts. Their tags differ only near the end, which is why the exact equals
        // check matters.
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL2: {
          if ("layout/activity_order_detail2_0".equals(tag)) {
            return new ActivityOrderDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERESTABLISH: {
          if ("layout/activity_order_establish_0".equals(tag)) {
            return new ActivityOrderEstablishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_establish is invalid. Received: " + tag);
        }
        // The tag "layout/activity_order_establish_add_land_0" begins with the same text as this
        // case's expected tag. It still fails here because equals compares the whole string, so
        // that view has to arrive with its own layout id.
        case  LAYOUT_ACTIVITYORDERESTABLISHADD: {
          if ("layout/activity_order_establish_add_0".equals(tag)) {
            return new ActivityOrderEstablishAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_establish_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERESTABLISHADDLAND: {
          if ("layout/activity_order_establish_add_land_0".equals(tag)) {
            return new ActivityOrderEstablishAddLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_establish_add_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSTYLE: {
          if ("layout/activity_order_style_0".equals(tag)) {
            return new ActivityOrderStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if ("layout/activity_person_info_0".equals(tag)) {
            return new ActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE1: {
          if ("layout/activity_recharge1_0".equals(tag)) {
            return new ActivityRecharge1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEAFTER: {
          if ("layout/activity_recharge_after_0".equals(tag)) {
            return new ActivityRechargeAfterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_after is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLER: {
          if ("layout/activity_recycler_0".equals(tag)) {
            return new ActivityRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULEADD: {
          if ("layout/activity_rule_add_0".equals(tag)) {
            return new ActivityRuleAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULEDETAILS: {
          if ("layout/activity_rule_details_0".equals(tag)) {
            return new ActivityRuleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULETEMPLATE: {
          if ("layout/activity_rule_template_0".equals(tag)) {
            return new ActivityRuleTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEING: {
          if ("layout/activity_serviceing_0".equals(tag)) {
            return new ActivityServiceingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serviceing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEINGLAND: {
          if ("layout/activity_serviceing_land_0".equals(tag)) {
            return new ActivityServiceingLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serviceing_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_signin_0".equals(tag)) {
            return new ActivitySigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMKD: {
          if ("layout/activity_smkd_0".equals(tag)) {
            return new ActivitySmkdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smkd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATA: {
          if ("layout/activity_updata_0".equals(tag)) {
            return new ActivityUpdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_updata is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADSKM: {
          if ("layout/activity_upload_skm_0".equals(tag)) {
            return new ActivityUploadSkmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_skm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICESETTING: {
          if ("layout/activity_voice_setting_0".equals(tag)) {
            return new ActivityVoiceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXRECYCLER: {
          if ("layout/activity_xrecycler_0".equals(tag)) {
            return new ActivityXrecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xrecycler is invalid. Received: " + tag);
        }
        // The expected tag repeats the resource name exactly as spelled, "fragmet". Renaming the
        // resource means changing this literal, the error message, the constant, both table
        // entries and the binding class import together.
        case  LAYOUT_FRAGMETBALANCE: {
          if ("layout/fragmet_balance_0".equals(tag)) {
            return new FragmetBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmet_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMETMEMBER: {
          if ("layout/fragmet_member_0".equals(tag)) {
            return new FragmetMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmet_member is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case in the switch above returns or
    // throws.
    return null;
  }

  /**
   * Handles a layout given as several root views. It uses the same lookup and the same null-tag
   * rule, but reads the tag from views[0] alone. A null or empty array returns null before any
   * lookup. The switch has no case labels, so every call to this method ends in null, or throws
   * when the first view of a known layout has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same renumbering as the single-view method applies, so an unknown layoutId returns null
    // without touching any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. The other views in the array are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id. It returns 0 when the tag is null or
   * unlisted, using the same "0 means unknown" rule as the forward path. Worked example:
   * "layout/activity_welcome_0" yields R.layout.activity_welcome. "layout/activity_welcome_1" is
   * not a key and yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never triggers loading
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so the map
    // is built only when a non-null tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer. Unboxing a missing key's null would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a bindable id's name in InnerBrLookup. SparseArray.get returns null for a missing key
   * and no default is given, so only ids 0, 1 and 2 yield names. For example, 2 yields "viewmodel"
   * and 3 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list holding one other mapper, the one from the data binding library's base adapters
   * package. The capacity of 1 matches that single element. A new list and a new mapper instance
   * are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the simple name DataBinderMapperImpl inside this
    // file refers to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the bindable ids. As a nested holder it is initialized only on its first
   * use, which is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three entries put below. Keys are contiguous from 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Worked entry: convertBrIdToString(0) returns "_all", and 1 and 2 give "model" and
      // "viewmodel".
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Reverse table for getLayoutId, listing the same 54 layouts in the same order as
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key must equal, character for character, the tag literal that
   * getDataBinder checks for that layout. That keeps the round trip consistent: a tag taken from a
   * bound view gives back the layout id whose case accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 54 is the entry count. HashMap resizes by load factor, so this
     * avoids a rehash only if 54 stays within the threshold that the library computes from it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key follows the pattern "layout/" plus the resource name plus "_0". This entry maps
      // "layout/activity_0" to R.layout.activity, which is the key whose INTERNAL_LAYOUT_ID_LOOKUP
      // value is 1. R is written fully qualified here, while the static block above uses the plain
      // name R from the same package.
      sKeys.put("layout/activity_0", com.dorrivik.trip.R.layout.activity);
      sKeys.put("layout/activity_account_0", com.dorrivik.trip.R.layout.activity_account);
      sKeys.put("layout/activity_balance_0", com.dorrivik.trip.R.layout.activity_balance);
      sKeys.put("layout/activity_change_pass_0", com.dorrivik.trip.R.layout.activity_change_pass);
      sKeys.put("layout/activity_change_phone_0", com.dorrivik.trip.R.layout.activity_change_phone);
      sKeys.put("layout/activity_citychoice_0", com.dorrivik.trip.R.layout.activity_citychoice);
      sKeys.put("layout/activity_driving_demo_0", com.dorrivik.trip.R.layout.activity_driving_demo);
      sKeys.put("layout/activity_feedback_0", com.dorrivik.trip.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_list_0", com.dorrivik.trip.R.layout.activity_feedback_list);
      sKeys.put("layout/activity_gzt_0", com.dorrivik.trip.R.layout.activity_gzt);
      sKeys.put("layout/activity_home_set_0", com.dorrivik.trip.R.layout.activity_home_set);
      sKeys.put("layout/activity_invite_friends_0", com.dorrivik.trip.R.layout.activity_invite_friends);
      sKeys.put("layout/activity_join_0", com.dorrivik.trip.R.layout.activity_join);
      sKeys.put("layout/activity_join_adv_0", com.dorrivik.trip.R.layout.activity_join_adv);
      sKeys.put("layout/activity_join_city_0", com.dorrivik.trip.R.layout.activity_join_city);
      sKeys.put("layout/activity_location_0", com.dorrivik.trip.R.layout.activity_location);
      sKeys.put("layout/activity_main_0", com.dorrivik.trip.R.layout.activity_main);
      sKeys.put("layout/activity_main2_0", com.dorrivik.trip.R.layout.activity_main2);
      sKeys.put("layout/activity_mine_0", com.dorrivik.trip.R.layout.activity_mine);
      sKeys.put("layout/activity_navigation_0", com.dorrivik.trip.R.layout.activity_navigation);
      sKeys.put("layout/activity_navigation_land_0", com.dorrivik.trip.R.layout.activity_navigation_land);
      sKeys.put("layout/activity_navigation_single_0", com.dorrivik.trip.R.layout.activity_navigation_single);
      sKeys.put("layout/activity_open_member_0", com.dorrivik.trip.R.layout.activity_open_member);
      sKeys.put("layout/activity_open_member_after_0", com.dorrivik.trip.R.layout.activity_open_member_after);
      sKeys.put("layout/activity_order_detail_0", com.dorrivik.trip.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_detail2_0", com.dorrivik.trip.R.layout.activity_order_detail2);
      sKeys.put("layout/activity_order_details_0", com.dorrivik.trip.R.layout.activity_order_details);
      sKeys.put("layout/activity_order_establish_0", com.dorrivik.trip.R.layout.activity_order_establish);
      sKeys.put("layout/activity_order_establish_add_0", com.dorrivik.trip.R.layout.activity_order_establish_add);
      sKeys.put("layout/activity_order_establish_add_land_0", com.dorrivik.trip.R.layout.activity_order_establish_add_land);
      sKeys.put("layout/activity_order_style_0", com.dorrivik.trip.R.layout.activity_order_style);
      sKeys.put("layout/activity_person_info_0", com.dorrivik.trip.R.layout.activity_person_info);
      sKeys.put("layout/activity_recharge1_0", com.dorrivik.trip.R.layout.activity_recharge1);
      sKeys.put("layout/activity_recharge_after_0", com.dorrivik.trip.R.layout.activity_recharge_after);
      sKeys.put("layout/activity_recycler_0", com.dorrivik.trip.R.layout.activity_recycler);
      sKeys.put("layout/activity_register_0", com.dorrivik.trip.R.layout.activity_register);
      sKeys.put("layout/activity_rule_add_0", com.dorrivik.trip.R.layout.activity_rule_add);
      sKeys.put("layout/activity_rule_details_0", com.dorrivik.trip.R.layout.activity_rule_details);
      sKeys.put("layout/activity_rule_template_0", com.dorrivik.trip.R.layout.activity_rule_template);
      sKeys.put("layout/activity_service_0", com.dorrivik.trip.R.layout.activity_service);
      sKeys.put("layout/activity_serviceing_0", com.dorrivik.trip.R.layout.activity_serviceing);
      sKeys.put("layout/activity_serviceing_land_0", com.dorrivik.trip.R.layout.activity_serviceing_land);
      sKeys.put("layout/activity_setup_0", com.dorrivik.trip.R.layout.activity_setup);
      sKeys.put("layout/activity_signin_0", com.dorrivik.trip.R.layout.activity_signin);
      sKeys.put("layout/activity_smkd_0", com.dorrivik.trip.R.layout.activity_smkd);
      sKeys.put("layout/activity_updata_0", com.dorrivik.trip.R.layout.activity_updata);
      sKeys.put("layout/activity_upload_skm_0", com.dorrivik.trip.R.layout.activity_upload_skm);
      sKeys.put("layout/activity_voice_setting_0", com.dorrivik.trip.R.layout.activity_voice_setting);
      sKeys.put("layout/activity_webview_0", com.dorrivik.trip.R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", com.dorrivik.trip.R.layout.activity_welcome);
      sKeys.put("layout/activity_withdrawal_0", com.dorrivik.trip.R.layout.activity_withdrawal);
      sKeys.put("layout/activity_xrecycler_0", com.dorrivik.trip.R.layout.activity_xrecycler);
      sKeys.put("layout/fragmet_balance_0", com.dorrivik.trip.R.layout.fragmet_balance);
      // After this last put the map holds 54 keys. A duplicate key would replace an earlier entry
      // and leave one layout without a reverse mapping.
      sKeys.put("layout/fragmet_member_0", com.dorrivik.trip.R.layout.fragmet_member);
    }
  }
}
