/*
 * Drives the registration screen against the test server. The first case fills every field, picks
 * a province and city in the address pop-up, and expects the new driver to reach the home screen
 * already signed in. The second case triggers each validation message in the order the screen
 * checks them. Both cases reach the screen the way a user does, from the app's start through the
 * sign-in screen.
 */
package com.dorrivik.trip.app.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.dialog.AddressPop;
import com.dorrivik.trip.app.ui.entrance.viewmodel.RegisterViewModel;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.util.SharedPreferencesUtil;
import com.dorrivik.trip.app.util.StaticUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.weigan.loopview.LoopView;
import java.time.Duration;
import org.junit.Test;

/** Job 4: register with SMS code, password, invitation and province/city, then the app signs the driver in. */
public class RegisterActivityTest extends AppTestBase {

  /**
   * The home screen leads to sign-in, and the register link there starts RegisterActivity, which
   * is returned for the test to use.
   */
  private RegisterActivity openRegister() {
    SignInActivity signIn = openSignIn(startApp(MainActivity.class));
    click(signIn, R.id.llRegister);
    return next(signIn, RegisterActivity.class);
  }

  private static void expectSnackbar(RegisterActivity r, String text) {
    // Matches the exact snackbar text, then lets three seconds of main-looper time pass, so the
    // next expected message is not compared against this one.
    waitUntil("snackbar " + text, () -> text.equals(snackbar(r)));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
  }

  private static String text(RegisterActivity r, int id) {
    return ((TextView) r.findViewById(id)).getText().toString();
  }

  @Test
  public void registerPicksTheCityAndSignsTheNewDriverIn() {
    // An existing driver whose returned phone is typed as the invitation code; that driver's
    // promote count is checked at the end.
    String inviter = registerDriver(newPhone(), "secret1");
    RegisterActivity r = openRegister();
    assertNull(((TextInputLayout) r.findViewById(R.id.til_invitation)).getHint()); // only the field's own hint
    assertEquals("请输入邀请码（选填）", ((TextView) r.findViewById(R.id.et_invitation)).getHint().toString());
    String phone = newPhone();
    type(r, R.id.et_name, phone);
    click(r, R.id.tv_getCode);
    // Requesting a code must disable the button and change its label to the countdown text.
    assertFalse(r.findViewById(R.id.tv_getCode).isEnabled());
    assertTrue(text(r, R.id.tv_getCode).endsWith("秒重新获取"));
    expectSnackbar(r, "验证码已发送，请注意查收");
    // The real code is read back from the server's store for this phone, so no SMS is needed.
    type(r, R.id.et_code, server.store().smsCode(phone, "1"));
    type(r, R.id.et_passWord, "secret2");
    type(r, R.id.et_invitation, inviter);

    click(r, R.id.tv_province);
    // The address pop-up is held by the view model, so it is fetched from there.
    AddressPop pop = ((RegisterViewModel) r.getViewModel()).getAddpop();
    assertTrue(pop.isShowing());
    LoopView provinces = pop.getContentView().findViewById(R.id.loopView);
    provinces.scrollToItem(provinces.getItems().indexOf("广东省"));
    // The city wheel is looked up only after the province wheel has moved, so its items are the
    // chosen province's cities.
    LoopView cities = pop.getContentView().findViewById(R.id.loopView2);
    cities.scrollToItem(cities.getItems().indexOf("深圳市"));
    pop.getContentView().findViewById(R.id.tvSure).performClick();
    assertFalse(pop.isShowing());
    assertEquals("广东省", text(r, R.id.tv_province));
    assertEquals("深圳市", text(r, R.id.tv_city));

    ((CheckBox) r.findViewById(R.id.check)).setChecked(true);
    click(r, R.id.btn_enter);
    next(r, MainActivity.class);
    assertEquals("注册成功", toast());

    String uid = server.store().uidOf(phone);
    assertEquals(uid, StaticUtil.uid); // signed in, not sent back to the sign-in form
    // regicity on the server must hold the city confirmed in the pop-up.
    assertEquals("深圳市", server.store().driverInfo(phone).get("regicity").getAsString());
    // The inviter's invitatnum rising to 1 shows that the invitation code was accepted.
    assertEquals("1", post("{\"cmd\":\"myPromote\",\"uid\":\"" + server.store().uidOf(inviter) + "\"}")
        .getAsJsonObject("dataObject").get("invitatnum").getAsString());
    assertEquals(uid, r.getSharedPreferences(SharedPreferencesUtil.NAME, Context.MODE_PRIVATE).getString("uid", ""));
    // A password sign-in sending the MD5 of the new password must return result "0", which proves
    // the password was stored.
    assertEquals("0", post("{\"cmd\":\"loginByPassword\",\"phone\":\"" + phone + "\",\"userpwd\":\""
        + com.dorrivik.trip.app.util.Md5Util.md5Encode("secret2") + "\"}").get("result").getAsString());
  }

  @Test
  public void registerChecks() {
    RegisterActivity r = openRegister();
    String phone = newPhone();
    // Tapping before a phone is typed must give the phone prompt and must not start the countdown.
    click(r, R.id.tv_getCode);
    expectSnackbar(r, "请输入手机号码");
    assertTrue("no countdown", r.findViewById(R.id.tv_getCode).isEnabled());

    type(r, R.id.et_name, phone);
    click(r, R.id.tv_getCode);
    expectSnackbar(r, "验证码已发送，请注意查收");
    click(r, R.id.btn_enter);
    expectSnackbar(r, "请输入短信验证码");
    String code = server.store().smsCode(phone, "1");
    // Picks a six-digit code that differs from the real one: 000000, or 111111 when the real code
    // is 000000.
    type(r, R.id.et_code, code.equals("000000") ? "111111" : "000000");
    click(r, R.id.btn_enter);
    expectSnackbar(r, "验证码错误");
    type(r, R.id.et_code, code);
    click(r, R.id.btn_enter);
    expectSnackbar(r, "请输入密码");
    type(r, R.id.et_passWord, "secret2");
    // Opening the picker and confirming the default selection fills the address, so the next
    // refusal comes from the agreement check.
    click(r, R.id.tv_city);
    ((RegisterViewModel) r.getViewModel()).getAddpop().getContentView().findViewById(R.id.tvSure).performClick();
    click(r, R.id.btn_enter);
    expectSnackbar(r, "请阅读并同意用户协议");
    ((CheckBox) r.findViewById(R.id.check)).setChecked(true);
    // With everything else valid, an invitation code that no driver holds is the only remaining
    // failure.
    type(r, R.id.et_invitation, "nobody");
    click(r, R.id.btn_enter);
    expectSnackbar(r, "邀请码无效");
    // After this refusal, no screen may have started and the server must hold no driver for this
    // phone.
    settle();
    assertNull(shadowOf(r).getNextStartedActivity());
    assertNull(server.store().uidOf(phone));
  }
}
