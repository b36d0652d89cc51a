package com.dorrivik.trip.app.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.dialog.PayDialog;
import com.dorrivik.trip.app.ui.dialog.QRCodeDialog;
import com.dorrivik.trip.app.util.StaticUtil;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 14-16: a trip in service from the app's start (sign in, create an order on the spot, the trip screen), with
 * the meter driven by TimeService's ticks and the location fixes fed to the location stand-in, ended and paid.
 * (The fare rules themselves: app/util/ComputationCostUtilTest.)
 */
public class TripTest extends AppTestBase {

  /** The driver's pricing rule: 10 start incl. 3 km, 2 a started km beyond; waiting 3 a started minute; beyond 20 km 5 a started 5 km. */
  private static final String RULE = "\"mbname\":\"测试计价\",\"waittime\":\"0\",\"timeouttime\":\"1\",\"timeout\":\"3\",\"longway\":\"20\","
      + "\"timeAndPriceList\":[{\"starttime\":\"00时00分\",\"endtime\":\"00时00分\",\"price\":\"10\",\"qibu\":\"3\",\"pullqibu\":\"2\",\"kilometre\":\"1\"}],"
      + "\"longwayamountList\":[{\"starttime\":\"00时00分\",\"endtime\":\"00时00分\",\"price\":\"5\",\"kilometre\":\"5\"}]";

  private String phone;
  private MainActivity home;
  private String uid;
  private double lat;
  private double lon;

  @Before
  public void freshProcess() {
    // a new app process: no earlier trip's waiting carried over
    StaticUtil.INSTANCE.setWaitingTime(0);
    StaticUtil.INSTANCE.setCustomeWaitingTime(0);
  }

  /** A new driver with the rule above chosen and ten order-taking counts bought (paid by the test's own call). */
  private void newDriver(boolean landscape) {
    phone = registerDriver(newPhone(), "secret1");
    uid = server.store().uidOf(phone);
    JsonObject r = post("{\"cmd\":\"addmb\",\"uid\":\"" + uid + "\"," + RULE + "}");
    post("{\"cmd\":\"choosemb\",\"uid\":\"" + uid + "\",\"mbid\":\"" + r.get("mbid").getAsString() + "\"}");
    buy("\"rechargemoney\":\"18.00\",\"actualmoney\":\"10\"");
    if (landscape) post("{\"cmd\":\"chooseOrderfg\",\"uid\":\"" + uid + "\",\"orderfg\":\"1\"}");
  }

  /** Sends a purchase as the app's recharge screens do and marks it paid (the test's own call). */
  private void buy(String what) {
    JsonObject r = post("{\"cmd\":\"rechargeBalanceNative\",\"uid\":\"" + uid + "\"," + what + ",\"rechargeway\":\"0\"}");
    assertEquals(r.toString(), "0", r.get("result").getAsString());
    assertTrue(server.store().markPaid(r.get("ordernum").getAsString()));
  }

  /** Signs in and creates an order on the spot from the home screen; returns the trip screen, the car at the start. */
  private <T extends Activity> T startTrip(Class<T> screen) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    home = signIn(phone, MainActivity.class);
    runServices();
    waitUntil("the driver's rule and counts", () -> !StaticUtil.INSTANCE.getRuleId().isEmpty()
        && "10".equals(StaticUtil.INSTANCE.getAccountBalance()));
    return createTrip(screen);
  }

  private <T extends Activity> T createTrip(Class<T> screen) {
    click(home, R.id.llCreate);
    OrderEstablishActivity create = next(home, OrderEstablishActivity.class);
    waitUntil("the start address and the driver's profile", () -> text(create, R.id.tv_startAdd).length() > 0
        && create.getViewModel().getMineModel() != null);
    type(create, R.id.tv_phone, "13800000009");
    click(create, R.id.tv_enter);
    T trip = next(create, screen);
    runServices();
    BDLocation here = LocationClient.getCurrentFix();
    lat = here.getLatitude();
    lon = here.getLongitude();
    drive(0); // the first fix of the trip anchors the distance
    return trip;
  }

  /** The car is now `km` kilometres (haversine) north of the start. */
  private void drive(double km) {
    LocationClient.feed(lat + km / 111.19508, lon);
    settle();
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Waits until the screen shows `expected` in view `id` (bindings are redrawn on the next frame). */
  private static void shows(Activity a, int id, String expected) {
    try {
      waitUntil(a.getResources().getResourceEntryName(id) + " = " + expected, () -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return expected.equals(text(a, id));
      });
    } catch (AssertionError e) {
      assertEquals(a.getResources().getResourceEntryName(id), expected, text(a, id));
    }
  }

  /** Waits for one second of waiting counted by TimeService. */
  private static void waitASecond() {
    int before = StaticUtil.INSTANCE.getWaitingTime();
    waitUntil("a waiting second", () -> StaticUtil.INSTANCE.getWaitingTime() > before);
  }

  private static void confirmEnd() {
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    d.findViewById(R.id.rightTv).performClick();
    waitUntil("the pay dialog", () -> PayDialog.INSTANCE.getDialog() != null && PayDialog.INSTANCE.getDialog().isShowing());
  }

  private static void payBy(int id) {
    PayDialog.INSTANCE.getDialog().findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private JsonObject order(String orderNum) {
    return server.store().orderInfo(orderNum);
  }

  // ------------------------------------------------------------------ jobs

  /** Job 14: portrait trip, meter from fixes and ticks, waiting on/off, end, cash settles. */
  @Test
  public void portraitTripEndsAndSettlesInCash() {
    newDriver(false);
    ServiceIngActivity trip = startTrip(ServiceIngActivity.class);
    String orderNum = trip.getViewModel().getRuleModel().getDataObject().getOrderNum();
    click(trip, R.id.iv_callPhone);
    assertEquals("tel:13800000009", shadowOf(trip).getNextStartedActivity().getDataString());
    drive(2.0);
    shows(trip, R.id.tvDistance, "2.00");
    shows(trip, R.id.tvCost, "10.0");
    drive(4.5);
    shows(trip, R.id.tvDistance, "4.50");
    shows(trip, R.id.tvCost, "14.0");

    click(trip, R.id.tv_stop);
    assertEquals("等待中", text(trip, R.id.tv_stop));
    waitASecond();
    click(trip, R.id.tv_stop);
    assertEquals("中途等待", text(trip, R.id.tv_stop));
    settle();
    int waited = StaticUtil.INSTANCE.getWaitingTime();
    shows(trip, R.id.tvTime, String.format("00:%02d", waited));
    shows(trip, R.id.tvCost, "17.0"); // one started minute of waiting: +3

    click(trip, R.id.textView3);
    confirmEnd();
    assertEquals("17.00", order(orderNum).get("settlemoney").getAsString());
    payBy(R.id.tv_cash);
    waitUntil("the trip screen closes", trip::isFinishing);
    assertEquals("paid", order(orderNum).get("phase").getAsString());
    assertEquals("0", order(orderNum).get("paytype").getAsString());

    ServiceIngActivity second = createTrip(ServiceIngActivity.class); // the next order starts clean
    drive(1.0);
    shows(second, R.id.tvDistance, "1.00");
    shows(second, R.id.tvCost, "10.0");
    shows(second, R.id.tvTime, "00:00");
  }

  /** Job 14 where decimals are written with a comma: the meter still reads the distance it rounds. */
  @Test
  public void meterInACommaLocale() {
    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.GERMANY);
    try {
      newDriver(false);
      ServiceIngActivity trip = startTrip(ServiceIngActivity.class);
      drive(4.5);
      shows(trip, R.id.tvDistance, "4.50");
      shows(trip, R.id.tvCost, "14.0");
    } finally {
      Locale.setDefault(locale);
    }
  }

  /** Job 15: landscape trip, the same meter, end, cash settles. */
  @Test
  public void landscapeTripEndsAndSettlesInCash() {
    newDriver(true);
    ServiceIngLandActivity trip = startTrip(ServiceIngLandActivity.class);
    String orderNum = trip.getViewModel().getRuleModel().getDataObject().getOrderNum();
    drive(4.5);
    shows(trip, R.id.tvMileage, "4.50");
    shows(trip, R.id.tvActualCost, "14.0");
    click(trip, R.id.tv_stop);
    waitASecond();
    click(trip, R.id.tv_stop);
    shows(trip, R.id.tvWaitCost, "等待费用：3.0元");
    shows(trip, R.id.tvActualCost, "17.0");

    click(trip, R.id.tv_endTrip);
    confirmEnd();
    payBy(R.id.tv_cash);
    waitUntil("the trip screen closes", trip::isFinishing);
    assertEquals("paid", order(orderNum).get("phase").getAsString());
    assertEquals("17.00", order(orderNum).get("settlemoney").getAsString());
  }

  /** Job 16: change the destination, navigate, and the meter goes on in the navigation screen. */
  @Test
  public void navigationKeepsTheMeter() {
    newDriver(false);
    buy("\"classify\":\"1\",\"rechargemoney\":\"10\""); // wallet for the paid mileage edit
    ServiceIngActivity trip = startTrip(ServiceIngActivity.class);

    click(trip, R.id.tv_endAdd);
    LocationActivity pick = next(trip, LocationActivity.class);
    type(pick, R.id.etKeyword, "北京西站");
    ListView hints = pick.findViewById(R.id.lv);
    waitUntil("a suggestion", () -> hints.getAdapter().getCount() > 0);
    hints.performItemClick(null, 0, 0);
    assertTrue(pick.isFinishing());
    shadowOf(trip).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("北京西站", text(trip, R.id.tv_endAdd));

    click(trip, R.id.tv_navigation);
    NavigationActivity nav = next(trip, NavigationActivity.class);
    assertNotNull(nav.getSupportFragmentManager().findFragmentByTag("RouteResult"));
    runServices();
    drive(4.5);
    shows(nav, R.id.tvDistance, "4.50");
    shows(nav, R.id.tvCost, "14.0");
    click(nav, R.id.distance); // +1 km: the server charges the edit fee from the wallet
    shows(nav, R.id.tvDistance, "5.50");
    shows(nav, R.id.tvCost, "16.0");
    assertEquals("9.00", server.store().driverInfo(uid).get("walletbalance").getAsString());
    click(nav, R.id.tv_stop);
    assertEquals("等待中", text(nav, R.id.tv_stop));
    waitASecond();
    shows(nav, R.id.tvCost, "19.0");
  }

  /** Job 16 from the pick-up: once the passenger is aboard, the guide to the destination opens with its GuideFragment. */
  @Test
  public void pickUpGuideOpensNavigationSingle() {
    newDriver(false);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    home = signIn(phone, MainActivity.class);
    runServices();
    click(home, R.id.llGzt);
    GztActivity gzt = next(home, GztActivity.class);
    View list = gzt.findViewById(R.id.xrecycler);
    waitUntil("the order list", () -> findRow(list, "抢单") != null);
    clickRow(list, "抢单");
    OrderDetailActivity detail = next(gzt, OrderDetailActivity.class);
    waitUntil("the pick-up panel", () -> "已到达起点".equals(text(detail, R.id.tvBottom)));
    click(detail, R.id.tvBottom);
    waitUntil("arrived", () -> "开始行驶".equals(text(detail, R.id.tvBottom)));
    waitUntil("the destination", () -> text(detail, R.id.tvEndaddr).length() > 0);
    click(detail, R.id.ivDhEnd);
    NavigationSingleActivity guide = next(detail, NavigationSingleActivity.class);
    assertNotNull(guide.getSupportFragmentManager().findFragmentByTag("RouteResult"));
  }

  // ------------------------------------------------------------------ payment and edits

  /** WeChat stays unpaid (the QR code waits) until the payment arrives; then the screen closes. */
  @Test
  public void weChatPaymentWaitsUntilPaid() {
    newDriver(false);
    ServiceIngActivity trip = startTrip(ServiceIngActivity.class);
    String orderNum = trip.getViewModel().getRuleModel().getDataObject().getOrderNum();
    drive(4.5);
    shows(trip, R.id.tvCost, "14.0");
    click(trip, R.id.textView3);
    confirmEnd();
    payBy(R.id.tv_weiixn);
    waitUntil("the QR code", () -> QRCodeDialog.INSTANCE.getDialog() != null && QRCodeDialog.INSTANCE.getDialog().isShowing());
    settle();
    assertEquals("unpaid", order(orderNum).get("phase").getAsString());
    assertFalse(trip.isFinishing());

    assertTrue(server.store().markPaid(orderNum));
    waitUntil("the trip screen closes", trip::isFinishing);
    assertEquals("paid", order(orderNum).get("phase").getAsString());
    assertEquals("1", order(orderNum).get("paytype").getAsString());
  }

  /** ±1 km and ±waiting time: refused without wallet money; once paid for, the order's later edits are free. */
  @Test
  public void mileageAndWaitingEditsArePaidOnce() {
    newDriver(false);
    ServiceIngActivity trip = startTrip(ServiceIngActivity.class);
    drive(4.5);
    shows(trip, R.id.tvCost, "14.0");
    click(trip, R.id.distance);
    settle();
    shows(trip, R.id.tvDistance, "4.50"); // the wallet is empty: the server refuses the edit

    buy("\"classify\":\"1\",\"rechargemoney\":\"10\"");
    click(trip, R.id.distance);
    shows(trip, R.id.tvDistance, "5.50");
    click(trip, R.id.distance);
    shows(trip, R.id.tvDistance, "6.50");
    click(trip, R.id.tv_gongli);
    shows(trip, R.id.tvDistance, "5.50");
    shows(trip, R.id.tvCost, "16.0");
    click(trip, R.id.tvTimeAdd); // +2 minutes of waiting: 3 started minutes
    shows(trip, R.id.tvCost, "25.0");
    click(trip, R.id.tvTimeReduce);
    shows(trip, R.id.tvCost, "16.0");
    assertEquals("9.00", server.store().driverInfo(uid).get("walletbalance").getAsString());

    click(trip, R.id.tvTimeAdd); // this order's 2 minutes stay on it
    shows(trip, R.id.tvCost, "25.0");
    click(trip, R.id.textView3);
    confirmEnd();
    payBy(R.id.tv_cash);
    waitUntil("the trip screen closes", trip::isFinishing);
    ServiceIngActivity next = createTrip(ServiceIngActivity.class);
    click(next, R.id.tvTimeReduce); // buys this order's edits, but nothing was added on it to take off
    waitUntil("the edit fee", () -> "8.00".equals(server.store().driverInfo(uid).get("walletbalance").getAsString()));
    shows(next, R.id.tvTime, "00:00");
  }
}
