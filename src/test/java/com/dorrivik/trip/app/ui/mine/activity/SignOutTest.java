/*
 * Drives the app from the home screen to the my page and checks two ways a session ends: an
 * explicit sign out, and a sign-in on another device. Each test must land on SignInActivity.
 * assertSignedOut then checks that both screens are finishing and that the static and stored uid
 * are empty.
 */
package com.dorrivik.trip.app.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.entrance.SignInActivity;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.util.SharePrefUtil;
import com.dorrivik.trip.app.util.StaticUtil;
import org.junit.Test;

/** Job 43: signing out from the my page, and the session ending when the driver signs in elsewhere. */
public class SignOutTest extends AppTestBase {

  private static void assertSignedOut(MainActivity home, MineActivity mine) {
    assertTrue(home.isFinishing());
    assertTrue(mine.isFinishing());
    assertEquals("", StaticUtil.uid);
    assertEquals("", StaticUtil.phone);
    assertEquals("", SharePrefUtil.getString(home, "uid", ""));
  }

  @Test
  public void signOutClosesEveryScreenAndTheNextStartIsSignedOut() {
    MainActivity home = signIn(MainActivity.class);
    click(home, R.id.ivMine);
    MineActivity mine = next(home, MineActivity.class);
    click(mine, R.id.btn_enter);
    next(mine, SignInActivity.class);
    assertSignedOut(home, mine);
    // The stored phone is checked only after an explicit sign out, and the other-device test does
    // not check it.
    assertEquals("", SharePrefUtil.getString(home, "phone", ""));

    // A fresh start of MainActivity must lead to sign-in, so the sign out outlasts a restart.
    openSignIn(startApp(MainActivity.class));
  }

  @Test
  public void signingInElsewhereEndsThisSession() {
    String phone = registerDriver(newPhone(), "secret1");
    MainActivity home = signIn(phone, MainActivity.class);
    // The other-device sign-in is recorded in the server's store before the my page opens, and no
    // button is clicked there. Opening the page alone must reach SignInActivity and show the
    // toast.
    server.store().loginElsewhere(phone);
    click(home, R.id.ivMine);
    MineActivity mine = next(home, MineActivity.class);
    next(mine, SignInActivity.class);
    assertEquals("账号在其他设备登陆", toast());
    assertSignedOut(home, mine);
  }
}
