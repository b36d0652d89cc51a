/*
 * Tests the home screen's first load with a driver whose day is prepared on the server beforehand.
 * One order is finished with a settled amount and a second is left running. After sign-in the test
 * checks today's count and income, the unread badge, the profile image and the automatic reopening
 * of the running trip. It then feeds a location fix to check the map's own position and the saved
 * latitude, restoring the earlier fix afterwards.
 */
package com.dorrivik.trip.app.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationData;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel;
import com.dorrivik.trip.app.util.SharePrefUtil;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the home screen — own position on the map, today's orders and income, unread badge, resume. */
public class MainActivityTest extends AppTestBase {

  /** The driver grabs the order and starts the trip (the backend's own commands); returns its number. */
  private String takeAndStart(String uid, String orderId) {
    // The grab must succeed (result "0") because its reply holds the order number that is
    // returned.
    JsonObject grab = post("{\"cmd\":\"qiangdan\",\"uid\":\"" + uid + "\",\"oid\":\"" + orderId + "\"}");
    assertEquals(grab.toString(), "0", grab.get("result").getAsString());
    post("{\"cmd\":\"kaishifuwu\",\"uid\":\"" + uid + "\",\"oid\":\"" + orderId + "\"}");
    return grab.getAsJsonObject("dataObject").get("orderno").getAsString();
  }

  private static String text(MainActivity home, int id) {
    return ((TextView) home.findViewById(id)).getText().toString();
  }

  @Test
  public void homeShowsTodayThePositionAndResumesTheRunningTrip() {
    String phone = registerDriver(newPhone(), "secret1");
    String uid = server.store().uidOf(phone);
    // actualmoney "2" covers the two orders grabbed below.
    post("{\"cmd\":\"rechargeBalanceNative\",\"uid\":\"" + uid
        + "\",\"classify\":\"0\",\"actualmoney\":\"2\",\"rechargeway\":\"0\"}");
    assertTrue(server.store().markPaid(server.store().latestPendingPayment()));
    String done = takeAndStart(uid, server.store().addOrder(39.91, 116.40, "天安门", 39.95, 116.35, "西直门", "13800000001"));
    // Settles the first order at 25.50, which makes today's figures one order and 25.50 income.
    post("{\"cmd\":\"generateOrder\",\"orderNum\":\"" + done + "\",\"settlemoney\":\"25.50\",\"mileage\":\"6.1\"}");
    // The second order is only started, so it is still running when the home screen loads.
    takeAndStart(uid, server.store().addOrder(39.90, 116.41, "王府井", 39.99, 116.31, "中关村", "13800000002"));
    // The expected badge text comes from the same command the home screen reads.
    String unread = post("{\"cmd\":\"firstPage\",\"uid\":\"" + uid + "\"}").getAsJsonObject("dataObject")
        .get("newMsg").getAsString();

    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    MainActivity home = signIn(phone, MainActivity.class);
    waitUntil("today's figures", () -> "1".equals(text(home, R.id.tvOrderNum)) && "25.50".equals(text(home, R.id.tvIncome)));
    assertEquals(View.VISIBLE, home.findViewById(R.id.isNew).getVisibility());
    assertEquals(unread, text(home, R.id.isNew));
    waitUntil("the driver's profile", () -> home.getViewModel().getMineModel() != null);
    assertNotNull(((ImageView) home.findViewById(R.id.ivMine)).getDrawable()); // no avatar: the placeholder stays

    // The lambda can only assign through a final array, so the started intent is kept in its one
    // slot.
    Intent[] resumed = new Intent[1];
    waitUntil("the running trip reopened", () -> (resumed[0] = shadowOf(home).getNextStartedActivity()) != null);
    String screen = resumed[0].getComponent().getClassName();
    // Accepts either the portrait or the landscape trip screen; the message names the one found.
    assertTrue(screen, screen.endsWith(".ServiceIngActivity") || screen.endsWith(".ServiceIngLandActivity"));
    // The reopened trip is the still-running second order, whose start is 王府井.
    assertEquals("王府井", ((CreateOrderModel) resumed[0].getSerializableExtra("creaModel")).getCreateAddr());

    BDLocation before = LocationClient.getCurrentFix();
    try {
      runServices();
      // Running the services before the fix is fed lets the location service pass it on to the
      // map.
      LocationClient.feed(31.2304, 121.4737);
      waitUntil("own position", () -> home.getViewModel().getAMap().getLocationData() != null
          && home.getViewModel().getAMap().getLocationData().latitude == 31.2304);
      MyLocationData own = home.getViewModel().getAMap().getLocationData();
      assertEquals(121.4737, own.longitude, 1e-9);
      // The latitude is saved to preferences as a string.
      assertEquals("31.2304", SharePrefUtil.getString(home, "lat", ""));
    } finally {
      // The saved fix is restored even when a check fails, so later tests start from the same
      // location.
      LocationClient.feed(before);
    }
  }
}
