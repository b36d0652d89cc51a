/*
 * Drives SignInActivity end to end against the backend: password sign-in, SMS-code sign-in with
 * its resend countdown, and the input checks in the order the screen applies them. The helpers
 * inherited from AppTestBase (registerDriver, signIn, openSignIn, click, type, next, waitUntil,
 * settle, snackbar) perform the user actions and the waiting. Results are read from the screen,
 * from StaticUtil, from the app's SharedPreferences and from the backend's store. Each snackbar is
 * let time out before the next action, so the text matched belongs to the latest step.
 */
package com.dorrivik.trip.app.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.util.SharedPreferencesUtil;
import com.dorrivik.trip.app.util.StaticUtil;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2 and 3: sign in with phone and password, or with phone and SMS code; the checks on the way. */
public class SignInActivityTest extends AppTestBase {

  /** Waits for the snackbar with this text, then lets it time out so the next one can show. */
  private static void expectSnackbar(SignInActivity s, String text) {
    // Three seconds of looper time is taken as longer than the snackbar's display time; the clock
    // is virtual, so there is no real waiting.
    waitUntil("snackbar " + text, () -> text.equals(snackbar(s)));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
  }

  private static void assertStillSignedOut(SignInActivity s) {
    // settle() comes first so that a late reply has had its chance to start an activity or set uid
    // before the negative checks run.
    settle();
    assertNull(shadowOf(s).getNextStartedActivity());
    assertEquals("", StaticUtil.uid);
  }

  @Test
  public void passwordSignInOpensHomeAndStoresTheSession() {
    String phone = registerDriver(newPhone(), "secret1");
    MainActivity home = signIn(phone, MainActivity.class);

    // The uid the backend's store assigned to this phone is what the app must now hold, both in
    // memory and in preferences.
    String uid = server.store().uidOf(phone);
    assertEquals(uid, StaticUtil.uid);
    assertEquals(phone, StaticUtil.phone);
    SharedPreferences sp = home.getSharedPreferences(SharedPreferencesUtil.NAME, Context.MODE_PRIVATE);
    assertEquals(uid, sp.getString("uid", ""));
    assertEquals(phone, sp.getString("phone", ""));
    // equipid is stored alongside uid, so a restored session sends the same device id.
    assertEquals(StaticUtil.INSTANCE.getEquipid(), sp.getString("equipid", ""));
    // the session the backend handed out is the one the app now sends
    assertEquals("0", post("{\"cmd\":\"firstPage\",\"uid\":\"" + uid + "\",\"equipid\":\"" + StaticUtil.INSTANCE.getEquipid() + "\"}")
        .get("result").getAsString());

    // the next start (a new process) restores the session, and the home screen's calls are accepted with it
    String equipid = StaticUtil.INSTANCE.getEquipid();
    // Clearing the in-memory fields and rerunning Application.onCreate imitates a cold start; only
    // SharedPreferences keep their contents, so matching values afterwards must have been read
    // back from there.
    StaticUtil.uid = "";
    StaticUtil.phone = "";
    StaticUtil.INSTANCE.setEquipid("");
    RuntimeEnvironment.getApplication().onCreate();
    MainActivity again = startApp(MainActivity.class);
    assertEquals(uid, StaticUtil.uid);
    assertEquals(phone, StaticUtil.phone);
    assertEquals(equipid, StaticUtil.INSTANCE.getEquipid());
    // A count of "0" for a new driver shows that the home screen's request was answered with the
    // restored uid and equipid.
    waitUntil("today's order count", () -> "0".equals(((TextView) again.findViewById(R.id.tvOrderNum)).getText().toString()));
    settle();
    // No next activity means no reply ended the session and sent the app back to sign-in.
    assertNull("no session end", shadowOf(again).getNextStartedActivity());
  }

  @Test
  public void smsSignInCountsDownAndOpensHome() {
    String phone = registerDriver(newPhone(), "secret1");
    SignInActivity s = openSignIn(startApp(MainActivity.class));
    // Switches to SMS mode: the toggle's label changes to 密码登录, til_pass becomes visible and
    // til_passWord is gone.
    click(s, R.id.tv_changeType);
    assertEquals("密码登录", ((TextView) s.findViewById(R.id.tv_changeType)).getText().toString());
    assertEquals(View.VISIBLE, s.findViewById(R.id.til_pass).getVisibility());
    assertEquals(View.GONE, s.findViewById(R.id.til_passWord).getVisibility());

    type(s, R.id.et_name, phone);
    click(s, R.id.tv_getCode);
    TextView getCode = s.findViewById(R.id.tv_getCode);
    // Right after the request the button is disabled and counts down, its text ending in 秒重新获取;
    // the assertion message shows the actual text if this fails.
    assertFalse(getCode.isEnabled());
    assertTrue(getCode.getText().toString(), getCode.getText().toString().endsWith("秒重新获取"));
    expectSnackbar(s, "验证码已发送，请注意查收");

    // Reads from the backend's store the code issued to this phone under type "2".
    type(s, R.id.et_code, server.store().smsCode(phone, "2"));
    ((CheckBox) s.findViewById(R.id.check)).setChecked(true);
    // The agreement box is ticked first, because signInChecks shows that an unticked box blocks
    // sign-in.
    click(s, R.id.btn_enter);
    next(s, MainActivity.class);
    assertEquals(server.store().uidOf(phone), StaticUtil.uid);

    // A 61-second advance of looper time lets the countdown end; the button is enabled again with
    // its original label.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertTrue(getCode.isEnabled());
    assertEquals("获取验证码", getCode.getText().toString());
  }

  @Test
  public void signInChecks() {
    // The checks are walked one by one; each message must time out before the next click so that
    // expectSnackbar matches the new one.
    String phone = registerDriver(newPhone(), "secret1");
    SignInActivity s = openSignIn(startApp(MainActivity.class));
    CheckBox agree = s.findViewById(R.id.check);

    // In SMS mode with an empty phone, a code request is refused and the countdown does not start.
    click(s, R.id.tv_changeType);
    click(s, R.id.tv_getCode);
    expectSnackbar(s, "请输入手机号码");
    assertTrue("no countdown", s.findViewById(R.id.tv_getCode).isEnabled());
    // Back in password mode, the refusals come in this order: phone, password, agreement box, then
    // the backend's password check.
    click(s, R.id.tv_changeType);
    click(s, R.id.btn_enter);
    expectSnackbar(s, "请输入手机号码");
    type(s, R.id.et_name, phone);
    click(s, R.id.btn_enter);
    expectSnackbar(s, "请输入密码");
    type(s, R.id.et_passWord, "secret1");
    click(s, R.id.btn_enter);
    expectSnackbar(s, "请阅读并同意用户协议和隐私政策");
    agree.setChecked(true);
    // With the box ticked, the request reaches the backend, which rejects the wrong password; the
    // session must stay empty.
    type(s, R.id.et_passWord, "wrong1");
    click(s, R.id.btn_enter);
    expectSnackbar(s, "密码错误");
    assertStillSignedOut(s);

    click(s, R.id.tv_changeType);
    click(s, R.id.btn_enter);
    expectSnackbar(s, "请输入短信验证码");
    click(s, R.id.tv_getCode);
    expectSnackbar(s, "验证码已发送，请注意查收");
    // Picks a six-digit code that is sure to differ from the issued one, so the wrong-code path
    // runs even if the store happened to issue 000000.
    type(s, R.id.et_code, "000000".equals(server.store().smsCode(phone, "2")) ? "111111" : "000000");
    click(s, R.id.btn_enter);
    expectSnackbar(s, "验证码错误");
    assertStillSignedOut(s);
  }
}
