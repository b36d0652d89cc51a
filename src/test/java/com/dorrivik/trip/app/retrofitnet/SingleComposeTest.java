/*
 * Checks how SingleCompose.INSTANCE.compose(observer, activity) handles a JSON reply. Replies come
 * either as literals wrapped in Single.just or as real replies fetched through BaseViewModel's
 * Retrofit getData. Each case records what reaches the SingleObserverInterface in delivered. It
 * then inspects the session fields in StaticUtil and SharePrefUtil, whether the activity is
 * finishing, the next started activity, toasts and text in the window. setUp seeds uid 42 and a
 * phone number, so the session-ending cases can show both cleared.
 */
package com.dorrivik.trip.app.retrofitnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.app.base.BaseViewModel;
import com.dorrivik.trip.app.ui.entrance.SignInActivity;
import com.dorrivik.trip.app.util.AppManager;
import com.dorrivik.trip.app.util.SharePrefUtil;
import com.dorrivik.trip.app.util.StaticUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
* SingleCompose (first commit) on the replies the server gives: fixed replies, and replies of the stand-in
* backend through the view models' Retrofit channel.
*/
public class SingleComposeTest extends AppTestBase {

  /**
   * A plain AppCompatActivity, not one of the app's screens, so anything a reply opens or finishes
   * is observed only through the shadow.
   */
  private AppCompatActivity activity;
  /**
   * Collects each string the composer passes to the observer; if it stays empty, the reply was
   * held back.
   */
  private final List<String> delivered = new ArrayList<>();
  /**
   * A method reference, so the interface acts here as a one-method callback that appends the
   * reply.
   */
  private final SingleObserverInterface soi = delivered::add;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AppManager.INSTANCE.addActivity(activity); // as BaseActivity.onCreate does
    // Non-empty values, so the session-ending cases can prove they were reset to empty.
    StaticUtil.uid = "42";
    StaticUtil.phone = "13800000000";
    // Saved under the key that assertSignedOut reads back with the default "x"; getting "" instead
    // of "x" shows the value was overwritten with empty rather than removed.
    SharePrefUtil.saveString(activity, "uid", "42");
  }

  private String run(String reply) {
    // blockingGet waits for the composed Single; the main looper is then idled so UI work it
    // posted (toasts, starting SignInActivity, showing the note) is finished before the asserts
    // run.
    String got = Single.just(reply).compose(SingleCompose.INSTANCE.compose(soi, activity)).blockingGet();
    shadowOf(Looper.getMainLooper()).idle();
    return got;
  }

  /**
   * Shared check for a reply that ends the session: nothing delivered, uid and phone cleared both
   * in memory and in preferences, the activity finishing, SignInActivity started next, and the
   * given text as the latest toast.
   */
  private void assertSignedOut(String toast) {
    assertTrue(delivered.isEmpty());
    assertEquals("", StaticUtil.uid);
    assertEquals("", StaticUtil.phone);
    assertEquals("", SharePrefUtil.getString(activity, "uid", "x"));
    assertTrue(activity.isFinishing());
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void resultZeroGoesToTheObserver() {
    // A result of "0" passes the reply unchanged to the observer and also out of the Single.
    String reply = "{\"result\":\"0\",\"resultNote\":\"ok\",\"x\":\"1\"}";
    assertEquals(reply, run(reply));
    assertEquals(1, delivered.size());
    assertEquals(reply, delivered.get(0));
    assertEquals("42", StaticUtil.uid);
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void result111EndsTheSession() {
    // Code 111 ends the session no matter what resultNote says; the toast is a fixed text, not the
    // note.
    run("{\"result\":\"111\",\"resultNote\":\"x\"}");
    assertSignedOut("账号在其他设备登陆");
  }

  @Test
  public void result222EndsTheSession() {
    run("{\"result\":\"222\",\"resultNote\":\"x\"}");
    assertSignedOut("账号已删除");
  }

  @Test
  public void bannedEndsTheSession() {
    // A result of 1 ends the session only when resultNote is exactly this text, and the note
    // itself becomes the toast.
    run("{\"result\":\"1\",\"resultNote\":\"您已被封号,不能正常操作\"}");
    assertSignedOut("您已被封号,不能正常操作");
  }

  @Test
  public void otherResultShowsTheNote() {
    // The same result 1 with any other note returns the reply but delivers nothing, keeps the
    // session and shows the note as text in the window.
    String reply = "{\"result\":\"1\",\"resultNote\":\"余额不足\"}";
    assertEquals(reply, run(reply));
    assertTrue(delivered.isEmpty());
    assertEquals("42", StaticUtil.uid);
    assertTrue(shows(activity.getWindow().getDecorView(), "余额不足"));
  }

  @Test
  public void serverReplyThroughTheViewModelsChannel() {
    // A fresh BaseViewModel bound to the test activity; this reply comes from the backend over
    // HTTP rather than from Single.just.
    BaseViewModel vm = new BaseViewModel();
    vm.setActivity(activity);
    String reply = vm.getRetrofit().getData("{\"cmd\":\"getValidateCode\",\"phone\":\"13911112222\",\"type\":\"1\"}")
        .compose(SingleCompose.INSTANCE.compose(soi, activity)).blockingGet();
    assertEquals(1, delivered.size());
    assertEquals(reply, delivered.get(0));
    // The reply's content is not fixed here, so only the presence of a "code" field is checked.
    assertTrue(reply.contains("\"code\""));
  }

  @Test
  public void serverRefusalThroughTheViewModelsChannel() {
    BaseViewModel vm = new BaseViewModel();
    vm.setActivity(activity);
    // With an empty phone the backend refuses getValidateCode; its note must then appear in the
    // window, and nothing is delivered.
    vm.getRetrofit().getData("{\"cmd\":\"getValidateCode\",\"phone\":\"\",\"type\":\"1\"}")
        .compose(SingleCompose.INSTANCE.compose(soi, activity)).blockingGet();
    // Idles after blockingGet so the note posted to the main thread is on screen before the
    // search.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(delivered.isEmpty());
    assertTrue(shows(activity.getWindow().getDecorView(), "请输入手机号码"));
  }

  /**
   * Depth-first search for a TextView whose text equals the string exactly; unlike RunApp.dump, it
   * also looks inside views that are not visible.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (shows(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
