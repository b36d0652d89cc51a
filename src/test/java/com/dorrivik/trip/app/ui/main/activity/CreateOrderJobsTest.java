/*
 * Drives the home screen's order jobs through Robolectric and checks both the screens and what the
 * test server's store recorded. Each test signs in a fresh driver with location granted, then
 * opens screens from the home screen. A screen started for a result is built by pick(), which
 * checks the request code, and its result is handed back to the caller by back(). The codes 101,
 * 102 and 103 passed here must equal the codes the screens use. Estimates, suggestions and saves
 * arrive asynchronously, so checks on them poll with waitUntil rather than asserting at once.
 */
package com.dorrivik.trip.app.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.dorrivik.trip.app.customview.SideBar;
import com.dorrivik.trip.app.service.GaoDeLocationService;
import com.dorrivik.trip.app.ui.main.model.CityBean;
import com.dorrivik.trip.app.ui.mine.activity.AddRuleActivity;
import com.dorrivik.trip.app.ui.main.model.OrderRuleModel;
import com.dorrivik.trip.app.util.SharePrefUtil;
import com.dorrivik.trip.app.util.StaticUtil;
import com.google.gson.JsonObject;
import com.weigan.loopview.LoopView;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 12, 13, 17, 18 and 22 from the home screen: creating an order on the spot, scan-to-open, picking a
 * place and a city, and the voice settings.
 */
public class CreateOrderJobsTest extends AppTestBase {

  /** Job 12: home → 创建订单, destination by keyword, 20% surcharge, landscape style, passenger phone; estimate, createOrder, addHistory, the landscape trip screen. */
  @Test
  public void createsAnOrderOnTheSpot() {
    MainActivity home = signedInWithLocation();
    // Without bought counts, confirming stops at the purchase popup instead of creating the order,
    // as createOrderChecks shows.
    buyCounts(10);
    click(home, R.id.llCreate);
    OrderEstablishActivity create = next(home, OrderEstablishActivity.class);
    // The start address check just below needs the located place to be filled in first, and
    // settle() runs that pending work.
    settle();
    String here = LocationClient.getCurrentFix().getPoiList().get(0).getName(); // the located place
    assertEquals(here, text(create, R.id.tv_startAdd));

    // Opens the destination picker and requires it to be started for result code 102, the same
    // code back() later uses to deliver the choice.
    LocationActivity pick = pick(create, R.id.tv_endAdd, LocationActivity.class, 102);
    type(pick, R.id.etKeyword, "首都机场");
    ListView lv = pick.findViewById(R.id.lv);
    waitUntil("a suggestion", () -> lv.getCount() > 0);
    // Builds the first row's view from the adapter and clicks position 0, as a user tapping the
    // top suggestion would.
    lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
    // The picker must already be finishing; its result is fed to the order screen's
    // onActivityResult, which fills tv_endAdd.
    back(create, 102, pick);
    assertEquals("首都机场", text(create, R.id.tv_endAdd));
    waitUntil("the estimate", () -> text(create, R.id.tv_price).startsWith("预计里程"));

    ((Spinner) create.findViewById(R.id.spinner)).setSelection(2); // 20%
    // under 10 km: the start price of the band the time falls in (06:00-22:00 39, else 59), × 1.2
    int t = Integer.parseInt(java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HHmm")));
    // 1435 lies in 600..2200 and gives 39 × 1.2 = 46.8; 2230 lies outside it and gives 59 × 1.2 =
    // 70.8. The bounds are inclusive, so exactly 22:00 still counts as day.
    String fare = t >= 600 && t <= 2200 ? "46.8" : "70.8";
    // Matches only the end of the text, because the mileage part before it depends on the route.
    waitUntil("the estimate with the surcharge", () -> text(create, R.id.tv_price).endsWith("预计费用:¥ " + fare + "元"));

    ((Spinner) create.findViewById(R.id.spinnerStyle)).setSelection(1); // 横屏
    type(create, R.id.tv_phone, "13912345678");
    click(create, R.id.tv_enter);
    ServiceIngLandActivity trip = next(create, ServiceIngLandActivity.class);
    OrderRuleModel model = (OrderRuleModel) trip.getIntent().getSerializableExtra("model");
    // Reads the stored order by the id carried in the trip screen's intent, so the checks below
    // see what the server saved, not what the screen shows.
    JsonObject order = server.store().orderInfo(model.getDataObject().getOrderId());
    assertEquals(here, order.get("createaddr").getAsString());
    assertEquals("首都机场", order.get("endaddr").getAsString());
    assertEquals("13912345678", order.get("phone").getAsString());
    // The 10 bought counts less the one this order used leave a balance of 9.
    assertEquals("9", server.store().driverInfo(StaticUtil.phone).get("accountbalance").getAsString());
  }

  /** Job 12's checks: a bad phone number; no order-taking counts (the purchase check) sends to the member centre; the template link. */
  @Test
  public void createOrderChecks() {
    MainActivity home = signedInWithLocation();
    click(home, R.id.llCreate);
    OrderEstablishActivity create = next(home, OrderEstablishActivity.class);
    settle();

    // A seven-digit number is rejected before anything is sent.
    type(create, R.id.tv_phone, "1391234");
    click(create, R.id.tv_enter);
    assertEquals("手机号格式不正确", snackbar(create));

    type(create, R.id.tv_phone, "13912345678");
    click(create, R.id.tv_enter);
    // The purchase prompt is a popup, not a new screen, so it is read as the application's latest
    // popup window.
    PopupWindow buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(buy.isShowing());
    assertEquals("使用次数不足，前往会员中心购买", ((TextView) buy.getContentView().findViewById(R.id.tvContent)).getText().toString());
    buy.getContentView().findViewById(R.id.tvSave).performClick();
    // The popup's confirm button leads to the member centre.
    next(create, AccountActivity.class);
    // The rejected attempt consumed nothing, so the balance stays 0.
    assertEquals("0", server.store().driverInfo(StaticUtil.phone).get("accountbalance").getAsString());

    RuleTemplateActivity rules = pick(create, R.id.iv_edit, RuleTemplateActivity.class, 101);
    assertNotNull(rules);
  }

  /** Job 12: with no pricing template chosen, 确认 opens adding a template (AddRuleActivity, type "0"). */
  @Test
  public void noTemplateOpensAddingOne() {
    String phone = registerDriver(newPhone(), "secret1");
    // Deletes the new driver's pricing rules through the backend command, keyed by its mbid, so
    // order creation finds no template.
    post("{\"cmd\":\"delJiJiaRule\",\"mbid\":\"" + server.store().driverInfo(phone).get("mbid").getAsString() + "\"}");
    MainActivity home = signedInWithLocation(phone);
    click(home, R.id.llCreate);
    OrderEstablishActivity create = next(home, OrderEstablishActivity.class);
    settle();
    click(create, R.id.tv_enter);
    AddRuleActivity add = next(create, AddRuleActivity.class);
    // The "type" extra "0" is what tells the added screen it was opened for adding a template.
    assertEquals("0", add.getIntent().getStringExtra("type"));
  }

  /** Job 13: home → 扫码开单 shows the QR code; when the passenger's order arrives, order creation opens prefilled. */
  @Test
  public void scanToOpen() {
    MainActivity home = signedInWithLocation();
    click(home, R.id.llSmkd);
    SmkdActivity smkd = next(home, SmkdActivity.class);
    // The QR code is rendered into a bitmap, so a BitmapDrawable shows that it was drawn.
    assertTrue(((ImageView) smkd.findViewById(R.id.ivEwm)).getDrawable() instanceof BitmapDrawable);
    settle();
    // Stores an order as the passenger's side would after scanning this driver's code: start,
    // start coordinates, end, end coordinates, city and phone.
    server.store().passengerScan(StaticUtil.phone, "西单大悦城", "39.9067,116.3742", "中关村", "39.9837,116.3162", "北京市", "13700000000");
    OrderEstablishActivity create = next(smkd, OrderEstablishActivity.class);
    // The scan screen closes itself once it hands off to order creation.
    assertTrue(smkd.isFinishing());
    assertEquals("西单大悦城", text(create, R.id.tv_startAdd));
    assertEquals("中关村", text(create, R.id.tv_endAdd));
    assertEquals("13700000000", text(create, R.id.tv_phone));
    waitUntil("the estimate", () -> text(create, R.id.tv_price).startsWith("预计里程"));
  }

  /** Job 17: the map centre's nearby places, the city from AddressPop scoping the suggestions, a nearby place back to the caller. */
  @Test
  public void picksAPlace() {
    MainActivity home = signedInWithLocation();
    click(home, R.id.llCreate);
    OrderEstablishActivity create = next(home, OrderEstablishActivity.class);
    LocationActivity pick = pick(create, R.id.tv_endAdd, LocationActivity.class, 102);
    RecyclerView rv = pick.findViewById(R.id.rvAddress);
    // Waits for exactly three nearby rows around the map centre before the city is changed.
    waitUntil("nearby places", () -> rv.getAdapter().getItemCount() == 3);

    click(pick, R.id.tvCity);
    PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    LoopView provinces = pop.getContentView().findViewById(R.id.loopView);
    LoopView cities = pop.getContentView().findViewById(R.id.loopView2);
    // LoopView selects by index, so the wanted entries are looked up by name in each wheel's item
    // list.
    provinces.scrollToItem(provinces.getItems().indexOf("广东省"));
    cities.scrollToItem(cities.getItems().indexOf("深圳市"));
    pop.getContentView().findViewById(R.id.tvSure).performClick();
    assertEquals("深圳市", text(pick, R.id.tvCity));
    type(pick, R.id.etKeyword, "华强北");
    ListView lv = pick.findViewById(R.id.lv);
    // Exactly one suggestion, with its city checked below, shows that the chosen city scoped the
    // keyword search.
    waitUntil("a suggestion", () -> lv.getCount() == 1);
    assertEquals("深圳市", ((SuggestionResult.SuggestionInfo) lv.getAdapter().getItem(0)).city);

    // Idling lets the RecyclerView lay out its rows, so findViewHolderForAdapterPosition below
    // returns a holder.
    shadowOf(Looper.getMainLooper()).idle();
    // Reads the row at position 1, the second nearby place, which is the same row tapped below.
    TextView first = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_text);
    String place = first.getText().toString();
    tapRow(rv, 1);
    back(create, 102, pick);
    assertEquals(place, text(create, R.id.tv_endAdd));
    waitUntil("the estimate", () -> text(create, R.id.tv_price).startsWith("预计里程"));
  }

  /** Job 18: the city list sorted by pinyin letter, the side bar jumps to a letter, the chosen city back to order creation. */
  @Test
  public void picksACity() {
    MainActivity home = signedInWithLocation();
    click(home, R.id.llCreate);
    OrderEstablishActivity create = next(home, OrderEstablishActivity.class);
    ChoiceCityActivity choice = pick(create, R.id.tv_left, ChoiceCityActivity.class, 103);
    RecyclerView rv = choice.findViewById(R.id.rv_allCity);
    waitUntil("the cities", () -> rv.getAdapter().getItemCount() > 0);
    // Checks the view model's list rather than the views, because only the rows on screen exist as
    // views.
    List<CityBean> list = choice.getViewModel().getCityList();
    // Each adjacent pair must be ordered by sort letter; the message names both cities if a pair
    // is out of order.
    for (int i = 1; i < list.size(); i++) {
      assertTrue(list.get(i - 1).getCityName() + " before " + list.get(i).getCityName(),
          list.get(i - 1).getSortLetter().compareTo(list.get(i).getSortLetter()) <= 0);
    }
    int firstS = -1;
    // Stops at the first index whose letter is "S".
    for (int i = 0; i < list.size() && firstS < 0; i++) if (list.get(i).getSortLetter().equals("S")) firstS = i;
    // Greater than 0 proves an "S" city exists and is not the first row, so seeing it afterwards
    // depends on the side bar jump.
    assertTrue(firstS > 0);

    SideBar bar = choice.findViewById(R.id.sidBar);
    // The bar has 27 equal slots; 18.5 slots down is the middle of the 19th. With a height of 540,
    // each slot is 20 and y is 370.
    float y = bar.getHeight() * (18.5f / 27); // "S", the 19th of A-Z and #
    long now = SystemClock.uptimeMillis();
    // A DOWN and UP 50 ms apart at the same point form a tap at that height.
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
    // Only rows that are laid out have holders, so a non-null holder means the jump brought that
    // row into view.
    assertNotNull("the first city under S is shown", rv.findViewHolderForAdapterPosition(firstS));

    String city = list.get(firstS).getCityName();
    tapRow(rv, firstS);
    back(create, 103, choice);
    assertEquals(city, text(create, R.id.tv_left));
  }

  /** Job 22: from order creation to the voice settings; a custom start text, its switch turns the standard one off; saved on the server and in preferences. */
  @Test
  public void voiceSettings() {
    MainActivity home = signedInWithLocation();
    click(home, R.id.llCreate);
    OrderEstablishActivity create = next(home, OrderEstablishActivity.class);
    click(create, R.id.tv_orderRemind_setting);
    VoiceSettingActivity voice = next(create, VoiceSettingActivity.class);
    // The asserted state is "checked".
    assertTrue(((Switch) voice.findViewById(R.id.switchNormalStart)).isChecked()); // from userInfo, saved by the home screen

    click(voice, R.id.tvCustomStartUpdate);
    PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ((EditText) pop.getContentView().findViewById(R.id.etVoice)).setText("  欢迎乘车  ");
    pop.getContentView().findViewById(R.id.tvSave).performClick();
    assertEquals("欢迎乘车", text(voice, R.id.tvCustomStart));
    ((Switch) voice.findViewById(R.id.switchCustomStart)).setChecked(true);
    // Turning the custom start text on must switch the standard one off on the same screen.
    assertFalse(((Switch) voice.findViewById(R.id.switchNormalStart)).isChecked());

    // Polls on one field until the save reaches the server; the other fields are read only after
    // that.
    waitUntil("the settings saved", () -> "1".equals(server.store().driverInfo(StaticUtil.phone).get("zidingyiyuyinstatebegin").getAsString()));
    JsonObject p = server.store().driverInfo(StaticUtil.phone);
    assertEquals("0", p.get("biaozhuyuyinstatebegin").getAsString());
    assertEquals("欢迎乘车", p.get("zidingyiyuyinbegin").getAsString());
    // The end-of-trip standard setting must stay on, because only the start settings were changed.
    assertEquals("1", p.get("biaozhuyuyinstateend").getAsString());
    // Each default is the opposite of the expected value, so a key that was never written fails
    // the wait.
    waitUntil("the preferences", () -> SharePrefUtil.getBoolean(voice, "customStartOrderRemind", false)
        && !SharePrefUtil.getBoolean(voice, "normalStartOrderRemind", true)
        && "欢迎乘车".equals(SharePrefUtil.getString(voice, "customStartOrderRemindContent", "")));
  }

  // ------------------------------------------------------------------ steps

  /** Signs in with the location permission granted, and runs the location service the home screen starts. */
  private MainActivity signedInWithLocation() {
    // Registers a new driver under a fresh phone number, so each test starts with its own account.
    return signedInWithLocation(registerDriver(newPhone(), "secret1"));
  }

  private MainActivity signedInWithLocation(String phone) {
    // Permissions are granted before sign-in, so the home screen finds them when it starts.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    MainActivity home = signIn(phone, MainActivity.class);
    Intent service = null;
    // Drains every started service and keeps the last GaoDeLocationService intent, so no earlier
    // start is left queued.
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
      if (GaoDeLocationService.class.getName().equals(i.getComponent().getClassName())) service = i;
    }
    assertNotNull("the home screen starts the location service", service);
    // Robolectric records the start but does not run the service, so it is built from the captured
    // intent and started here.
    Robolectric.buildService(GaoDeLocationService.class, service).create().startCommand(0, 1);
    settle();
    return home;
  }

  /** Buys order-taking counts with the command the member centre sends; the test's own call marks it paid. */
  private void buyCounts(int count) {
    // The count goes in as actualmoney, so buyCounts(10) yields the balance of 10 that
    // createsAnOrderOnTheSpot ends at 9.
    JsonObject r = post("{\"cmd\":\"rechargeBalanceNative\",\"uid\":\"" + StaticUtil.uid + "\",\"equipid\":\""
        + StaticUtil.INSTANCE.getEquipid() + "\",\"rechargemoney\":\"18.00\",\"actualmoney\":\"" + count
        + "\",\"rechargeway\":\"0\"}");
    assertEquals(r.toString(), "0", r.get("result").getAsString());
    // The payment stays pending until it is marked paid, and markPaid must report that it
    // succeeded.
    assertTrue(server.store().markPaid(server.store().latestPendingPayment()));
  }

  /** Clicks the view that opens a screen for a result and returns that screen. */
  private static <T extends Activity> T pick(Activity from, int view, Class<T> screen, int requestCode) {
    click(from, view);
    org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
    assertNotNull("no screen started for a result", started);
    assertEquals(screen.getName(), started.intent.getComponent().getClassName());
    assertEquals(requestCode, started.requestCode);
    // the same start also stands in the plain list that next() reads: take it out there too
    Intent plain;
    // Pulls plain starts until one matches the result start by filterEquals, which compares
    // action, data, type, class and categories but not extras. Without this, a later next() would
    // see this screen again.
    do {
      plain = shadowOf(from).getNextStartedActivity();
    } while (plain != null && !plain.filterEquals(started.intent));
    // The activity is built from the captured intent, so it sees the same extras the app sent.
    T t = build(screen, started.intent);
    shadowOf(Looper.getMainLooper()).idle();
    return t;
  }

  private static void back(Activity caller, int requestCode, Activity finished) {
    assertTrue(finished.isFinishing());
    // Passes the finished screen's result code and intent to the caller under the request code
    // given.
    shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A tap on the list row at position (it must be on screen). */
  private static void tapRow(RecyclerView rv, int position) {
    // Throws if the row is not laid out, which is why the caller idles or scrolls first.
    View row = rv.findViewHolderForAdapterPosition(position).itemView;
    // getLeft and getTop are relative to the RecyclerView, so the row's centre lies in the
    // coordinates its touch events expect.
    float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(Activity a, int id) {
    // Also serves EditText fields such as tv_phone, since EditText is a TextView.
    return ((TextView) a.findViewById(id)).getText().toString();
  }
}
