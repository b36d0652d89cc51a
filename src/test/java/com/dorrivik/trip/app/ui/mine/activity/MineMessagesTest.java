/*
 * Checks the driver's message list and the announcement board against the test server. The
 * messages test relies on registration itself leaving messages for the new driver. It clears them
 * from the screen and then queries the server directly, so clearing must reach the backend and not
 * only empty the list. The announcement test opens one row and expects the web view to load that
 * notice's page, with the row's title shown on the page.
 */
package com.dorrivik.trip.app.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.MyWebView;
import com.dorrivik.trip.app.ui.entrance.WebViewActivity;
import com.dorrivik.trip.app.ui.main.activity.GztActivity;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import org.junit.Test;

/** Jobs 32 and 33: the driver's messages (and clearing them) and the announcements board. */
public class MineMessagesTest extends AppTestBase {

  @Test
  public void job32_messagesListAndClear() {
    String phone = registerDriver(newPhone(), "secret1");
    String uid = server.store().uidOf(phone);
    MainActivity home = signIn(phone, MainActivity.class);
    click(home, R.id.iv_msg);
    MessageActivity messages = next(home, MessageActivity.class);
    View list = messages.findViewById(R.id.xrecycler);
    waitUntil("the messages", () -> findRow(list, "注册成功") != null);
    assertNotNull(findRow(list, "欢迎加入，购买接单次数或开通会员卡后即可接单。"));

    // Clearing is checked in two places: the row must leave the list, and the server's message
    // command must return an empty dataList.
    clickText(messages.getWindow().getDecorView(), "清空");
    waitUntil("the list emptied", () -> findRow(list, "注册成功") == null);
    assertEquals(0, post("{\"cmd\":\"message\",\"uid\":\"" + uid + "\"}").getAsJsonArray("dataList").size());
  }

  @Test
  public void job33_announcementOpensItsPage() {
    MainActivity home = signIn(MainActivity.class);
    click(home, R.id.llGzt);
    GztActivity gzt = next(home, GztActivity.class);
    click(gzt, R.id.llMessage);
    HomeMessageActivity board = next(gzt, HomeMessageActivity.class);
    View list = board.findViewById(R.id.xrecycler);
    waitUntil("the announcements", () -> findRow(list, "夜间代驾安全提示") != null);
    assertNotNull(findRow(list, "平台接单规则调整公告"));

    clickRow(list, "夜间代驾安全提示");
    WebViewActivity page = next(board, WebViewActivity.class);
    // The page is expected at the notice path with id 2, the server's id for the clicked row. The
    // title view must repeat the row's text.
    String url = server.url() + "/travel/display/notice?id=2";
    waitUntil("the page", () -> url.equals(shadowOf(((MyWebView) page.findViewById(R.id.mywebview)).getWebView()).getLastLoadedUrl()));
    assertEquals("夜间代驾安全提示", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
  }
}
