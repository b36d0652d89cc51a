/*
 * Tests the order-taking flow of a signed-in driver: the assigned-order alert window, the
 * workbench list, the order hall, the order preview and the pick-up screen. Each step is checked
 * against the test server's order and driver records. Drivers are built with registerDriver and
 * buyCounts, and screens are opened through openWorkbench or grabFirst. List contents are read by
 * reflection in rows, and a grab is a click on a row's button followed by a check of the next
 * started activity or the toast. Alerts are found by comparing EasyWindow's shown windows before
 * and after, and the media-player create listener fills players so the alert's sound can be
 * checked.
 */
package com.dorrivik.trip.app.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.model.OrderListModel;
import com.google.gson.JsonObject;
import com.hjq.window.EasyWindow;
import com.dorrivik.trip.app.ui.mine.activity.HomeMessageActivity;
import com.dorrivik.trip.app.ui.mine.activity.MessageActivity;
import com.dorrivik.trip.app.ui.mine.activity.MineActivity;
import com.dorrivik.trip.app.ui.mine.activity.MyOrderActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 7–11: the assigned-order alert, the workbench, the order hall, the order preview and the pick-up. */
public class TakingOrdersTest extends AppTestBase {

  /**
   * Filled by the create listener set in hostSetUp; JUnit builds a new test object for each
   * method, so the list starts empty in every test.
   */
  private final List<ShadowMediaPlayer> players = new ArrayList<>();

  /**
   * The driver allows location when the home screen asks; the host plays the app's raw sounds (Robolectric's
   * player needs to be told their length).
   */
  @Before
  public void hostSetUp() {
    // Granted before any activity starts, so the home screen's permission check already finds both
    // permissions.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    // Every data source reports a 3000 ms length and no preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
  }

  // ------------------------------------------------------------------ jobs

  @Test
  public void job7_assignedOrderAlert_refuseThenGrab() {
    // Ten counts, so the final grab in this test is not refused for lack of counts.
    String phone = buyCounts(registerDriver(newPhone(), "secret1"), 10);
    MainActivity home = signIn(phone, MainActivity.class);
    String order = server.store().addOrder(39.9149, 116.4109, "王府井大街", 39.8949, 116.3213, "北京西站", "13800000001");
    server.store().dispatch(order, phone);

    // The dispatched order must appear as a new window within awaitAlert's limit.
    View alert = awaitAlert();
    assertEquals("王府井大街", text(alert, R.id.tvCreateAddress));
    assertEquals("指派订单", text(alert, R.id.tvType));
    assertTrue("the alert's sound", players.stream().anyMatch(p -> p.getSourceResId() == R.raw.new_order
        && p.getState() == ShadowMediaPlayer.State.STARTED));
    // Refusing must hide the alert, and the server must then report havezhipaiorder as "0" for
    // this driver.
    alert.findViewById(R.id.tvCancel).performClick();
    settle();
    assertFalse(shown(alert));
    assertEquals("0", offer(phone).get("havezhipaiorder").getAsString());

    server.store().dispatch(order, phone);
    View reassigned = awaitAlert();
    // The same order is dispatched to a second driver with one count before this driver grabs it,
    // so this grab must be refused with the taken-order toast and no screen opens.
    server.store().dispatch(order, buyCounts(registerDriver(newPhone(), "secret1"), 1));
    reassigned.findViewById(R.id.tvQd).performClick();
    waitUntil("the refusal", () -> "订单已被抢".equals(toast()));
    assertFalse(shown(reassigned));
    assertEquals(null, shadowOf(home).getNextStartedActivity());

    // The third dispatch returns the order to this driver, so the grab succeeds. The detail screen
    // receives the order id, the server phase becomes accepted, and the first alert stays hidden.
    server.store().dispatch(order, phone);
    awaitAlert().findViewById(R.id.tvQd).performClick();
    OrderDetailActivity detail = next(home, OrderDetailActivity.class);
    assertEquals(order, detail.getIntent().getStringExtra("orderId"));
    assertEquals("accepted", server.store().orderInfo(order).get("phase").getAsString());
    assertFalse(shown(alert));
  }

  @Test
  public void job8_workbench_announcementsListGrab() {
    String phone = buyCounts(registerDriver(newPhone(), "secret1"), 10);
    GztActivity gzt = openWorkbench(signIn(phone, MainActivity.class));
    // The two announcements from the server become two children of the flipper.
    waitUntil("announcements", () -> ((ViewFlipper) gzt.findViewById(R.id.viewflipper)).getChildCount() == 2);
    RecyclerView list = gzt.findViewById(R.id.xrecycler);
    // The list is read through rows, so the check waits on the adapter's data rather than on drawn
    // rows.
    waitUntil("the order list", () -> rows(list).size() == 5);
    assertEquals("王府井大街", rows(list).get(0).getCreateaddr()); // nearest first
    assertEquals("距您0.9公里", text(rowView(list, 0), R.id.tvDistance));
    // opens only reads the next started activity, so the workbench stays current for each
    // following shortcut check.
    opens(gzt, R.id.llOrder, MyOrderActivity.class);
    opens(gzt, R.id.llMessage, HomeMessageActivity.class);
    opens(gzt, R.id.iv_msg, MessageActivity.class);
    opens(gzt, R.id.ivMine, MineActivity.class);

    // The server gives row 1 to another driver while the screen still lists it. The grab must then
    // be refused and the workbench kept open.
    takenByAnother(rows(list).get(1).getOrderid());
    clickInRow(list, 1, R.id.tvQd);
    waitUntil("the refusal", () -> "订单已被抢".equals(toast()));
    assertFalse(gzt.isFinishing());

    String id = rows(list).get(0).getOrderid();
    // A successful grab opens the detail screen with the row's id, finishes the workbench and
    // costs one count: the balance goes from 10 to 9.
    clickInRow(list, 0, R.id.tvQd);
    OrderDetailActivity detail = next(gzt, OrderDetailActivity.class);
    assertEquals(id, detail.getIntent().getStringExtra("orderId"));
    assertTrue(gzt.isFinishing());
    assertEquals("9", server.store().driverInfo(phone).get("accountbalance").getAsString());
  }

  @Test
  public void job9_orderHall_listAndGrab() {
    String phone = buyCounts(registerDriver(newPhone(), "secret1"), 10);
    GztActivity gzt = openWorkbench(signIn(phone, MainActivity.class));
    click(gzt, R.id.llMore);
    DtOrderActivity hall = next(gzt, DtOrderActivity.class);
    RecyclerView list = hall.findViewById(R.id.xrecycler);
    waitUntil("the order hall", () -> rows(list).size() == 5);

    // The same refusal-then-success sequence as on the workbench, but here row 0 is taken and row
    // 1 is grabbed; the hall must stay open after the refusal.
    takenByAnother(rows(list).get(0).getOrderid());
    clickInRow(list, 0, R.id.tvQd);
    waitUntil("the refusal", () -> "订单已被抢".equals(toast()));
    assertFalse(hall.isFinishing());

    String id = rows(list).get(1).getOrderid();
    clickInRow(list, 1, R.id.tvQd);
    OrderDetailActivity detail = next(hall, OrderDetailActivity.class);
    assertEquals(id, detail.getIntent().getStringExtra("orderId"));
    assertEquals("accepted", server.store().orderInfo(id).get("phase").getAsString());
  }

  @Test
  public void job10_previewShowsTheOrderAndItsRoute() {
    GztActivity gzt = openWorkbench(signIn(MainActivity.class));
    RecyclerView list = gzt.findViewById(R.id.xrecycler);
    waitUntil("the order list", () -> rows(list).size() == 5);
    OrderListModel.DataListBean row = rows(list).get(0);
    // Clicking the row body rather than its grab button opens the preview screen,
    // OrderDetailActivity2.
    clickInRow(list, 0, R.id.llItem);
    OrderDetailActivity2 preview = next(gzt, OrderDetailActivity2.class);

    assertEquals(row.getCreateaddr(), text(preview, R.id.tvCreateaddr));
    assertEquals(row.getEndaddr(), text(preview, R.id.tvEndaddr));
    assertEquals("0.9km", text(preview, R.id.tvDistance));
    MapView map = preview.findViewById(R.id.map_view);
    // The route overlay appears only after the route search answers, so the check waits instead of
    // reading the map once.
    waitUntil("the route on the map", () -> !map.getMap().getOverlays().isEmpty());
  }

  @Test
  public void job11_pickUp_arriveWaitStartTrip() {
    String phone = buyCounts(registerDriver(newPhone(), "secret1"), 10);
    OrderDetailActivity detail = grabFirst(phone);
    String id = detail.getIntent().getStringExtra("orderId");
    // Waits for the first details reply before the start address is compared with the server's
    // createaddr.
    awaitPickUp(detail);
    assertEquals(server.store().orderInfo(id).get("createaddr").getAsString(), text(detail, R.id.tv_createaddr));
    // Runs the location service started by the home screen, so the fixes fed below are sent to the
    // server.
    runServices(); // the location service the home screen started

    // Next to the pick-up. The device reports its position again every second, as a phone does, since
    // the start fix's cycle request may reach the server after this one's.
    long[] reported = {0};
    // reported[0] starts at 0, so the first pass feeds a fix at once. After that, a fix goes out
    // at most once every 1000 ms of real time until the server's nowjwd matches.
    waitUntil("the position sent with cycle", () -> {
      if (System.currentTimeMillis() - reported[0] > 1000) {
        LocationClient.feed(39.9010, 116.4168);
        reported[0] = System.currentTimeMillis();
      }
      // The latitude 39.9010 is fed as a double and is stored as the text 39.901, so the expected
      // string has no trailing zero.
      return "39.901,116.4168".equals(server.store().orderInfo(id).get("nowjwd").getAsString());
    });

    // Tapping the bottom button reports arrival. The label must turn to the start-trip text and
    // the phase to waiting.
    click(detail, R.id.tvBottom);
    waitUntil("arrived", () -> "开始行驶".equals(text(detail, R.id.tvBottom)));
    assertEquals("waiting", server.store().orderInfo(id).get("phase").getAsString());

    // One more fix near the pick-up, then the check waits for both the waiting-time hint and the
    // end-waiting label.
    LocationClient.feed(39.9011, 116.4169);
    waitUntil("the waiting timer", () -> text(detail, R.id.tvHint).startsWith("等待中，等待时长")
        && "结束等待".equals(text(detail, R.id.tvBottom)));

    // Ending the wait starts the trip screen with a serialized model extra, finishes the detail
    // screen and sets the phase to serving.
    click(detail, R.id.tvBottom);
    ServiceIngActivity trip = next(detail, ServiceIngActivity.class);
    assertEquals("serving", server.store().orderInfo(id).get("phase").getAsString());
    assertNotNull(trip.getIntent().getSerializableExtra("model"));
    assertTrue(detail.isFinishing());
  }

  @Test
  public void job11_cancelAndCall() {
    String phone = buyCounts(registerDriver(newPhone(), "secret1"), 10);
    OrderDetailActivity detail = grabFirst(phone);
    String id = detail.getIntent().getStringExtra("orderId");
    awaitPickUp(detail);

    // CALL_PHONE is granted just before the tap, so the phone icon starts an intent whose data is
    // tel: followed by the order's passenger phone.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
    click(detail, R.id.ivPhone);
    Intent call = shadowOf(detail).getNextStartedActivity();
    assertEquals("tel:" + server.store().orderInfo(id).get("phone").getAsString(), call.getDataString());

    click(detail, R.id.tvCancelOrder);
    // Cancelling goes through the latest dialog's confirm button; the detail screen then finishes
    // and the server phase becomes cancelled.
    clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    waitUntil("cancelled", () -> detail.isFinishing());
    assertEquals("cancelled", server.store().orderInfo(id).get("phase").getAsString());
  }

  // ------------------------------------------------------------------ rules and branches

  /** The purchase check: a new driver has no counts; the alert and the workbench prompt to buy, and take nothing. */
  @Test
  public void grabWithoutCounts_promptsToBuy() {
    // No buyCounts call, so this driver has zero counts.
    String phone = registerDriver(newPhone(), "secret1");
    MainActivity home = signIn(phone, MainActivity.class);
    String order = server.store().addOrder(39.9149, 116.4109, "王府井大街", 39.8949, 116.3213, "北京西站", "13800000001");
    server.store().dispatch(order, phone);
    View alert = awaitAlert();
    // The grab from the alert shows a popup instead of taking the order. Its buy button opens
    // AccountActivity, the alert closes and the order stays open.
    alert.findViewById(R.id.tvQd).performClick();
    settle();
    clickText(latestPopup().getContentView(), "去购买");
    next(home, AccountActivity.class);
    assertFalse(shown(alert));
    assertEquals("open", server.store().orderInfo(order).get("phase").getAsString());

    GztActivity gzt = openWorkbench(home);
    RecyclerView list = gzt.findViewById(R.id.xrecycler);
    // Six rows: the five listed in the other tests plus the order added above.
    waitUntil("the order list", () -> rows(list).size() == 6);
    clickInRow(list, 1, R.id.tvQd);
    // The workbench shows the same popup text straight after the click, with no screen started and
    // the order still open.
    assertEquals("使用次数不足，前往会员中心购买", text(latestPopup().getContentView(), R.id.tvContent));
    settle();
    assertEquals(null, shadowOf(gzt).getNextStartedActivity());
    assertEquals("open", server.store().orderInfo(rows(list).get(1).getOrderid()).get("phase").getAsString());
  }

  /** The server's "123" when the counts ran out since the app last looked: the prompt, and no order opens. */
  @Test
  public void grabRefusedByServer_promptsToBuy() {
    // One count, which the first grab spends.
    String phone = buyCounts(registerDriver(newPhone(), "secret1"), 1);
    MainActivity home = signIn(phone, MainActivity.class);
    GztActivity gzt = openWorkbench(home);
    RecyclerView list = gzt.findViewById(R.id.xrecycler);
    waitUntil("the order list", () -> rows(list).size() == 5);
    String taken = rows(list).get(0).getOrderid();
    clickInRow(list, 0, R.id.tvQd);
    next(gzt, OrderDetailActivity.class);

    // A second workbench is opened because the first one finished on the successful grab. It lists
    // four orders, one fewer than before.
    GztActivity again = openWorkbench(home);
    RecyclerView list2 = again.findViewById(R.id.xrecycler);
    waitUntil("the order list", () -> rows(list2).size() == 4);
    String other = rows(list2).get(0).getOrderid();
    // This grab is refused by the server rather than by the app's own check, and it must end in
    // the same buy prompt. The new order stays open and the workbench stays open, while the first
    // order remains accepted.
    clickInRow(list2, 0, R.id.tvQd);
    waitUntil("the prompt to buy", () -> latestPopup() != null && latestPopup().isShowing());
    assertEquals("使用次数不足，前往会员中心购买", text(latestPopup().getContentView(), R.id.tvContent));
    assertEquals("open", server.store().orderInfo(other).get("phase").getAsString());
    assertFalse(again.isFinishing());
    assertEquals("accepted", server.store().orderInfo(taken).get("phase").getAsString());
  }

  /** The alert's grab answered "123" (the counts ran out since the app last looked): the prompt, no order opens. */
  @Test
  public void alertGrabRefusedByServer_promptsToBuy() {
    String phone = buyCounts(registerDriver(newPhone(), "secret1"), 1);
    // grabFirst spends the only count, so the alert's grab below is answered with the server's
    // refusal.
    OrderDetailActivity detail = grabFirst(phone);
    String order = server.store().addOrder(39.9149, 116.4109, "王府井大街", 39.8949, 116.3213, "北京西站", "13800000001");
    server.store().dispatch(order, phone);
    awaitAlert().findViewById(R.id.tvQd).performClick();
    waitUntil("the prompt to buy", () -> latestPopup() != null && latestPopup().isShowing());
    assertEquals("使用次数不足，前往会员中心购买", text(latestPopup().getContentView(), R.id.tvContent));
    // The prompt replaces any navigation: nothing starts from the detail screen, and the
    // dispatched order stays open.
    assertEquals(null, shadowOf(detail).getNextStartedActivity());
    assertEquals("open", server.store().orderInfo(order).get("phase").getAsString());
  }

  /** An order assigned to the driver shows in the hall with its own button, which takes it. */
  @Test
  public void orderHall_takesAnAssignedOrder() {
    String phone = buyCounts(registerDriver(newPhone(), "secret1"), 10);
    String order = server.store().addOrder(39.9149, 116.4109, "王府井大街", 39.8949, 116.3213, "北京西站", "13800000001");
    server.store().dispatch(order, phone);
    GztActivity gzt = openWorkbench(signIn(phone, MainActivity.class));
    click(gzt, R.id.llMore);
    DtOrderActivity hall = next(gzt, DtOrderActivity.class);
    RecyclerView list = hall.findViewById(R.id.xrecycler);
    // The hall lists the five orders plus the assigned one, which must sort first.
    waitUntil("the order hall", () -> rows(list).size() == 6);
    assertEquals(order, rows(list).get(0).getOrderid());
    assertEquals("指派订单", text(rowView(list, 0), R.id.tvType));
    // An assigned row is taken through its tvOrder button rather than tvQd.
    clickInRow(list, 0, R.id.tvOrder);
    next(hall, OrderDetailActivity.class);
    assertEquals("accepted", server.store().orderInfo(order).get("phase").getAsString());
  }

  /** A reserved order asks twice (reserved, then the fare starts) before the driver is at the pick-up. */
  @Test
  public void reservedOrder_confirmsArrival() {
    String phone = buyCounts(registerDriver(newPhone(), "secret1"), 10);
    GztActivity gzt = openWorkbench(signIn(phone, MainActivity.class));
    RecyclerView list = gzt.findViewById(R.id.xrecycler);
    waitUntil("the order list", () -> rows(list).size() == 5);
    // Walks the rows until the first whose type is "2"; the row must show the reserved-order
    // label.
    int reserved = 0;
    while (!"2".equals(rows(list).get(reserved).getType())) reserved++;
    assertEquals("预约订单", text(rowView(list, reserved), R.id.tvType));
    clickInRow(list, reserved, R.id.tvQd);
    OrderDetailActivity detail = next(gzt, OrderDetailActivity.class);
    String id = detail.getIntent().getStringExtra("orderId");
    awaitPickUp(detail);

    // Arrival on a reserved order needs two confirmations, the popup's confirm and then a dialog's
    // OK, before the phase becomes waiting.
    click(detail, R.id.tvBottom);
    PopupWindow reservedPrompt = latestPopup();
    assertEquals("该订单为预约订单，是否确认到达起点", text(reservedPrompt.getContentView(), R.id.tvContent));
    clickText(reservedPrompt.getContentView(), "确认");
    clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    waitUntil("arrived", () -> "开始行驶".equals(text(detail, R.id.tvBottom)));
    assertEquals("waiting", server.store().orderInfo(id).get("phase").getAsString());
  }

  /** Listening off empties the list and stops reloads; on again reloads it. */
  @Test
  public void listeningOffAndOn() {
    String phone = registerDriver(newPhone(), "secret1");
    GztActivity gzt = openWorkbench(signIn(phone, MainActivity.class));
    RecyclerView list = gzt.findViewById(R.id.xrecycler);
    waitUntil("the order list", () -> rows(list).size() == 5);

    // Switching off sets the server's ifTindan to "1" and empties the list.
    click(gzt, R.id.tvClose);
    waitUntil("listening off", () -> gzt.findViewById(R.id.tvOpen).getVisibility() == View.VISIBLE);
    assertEquals("1", server.store().driverInfo(phone).get("ifTindan").getAsString());
    assertEquals(0, rows(list).size());

    // Switching on sets ifTindan back to "0" and reloads the same five rows.
    click(gzt, R.id.tvOpen);
    waitUntil("listening on", () -> gzt.findViewById(R.id.tvClose).getVisibility() == View.VISIBLE);
    waitUntil("the list reloaded", () -> rows(list).size() == 5);
    assertEquals("0", server.store().driverInfo(phone).get("ifTindan").getAsString());
  }

  /** Paging: ten orders a page; scrolling to the end of the workbench or the hall loads the next page; listening on again starts from page 1. */
  @Test
  public void workbenchAndHallPageTheList() {
    // Seven extra orders added to the five others make twelve. Page 1 therefore holds ten rows and
    // page 2 the remaining two.
    for (int i = 0; i < 7; i++) {
      // Each start moves 0.001 north per order, so the starts differ. For example, i = 3 gives
      // start 39.913, address 起点3 and phone 13800000103.
      server.store().addOrder(39.91 + i * 0.001, 116.40, "起点" + i, 39.95, 116.45, "终点" + i, "1380000010" + i);
    }
    GztActivity gzt = openWorkbench(signIn(MainActivity.class));
    RecyclerView list = gzt.findViewById(R.id.xrecycler);
    waitUntil("page 1", () -> rows(list).size() == 10);
    scrollToEnd(list);
    waitUntil("page 2", () -> rows(list).size() == 12);
    // Switching listening off and on again must reset the list to page 1, ten rows, instead of
    // keeping the twelve.
    click(gzt, R.id.tvClose);
    waitUntil("listening off", () -> rows(list).isEmpty());
    click(gzt, R.id.tvOpen);
    waitUntil("page 1 again", () -> rows(list).size() == 10);

    click(gzt, R.id.llMore);
    DtOrderActivity hall = next(gzt, DtOrderActivity.class);
    RecyclerView hallList = hall.findViewById(R.id.xrecycler);
    waitUntil("hall page 1", () -> rows(hallList).size() == 10);
    scrollToEnd(hallList);
    waitUntil("hall page 2", () -> rows(hallList).size() == 12);
  }

  // ------------------------------------------------------------------ steps

  /** Buys order-taking counts as the member centre does (a WeChat purchase), and the payment arrives. */
  private String buyCounts(String phone, int counts) {
    // actualmoney carries the number of counts bought. markPaid must then accept the returned
    // ordernum, and the phone is returned so calls can be chained onto registerDriver.
    JsonObject r = post("{\"cmd\":\"rechargeBalanceNative\",\"uid\":\"" + server.store().uidOf(phone)
        + "\",\"classify\":\"0\",\"actualmoney\":\"" + counts + "\",\"rechargeway\":\"0\"}");
    assertTrue(server.store().markPaid(r.get("ordernum").getAsString()));
    return phone;
  }

  /** Another driver takes the order first (the list on the screen still shows it). */
  private void takenByAnother(String order) {
    // A second driver with one count grabs the order through the server directly; result "0"
    // confirms this driver now holds it.
    String other = server.store().uidOf(buyCounts(registerDriver(newPhone(), "secret1"), 1));
    assertEquals("0", post("{\"cmd\":\"qiangdan\",\"uid\":\"" + other + "\",\"oid\":\"" + order + "\"}")
        .get("result").getAsString());
  }

  /** Opens the workbench once the home screen has the driver's profile (counts, listening), as a user would see it. */
  private static GztActivity openWorkbench(MainActivity home) {
    // Waiting for the mine model means the workbench opens after the driver's counts and listening
    // state are loaded.
    waitUntil("the driver's profile", () -> home.getViewModel().getMineModel() != null);
    click(home, R.id.llGzt);
    return next(home, GztActivity.class);
  }

  /**
   * Signs in, opens the workbench and grabs the first of the five rows; callers buy counts first
   * so the grab succeeds.
   */
  private OrderDetailActivity grabFirst(String phone) {
    GztActivity gzt = openWorkbench(signIn(phone, MainActivity.class));
    RecyclerView list = gzt.findViewById(R.id.xrecycler);
    waitUntil("the order list", () -> rows(list).size() == 5);
    clickInRow(list, 0, R.id.tvQd);
    return next(gzt, OrderDetailActivity.class);
  }

  /** The order screen has its first cycle reply; a taken order's panel offers the arrival. */
  private static void awaitPickUp(OrderDetailActivity detail) {
    // The star-rating label carrying its prefix marks that the first cycle reply has been drawn;
    // only then is the bottom button's arrival label checked.
    waitUntil("the order's details", () -> text(detail, R.id.tvXingji).startsWith("车辆星级    "));
    assertEquals("已到达起点", text(detail, R.id.tvBottom));
  }

  /** The alert the 5-second poll shows (real seconds: the poll runs on RxJava's clock). */
  private static View awaitAlert() {
    // A snapshot of the windows already shown, so an earlier alert still on screen is not taken
    // for the new one.
    List<EasyWindow<?>> before = EasyWindow.getShownWindows();
    // Twelve real seconds cover more than two 5-second poll periods.
    long end = System.currentTimeMillis() + 12_000;
    // Loops while every shown window was already in the snapshot. Each pass idles the main looper
    // and then sleeps 50 ms of real time, because the poll follows real time rather than
    // Robolectric's clock.
    while (before.containsAll(EasyWindow.getShownWindows())) {
      shadowOf(Looper.getMainLooper()).idle();
      if (System.currentTimeMillis() > end) throw new AssertionError("no assigned-order alert");
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    List<EasyWindow<?>> now = EasyWindow.getShownWindows();
    // Only windows that appeared during the wait remain, and the first of them is returned as the
    // alert.
    now.removeAll(before);
    return now.get(0).getContentView();
  }

  private static boolean shown(View alert) {
    // Compares by identity with each shown window's content view, so an alert that has been
    // dismissed reads false.
    return EasyWindow.getShownWindows().stream().anyMatch(w -> w.getContentView() == alert);
  }

  private JsonObject offer(String phone) {
    // Returns the dataObject part of the reply, where havezhipaiorder is read.
    return post("{\"cmd\":\"getIfZhipaidan\",\"uid\":\"" + server.store().uidOf(phone) + "\"}").getAsJsonObject("dataObject");
  }

  @SuppressWarnings("unchecked")
  private static List<OrderListModel.DataListBean> rows(RecyclerView list) {
    // The list's adapter wraps another adapter in a field named inner, and that adapter's list
    // field holds the rows behind the screen. Reading both by reflection gives the live data
    // objects, so later changes show up on the next call.
    try {
      RecyclerView.Adapter<?> inner = list.getAdapter();
      java.lang.reflect.Field f = inner.getClass().getDeclaredField("inner");
      f.setAccessible(true);
      RecyclerView.Adapter<?> a = (RecyclerView.Adapter<?>) f.get(inner);
      java.lang.reflect.Field l = a.getClass().getDeclaredField("list");
      l.setAccessible(true);
      return (List<OrderListModel.DataListBean>) l.get(a);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static void opens(Activity a, int id, Class<?> screen) {
    click(a, id);
    // Compares the class name of the next started intent's component, so a screen started with a
    // different target fails here.
    assertEquals(screen.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }

  private static View rowView(RecyclerView list, int position) {
    // Scrolling and idling first lays the row out; findViewHolderForAdapterPosition returns null
    // for a position with no bound holder.
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
    assertNotNull("no row " + position, row);
    return row.itemView;
  }

  /** Clicks a view in the row showing the list's item `position` (the workbench and hall lists have no header rows). */
  private static void clickInRow(RecyclerView list, int position, int id) {
    View v = rowView(list, position).findViewById(id);
    // The target must be visible before the click, so a hidden button fails here instead of being
    // clicked.
    assertEquals(View.VISIBLE, v.getVisibility());
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The driver scrolls the list to its end and lets go. */
  private static void scrollToEnd(RecyclerView list) {
    // Jumps to the last adapter position, then calls the list's own idle-state hook directly, as
    // when a finger lifts at the end of the list.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    shadowOf(Looper.getMainLooper()).idle();
    list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static PopupWindow latestPopup() {
    // The most recent PopupWindow shown anywhere in the application, or null if none has been
    // shown.
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

}
