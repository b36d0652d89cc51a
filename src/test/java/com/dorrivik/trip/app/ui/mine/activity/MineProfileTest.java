/*
 * Drives the driver's my page, profile, change-phone and change-password screens against the test
 * server, using the sign-in, click and wait helpers from AppTestBase. Each test registers a fresh
 * driver and prepares data by posting commands straight to the server or its store. It then walks
 * the screens and checks both the views and what the store kept. The helpers chain: mine signs in
 * and opens the my page once its model has loaded, keeping the home screen in a field, and profile
 * goes on from there to the profile screen. A server result of "0" counts as success throughout.
 */
package com.dorrivik.trip.app.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.entrance.SignInActivity;
import com.dorrivik.trip.app.ui.main.activity.AccountActivity;
import com.dorrivik.trip.app.ui.main.activity.BalanceDetailsActivity;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.ui.main.activity.OpenMemberActivity;
import com.dorrivik.trip.app.util.Md5Util;
import com.dorrivik.trip.app.util.StaticUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.weigan.loopview.LoopView;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 23–26: the my page, the profile (nickname, avatar, city), changing the phone and the password. */
public class MineProfileTest extends AppTestBase {

  /**
   * Home screen from the last mine call; the password test checks that it is finishing after the
   * driver is signed out.
   */
  private MainActivity home;

  /** Signs the driver in and opens the my page from the home screen, once its profile has arrived. */
  private MineActivity mine(String phone) {
    home = signIn(phone, MainActivity.class);
    click(home, R.id.ivMine);
    MineActivity mine = next(home, MineActivity.class);
    // Waiting for the view model's profile model means the name, wallet and count views are filled
    // before any test reads them.
    waitUntil("the profile", () -> mine.getViewModel().getMineModel() != null);
    return mine;
  }

  private PersonInfoActivity profile(MineActivity mine) {
    click(mine, R.id.iv_header);
    return next(mine, PersonInfoActivity.class);
  }

  /** A purchase the app sends, marked paid by the test (the payment provider's part). */
  private void paid(String uid, String fields) {
    // Posts the recharge command as the app would; the response JSON is the assertion message, so
    // a refused purchase shows why it failed.
    JsonObject r = post("{\"cmd\":\"rechargeBalanceNative\",\"uid\":\"" + uid + "\",\"rechargeway\":\"0\"," + fields + "}");
    assertEquals(r.toString(), "0", r.get("result").getAsString());
    // The assertion fails if the store finds no pending payment to mark paid.
    assertTrue(server.store().markPaid(server.store().latestPendingPayment()));
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static void opens(Activity a, int id, Class<?> screen) {
    click(a, id);
    // getNextStartedActivity takes the oldest launch not yet read, so each call checks the screen
    // that its own click started; a click that started nothing leaves null and fails with an
    // exception.
    assertEquals(screen.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }

  private String login(String phone, String password) {
    // The password is sent in its Md5Util form, and the result string is returned so the password
    // tests can compare it with "0".
    return post("{\"cmd\":\"loginByPassword\",\"phone\":\"" + phone + "\",\"userpwd\":\"" + Md5Util.md5Encode(password)
        + "\"}").get("result").getAsString();
  }

  @Test
  public void job23_myPageShowsProfileWalletAndCountsAndOpensEveryLink() {
    String phone = registerDriver(newPhone(), "secret1");
    String uid = server.store().uidOf(phone);
    // The name and both purchases are set on the server before the my page opens, so the screen
    // must show them on its first load.
    post("{\"cmd\":\"updateNickame\",\"uid\":\"" + uid + "\",\"nickname\":\"老王\"}");
    // The assertions below expect this classify 0 purchase of 3 to show as three remaining uses,
    // and the classify 1 purchase of 25 to show as a wallet of 25.00元.
    paid(uid, "\"classify\":\"0\",\"actualmoney\":\"3\"");
    paid(uid, "\"classify\":\"1\",\"rechargemoney\":\"25\"");

    MineActivity mine = mine(phone);
    assertEquals("老王", text(mine, R.id.tv_name));
    assertEquals(phone, text(mine, R.id.tv_phone));
    assertNotNull(((ImageView) mine.findViewById(R.id.iv_header)).getDrawable()); // no avatar: the placeholder stays
    assertEquals("25.00元", text(mine, R.id.wallet));
    assertEquals("使用次数：剩余3次", text(mine, R.id.tvHint));
    // With uses left but no membership card, the buy link shows and the open-membership link stays
    // hidden; the membership test checks the opposite case.
    assertEquals(View.VISIBLE, mine.findViewById(R.id.tvBuy).getVisibility());
    assertEquals(View.GONE, mine.findViewById(R.id.tv_open).getVisibility());

    // Every link is checked from the same my page without coming back, because opens reads the
    // started intents in order.
    opens(mine, R.id.llWallet, AccountActivity.class);
    opens(mine, R.id.bg, BalanceDetailsActivity.class);
    opens(mine, R.id.tv_order, MyOrderActivity.class);
    opens(mine, R.id.tv_rule, RuleValuationActivity.class);
    opens(mine, R.id.tv_style, OrderStyleActivity.class);
    opens(mine, R.id.tv_extension, InviteFriendsActivity.class);
    opens(mine, R.id.tv_joinin, JoinActivity.class);
    opens(mine, R.id.tv_service, ServiceActivity.class);
    opens(mine, R.id.tv_ChangePsw, ChangePassActivity.class);
    opens(mine, R.id.iv_setup, SetUpActivity.class);
    opens(mine, R.id.iv_header, PersonInfoActivity.class);
    // The back icon must finish the my page itself.
    click(mine, R.id.ic_back);
    assertTrue(mine.isFinishing());
  }

  @Test
  public void job24_profileChangesNicknameAvatarAndCity() throws Exception {
    String phone = registerDriver(newPhone(), "secret1");
    MineActivity mine = mine(phone);
    PersonInfoActivity info = profile(mine);
    assertNotNull(((ImageView) info.findViewById(R.id.ic_header)).getDrawable());

    // Confirming the nickname dialog must update both the label and the nickname in the store.
    click(info, R.id.tv_name);
    Dialog edit = ShadowDialog.getLatestDialog();
    ((TextView) edit.findViewById(R.id.etName)).setText("小李");
    edit.findViewById(R.id.tvConfirm).performClick();
    waitUntil("the new nickname", () -> "小李".equals(text(info, R.id.tv_name)));
    assertEquals("小李", server.store().driverInfo(phone).get("nickname").getAsString());

    click(info, R.id.header); // no storage or camera permission yet: the app explains first
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA); // the user allows them
    // With the permissions now granted, tapping the prompt's apply button must start the picture
    // selector for a result.
    clickText(prompt.getWindow().getDecorView(), "去申请");
    ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
    assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
    // A four-byte temporary file serves as the picked photo; the same length is read back after
    // the upload to show that its bytes reached the server.
    File photo = File.createTempFile("avatar", ".jpg");
    Files.write(photo.toPath(), new byte[] {1, 2, 3, 4});
    LocalMedia picked = new LocalMedia();
    picked.setCompressPath(photo.getPath());
    // The result is built with PictureSelector's own putIntentResult, so the screen reads it as a
    // real selection.
    shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
    // The icon counts as saved once it points under the server's /files/ path.
    waitUntil("the avatar saved", () -> server.store().driverInfo(phone).get("icon").getAsString().startsWith(server.url() + "/files/"));
    try (InputStream in = new URL(server.store().driverInfo(phone).get("icon").getAsString()).openStream()) {
      assertEquals(4, in.readAllBytes().length);
    }

    click(info, R.id.tv_select_adress);
    PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    LoopView provinces = pop.getContentView().findViewById(R.id.loopView);
    // Each wheel is scrolled to the index of the name in its item list, so a name missing from the
    // list would give -1.
    provinces.scrollToItem(provinces.getItems().indexOf("广东省"));
    LoopView cities = pop.getContentView().findViewById(R.id.loopView2);
    cities.scrollToItem(cities.getItems().indexOf("深圳市"));
    pop.getContentView().findViewById(R.id.tvSure).performClick();
    // Confirming only changes the label; the store's regicity is checked after onBackPressed, so
    // the city is sent when the screen is left.
    assertEquals("深圳市", text(info, R.id.tv_city));
    info.onBackPressed();
    waitUntil("the city saved", () -> "深圳市".equals(server.store().driverInfo(phone).get("regicity").getAsString()));

    // Handing the my page a cancelled result for the profile intent triggers its reload, which
    // must show the nickname changed above.
    shadowOf(mine).receiveResult(info.getIntent(), Activity.RESULT_CANCELED, null);
    waitUntil("the my page reloaded", () -> "小李".equals(text(mine, R.id.tv_name)));
  }

  @Test
  public void job25_changePhoneWithTheSmsCode() {
    String phone = registerDriver(newPhone(), "secret1");
    PersonInfoActivity info = profile(mine(phone));
    click(info, R.id.tv_phone);
    ChangePhoneActivity change = next(info, ChangePhoneActivity.class);
    String newPhone = newPhone();
    type(change, R.id.et_name, newPhone);
    click(change, R.id.tv_getCode);
    expectSnackbar(change, "验证码已发送，请注意查收");
    // Once the code is sent, the button turns into a countdown ending in 秒重新获取.
    assertTrue(text(change, R.id.tv_getCode).endsWith("秒重新获取"));
    // The code the store issued for the new number is typed in as the user would.
    type(change, R.id.et_code, server.store().smsCode(newPhone, "4"));
    click(change, R.id.btn_enter);
    waitUntil("the screen closes", change::isFinishing);
    assertEquals("修改成功", toast());
    // The app's static phone and a password sign-in with the new number show that the change
    // landed in both places.
    assertEquals(newPhone, StaticUtil.phone);
    assertEquals("0", login(newPhone, "secret1"));

    // The profile screen must show the new number after the change screen's result comes back to
    // it.
    shadowOf(info).receiveResult(change.getIntent(), Activity.RESULT_CANCELED, null);
    assertEquals(newPhone, text(info, R.id.tv_phone));
  }

  @Test
  public void job26_changePasswordSignsTheDriverOut() {
    String phone = registerDriver(newPhone(), "secret1");
    MineActivity mine = mine(phone);
    click(mine, R.id.tv_ChangePsw);
    ChangePassActivity change = next(mine, ChangePassActivity.class);
    type(change, R.id.et_phone, phone);
    click(change, R.id.tv_getCode);
    expectSnackbar(change, "验证码已发送，请注意查收");
    type(change, R.id.et_code, server.store().smsCode(phone, "3"));
    type(change, R.id.et_newpwd, "secret9");
    type(change, R.id.et_newpwd0, "secret9");
    click(change, R.id.btn_enter);
    // Success opens the sign-in screen; the finishing home and my pages and the emptied static uid
    // show that the whole signed-in stack was dropped.
    next(change, SignInActivity.class);
    assertEquals("修改成功", toast());
    assertTrue(home.isFinishing());
    assertTrue(mine.isFinishing());
    assertEquals("", StaticUtil.uid);
    // Only the new password signs in afterwards; the old one gets a non-zero result.
    assertEquals("0", login(phone, "secret9"));
    assertNotEquals("0", login(phone, "secret1"));
    openSignIn(startApp(MainActivity.class)); // the next start is signed out
  }

  @Test
  public void myPageShowsAMembershipCardWithItsEndAndRenewal() {
    String phone = registerDriver(newPhone(), "secret1");
    JsonObject r = post("{\"cmd\":\"openMemberNative\",\"uid\":\"" + server.store().uidOf(phone) + "\",\"cardid\":\"1\",\"payway\":\"0\"}");
    assertEquals(r.toString(), "0", r.get("result").getAsString());
    assertTrue(server.store().markPaid(server.store().latestPendingPayment()));
    // The card's end time is read from the store after payment, so the label is compared with
    // exactly what the server holds.
    String end = server.store().driverInfo(phone).get("membercardovertime").getAsString();

    MineActivity mine = mine(phone);
    assertEquals("有效期至：" + end, text(mine, R.id.tv_balance));
    assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_balance).getVisibility());
    assertEquals(View.GONE, mine.findViewById(R.id.tvHint).getVisibility());
    assertEquals(View.GONE, mine.findViewById(R.id.tvBuy).getVisibility());
    assertEquals("续费", text(mine, R.id.tv_open));
    opens(mine, R.id.tv_open, OpenMemberActivity.class);
  }

  @Test
  public void changePasswordChecksPhoneCodeAndBothPasswords() {
    String phone = registerDriver(newPhone(), "secret1");
    MineActivity mine = mine(phone);
    click(mine, R.id.tv_ChangePsw);
    ChangePassActivity change = next(mine, ChangePassActivity.class);

    click(change, R.id.tv_getCode);
    expectSnackbar(change, "请输入登录手机号");
    type(change, R.id.et_phone, newPhone());
    click(change, R.id.tv_getCode);
    expectSnackbar(change, "输入手机号与登录手机号不符");
    // A number that differs from the login phone must not make the server issue a code for the
    // signed-in phone.
    assertEquals(null, server.store().smsCode(phone, "3"));

    type(change, R.id.et_phone, phone);
    click(change, R.id.tv_getCode);
    expectSnackbar(change, "验证码已发送，请注意查收");
    click(change, R.id.btn_enter);
    expectSnackbar(change, "请输入短信验证码");
    // Prefixing x gives a wrong code that is otherwise the real one.
    type(change, R.id.et_code, "x" + server.store().smsCode(phone, "3"));
    click(change, R.id.btn_enter);
    expectSnackbar(change, "验证码错误");
    type(change, R.id.et_code, server.store().smsCode(phone, "3"));
    click(change, R.id.btn_enter);
    expectSnackbar(change, "请输入新密码");
    type(change, R.id.et_newpwd, "secret9");
    click(change, R.id.btn_enter);
    expectSnackbar(change, "请确认新密码");
    type(change, R.id.et_newpwd0, "secret8");
    click(change, R.id.btn_enter);
    expectSnackbar(change, "新密码不一致");
    // settle lets pending work finish; then the old password must still sign in and the static
    // phone must stay unchanged.
    settle();
    assertEquals("0", login(phone, "secret1"));
    assertEquals(phone, StaticUtil.phone);
  }

  @Test
  public void changePhoneChecksTheNumberAndTheCode() {
    String phone = registerDriver(newPhone(), "secret1");
    String taken = registerDriver(newPhone(), "secret1");
    ChangePhoneActivity change = next(profileOf(phone), ChangePhoneActivity.class);

    click(change, R.id.tv_getCode);
    expectSnackbar(change, "请输入新手机号码");
    // A number already registered by another driver is refused.
    type(change, R.id.et_name, taken);
    click(change, R.id.tv_getCode);
    expectSnackbar(change, "该手机号已被使用");

    String newPhone = newPhone();
    type(change, R.id.et_name, newPhone);
    click(change, R.id.tv_getCode);
    expectSnackbar(change, "验证码已发送，请注意查收");
    click(change, R.id.btn_enter);
    expectSnackbar(change, "请输入验证码");
    type(change, R.id.et_code, "x" + server.store().smsCode(newPhone, "4"));
    click(change, R.id.btn_enter);
    expectSnackbar(change, "验证码错误");
    // After the wrong code nothing may change: the screen stays open, the static phone keeps the
    // old number and the new number has no account.
    settle();
    assertFalse(change.isFinishing());
    assertEquals(phone, StaticUtil.phone);
    assertEquals(null, server.store().uidOf(newPhone));
  }

  /** The profile screen with the change-phone screen asked for. */
  private PersonInfoActivity profileOf(String phone) {
    // Leaves the click on the phone label pending, so the caller's next() picks up the
    // change-phone screen.
    PersonInfoActivity info = profile(mine(phone));
    click(info, R.id.tv_phone);
    return info;
  }
}
