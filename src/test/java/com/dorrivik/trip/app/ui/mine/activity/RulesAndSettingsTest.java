/*
 * Exercises pricing templates and the driver's settings screens against the test server, then
 * AddRuleViewModel's save checks. Screens started for a result are followed by hand. opened checks
 * the launch and its request code, build creates the started screen from its intent, and back
 * waits for it to finish and returns its result code and data to the caller. Band rows are reached
 * through row, which forces layout so view holders exist, and are changed through pickTime and
 * typeIn. Results are checked both on screen and in the server's stored templates and driver
 * record, and the phone and mine fields carry the signed-in driver between helpers.
 */
package com.dorrivik.trip.app.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.entrance.SignInActivity;
import com.dorrivik.trip.app.ui.main.activity.HomeSetActivity;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.ui.main.activity.OrderEstablishActivity;
import com.dorrivik.trip.app.ui.main.activity.RuleTemplateActivity;
import com.dorrivik.trip.app.ui.mine.model.AddRuleModel;
import com.dorrivik.trip.app.ui.mine.viewmodel.AddRuleViewModel;
import com.dorrivik.trip.app.util.SharePrefUtil;
import com.dorrivik.trip.app.util.StaticUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weigan.loopview.LoopView;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 19–21, 34 and 42: pricing templates (list, add, edit, details, choose, delete), choosing a template and the
 * order style, quick settings, the order style page and the settings page; then AddRuleViewModel's checks.
 */
public class RulesAndSettingsTest extends AppTestBase {

  /**
   * Phone of the driver registered by mine(), or set directly by tests that skip the my page;
   * templates() looks up its uid from it.
   */
  private String phone;
  /**
   * My page kept so that rules() can reopen the templates screen from it without signing in again.
   */
  private MineActivity mine;

  private MineActivity mine() {
    phone = registerDriver(newPhone(), "secret1");
    MainActivity home = signIn(phone, MainActivity.class);
    click(home, R.id.ivMine);
    return mine = next(home, MineActivity.class);
  }

  private RuleValuationActivity rules() {
    // Signs a new driver in only on the first call; later calls click the templates link on the
    // same my page.
    if (mine == null) mine();
    click(mine, R.id.tv_rule);
    RuleValuationActivity rules = next(mine, RuleValuationActivity.class);
    // The list counts as loaded from the server once the 标准计价 row appears.
    waitUntil("the templates", () -> findRow(rules.findViewById(R.id.xrecycler), "标准计价") != null);
    return rules;
  }

  /** The screen `from` started for a result with requestCode after the click on view, run through create/resume. */
  private static ShadowActivity.IntentForResult opened(Activity from, int view, Class<?> screen, int requestCode) {
    click(from, view);
    ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
    assertNotNull("no screen started for a result", started);
    assertEquals(screen.getName(), started.intent.getComponent().getClassName());
    // The request code is checked because job20 expects 101 for adding and 102 for editing from
    // the same list screen.
    assertEquals(requestCode, started.requestCode);
    return started;
  }

  private static <T extends Activity> T build(ShadowActivity.IntentForResult started, Class<T> screen) {
    T t = AppTestBase.build(screen, started.intent);
    // settle lets the new screen's startup work finish before the test types into it.
    settle();
    return t;
  }

  /** Hands the closed screen's result back to its caller, as Android does. */
  private static void back(Activity caller, ShadowActivity.IntentForResult started, Activity closed) {
    waitUntil("the screen closes", closed::isFinishing);
    shadowOf(caller).receiveResult(started.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    // Idling the main looper lets the caller handle the result before the test goes on to check
    // it.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  private static View row(RecyclerView rv, int position) {
    findRow(rv, "-"); // lays the screen out
    // findViewHolderForAdapterPosition gives null for a row that is not laid out, so without the
    // layout pass a freshly added band would fail here with a NullPointerException.
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Taps the start (llStartTime) or end (llEndTime) of a band and picks hour:minute in the wheel pop-up. */
  private static void pickTime(RecyclerView rv, int position, int which, int hour, int minute) {
    row(rv, position).findViewById(which).performClick();
    PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(pop.isShowing());
    ((LoopView) pop.getContentView().findViewById(R.id.loopView4)).scrollToItem(hour);
    ((LoopView) pop.getContentView().findViewById(R.id.loopView5)).scrollToItem(minute);
    // Both wheels are scrolled by index before confirming: pickTime with 20 and 30 is expected to
    // give 20时30分, which job20 checks through the stored bands.
    pop.getContentView().findViewById(R.id.tvSure).performClick();
    settle();
  }

  /** Types into a field of a band as a user does (the field has the focus). */
  private static void typeIn(RecyclerView rv, int position, int field, String text) {
    EditText e = row(rv, position).findViewById(field);
    // The assertion fails early if the field cannot take focus.
    assertTrue(e.requestFocus());
    e.setText(text);
  }

  /** The view `id` in the list row that shows `text`. */
  private static View inRow(View list, String text, int id) {
    // Climbs from the matched view to the first ancestor that holds id, so the tap lands in that
    // template's own row; if no row shows the text, findRow's null makes the loop throw.
    View v = findRow(list, text);
    while (v.findViewById(id) == null) v = (View) v.getParent();
    return v.findViewById(id);
  }

  private static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  private JsonArray templates() {
    // Reads the driver's templates straight from the server's myJijiarule command rather than from
    // the screen.
    return post("{\"cmd\":\"myJijiarule\",\"uid\":\"" + server.store().uidOf(phone) + "\"}").getAsJsonArray("dataList");
  }

  /**
   * Returns the first template whose mbname equals name, or null when none does; job20 relies on
   * the null to prove a deletion.
   */
  private JsonObject template(String name) {
    JsonArray all = templates();
    for (int i = 0; i < all.size(); i++) {
      JsonObject t = all.get(i).getAsJsonObject();
      if (name.equals(t.get("mbname").getAsString())) return t;
    }
    return null;
  }

  /** Job 20: a template with two time bands and a return band added and listed; details; edited; chosen; deleted. */
  @Test
  public void job20_pricingTemplates() {
    RuleValuationActivity rules = rules();
    View list = rules.findViewById(R.id.xrecycler);
    // The add screen must be started for request code 101 from the list's right-hand button.
    ShadowActivity.IntentForResult started = opened(rules, R.id.tv_right, AddRuleActivity.class, 101);
    AddRuleActivity add = build(started, AddRuleActivity.class);
    type(add, R.id.etName, "夜间加价");
    type(add, R.id.tvWait, "10");
    type(add, R.id.tvOvertime, "2");
    type(add, R.id.tvTimeouttime, "5");
    type(add, R.id.tvLongway, "30");
    RecyclerView bands = add.findViewById(R.id.rv_tiem);
    // Each add creates an empty band row, which is then filled through its pickers and fields.
    click(add, R.id.ic_add);
    pickTime(bands, 0, R.id.llStartTime, 8, 0);
    pickTime(bands, 0, R.id.llEndTime, 20, 30);
    typeIn(bands, 0, R.id.et_money, "30");
    typeIn(bands, 0, R.id.etQiBu, "5");
    typeIn(bands, 0, R.id.etPullQiBu, "3");
    typeIn(bands, 0, R.id.etKilometre, "2");
    click(add, R.id.ic_add);
    assertEquals("20时30分", text(row(bands, 1), R.id.tv_startTime)); // the next band starts where the last ends
    // The second band runs from 20:30 to 8:00 across midnight, so together with 8:00–20:30 the two
    // cover the whole day, which saving requires.
    pickTime(bands, 1, R.id.llEndTime, 8, 0);
    typeIn(bands, 1, R.id.et_money, "50");
    typeIn(bands, 1, R.id.etQiBu, "5");
    typeIn(bands, 1, R.id.etPullQiBu, "4");
    typeIn(bands, 1, R.id.etKilometre, "2");
    RecyclerView returns = add.findViewById(R.id.rv_fcItem);
    click(add, R.id.ic_add_fc);
    // The return band also crosses midnight, from 22:00 to 6:00.
    pickTime(returns, 0, R.id.llStartTime, 22, 0);
    pickTime(returns, 0, R.id.llEndTime, 6, 0);
    typeIn(returns, 0, R.id.etMoney, "10");
    typeIn(returns, 0, R.id.etKilometre, "15");
    click(add, R.id.tv_enter);
    back(rules, started, add);
    assertEquals("添加成功", toast());
    waitUntil("the new template listed", () -> findRow(list, "夜间加价") != null);
    JsonObject t = template("夜间加价");
    // bands() flattens each stored band; the first, for example, becomes 8时00分-20时30分:30.
    assertEquals("[\"8时00分-20时30分:30\",\"20时30分-8时00分:50\"]", bands(t.getAsJsonArray("timeAndPriceList")));
    assertEquals("[\"22时00分-6时00分:10\"]", bands(t.getAsJsonArray("longwayamountList")));
    // Checks that the tvOvertime 2 and tvTimeouttime 5 inputs were stored as timeout and
    // timeouttime.
    assertEquals("2", t.get("timeout").getAsString());
    assertEquals("5", t.get("timeouttime").getAsString());

    inRow(list, "夜间加价", R.id.ic_goDetail).performClick();
    RuleDetailsActivity details = next(rules, RuleDetailsActivity.class);
    // The details screen counts as loaded when both time bands are listed; the return band is
    // found by its 22时00分 start.
    waitUntil("the details", () -> ((RecyclerView) details.findViewById(R.id.rv_tiem)).getAdapter().getItemCount() == 2);
    assertNotNull(findRow(details.findViewById(R.id.rv_fcItem), "22时00分"));

    inRow(list, "夜间加价", R.id.ic_edit).performClick();
    // The edit icon starts the same add screen with request code 102, and the test waits for it to
    // load the template's name before changing it.
    started = shadowOf(rules).getNextStartedActivityForResult();
    assertEquals(102, started.requestCode);
    AddRuleActivity edit = build(started, AddRuleActivity.class);
    waitUntil("the template loaded", () -> "夜间加价".equals(text(edit.getWindow().getDecorView(), R.id.etName)));
    type(edit, R.id.etName, "夜间加价二");
    // Only the second band's price changes, from 50 to 55; the check below expects the first band
    // to be untouched.
    typeIn(edit.findViewById(R.id.rv_tiem), 1, R.id.et_money, "55");
    click(edit, R.id.tv_enter);
    back(rules, started, edit);
    assertEquals("修改成功", toast());
    waitUntil("the edited template listed", () -> findRow(list, "夜间加价二") != null);
    String mbid = template("夜间加价二").get("mbid").getAsString();
    assertEquals("[\"8时00分-20时30分:30\",\"20时30分-8时00分:55\"]", bands(template("夜间加价二").getAsJsonArray("timeAndPriceList")));

    // Choosing a row and confirming must store that template's mbid as the driver's choice.
    clickRow(list, "夜间加价二"); // choose it
    click(rules, R.id.tv_enter);
    waitUntil("the screen closes", rules::isFinishing);
    assertEquals(mbid, server.store().driverInfo(phone).get("mbid").getAsString());

    // Reopens the list from the same my page, because the previous templates screen has closed.
    RuleValuationActivity again = rules();
    View list2 = again.findViewById(R.id.xrecycler);
    waitUntil("the list", () -> findRow(list2, "夜间加价二") != null);
    // Deleting with the row icon must remove both the row and the server's template.
    inRow(list2, "夜间加价二", R.id.ic_del).performClick();
    waitUntil("the row gone", () -> findRow(list2, "夜间加价二") == null);
    assertEquals(null, template("夜间加价二"));
  }

  /**
   * Formats each band as start-end:price and returns the JSON array text, so a whole list compares
   * as one string; a band missing any of the three fields throws.
   */
  private static String bands(JsonArray list) {
    JsonArray out = new JsonArray();
    for (int i = 0; i < list.size(); i++) {
      JsonObject b = list.get(i).getAsJsonObject();
      out.add(b.get("starttime").getAsString() + "-" + b.get("endtime").getAsString() + ":" + b.get("price").getAsString());
    }
    return out.toString();
  }

  /** Job 19: from order creation to the templates; another one chosen, order style E, confirm; order creation follows. */
  @Test
  public void job19_chooseTemplateAndOrderStyle() {
    phone = registerDriver(newPhone(), "secret1");
    MainActivity home = signIn(phone, MainActivity.class);
    click(home, R.id.llCreate);
    OrderEstablishActivity create = next(home, OrderEstablishActivity.class);
    // Here request code 101 comes from the order creation screen, not the template list.
    ShadowActivity.IntentForResult started = opened(create, R.id.iv_edit, RuleTemplateActivity.class, 101);
    RuleTemplateActivity choose = build(started, RuleTemplateActivity.class);
    View list = choose.findViewById(R.id.rv_rule);
    waitUntil("the templates", () -> findRow(list, "全天一口价") != null);
    clickRow(list, "使用");
    waitUntil("the choice made", () -> "全天一口价".equals(StaticUtil.INSTANCE.getRuleName()));
    // The server's stored choice must match the listed template's mbid, not only the app's static
    // rule name.
    assertEquals(template("全天一口价").get("mbid").getAsString(), server.store().driverInfo(phone).get("mbid").getAsString());
    assertEquals("使用中", ((TextView) inRow(list, "全天一口价", R.id.tv_select)).getText().toString());
    click(choose, R.id.rb_e);
    // Style E is stored as orderfg 1; job34 shows that D is stored as 0.
    waitUntil("style E saved", () -> "1".equals(server.store().driverInfo(phone).get("orderfg").getAsString()));
    click(choose, R.id.flenter);
    // Returning the choice screen's result must make order creation show the chosen name and
    // select the style at position 1.
    back(create, started, choose);
    assertEquals("全天一口价", text(create.getWindow().getDecorView(), R.id.tv_name));
    assertEquals(1, ((android.widget.Spinner) create.findViewById(R.id.spinnerStyle)).getSelectedItemPosition());
  }

  /** Job 21: quick settings from the home screen: template, style, sharing switches, shared phone, distance reminder, home title. */
  @Test
  public void job21_quickSettings() {
    phone = registerDriver(newPhone(), "secret1");
    MainActivity home = signIn(phone, MainActivity.class);
    click(home, R.id.ivSet);
    HomeSetActivity set = next(home, HomeSetActivity.class);
    View list = set.findViewById(R.id.rv_rule);
    waitUntil("the templates", () -> findRow(list, "全天一口价") != null);
    clickRow(list, "使用");
    waitUntil("the choice made", () -> "全天一口价".equals(StaticUtil.INSTANCE.getRuleName()));
    assertEquals(template("全天一口价").get("mbid").getAsString(), server.store().driverInfo(phone).get("mbid").getAsString());
    click(set, R.id.rb_e);
    waitUntil("style E saved", () -> "1".equals(server.store().driverInfo(phone).get("orderfg").getAsString()));

    ((Switch) set.findViewById(R.id.switchLocationBtn)).setChecked(true);
    // The shared-phone row appears once location sharing is turned on.
    assertEquals(View.VISIBLE, set.findViewById(R.id.llPhone).getVisibility());
    ((Switch) set.findViewById(R.id.switchPhoneBtn)).setChecked(true);
    // Both switches must reach the server as 1.
    waitUntil("both switches saved", () -> "1".equals(server.store().driverInfo(phone).get("locationSwitch").getAsString())
        && "1".equals(server.store().driverInfo(phone).get("assSwitch").getAsString()));
    click(set, R.id.tvPhone);
    Dialog input = ShadowDialog.getLatestDialog();
    ((EditText) input.findViewById(R.id.etInput)).setText("123");
    input.findViewById(R.id.tvConfirm).performClick();
    // A three-digit number is refused with the phone-format snackbar.
    waitUntil("the phone check", () -> "手机号格式不正确".equals(snackbar(set)));
    click(set, R.id.tvPhone);
    input = ShadowDialog.getLatestDialog();
    ((EditText) input.findViewById(R.id.etInput)).setText("13800000077");
    input.findViewById(R.id.tvConfirm).performClick();
    waitUntil("the shared phone saved", () -> text(set.getWindow().getDecorView(), R.id.tvPhone).contains("13800000077"));
    assertEquals("13800000077", server.store().driverInfo(phone).get("associate").getAsString());

    ((Switch) set.findViewById(R.id.switchDistanceBtn)).setChecked(false);
    // The lookup defaults to true, so the assertion passes only if a false value was written.
    assertFalse(SharePrefUtil.getBoolean(set, "distanceRemind", true));
    type(set, R.id.et_title, "老王代驾");
    click(set, R.id.tv_save);
    // Saving a title changes the home screen's label while that screen is still open underneath.
    assertEquals("老王代驾", text(home.getWindow().getDecorView(), R.id.tvHomeTitle));
    ((Switch) set.findViewById(R.id.switchTitle)).setChecked(false);
    // Turning the title switch off hides the home label.
    assertEquals(View.GONE, home.findViewById(R.id.tvHomeTitle).getVisibility());
    click(set, R.id.flenter);
    assertTrue(set.isFinishing());
  }

  /** Job 34: my page → order style: saved unchanged it stays D; then E saved on the server and in the app. */
  @Test
  public void job34_orderStyle() {
    MineActivity mine = mine();
    // Waits until the profile has set style D, so the unchanged save sends D.
    waitUntil("the profile", () -> "D".equals(StaticUtil.INSTANCE.getStyle()));
    click(mine, R.id.tv_style);
    OrderStyleActivity unchanged = next(mine, OrderStyleActivity.class);
    click(unchanged, R.id.tv_enter);
    waitUntil("the screen closes", unchanged::isFinishing);
    // Saving with nothing changed keeps orderfg at 0.
    assertEquals("0", server.store().driverInfo(phone).get("orderfg").getAsString());
    click(mine, R.id.tv_style);
    OrderStyleActivity style = next(mine, OrderStyleActivity.class);
    click(style, R.id.rb_e);
    click(style, R.id.tv_enter);
    waitUntil("the screen closes", style::isFinishing);
    assertEquals("1", server.store().driverInfo(phone).get("orderfg").getAsString());
    // The app's static style follows the saved choice.
    assertEquals("E", StaticUtil.INSTANCE.getStyle());
  }

  /** Job 42: my page → settings → sign out (help, feedback, update and about are followed in their own jobs). */
  @Test
  public void job42_settingsSignOut() {
    MineActivity mine = mine();
    click(mine, R.id.iv_setup);
    SetUpActivity setUp = next(mine, SetUpActivity.class);
    click(setUp, R.id.btn_enter);
    next(setUp, SignInActivity.class);
    // Signing out finishes the my page and clears the uid both in memory and in shared
    // preferences.
    assertTrue(mine.isFinishing());
    assertEquals("", StaticUtil.uid);
    assertEquals("", SharePrefUtil.getString(setUp, "uid", ""));
  }

  // ------------------------------------------------------------------ AddRuleViewModel's checks

  private static AddRuleModel.timeAndPriceModel band(String start, String end, String price) {
    // Every band built here has a fixed kilometre of 2, so only time and price vary among the
    // check cases.
    AddRuleModel.timeAndPriceModel b = new AddRuleModel.timeAndPriceModel();
    b.setStarttime(start);
    b.setEndtime(end);
    b.setPrice(price);
    b.setKilometre("2");
    return b;
  }

  /**
   * Overload of back that builds a return band; unlike band, it takes the kilometre as a parameter
   * so the kilometre checks can vary it.
   */
  private static AddRuleModel.longwayamountModel back(String start, String end, String price, String km) {
    AddRuleModel.longwayamountModel b = new AddRuleModel.longwayamountModel();
    b.setStarttime(start);
    b.setEndtime(end);
    b.setPrice(price);
    b.setKilometre(km);
    return b;
  }

  /** Saving shows `message` (the last message has timed out first, so a repeated one is a new one). */
  private static void refused(AddRuleActivity add, String message) {
    // Five seconds of idle time let the previous snackbar time out, and the null check proves it
    // did, so the wait below sees only this save's message.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    assertEquals(null, snackbar(add));
    click(add, R.id.tv_enter);
    waitUntil(message, () -> message.equals(snackbar(add)));
  }

  /** Each check of the bands on saving, and the add-row checks; nothing reaches the server. */
  @Test
  public void badBandsAreRefused() {
    RuleValuationActivity rules = rules();
    AddRuleActivity add = build(opened(rules, R.id.tv_right, AddRuleActivity.class, 101), AddRuleActivity.class);
    AddRuleViewModel vm = add.getViewModel();
    // The adapters' own lists are changed directly below, so each case sets exact values without
    // going through the pickers.
    ArrayList<AddRuleModel.timeAndPriceModel> bands = vm.getRuleAdapter().getItemList();
    ArrayList<AddRuleModel.longwayamountModel> backs = vm.getRuleFcAdapter().getItemList();
    type(add, R.id.etName, "坏模板");
    type(add, R.id.tvWait, "10");
    type(add, R.id.tvOvertime, "2");
    type(add, R.id.tvTimeouttime, "5");

    // A second add while the first row is still empty is refused with the add-band message.
    click(add, R.id.ic_add);
    click(add, R.id.ic_add);
    waitUntil("the add-band check", () -> "请输入添加时间段或起步价".equals(snackbar(add)));
    // Lets the add-band snackbar time out, so the return-band message that follows is a new one.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    click(add, R.id.ic_add_fc);
    click(add, R.id.ic_add_fc);
    waitUntil("the add-return-band check", () -> "请输入返程时间段或起步价".equals(snackbar(add)));
    // The empty first band fails the earliest check, the start time; each later case fills in one
    // more field to reach the next check.
    refused(add, "请选择开始时间");
    bands.set(0, band("8时00分", "", ""));
    refused(add, "请选择结束时间");
    bands.set(0, band("8时00分", "20时00分", ""));
    refused(add, "请输入起步价");
    bands.set(0, band("8时00分", "20时00分", "30"));
    // 8:00–20:00 on its own leaves 12 hours uncovered.
    refused(add, "时间段不满24小时，或添加有误，请修改"); // one band must be the whole day
    bands.add(band("20时00分", "20时00分", "50"));
    refused(add, "时间段不满24小时，或添加有误，请修改"); // a later band from a time to itself
    bands.set(1, band("20时00分", "10时00分", "50"));
    // 20:00–10:00 overlaps 8:00–20:00 between 8:00 and 10:00.
    refused(add, "时间段存在重合，请修改后再添加");
    bands.set(1, band("20时00分", "6时00分", "50"));
    // 20:00–6:00 leaves 6:00–8:00 uncovered.
    refused(add, "时间段不满24小时，或添加有误，请修改");
    // 20:00–8:00 completes the day, so the time-band checks pass from here on.
    bands.set(1, band("20时00分", "8时00分", "50"));
    // After refreshData shows the rows, tapping the second band's start is refused with a toast,
    // because that start follows the first band's end.
    vm.refreshData();
    row((RecyclerView) add.findViewById(R.id.rv_tiem), 1).findViewById(R.id.llStartTime).performClick();
    assertEquals("此项不可主动修改", toast());

    // The return band is then checked for its price, then for a kilometre, then for a kilometre
    // other than 0.
    backs.set(0, back("22时00分", "2时00分", "", "10"));
    refused(add, "请输入价格");
    backs.set(0, back("22时00分", "2时00分", "10", ""));
    refused(add, "请输入超出里程公里数");
    backs.set(0, back("22时00分", "2时00分", "10", "0"));
    refused(add, "超出里程公里数不能为0");
    backs.set(0, back("22时00分", "2时00分", "10", "10"));
    // 22:00–2:00 and 1:00–3:00 share 1:00–2:00, so saving is refused as overlapping.
    backs.add(back("1时00分", "3时00分", "10", "10"));
    refused(add, "返程时间段不可重叠");

    // After every refusal the screen stays open and the server still lists two templates, so no
    // bad template was saved.
    settle();
    assertFalse(add.isFinishing());
    assertEquals(2, templates().size());
  }
}
