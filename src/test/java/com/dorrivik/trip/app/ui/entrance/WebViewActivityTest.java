/*
 * Opens WebViewActivity from the sign-in screen's agreement and privacy links and from the about
 * entry in settings. It checks each page's URL, title and content. assertShows waits until the
 * shadow WebView's last loaded URL equals the backend URL plus the path, and compares the title
 * bar. It then fetches that URL directly and requires an <h1>, because Robolectric's WebView does
 * not render pages.
 */
package com.dorrivik.trip.app.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.MyWebView;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.ui.mine.activity.MineActivity;
import com.dorrivik.trip.app.ui.mine.activity.SetUpActivity;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** Job 5: the agreement, privacy and about pages in WebViewActivity. */
public class WebViewActivityTest extends AppTestBase {

  private static WebView web(WebViewActivity a) {
    // The activity's WebView sits inside a MyWebView wrapper and is reached through getWebView.
    return ((MyWebView) a.findViewById(R.id.mywebview)).getWebView();
  }

  /** Waits until the screen has loaded the page at path, and checks the server serves a page there. */
  private void assertShows(WebViewActivity a, String path, String title) {
    String url = server.url() + path;
    // Only the exact URL counts; a different query, such as id=2 instead of id=1, keeps the wait
    // going until waitUntil gives up.
    waitUntil("page " + url, () -> url.equals(shadowOf(web(a)).getLastLoadedUrl()));
    assertEquals(title, ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    try {
      assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
    } catch (IOException e) {
      // A failed fetch becomes an assertion failure that names the URL.
      throw new AssertionError(url, e);
    }
  }

  @Test
  public void agreementAndPrivacyFromTheSignInScreen() {
    SignInActivity signIn = openSignIn(startApp(MainActivity.class));
    click(signIn, R.id.tv_xieyi);
    // The first link loads id=1 and the privacy link tvZc loads id=2; both are opened from the
    // same sign-in screen, so next is called on it twice.
    assertShows(next(signIn, WebViewActivity.class), "/travel/display/registerrules?id=1", "详情");

    click(signIn, R.id.tvZc);
    WebViewActivity privacy = next(signIn, WebViewActivity.class);
    assertShows(privacy, "/travel/display/registerrules?id=2", "隐私政策");
    // JavaScript must be enabled on the privacy page's WebView.
    assertTrue(web(privacy).getSettings().getJavaScriptEnabled());
  }

  @Test
  public void aboutFromTheSettings() {
    // The about page is reached from a signed-in home screen: home, then Mine, then settings.
    MainActivity home = signIn(MainActivity.class);
    click(home, R.id.ivMine);
    MineActivity mine = next(home, MineActivity.class);
    click(mine, R.id.iv_setup);
    SetUpActivity setUp = next(mine, SetUpActivity.class);
    click(setUp, R.id.tvAbout);
    assertShows(next(setUp, WebViewActivity.class), "/travel/display/aboutus", "关于我们");
  }
}
