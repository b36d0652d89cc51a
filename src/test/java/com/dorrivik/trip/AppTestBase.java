package com.dorrivik.trip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.dorrivik.trip.app.customview.AgreementDialog;
import com.dorrivik.trip.app.ui.entrance.SignInActivity;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.ui.main.activity.WelcomeAct;
import com.dorrivik.trip.app.util.Md5Util;
import com.dorrivik.trip.app.util.StaticUtil;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Shared set-up for the job tests: a fresh stand-in backend for every test, the app's server setting pointed at
 * it, and the steps a user takes (start the app, agree, sign in, click, type) with the main looper idled until
 * the replies have arrived.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.ShadowShownBar.class)
public abstract class AppTestBase {

  protected backend.BackendServer server;
  private static int phones;
  /** One port for the whole run: SendMsmHttp and SelectStyleHttp keep the Retrofit they built first. */
  private static int port;

  @Before
  public void startBackend() {
    // a new app process: nobody signed in (static fields outlive a test here; the stored prefs do not)
    StaticUtil.uid = "";
    StaticUtil.phone = "";
    StaticUtil.INSTANCE.setEquipid("");
    ShadowShownBar.shown.clear();
    // and the picture picker's guard against a second tap within 800 ms starts clear (the test clock restarts
    // with every test, so a pick in an earlier test could otherwise look like a double tap)
    try {
      java.lang.reflect.Field last = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
      last.setAccessible(true);
      last.setLong(null, 0L);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    server = backend.BackendServer.start(port);
    port = java.net.URI.create(server.url()).getPort();
    System.setProperty("trip.server", server.url());
  }

  /** Screens built in this test: closed after it, as the end of the process would (their 5 s polls stop). */
  private static final List<ActivityController<?>> screens = new ArrayList<>();

  /** Runs the screen through create/start/resume, as Android does when it is started. */
  protected static <T extends Activity> T build(Class<T> screen, Intent intent) {
    ActivityController<T> c = Robolectric.buildActivity(screen, intent);
    screens.add(c);
    return c.setup().get();
  }

  @After
  public void stopBackend() {
    for (ActivityController<?> c : screens) {
      try {
        c.pause().stop().destroy();
      } catch (RuntimeException alreadyGone) {
        // a screen that was closed on its own
      }
    }
    screens.clear();
    for (ServiceController<?> s : services.values()) s.destroy();
    server.stop();
  }

  private final Map<Class<?>, ServiceController<?>> services = new HashMap<>();

  /**
   * Runs the services the app has started since the last call (Robolectric only records startService):
   * creates each service once, as Android does, and hands it every start.
   */
  @SuppressWarnings("unchecked")
  protected void runServices() {
    Intent i;
    while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      try {
        Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
        if (!services.containsKey(c)) services.put(c, Robolectric.buildService(c, i).create());
        services.get(c).withIntent(i).startCommand(0, 0);
      } catch (ClassNotFoundException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A phone number no other test in this run has used. */
  protected static String newPhone() {
    return String.format("139%08d", ++phones + (int) (System.nanoTime() % 1000) * 10000);
  }

  /** Idles the main looper until cond holds; replies arrive on background threads. */
  protected static void waitUntil(String what, BooleanSupplier cond) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (cond.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Lets the replies in flight arrive (for steps whose effect is that nothing changes). */
  protected static void settle() {
    for (int i = 0; i < 15; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits for the activity that `from` starts next, and runs it through create/start/resume. */
  @SuppressWarnings("unchecked")
  protected static <T extends Activity> T next(Activity from, Class<T> expected) {
    Intent[] found = new Intent[1];
    waitUntil("a screen started from " + from.getClass().getSimpleName(), () -> {
      Intent i = shadowOf(from).getNextStartedActivity();
      if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      found[0] = i;
      return i != null;
    });
    assertTrue("started " + found[0].getComponent().getClassName(),
        expected.getName().equals(found[0].getComponent().getClassName()));
    T next = build(expected, found[0]);
    shadowOf(Looper.getMainLooper()).idle();
    return next;
  }

  /** Starts the app from its launcher activity and agrees to the agreement; returns the screen it goes on to. */
  protected static <T extends Activity> T startApp(Class<T> expected) {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    WelcomeAct welcome = build(WelcomeAct.class, launch);
    shadowOf(Looper.getMainLooper()).idle();
    Dialog agreement = ShadowDialog.getLatestDialog();
    if (agreement instanceof AgreementDialog && agreement.isShowing()) {
      agreement.findViewById(R.id.tvRight).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
    return next(welcome, expected);
  }

  /** Registers a driver through the backend's own commands (the set-up other jobs start from). */
  protected String registerDriver(String phone, String password) {
    String code = post("{\"cmd\":\"getValidateCode\",\"phone\":\"" + phone + "\",\"type\":\"1\"}")
        .get("code").getAsString();
    JsonObject r = post("{\"cmd\":\"userRegister\",\"phone\":\"" + phone + "\",\"code\":\"" + code
        + "\",\"userpwd\":\"" + Md5Util.md5Encode(password) + "\",\"invitation\":\"\",\"province\":\"北京市\",\"city\":\"北京市\"}");
    assertTrue(r.toString(), "0".equals(r.get("result").getAsString()));
    return phone;
  }

  /**
   * Registers a new driver, starts the app, goes from the home screen to the sign-in screen and signs in with
   * phone and password; returns the screen sign-in goes on to.
   */
  protected <T extends Activity> T signIn(Class<T> home) {
    return signIn(registerDriver(newPhone(), "secret1"), home);
  }

  /** Signs in a driver registered with password "secret1" (for tests that set the driver up first). */
  protected <T extends Activity> T signIn(String phone, Class<T> home) {
    SignInActivity signIn = openSignIn(startApp(MainActivity.class));
    type(signIn, R.id.et_name, phone);
    type(signIn, R.id.et_passWord, "secret1");
    ((CheckBox) signIn.findViewById(R.id.check)).setChecked(true);
    click(signIn, R.id.btn_enter);
    return next(signIn, home);
  }

  /** The way from the home screen to the sign-in screen when nobody is signed in. */
  protected static SignInActivity openSignIn(MainActivity home) {
    click(home, R.id.ivMine); // StaticUtil.isSignIn: no uid opens the sign-in screen
    return next(home, SignInActivity.class);
  }

  protected JsonObject post(String body) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api").openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      try (OutputStream o = c.getOutputStream()) {
        o.write(body.getBytes(StandardCharsets.UTF_8));
      }
      return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject();
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }

  protected static void click(Activity a, int id) {
    View v = a.findViewById(id);
    assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static void type(Activity a, int id, String text) {
    ((TextView) a.findViewById(id)).setText(text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Clicks the first visible view under root whose text is `text`. */
  protected static void clickText(View root, String text) {
    View v = findText(root, text);
    assertNotNull("no view with text " + text, v);
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The view in a list's rows showing `text`, or null; lays the screen out tall first so the rows exist. */
  protected static View findRow(View list, String text) {
    View top = list.getRootView();
    top.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    top.layout(0, 0, 720, 4000);
    return findText(list, text);
  }

  /** Taps the list row showing `text` (the nearest ancestor that takes clicks). */
  protected static void clickRow(View list, String text) {
    View v = findRow(list, text);
    assertNotNull("no row with text " + text, v);
    while (!v.hasOnClickListeners()) v = (View) v.getParent();
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static View findText(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) return null;
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) root;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = findText(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  protected static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /**
   * The text of the newest snackbar (ToastUtil.showTopSnackBar) shown on the screen since the last look, else of the
   * one on it now, else null. (Frames move the test clock on, so one can come and time out between two looks.)
   */
  protected static String snackbar(Activity a) {
    String unseen = null;
    for (java.util.Iterator<Object[]> i = ShadowShownBar.shown.iterator(); i.hasNext(); ) {
      Object[] bar = i.next();
      if (bar[0] == a) {
        unseen = (String) bar[1];
        i.remove();
      }
    }
    if (unseen != null) return unseen;
    View t = findId(a.getWindow().getDecorView(), "snackbar_text");
    return t == null ? null : ((TextView) t).getText().toString();
  }

  protected static void expectSnackbar(Activity a, String text) {
    waitUntil("snackbar " + text, () -> text.equals(snackbar(a)));
  }

  /** Notes each snackbar shown, with its screen, for snackbar(Activity). */
  @Implements(BaseTransientBottomBar.class)
  public static class ShadowShownBar {
    static final List<Object[]> shown = new ArrayList<>();
    @RealObject private BaseTransientBottomBar<?> bar;

    @Implementation
    protected void show() {
      android.content.Context c = bar.getContext();
      while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
      View text = findId(bar.getView(), "snackbar_text");
      shown.add(new Object[] {c, text == null ? null : ((TextView) text).getText().toString()});
      reflector(BarReflector.class, bar).show();
    }
  }

  @ForType(BaseTransientBottomBar.class)
  interface BarReflector {
    @Direct
    void show();
  }

  private static View findId(View v, String name) {
    try {
      if (v.getId() != View.NO_ID && name.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
    } catch (android.content.res.Resources.NotFoundException generatedId) {
      // a view id made at run time
    }
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = g.getChildCount() - 1; i >= 0; i--) {
        View found = findId(g.getChildAt(i), name);
        if (found != null) return found;
      }
    }
    return null;
  }
}
