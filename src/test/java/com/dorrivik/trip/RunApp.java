/*
 * Runs the app's launcher activity against a backend started in the same process and reports what
 * the activity shows, without asserting anything. run() starts BackendServer, puts its URL in the
 * trip.server system property, finds the launcher class through the package manager and drives
 * that activity to the resumed state. It then forces a 360x640 layout, walks the view tree with
 * dump and renders the decor view into a PNG. The property is set before the activity is built, so
 * it is already in place when the activity's code runs.
 */
package com.dorrivik.trip;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not an assertion test: starts the stand-in backend (stubs/backend) on a free port of 127.0.0.1, points the
 * app's server setting at it, starts the manifest's launcher activity under Robolectric, prints the
 * visible TextViews and saves a PNG. Not matched by surefire's default includes; skipped unless -Dapp.run=true:
 *   mvn -q test -Dtest=RunApp -Dapp.run=true [-Dapp.screenshot=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RunApp {

  @Test
  public void run() throws Exception {
    // Boolean.getBoolean reads a system property, so a missing app.run, or any value other than
    // true, makes JUnit report the test as skipped rather than failed.
    assumeTrue("set -Dapp.run=true to start the app", Boolean.getBoolean("app.run"));
    // Port 0 asks for any free port, which is why the URL is read back from the server instead of
    // being built here.
    backend.BackendServer server = backend.BackendServer.start(0);
    System.setProperty("trip.server", server.url());
    System.out.println("[app] backend " + server.url());
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    if (launch == null) throw new AssertionError("no launcher activity in the manifest of " + pkg);
    String cls = launch.getComponent().getClassName();
    System.out.println("[app] package " + pkg + ", launcher activity " + cls);
    Class<? extends Activity> activityClass;
    try {
      // asSubclass throws ClassCastException when the launcher class is not an Activity; only a
      // missing class leads to the quiet exit below.
      activityClass = Class.forName(cls).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      System.out.println("[app] the launcher activity " + cls + " is not built yet (see the pom's exclude list)");
      // Stops the backend before returning, so the port is not held after the skip.
      server.stop();
      return;
    }
    // setup() takes the activity through create, start, post-create, resume and visible; the
    // launch intent is passed so the activity gets the same component and extras a launcher start
    // would give it.
    Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
    // Runs the messages queued on the main looper during setup, such as results posted back to the
    // UI thread, before anything is measured.
    shadowOf(Looper.getMainLooper()).idle();
    View root = activity.getWindow().getDecorView();
    // Exact 360x640 pixels match the w360dp-h640dp-mdpi qualifiers, where 1dp is 1px, so the
    // bitmap has a known size even if the window was never laid out.
    root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 360, 640);
    // A second idle lets work posted during layout run before the tree is read.
    shadowOf(Looper.getMainLooper()).idle();
    dump(root, 0);
    String out = System.getProperty("app.screenshot", "target/screen.png");
    // The bitmap takes the decor view's laid-out size, which is 360x640 after the explicit layout
    // above.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File(out);
    try (FileOutputStream fos = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    System.out.println("[app] screenshot " + file.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    server.stop();
  }

  /**
   * Prints one depth-indented line for each visible TextView, including subclasses such as Button
   * and EditText, with its id entry name when it has one and its hint when set. A view that is not
   * VISIBLE stops the walk for its whole subtree, so children of GONE or INVISIBLE groups are
   * never printed.
   */
  private static void dump(View v, int depth) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      CharSequence hint = ((TextView) v).getHint();
      // Ids of 0 or below are left out (View.NO_ID is -1), because getResourceEntryName has no
      // entry for them.
      System.out.println("[app] " + "  ".repeat(depth) + v.getClass().getSimpleName()
          + (v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "")
          + " text=\"" + t + "\"" + (hint != null ? " hint=\"" + hint + "\"" : ""));
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
    }
  }
}
