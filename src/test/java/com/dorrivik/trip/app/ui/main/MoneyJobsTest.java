/*
 * Drives the money screens end to end against the backend: buying order-taking counts, buying a
 * membership card, recharging and withdrawing from the wallet, and the refusals along the way.
 * Each test signs in a driver through mine() or account(), acts on the screens, and checks both
 * the displayed text and the backend's own record through profile(). Payment outcomes are
 * controlled from two sides. WXAPIFactory.setPaid and PayTask.setPaid decide what the app is told,
 * while server.store().markPaid settles the backend's pending order. unpaidAgain resets the app
 * side after each test, and fund() puts money in the wallet without the UI.
 */
package com.dorrivik.trip.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.activity.AccountActivity;
import com.dorrivik.trip.app.ui.main.activity.AccountDetailActivity;
import com.dorrivik.trip.app.ui.main.activity.BalanceDetailsActivity;
import com.dorrivik.trip.app.ui.main.activity.CardDetailActivity;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.ui.main.activity.OpenMemberActivity;
import com.dorrivik.trip.app.ui.main.activity.OpenMemberAfterActivity;
import com.dorrivik.trip.app.ui.main.activity.RechargeAfterActivity;
import com.dorrivik.trip.app.ui.main.activity.WithdrawalActivity;
import com.dorrivik.trip.app.ui.mine.activity.MineActivity;
import com.dorrivik.trip.app.ui.mine.activity.RechargeActivity;
import com.dorrivik.trip.app.util.StaticUtil;
import com.dorrivik.trip.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 27–30: member centre (order-taking counts and their history), membership card, wallet and recharge,
 * withdrawal with the pay password. Payments stay unpaid unless a test sets them paid (the WeChat / Alipay
 * stand-ins' switch for the app, server.store().markPaid for the backend's own record).
 */
public class MoneyJobsTest extends AppTestBase {

  /** The pay password customer service sets for the next driver registered, or none. */
  private String payPassword;

  @Override
  protected String registerDriver(String phone, String password) {
    super.registerDriver(phone, password);
    if (payPassword != null) server.store().setPayPassword(phone, payPassword);
    return phone;
  }

  @After
  public void unpaidAgain() {
    WXAPIFactory.setPaid(false);
    PayTask.setPaid(false);
  }

  // ------------------------------------------------------------------ jobs

  @Test
  public void job27_buyCountsWithWeChatAndSeeTheirHistory() {
    AccountActivity account = account();
    pickPackage(account, "10次/18.00元");
    // The switch is set before tvPay, so the WXPayEntryActivity started by the click reports
    // success.
    WXAPIFactory.setPaid(true);
    click(account, R.id.tvPay); // WeChat is the default way
    next(account, WXPayEntryActivity.class);
    // The backend order is settled separately from the app's switch, and only after
    // WXPayEntryActivity has opened, by which point the order exists.
    assertTrue(server.store().markPaid(server.store().latestPendingPayment())); // WeChat tells the backend
    RechargeAfterActivity after = next(account, RechargeAfterActivity.class);
    assertEquals("购买成功", title(after));
    // The counts page behind reloads after the purchase, and the backend profile's accountbalance
    // agrees with the 10 shown.
    waitUntil("the counts reloaded", () -> "10".equals(text(account, R.id.tvBalance)));
    assertEquals("10", profile().get("accountbalance").getAsString());

    click(account, R.id.tv_right); // "次数明细"
    AccountDetailActivity history = next(account, AccountDetailActivity.class);
    waitShows(history, "+10次");
  }

  @Test
  public void job28_buyAMembershipCardWithWeChatAndSeeItsHistory() {
    AccountActivity account = account();
    OpenMemberActivity open = openMember(account);
    // iv_yue picks the card whose history entry is later checked as 开通月卡.
    click(open, R.id.iv_yue);
    WXAPIFactory.setPaid(true);
    click(open, R.id.tv_enter); // WeChat is the default way
    next(open, WXPayEntryActivity.class);
    assertTrue(server.store().markPaid(server.store().latestPendingPayment())); // WeChat tells the backend
    OpenMemberAfterActivity after = next(open, OpenMemberAfterActivity.class);
    JsonObject p = profile();
    // usertype turns to 1 only with a paid card (compare unpaidPurchasesGrantNothing, where it
    // stays 0); the after screen shows membercardovertime verbatim.
    assertEquals("1", p.get("usertype").getAsString());
    assertEquals(p.get("membercardovertime").getAsString(), text(after, R.id.tv_date));
    assertNull(shadowOf(account).getNextStartedActivity()); // the counts page behind took no part
    // The card purchase leaves the counts at 0.
    assertEquals("0", text(account, R.id.tvBalance));

    click(account, R.id.tv_right); // "开卡明细"
    CardDetailActivity cards = next(account, CardDetailActivity.class);
    waitShows(cards, "开通月卡");
  }

  @Test
  public void job29_walletRechargeWithAlipayShowsInBalanceAndHistory() {
    MineActivity mine = mine();
    click(mine, R.id.bg);
    BalanceDetailsActivity wallet = next(mine, BalanceDetailsActivity.class);
    // A newly signed-in driver's wallet starts at 0.00.
    waitUntil("balance", () -> "0.00".equals(text(wallet, R.id.tvBalance)));
    click(wallet, R.id.flCz);
    RechargeActivity recharge = next(wallet, RechargeActivity.class);
    type(recharge, R.id.etInput, "50");
    click(recharge, R.id.tv_alipay);
    // Paid is set after tv_alipay is chosen and before tvPay; unlike the WXPayEntryActivity flow,
    // the success screen follows directly.
    PayTask.setPaid(true);
    click(recharge, R.id.tvPay);
    RechargeAfterActivity after = next(recharge, RechargeAfterActivity.class);
    assertEquals("充值成功", title(after));
    // The shown balance is loaded from the backend, so without markPaid the next check would stay
    // at 0.00.
    assertTrue(server.store().markPaid(server.store().latestPendingPayment()));

    // A fresh wallet screen is opened from mine so the balance is loaded again.
    click(mine, R.id.bg);
    BalanceDetailsActivity again = next(mine, BalanceDetailsActivity.class);
    waitUntil("balance", () -> "50.00".equals(text(again, R.id.tvBalance)));
    waitShows(again, "+50.00元");
  }

  @Test
  public void job30_withdrawWithThePayPassword() {
    // Must be set before mine(), because it applies to the driver registered next.
    payPassword = "246810";
    MineActivity mine = mine();
    fund("100");
    click(mine, R.id.bg);
    BalanceDetailsActivity wallet = next(mine, BalanceDetailsActivity.class);
    waitUntil("balance", () -> "100.00".equals(text(wallet, R.id.tvBalance)));
    click(wallet, R.id.flTx);
    WithdrawalActivity draw = next(wallet, WithdrawalActivity.class);
    // The fee text holds 2%, so withdrawing 50 costs 1 more and the balance goes from 100.00 to
    // 49.00.
    waitUntil("fee", () -> text(draw, R.id.tv_charge).contains("2%"));
    type(draw, R.id.et_name, "张三");
    type(draw, R.id.et_account, "zhangsan@example.com");
    type(draw, R.id.et_money, "50");
    click(draw, R.id.tv_enter);

    // tv_enter opens the pay password dialog; a wrong password leaves the balance untouched and
    // the dialog open for a retry.
    Dialog psw = ShadowDialog.getLatestDialog();
    ((TextView) psw.findViewById(R.id.inputEt)).setText("135790");
    psw.findViewById(R.id.tvConfirm).performClick();
    settle();
    assertEquals("密码错误，请重新输入", toast());
    assertEquals("100.00", profile().get("walletbalance").getAsString());

    ((TextView) psw.findViewById(R.id.inputEt)).setText("246810");
    psw.findViewById(R.id.tvConfirm).performClick();
    // The backend balance is polled because the withdrawal reply arrives asynchronously.
    waitUntil("withdrawal sent", () -> "49.00".equals(profile().get("walletbalance").getAsString()));
    // The dialog that follows the password dialog is recognised by its own tv_enter; clicking it
    // finishes WithdrawalActivity.
    waitUntil("after dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter) != null
        && ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(draw.isFinishing());
  }

  // ------------------------------------------------------------------ rules and branches

  /** Unpaid WeChat and Alipay purchases grant nothing; the screen says the payment was cancelled. */
  @Test
  public void unpaidPurchasesGrantNothing() {
    AccountActivity account = account();
    // With neither switch set, the WXPayEntryActivity route reports cancellation and the tv_alipay
    // route stays on the page; the counts stay 0 on screen and in the backend.
    pickPackage(account, "30次/50.00元");
    click(account, R.id.tvPay);
    next(account, WXPayEntryActivity.class);
    assertEquals("支付已取消", toast());
    click(account, R.id.tv_alipay);
    click(account, R.id.tvPay);
    settle();
    assertNull(shadowOf(account).getNextStartedActivity()); // no "购买成功" screen
    assertEquals("0", text(account, R.id.tvBalance));
    assertEquals("0", profile().get("accountbalance").getAsString());

    OpenMemberActivity open = openMember(account);
    // ic_year through WXPayEntryActivity likewise leaves usertype at 0.
    click(open, R.id.ic_year);
    click(open, R.id.tv_enter); // WeChat
    next(open, WXPayEntryActivity.class);
    settle();
    assertNull(shadowOf(open).getNextStartedActivity());
    assertEquals("0", profile().get("usertype").getAsString());
  }

  /** Custom count: empty input is refused, a cancelled dialog leaves no amount, a count is bought at count × price. */
  @Test
  public void customCountPaidFromTheWallet() {
    MineActivity mine = mine();
    fund("100");
    // fund("100") came first so that paying from the wallet is possible later.
    click(mine, R.id.llWallet);
    AccountActivity account = next(mine, AccountActivity.class);
    waitShows(account, "自定义次数");
    clickText(account.getWindow().getDecorView(), "自定义次数");
    Dialog input = ShadowDialog.getLatestDialog();
    // Confirming an empty count is refused; after a cancel no amount is chosen, so tvPay shows
    // 请选择充值金额 instead of placing an order.
    input.findViewById(R.id.tvConfirm).performClick();
    assertEquals("请输入购买次数", toast());
    input.findViewById(R.id.tvCancel).performClick();
    click(account, R.id.tvPay); // no amount chosen: no crash, no order
    waitShows(account, "请选择充值金额");

    clickText(account.getWindow().getDecorView(), "自定义次数");
    input = ShadowDialog.getLatestDialog();
    ((TextView) input.findViewById(R.id.etCount)).setText("5");
    input.findViewById(R.id.tvConfirm).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    click(account, R.id.tv_balancepay);
    click(account, R.id.tvPay);
    Dialog hint = ShadowDialog.getLatestDialog();
    // 5 counts cost ¥10.0, i.e. 2 per custom count; after confirming, accountbalance becomes 5 and
    // the wallet drops from 100.00 to 90.00.
    assertEquals("¥10.0元", ((TextView) hint.findViewById(R.id.tvMoney)).getText().toString());
    hint.findViewById(R.id.tvConfirm).performClick();
    next(account, RechargeAfterActivity.class);
    JsonObject p = profile();
    assertEquals("5", p.get("accountbalance").getAsString());
    assertEquals("90.00", p.get("walletbalance").getAsString());
  }

  /** Too little in the wallet: the purchase is stopped and the popup leads to the wallet. */
  @Test
  public void walletTooLowLeadsToTheWallet() {
    AccountActivity account = account();
    pickPackage(account, "10次/18.00元");
    click(account, R.id.tv_balancepay);
    click(account, R.id.tvPay);
    // The wallet holds 0 and the package costs 18.00, so paying from the wallet is refused before
    // any order is placed, and the refusal appears as the application's latest PopupWindow.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertNotNull(popup);
    assertEquals("账户余额不足，去充值", ((TextView) popup.getContentView().findViewById(R.id.tvContent)).getText().toString());
    popup.getContentView().findViewById(R.id.tvSave).performClick();
    next(account, BalanceDetailsActivity.class);
    assertEquals("0", profile().get("accountbalance").getAsString());
  }

  /** Withdrawal checks before the pay password: zero balance, no number, too little, more than balance less fee, no password. */
  @Test
  public void withdrawalChecks() {
    MineActivity mine = mine();
    click(mine, R.id.bg);
    BalanceDetailsActivity empty = next(mine, BalanceDetailsActivity.class);
    waitUntil("balance", () -> "0.00".equals(text(empty, R.id.tvBalance)));
    click(empty, R.id.flTx);
    // A zero balance is refused at flTx itself, as a toast, before WithdrawalActivity opens.
    assertEquals("当前余额为0，无法提现", toast());

    fund("100");
    click(mine, R.id.bg);
    BalanceDetailsActivity wallet = next(mine, BalanceDetailsActivity.class);
    waitUntil("balance", () -> "100.00".equals(text(wallet, R.id.tvBalance)));
    click(wallet, R.id.flTx);
    WithdrawalActivity draw = next(wallet, WithdrawalActivity.class);
    waitUntil("fee", () -> text(draw, R.id.tv_charge).contains("2%"));
    type(draw, R.id.et_name, "张三");
    type(draw, R.id.et_account, "zhangsan@example.com");
    // A lone "." is not a valid amount.
    type(draw, R.id.et_money, ".");
    click(draw, R.id.tv_enter);
    waitShows(draw, "提现金额错误");
    // 5 is under the minimum of 10.
    type(draw, R.id.et_money, "5");
    click(draw, R.id.tv_enter);
    waitShows(draw, "提现金额不能低于10元");
    // With 100.00 and a 2% fee, 99 needs 99 + 1.98 = 100.98, which is too much; 98 needs 99.96,
    // which fits, so the next refusal is the missing pay password.
    type(draw, R.id.et_money, "99");
    click(draw, R.id.tv_enter);
    waitShows(draw, "提现金额大于可提现金额");
    type(draw, R.id.et_money, "98");
    click(draw, R.id.tv_enter);
    waitShows(draw, "请设置支付密码");
    assertEquals("100.00", profile().get("walletbalance").getAsString());
  }

  /** Wallet history pages: 25 entries, 20 a page; scrolling to the end fetches page 2. */
  @Test
  public void walletHistoryLoadsThe2ndPage() {
    MineActivity mine = mine();
    // Recharges of 1 to 25 add up to 1 + 2 + … + 25 = 325.00, and the 25 is the newest entry.
    for (int i = 1; i <= 25; i++) fund(String.valueOf(i));
    click(mine, R.id.bg);
    BalanceDetailsActivity wallet = next(mine, BalanceDetailsActivity.class);
    waitUntil("balance", () -> "325.00".equals(text(wallet, R.id.tvBalance)));
    RecyclerView list = wallet.findViewById(R.id.xrecycler);
    waitShows(wallet, "+25.00元");
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    // After jumping to the last row of the first 20, the idle scroll state is signalled by hand;
    // that is the event the list's paging answers in this test.
    list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    // Page 2 brings the remaining 5 entries: 20 + 5 = 25.
    waitUntil("page 2", () -> list.getAdapter().getItemCount() >= 25);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    waitShows(wallet, "+1.00元"); // the oldest entry, on page 2
  }

  // ------------------------------------------------------------------ steps

  private MineActivity mine() {
    // Signs in through the inherited signIn and walks from home to Mine; payPassword must already
    // be set, since it applies to the driver registered next.
    MainActivity home = signIn(MainActivity.class);
    click(home, R.id.ivMine);
    return next(home, MineActivity.class);
  }

  private AccountActivity account() {
    MineActivity mine = mine();
    click(mine, R.id.llWallet);
    return next(mine, AccountActivity.class);
  }

  private OpenMemberActivity openMember(AccountActivity account) {
    click(account, R.id.tv_member);
    click(account, R.id.bg); // the card image of a driver without a card
    OpenMemberActivity open = next(account, OpenMemberActivity.class);
    // Returns only once the card prices have loaded, with ¥99.00 in tv_yuebalance as the sign.
    waitUntil("card prices", () -> "¥99.00".equals(text(open, R.id.tv_yuebalance)));
    return open;
  }

  private static void pickPackage(Activity account, String chip) {
    // Waits for the package's text and then clicks the view showing it.
    waitShows(account, chip);
    clickText(account.getWindow().getDecorView(), chip);
  }

  /** Money in the signed-in driver's wallet: a wallet recharge the test itself sets paid. */
  private void fund(String amount) {
    // Posts rechargeBalanceNative directly with equal amounts and rechargeway 1, then settles the
    // returned ordernum; StaticUtil.uid must already hold the signed-in driver, so this is called
    // after mine().
    JsonObject r = post("{\"cmd\":\"rechargeBalanceNative\",\"uid\":\"" + StaticUtil.uid
        + "\",\"rechargemoney\":\"" + amount + "\",\"rechargeway\":\"1\",\"classify\":\"1\",\"actualmoney\":\"" + amount + "\"}");
    assertTrue(server.store().markPaid(r.get("ordernum").getAsString()));
  }

  private JsonObject profile() {
    // The profile comes from the backend, not the screen, so these assertions check the stored
    // values.
    return post("{\"cmd\":\"userInfo\",\"uid\":\"" + StaticUtil.uid + "\"}").getAsJsonObject("dataObject");
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static String title(Activity a) {
    return text(a, R.id.tv_title);
  }

  /** Waits until a text shows anywhere on the screen (laid out, snackbars included). */
  private static void waitShows(Activity a, String text) {
    waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> {
      // Each poll idles 20 ms of looper time, so posted UI work and snackbar timing move on
      // between checks.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return text.equals(snackbar(a)) || has(a.getWindow().getDecorView(), text);
    });
  }

  private static boolean has(View v, String text) {
    // The same exact-match tree walk as SingleComposeTest.shows, and it also looks inside views
    // that are not visible.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) if (has(g.getChildAt(i), text)) return true;
    }
    return false;
  }
}
