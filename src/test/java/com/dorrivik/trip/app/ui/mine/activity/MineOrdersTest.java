/*
 * Covers the driver's order history: the totals, reserved versus finished rows, paging, and the
 * details of a finished order with its drawn track. Counts are bought first so that grabbing is
 * allowed. Orders are then driven through the backend's commands in the order grab, start, end.
 * The screens are opened only after that, so every figure they show comes from the server. The
 * track is fed to the trace client under the order number before the order ends, and the details
 * screen must draw exactly those points as a polyline.
 */
package com.dorrivik.trip.app.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.ui.main.activity.OrderDetailActivity;
import com.dorrivik.trip.app.ui.mine.model.MyOrderModel;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Job 31: my orders (totals, orders grouped by day, paging) and a finished order's details with its track. */
public class MineOrdersTest extends AppTestBase {

  /**
   * Set by driverWithCounts and read by grab and start, so each test must call driverWithCounts
   * first.
   */
  private String uid;

  /** A new driver with order-taking counts bought (and paid by the test); returns the phone. */
  private String driverWithCounts(int counts) {
    String phone = registerDriver(newPhone(), "secret1");
    uid = server.store().uidOf(phone);
    // classify 0 buys order-taking counts, with actualmoney as the count. The payment stays
    // pending until the latest pending payment is marked paid, so no other pending payment may be
    // created in between.
    JsonObject r = post("{\"cmd\":\"rechargeBalanceNative\",\"uid\":\"" + uid
        + "\",\"classify\":\"0\",\"actualmoney\":\"" + counts + "\",\"rechargeway\":\"0\"}");
    assertEquals(r.toString(), "0", r.get("result").getAsString());
    assertTrue(server.store().markPaid(server.store().latestPendingPayment()));
    return phone;
  }

  /** The driver grabs the order (the backend's own command); returns its number. */
  private String grab(String orderId) {
    JsonObject r = post("{\"cmd\":\"qiangdan\",\"uid\":\"" + uid + "\",\"oid\":\"" + orderId + "\"}");
    assertEquals(r.toString(), "0", r.get("result").getAsString());
    // Later commands and the trace use the order number from the grab reply's dataObject.orderno,
    // not the order id.
    return r.getAsJsonObject("dataObject").get("orderno").getAsString();
  }

  private void start(String orderId) {
    post("{\"cmd\":\"kaishifuwu\",\"uid\":\"" + uid + "\",\"oid\":\"" + orderId + "\"}");
  }

  private void end(String orderno, String money) {
    // Ends the order with a fixed mileage of 6.1, which the details screen must show as the driven
    // distance.
    post("{\"cmd\":\"generateOrder\",\"orderNum\":\"" + orderno + "\",\"settlemoney\":\"" + money + "\",\"mileage\":\"6.1\"}");
  }

  private MyOrderActivity myOrders(String phone) {
    MainActivity home = signIn(phone, MainActivity.class);
    click(home, R.id.ivMine);
    MineActivity mine = next(home, MineActivity.class);
    click(mine, R.id.tv_order);
    return next(mine, MyOrderActivity.class);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /**
   * The adapter holds one entry per day, so the order count is the sum of each day's orderList
   * sizes. For example, 21 orders give 20 after the first page and 21 after the second.
   */
  private static int orderCount(MyOrderActivity orders) {
    int n = 0;
    for (MyOrderModel.dataModel day : orders.getViewModel().getOrderAdapter().getList()) n += day.getOrderList().size();
    return n;
  }

  @Test
  public void job31_myOrdersAndAFinishedOrdersDetailsWithItsTrack() {
    String phone = driverWithCounts(5);
    String done = server.store().addOrder(39.91, 116.40, "天安门", 39.95, 116.35, "西直门", "13800000001");
    String doneNo = grab(done);
    start(done);
    // Each point is fed with the current time in seconds, in list order, under the finished
    // order's number. The details screen must return the points in the same order.
    long now = System.currentTimeMillis() / 1000;
    List<LatLng> track = Arrays.asList(new LatLng(39.91, 116.40), new LatLng(39.93, 116.38), new LatLng(39.95, 116.35));
    for (LatLng p : track) LBSTraceClient.feed(doneNo, p.latitude, p.longitude, now);
    end(doneNo, "25.50");
    // The reserved order is booked two hours ahead and formatted as its row shows it, so the list
    // must show that exact time. It is grabbed but never started or ended, so it must add nothing
    // to the totals.
    String later = LocalDateTime.now().plusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    String reserved = server.store().addOrder(39.90, 116.41, "王府井", 39.99, 116.31, "中关村", "13800000002", later);
    String reservedNo = grab(reserved);

    MyOrderActivity orders = myOrders(phone);
    // Only the finished order counts. Total and monthly money are both 25.50, and both order
    // counts are 1.
    waitUntil("the totals", () -> "25.50".equals(text(orders, R.id.tv_totalMoney)));
    assertEquals("25.50", text(orders, R.id.tv_monthMoney));
    assertEquals("1", text(orders, R.id.tv_totalOrderNum));
    assertEquals("1", text(orders, R.id.tv_monthOrderNum));
    RecyclerView list = orders.findViewById(R.id.xrecycler);
    assertNotNull(findRow(list, "预约订单"));
    assertNotNull(findRow(list, "预约时间：" + later));
    assertNotNull(findRow(list, "已完成订单"));
    assertNotNull(findRow(list, "+¥25.50"));

    // A finished row opens OrderDetailsActivity. The reserved row, clicked further on, starts
    // OrderDetailActivity instead.
    clickRow(list, "西直门");
    OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
    waitUntil("the order's details", () -> ("订单编号：" + doneNo).equals(text(details, R.id.tvOrderNum)));
    assertEquals("+ ¥ 25.50", text(details, R.id.tvMoney));
    assertEquals("创建地点：天安门", text(details, R.id.tvStartAdd));
    assertEquals("结束地点：西直门", text(details, R.id.tvEndAdd));
    assertEquals("客人电话：13800000001", text(details, R.id.tvPhone));
    assertEquals("行驶里程：6.1公里", text(details, R.id.tvDistance));
    assertEquals("结算金额：25.50元", text(details, R.id.tvAllMoney));
    waitUntil("the track on the map", () -> polyline(details) != null);
    assertEquals(track, polyline(details).getPoints());

    clickRow(list, "中关村");
    // The started intent is only read, not built into a screen, so the test checks its target and
    // its orderId, orderno and isYuYue extras.
    Intent open = shadowOf(orders).getNextStartedActivity();
    assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(reserved, open.getStringExtra("orderId"));
    assertEquals(reservedNo, open.getStringExtra("orderno"));
    assertTrue(open.getBooleanExtra("isYuYue", false));
  }

  /** The driver scrolls the list to its end (where it asks for the next page). */
  private static void scrollToEnd(RecyclerView list) {
    // findRow with an empty text is called before and after the scroll only for its effect on the
    // list. The idle scroll state is then reported, as the list would report it after a scroll
    // ends.
    findRow(list, "");
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    findRow(list, "");
    list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
  }

  private static Polyline polyline(OrderDetailsActivity details) {
    // Returns the first Polyline among the map's overlays, or null while the track is not yet
    // drawn.
    for (Overlay o : ((MapView) details.findViewById(R.id.mapView)).getMap().getOverlays()) if (o instanceof Polyline) return (Polyline) o;
    return null;
  }

  @Test
  public void myOrdersLoadTheLastPageAndStopThere() {
    // 21 orders at 10.00 each: 210.00 in total, with 20 on the first page and 1 on the second.
    String phone = driverWithCounts(21);
    for (int i = 0; i < 21; i++) {
      String id = server.store().addOrder(39.91, 116.40, "起点" + i, 39.95, 116.35, "终点" + i, "13800000001");
      String no = grab(id);
      start(id);
      end(no, "10.00");
    }
    MyOrderActivity orders = myOrders(phone);
    waitUntil("the first page", () -> orderCount(orders) == 20);
    assertEquals("210.00", text(orders, R.id.tv_totalMoney));
    RecyclerView list = orders.findViewById(R.id.xrecycler);
    scrollToEnd(list);
    waitUntil("the second page", () -> orderCount(orders) == 21);
    // Another scroll to the end after the last page must not fetch again. The count stays 21, the
    // page number stays 2 and the footer row appears.
    scrollToEnd(list);
    settle();
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    assertNotNull(findRow(list, "没有更多了"));
    assertEquals(21, orderCount(orders));
    assertEquals(2, orders.getViewModel().getNowPage());
  }
}
