/*
 * Drives the launcher screen through its consent flow and checks that third-party set-up waits for
 * the user's agreement. Each test launches WelcomeAct from the package's launch intent and idles
 * the main looper so the agreement dialog appears. It then reads the push registration id to tell
 * whether the push SDK has started: the id is empty before agreement and non-empty after.
 * Agreement is kept in shared preferences under "isAgree", so a second launch in the same test
 * shows no new agreement dialog and goes straight to the home screen. Declining instead reveals
 * the skip view, whose click offers a second agreement dialog.
 */
package com.dorrivik.trip.app.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import cn.jpush.android.api.JPushInterface;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.AgreementDialog;
import com.dorrivik.trip.app.customview.AgreementDialog2;
import com.dorrivik.trip.app.util.SharePrefUtil;
import com.dorrivik.trip.app.util.StaticUtil;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the start — agreement dialogs, third-party set-up after agreement, then the home screen. */
public class WelcomeActTest extends AppTestBase {

  /**
   * Resolves the launcher the way the system would, so the assertion fails if the manifest's
   * launch activity changes. Idling the looper afterwards lets posted dialog and navigation work
   * run before the caller inspects the screen.
   */
  private static WelcomeAct launch() {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    assertEquals(WelcomeAct.class.getName(), launch.getComponent().getClassName());
    WelcomeAct welcome = build(WelcomeAct.class, launch);
    shadowOf(Looper.getMainLooper()).idle();
    return welcome;
  }

  /**
   * The push SDK's registration id is the sign that the SDK was initialised. The tests expect an
   * empty string here until the user agrees.
   */
  private static String pushId() {
    return JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
  }

  @Test
  public void agreeingSetsUpAndOpensHome_secondStartSkipsTheDialog() {
    WelcomeAct welcome = launch();
    Dialog agreement = ShadowDialog.getLatestDialog();
    assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
    assertEquals("no SDK before agreement", "", pushId());

    // tvRight is the agree button. After it, the stored token must equal the push id, which ties
    // the app's token to the SDK's id.
    agreement.findViewById(R.id.tvRight).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(SharePrefUtil.getBoolean(welcome, "isAgree", false));
    assertFalse(pushId().isEmpty());
    assertEquals(pushId(), StaticUtil.INSTANCE.getToken());
    next(welcome, MainActivity.class);
    assertTrue(welcome.isFinishing());

    // ShadowDialog still holds the first launch's dialog, so the check allows only that one. Any
    // other AgreementDialog among the shown dialogs means the stored flag was ignored.
    WelcomeAct second = launch();
    assertTrue("no second agreement dialog", ShadowDialog.getShownDialogs().stream()
        .noneMatch(d -> d != agreement && d instanceof AgreementDialog));
    next(second, MainActivity.class);
  }

  @Test
  public void decliningShowsTheSkipView_whichOffersASecondChance() {
    WelcomeAct welcome = launch();
    View skip = welcome.findViewById(R.id.skipView);
    assertEquals(View.GONE, skip.getVisibility());
    // tvLeft declines. Afterwards nothing is started, nothing is stored and the SDK stays
    // uninitialised, but the skip view becomes visible.
    ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, skip.getVisibility());
    assertNull(shadowOf(welcome).getNextStartedActivity());
    assertFalse(SharePrefUtil.getBoolean(welcome, "isAgree", false));
    assertEquals("", pushId());

    // The skip view opens AgreementDialog2, not the first dialog class. Agreeing there must have
    // the same effects as agreeing in the first one.
    skip.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog second = ShadowDialog.getLatestDialog();
    assertTrue(second instanceof AgreementDialog2 && second.isShowing());
    second.findViewById(R.id.tvRight).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(SharePrefUtil.getBoolean(welcome, "isAgree", false));
    assertFalse(pushId().isEmpty());
    next(welcome, MainActivity.class);
  }
}
