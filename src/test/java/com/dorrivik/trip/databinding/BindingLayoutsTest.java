/*
 * Inflates each layout in LAYOUTS through DataBindingUtil under the app theme, then checks the
 * resulting binding class and that binding's public View fields. It also pins a few resource id
 * values and checks that the sign-in fields write back into their model. inflater() builds the
 * themed inflater that every test uses. NO_VIEW names the binding fields that must stay null, each
 * keyed as base binding class name plus field name.
 */
package com.dorrivik.trip.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.entrance.model.SignModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout that DataBinderMapperImpl maps inflates through DataBindingUtil into its own
 * binding class, with a view in every binding field (except the fields whose ids the screens
 * read under another name), and the numeric ids written in the Impls keep their values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  /**
   * Each row holds a layout id and its expected Impl class, read as row[0] (Integer) and row[1]
   * (Class), so each row needs both values in that order. A layout that has no row here is not
   * checked at all.
   */
  private static final Object[][] LAYOUTS = {
        {R.layout.activity, ActivityBindingImpl.class},
        {R.layout.activity_account, ActivityAccountBindingImpl.class},
        {R.layout.activity_balance, ActivityBalanceBindingImpl.class},
        {R.layout.activity_change_pass, ActivityChangePassBindingImpl.class},
        {R.layout.activity_change_phone, ActivityChangePhoneBindingImpl.class},
        {R.layout.activity_citychoice, ActivityCitychoiceBindingImpl.class},
        {R.layout.activity_driving_demo, ActivityDrivingDemoBindingImpl.class},
        {R.layout.activity_feedback, ActivityFeedbackBindingImpl.class},
        {R.layout.activity_feedback_list, ActivityFeedbackListBindingImpl.class},
        {R.layout.activity_gzt, ActivityGztBindingImpl.class},
        {R.layout.activity_home_set, ActivityHomeSetBindingImpl.class},
        {R.layout.activity_invite_friends, ActivityInviteFriendsBindingImpl.class},
        {R.layout.activity_join, ActivityJoinBindingImpl.class},
        {R.layout.activity_join_adv, ActivityJoinAdvBindingImpl.class},
        {R.layout.activity_join_city, ActivityJoinCityBindingImpl.class},
        {R.layout.activity_location, ActivityLocationBindingImpl.class},
        {R.layout.activity_main, ActivityMainBindingImpl.class},
        {R.layout.activity_main2, ActivityMain2BindingImpl.class},
        {R.layout.activity_mine, ActivityMineBindingImpl.class},
        {R.layout.activity_navigation, ActivityNavigationBindingImpl.class},
        {R.layout.activity_navigation_land, ActivityNavigationLandBindingImpl.class},
        {R.layout.activity_navigation_single, ActivityNavigationSingleBindingImpl.class},
        {R.layout.activity_open_member, ActivityOpenMemberBindingImpl.class},
        {R.layout.activity_open_member_after, ActivityOpenMemberAfterBindingImpl.class},
        {R.layout.activity_order_detail, ActivityOrderDetailBindingImpl.class},
        {R.layout.activity_order_detail2, ActivityOrderDetail2BindingImpl.class},
        {R.layout.activity_order_details, ActivityOrderDetailsBindingImpl.class},
        {R.layout.activity_order_establish, ActivityOrderEstablishBindingImpl.class},
        {R.layout.activity_order_establish_add, ActivityOrderEstablishAddBindingImpl.class},
        {R.layout.activity_order_establish_add_land, ActivityOrderEstablishAddLandBindingImpl.class},
        {R.layout.activity_order_style, ActivityOrderStyleBindingImpl.class},
        {R.layout.activity_person_info, ActivityPersonInfoBindingImpl.class},
        {R.layout.activity_recharge1, ActivityRecharge1BindingImpl.class},
        {R.layout.activity_recharge_after, ActivityRechargeAfterBindingImpl.class},
        {R.layout.activity_recycler, ActivityRecyclerBindingImpl.class},
        {R.layout.activity_register, ActivityRegisterBindingImpl.class},
        {R.layout.activity_rule_add, ActivityRuleAddBindingImpl.class},
        {R.layout.activity_rule_details, ActivityRuleDetailsBindingImpl.class},
        {R.layout.activity_rule_template, ActivityRuleTemplateBindingImpl.class},
        {R.layout.activity_service, ActivityServiceBindingImpl.class},
        {R.layout.activity_serviceing, ActivityServiceingBindingImpl.class},
        {R.layout.activity_serviceing_land, ActivityServiceingLandBindingImpl.class},
        {R.layout.activity_setup, ActivitySetupBindingImpl.class},
        {R.layout.activity_signin, ActivitySigninBindingImpl.class},
        {R.layout.activity_smkd, ActivitySmkdBindingImpl.class},
        {R.layout.activity_updata, ActivityUpdataBindingImpl.class},
        {R.layout.activity_upload_skm, ActivityUploadSkmBindingImpl.class},
        {R.layout.activity_voice_setting, ActivityVoiceSettingBindingImpl.class},
        {R.layout.activity_webview, ActivityWebviewBindingImpl.class},
        {R.layout.activity_welcome, ActivityWelcomeBindingImpl.class},
        {R.layout.activity_withdrawal, ActivityWithdrawalBindingImpl.class},
        {R.layout.activity_xrecycler, ActivityXrecyclerBindingImpl.class},
        {R.layout.fragmet_balance, FragmetBalanceBindingImpl.class},
        {R.layout.fragmet_member, FragmetMemberBindingImpl.class},
  };

  /** Binding fields left null on purpose: their ids have no view (see values/binding_values.xml). */
  private static final Set<String> NO_VIEW = new HashSet<>(Arrays.asList(
      "ActivityNavigationBinding.tvGongli", "ActivityNavigationBinding.tvStop",
      "ActivityNavigationBinding.tvTimeAdd", "ActivityNavigationBinding.tvTimeReduce",
      "ActivityOrderDetailBinding.tvHint", "ActivityOrderDetailBinding.tvCancelOrder",
      "ActivityOrderDetailBinding.ivPhone", "ActivityOrderDetailBinding.ivDh",
      "ActivityOrderDetailBinding.tvEndaddr", "ActivityOrderDetailBinding.ivDhEnd",
      "ActivityOrderDetailBinding.tvBottom",
      "ActivityOrderDetail2Binding.tvType", "ActivityOrderDetail2Binding.tvYuyueTime",
      "ActivityOrderDetail2Binding.tvDistance", "ActivityOrderDetail2Binding.tvCreateaddr",
      "ActivityOrderDetail2Binding.tvEndaddr", "ActivityOrderDetail2Binding.llFy",
      "ActivityOrderDetail2Binding.tvYuguPrice", "ActivityOrderDetail2Binding.tvYuguLicheng",
      "FragmetBalanceBinding.ivWxSelect", "FragmetBalanceBinding.ivZfbSelect",
      "FragmetBalanceBinding.ivYeSelect", "FragmetBalanceBinding.tvXy", "FragmetBalanceBinding.tvPay",
      "FragmetMemberBinding.tvXy",
      "ActivityRecyclerBinding.tvEnter",
      "ActivityServiceingLandBinding.tvGongli"));

  private LayoutInflater inflater() {
    // Wraps the Robolectric application in AppTheme so that theme attributes used by the layouts
    // resolve during inflation. Each call builds a new wrapper.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    return LayoutInflater.from(context);
  }

  @Test
  public void everyMappedLayoutInflatesToItsBinding() throws Exception {
    LayoutInflater inflater = inflater();
    for (Object[] row : LAYOUTS) {
      int layout = (Integer) row[0];
      Class<?> impl = (Class<?>) row[1];
      // The entry name, for example activity_mine, labels every assertion message, so a failure
      // names its layout.
      String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
      // With a null parent and attachToParent false, the root is not attached to any parent. A
      // null result means DataBindingUtil found no binding for this layout.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
      assertNotNull(name, binding);
      // Requires exact class equality, so a different class for the same layout, even a subclass,
      // fails.
      assertEquals(name, impl, binding.getClass());
      // Runs the pending binding expressions before the fields are read, so an error in them fails
      // here.
      binding.executePendingBindings();
      // The fields are read from the Impl's superclass, because getDeclaredFields returns only
      // what that class itself declares. Fields declared further up the hierarchy are not seen.
      Class<?> base = impl.getSuperclass();
      for (Field field : base.getDeclaredFields()) {
        // Skips non-public fields and fields whose type is not View or a View subclass.
        if (!Modifier.isPublic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
          continue;
        }
        // For activity_navigation the base class is ActivityNavigationBinding, so a key looks like
        // ActivityNavigationBinding.tvGongli, which matches the form of the NO_VIEW entries.
        String key = base.getSimpleName() + "." + field.getName();
        if (NO_VIEW.contains(key)) {
          // A NO_VIEW field fails if a view is found for it, not only when one is missing.
          assertNull(key, field.get(binding));
        } else {
          assertNotNull(key, field.get(binding));
        }
      }
    }
  }

  @Test
  public void literalIdsKeepTheirValues() {
    // Fixed numeric values, so any shift in these resource ids fails here.
    assertEquals(2131300652, R.id.view_staus);
    assertEquals(2131298716, R.id.mapView);
    assertEquals(2131300399, R.id.tv_title);
    assertEquals(2131297648, R.id.btn_enter);
    assertEquals(0x7f10002b, R.string.app_name);
    // The app's R and com.baidu.navisdk.embed.R must give the same values for distance and header.
    assertEquals(R.id.distance, com.baidu.navisdk.embed.R.id.distance);
    assertEquals(R.id.header, com.baidu.navisdk.embed.R.id.header);
    // Inflates activity_mine for real and checks that the views behind tvPhone and ivHeader carry
    // the R.id.tv_phone and R.id.iv_header ids.
    ActivityMineBinding mine = DataBindingUtil.inflate(inflater(), R.layout.activity_mine, null, false);
    assertEquals(R.id.tv_phone, mine.tvPhone.getId());
    assertEquals(R.id.iv_header, mine.ivHeader.getId());
  }

  @Test
  public void signInFieldsWriteBackIntoTheModel() {
    ActivitySigninBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_signin, null, false);
    SignModel model = new SignModel();
    // The model is set before executePendingBindings, so the first binding pass sees it. The later
    // setText calls then change the model directly, and the assertions read it with no further
    // executePendingBindings.
    binding.setModel(model);
    binding.executePendingBindings();
    // The phone number typed into etName must appear in SignModel.getPhone, and the value in
    // etCode must appear in getCode.
    binding.etName.setText("13800000000");
    binding.etCode.setText("1234");
    assertEquals("13800000000", model.getPhone());
    assertEquals("1234", model.getCode());
  }
}
