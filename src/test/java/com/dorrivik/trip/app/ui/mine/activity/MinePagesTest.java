/*
 * Exercises the driver's profile and settings screens against the test server. It covers uploading
 * the collection code, customer service, inviting and sharing, the join forms, feedback, help
 * topics and the update check, and each form's refusal of empty input. The private helpers sign in
 * and navigate from the home screen, and most tests begin with a freshly registered driver. Where
 * a screen hands off to another app or library, the test provides that side itself: it feeds back
 * the photo picker's result by hand, installs a WeChat package entry, and uploads the update
 * package to the server before the check runs. Results are then read both from the screens and
 * from the server's stored data.
 */
package com.dorrivik.trip.app.ui.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dorrivik.trip.AppTestBase;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.MyWebView;
import com.dorrivik.trip.app.ui.entrance.WebViewActivity;
import com.dorrivik.trip.app.ui.main.activity.HomeSetActivity;
import com.dorrivik.trip.app.ui.main.activity.MainActivity;
import com.dorrivik.trip.app.util.Md5Util;
import com.dorrivik.trip.app.util.StaticUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 35–41: the collection QR code, customer service, inviting friends and sharing, joining, feedback, help
 * and the update check.
 */
public class MinePagesTest extends AppTestBase {

  /**
   * The caller passes an already registered phone. The returned screen is reached through the home
   * screen's mine icon, as a driver would reach it.
   */
  private MineActivity mine(String phone) {
    MainActivity home = signIn(phone, MainActivity.class);
    click(home, R.id.ivMine);
    return next(home, MineActivity.class);
  }

  /**
   * Each call registers a new driver, so a test that opens settings never sees another test's
   * feedback or profile data.
   */
  private SetUpActivity settings() {
    MineActivity mine = mine(registerDriver(newPhone(), "secret1"));
    click(mine, R.id.iv_setup);
    return next(mine, SetUpActivity.class);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /**
   * Polls until the view shows the text, for screens that fill a view only after a server reply
   * arrives.
   */
  private static void shows(Activity a, int id, String text) {
    waitUntil(text, () -> text.equals(text(a, id)));
  }

  /**
   * MyWebView wraps a WebView. The shadow records the last URL given to loadUrl, which is the
   * value the tests compare.
   */
  private static String loadedUrl(Activity a, int webView) {
    return shadowOf(((MyWebView) a.findViewById(webView)).getWebView()).getLastLoadedUrl();
  }

  /**
   * Granted before the screens open, so their permission checks pass without a system prompt that
   * the test could not answer.
   */
  private static void grantStorageAndCamera() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
  }

  private UpLoadSkmActivity collectionCodeScreen(String phone) {
    MainActivity home = signIn(phone, MainActivity.class);
    click(home, R.id.ivSet);
    HomeSetActivity set = next(home, HomeSetActivity.class);
    click(set, R.id.tvSkm);
    return next(set, UpLoadSkmActivity.class);
  }

  /** Picks a photo in the picker the screen opened (the picker's own screen does not run here: its result is fed back). */
  private static void pickPhoto(Activity a) throws Exception {
    // screens started for a result before stand in the same list: pass over them
    ShadowActivity.IntentForResult picker;
    // Each call removes the entry it returns, so the loop consumes earlier started-for-result
    // screens until it reaches the picker's activity or runs out and gets null.
    do {
      picker = shadowOf(a).getNextStartedActivityForResult();
    } while (picker != null && !"com.luck.picture.lib.PictureSelectorActivity".equals(picker.intent.getComponent().getClassName()));
    assertNotNull("the picker was not opened", picker);
    // The picked media carries only a cut path to a small temporary file. The intent built by
    // PictureSelector.putIntentResult is delivered with RESULT_OK to the exact request the screen
    // made, as the picker would deliver it.
    File photo = File.createTempFile("code", ".jpg");
    Files.write(photo.toPath(), new byte[] {7, 7, 7});
    LocalMedia picked = new LocalMedia();
    picked.setCutPath(photo.getPath());
    shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
  }

  @Test
  public void job35_uploadAndSaveTheCollectionCode() throws Exception {
    String phone = registerDriver(newPhone(), "secret1");
    grantStorageAndCamera();
    UpLoadSkmActivity skm = collectionCodeScreen(phone);
    click(skm, R.id.ivUpLoad);
    pickPhoto(skm);
    // The test takes the delete icon becoming visible as the sign that the upload finished and the
    // code can be saved.
    waitUntil("the code uploaded", () -> skm.findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE);
    clickText(skm.getWindow().getDecorView(), "保存");
    waitUntil("the screen closes", skm::isFinishing);
    assertEquals("保存成功！", toast());
    // The saved code must be a URL under the server's files path, and the app's cached copy in
    // StaticUtil must equal the server's value.
    String url = server.store().driverInfo(phone).get("collectioncode").getAsString();
    assertTrue(url, url.startsWith(server.url() + "/files/"));
    assertEquals(url, StaticUtil.INSTANCE.getCollectioncode());
  }

  @Test
  public void job36_customerService() {
    MineActivity mine = mine(registerDriver(newPhone(), "secret1"));
    click(mine, R.id.tv_service);
    ServiceActivity service = next(mine, ServiceActivity.class);
    // The phone number is waited for as the sign that the service details arrived. The WeChat and
    // QQ ids are then read directly, because they come in the same reply.
    shows(service, R.id.tvPhone, "400-000-0000");
    assertEquals("dorrivik_kefu", text(service, R.id.tvWeixin));
    assertEquals("800000000", text(service, R.id.tvQq));
  }

  @Test
  public void job37_inviteFriendsShowsTheFiguresAndShares() {
    String phone = registerDriver(newPhone(), "secret1");
    String invitee = newPhone();
    // The invitee registers through the backend with the driver's phone as the invitation and then
    // buys 3 counts. This is why the screen must show one invited, one recharged, and a reward of
    // 10.00 computed by the server.
    String code = post("{\"cmd\":\"getValidateCode\",\"phone\":\"" + invitee + "\",\"type\":\"1\"}").get("code").getAsString();
    post("{\"cmd\":\"userRegister\",\"phone\":\"" + invitee + "\",\"code\":\"" + code + "\",\"userpwd\":\""
        + Md5Util.md5Encode("secret1") + "\",\"invitation\":\"" + phone + "\",\"province\":\"北京市\",\"city\":\"北京市\"}");
    post("{\"cmd\":\"rechargeBalanceNative\",\"uid\":\"" + server.store().uidOf(invitee)
        + "\",\"classify\":\"0\",\"actualmoney\":\"3\",\"rechargeway\":\"0\"}");
    assertTrue(server.store().markPaid(server.store().latestPendingPayment()));
    // Installing a package named com.tencent.mm makes WeChat appear installed, so choosing it
    // sends an ACTION_SEND intent to that package. QQ is left uninstalled, so choosing it only
    // shows a toast.
    PackageInfo weChat = new PackageInfo();
    weChat.packageName = "com.tencent.mm";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

    MineActivity mine = mine(phone);
    click(mine, R.id.tv_extension);
    InviteFriendsActivity invite = next(mine, InviteFriendsActivity.class);
    shows(invite, R.id.tvNviteNum, "已邀请：1人");
    assertEquals("已充值：1人", text(invite, R.id.tvRecharge));
    assertEquals("已奖励：10.00元", text(invite, R.id.tvReward));
    assertEquals(server.url() + "/travel/display/promoterule", loadedUrl(invite, R.id.webView));

    click(invite, R.id.tv_share);
    Dialog share = ShadowDialog.getLatestDialog();
    share.findViewById(R.id.tv_weixin).performClick();
    Intent sent = shadowOf(invite).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("com.tencent.mm", sent.getPackage());
    String qrcode = server.store().driverInfo(phone).get("qrcode").getAsString();
    // The shared text must end with the invitation parameter carrying the driver's qrcode value as
    // stored on the server.
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("invitation=" + qrcode));

    // The test keeps using the dialog from the first tap to reach the QQ button, then idles the
    // looper so the toast is posted before it is read.
    click(invite, R.id.tv_share);
    share.findViewById(R.id.tv_qq).performClick(); // QQ is not installed
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals("未安装QQ客户端", toast());
  }

  @Test
  public void job38_joinAsCityPartnerAndAsAdvertiser() {
    MineActivity mine = mine(registerDriver(newPhone(), "secret1"));
    click(mine, R.id.tv_joinin);
    JoinActivity join = next(mine, JoinActivity.class);
    // Each form closes on success and shows its own toast. The city form is filled with four
    // fields and the advertiser form with two.
    click(join, R.id.tv_city);
    JoinCityActivity city = next(join, JoinCityActivity.class);
    type(city, R.id.et_cityname, "深圳市");
    type(city, R.id.et_content, "本地代驾团队二十人");
    type(city, R.id.et_cjname, "张三");
    type(city, R.id.et_cjphone, "13800000009");
    click(city, R.id.tv_enter);
    waitUntil("the form closes", city::isFinishing);
    assertEquals("城市加盟代理提交成功", toast());

    click(join, R.id.tv_adv);
    JoinAdvActivity adv = next(join, JoinAdvActivity.class);
    type(adv, R.id.et_subphone, "13800000010");
    type(adv, R.id.et_subcontent, "车身广告");
    click(adv, R.id.tv_enter);
    waitUntil("the form closes", adv::isFinishing);
    assertEquals("加盟提交成功", toast());
  }

  @Test
  public void job39_feedbackSubmittedAndListed() {
    SetUpActivity setUp = settings();
    click(setUp, R.id.tvFeedBack);
    FeedBackListActivity list = next(setUp, FeedBackListActivity.class);
    View rows = list.findViewById(R.id.xrecycler);
    waitUntil("the empty list", () -> findRow(rows, "暂无数据") != null);

    click(list, R.id.tvSubmitFeedback);
    FeedBackActivity feedback = next(list, FeedBackActivity.class);
    type(feedback, R.id.et_content, "导航偶尔卡顿");
    click(feedback, R.id.rbWeChat);
    type(feedback, R.id.etPhone, "wx_lao");
    click(feedback, R.id.btn_enter);
    waitUntil("the form closes", feedback::isFinishing);
    assertEquals("反馈成功！", toast());

    // Pausing and then resuming the list by hand replays the return from the closed form, and the
    // test expects the list to reload at that point.
    Instrumentation screens = InstrumentationRegistry.getInstrumentation();
    screens.callActivityOnPause(list); // the form was in front; now the list is again
    screens.callActivityOnResume(list);
    waitUntil("the new feedback", () -> findRow(rows, "导航偶尔卡顿") != null);
    assertNotNull(findRow(rows, "回复：暂无回复"));
    // The single stored item must record the WeChat choice as lianxiType 2 and keep the typed id
    // as lianxi.
    JsonObject item = post("{\"cmd\":\"feedbackDetailList\",\"uid\":\"" + StaticUtil.uid + "\"}")
        .getAsJsonArray("dataList").get(0).getAsJsonObject();
    assertEquals("2", item.get("lianxiType").getAsString());
    assertEquals("wx_lao", item.get("lianxi").getAsString());
  }

  @Test
  public void job40_helpOpensATopic() {
    SetUpActivity setUp = settings();
    click(setUp, R.id.tvHelp);
    HelpActivity help = next(setUp, HelpActivity.class);
    View rows = help.findViewById(R.id.xrecycler);
    waitUntil("the topics", () -> findRow(rows, "如何提现") != null);
    assertNotNull(findRow(rows, "如何接单"));
    clickRow(rows, "如何提现");
    WebViewActivity page = next(help, WebViewActivity.class);
    // Id 3 is the server's id for the clicked topic, and the page's title must repeat the topic
    // text.
    String url = server.url() + "/travel/display/help?id=3";
    waitUntil("the page", () -> url.equals(loadedUrl(page, R.id.mywebview)));
    assertEquals("如何提现", text(page, R.id.tv_title));
  }

  @Test
  public void job41_newVersionIsDownloaded() throws Exception {
    // The content only has to survive the round trip: after the download, the saved file must hold
    // exactly these bytes.
    byte[] apk = {'P', 'K', 3, 4, 1, 1};
    // Uploads the package to the server's upload endpoint and takes the download URL from the JSON
    // reply. release then publishes version code 2, name 1.1, while the app reports 1.0, so the
    // check finds a newer version.
    HttpURLConnection upload = (HttpURLConnection) new URL(server.url() + "/upload?name=app-1.1.apk").openConnection();
    upload.setDoOutput(true);
    upload.getOutputStream().write(apk);
    String url = JsonParser.parseReader(new InputStreamReader(upload.getInputStream(), StandardCharsets.UTF_8))
        .getAsJsonObject().get("url").getAsString();
    server.store().release("2", "1.1", url);
    grantStorageAndCamera();
    SetUpActivity setUp = settings();
    click(setUp, R.id.tvUpdate);
    UpDataActivity update = next(setUp, UpDataActivity.class);
    assertEquals("1.0", text(update, R.id.tvVersion));
    waitUntil("the check", () -> update.getViewModel().isNew());
    click(update, R.id.btn_enter);
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("是否立即更新", shadowOf(ask).getMessage().toString());
    ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // The download reports its progress through notifications. Only the latest one is checked for
    // the finished text, because earlier ones may still show progress.
    waitUntil("the download done", () -> {
      List<Notification> shown = shadowOf(notifications).getAllNotifications();
      return !shown.isEmpty() && "下载完成".equals(shown.get(shown.size() - 1).extras.getString(Notification.EXTRA_TEXT));
    });
    // The file is expected in the app's cache directory under the last path segment of the
    // download URL.
    File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
    assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
  }

  // ------------------------------------------------------------------ the screens' checks

  @Test
  public void collectionCodeMustBeUploadedBeforeSaving() throws Exception {
    // Saving with no code, and saving again after uploading and then deleting one, must both give
    // the same toast, keep the screen open and store nothing.
    String phone = registerDriver(newPhone(), "secret1");
    grantStorageAndCamera();
    UpLoadSkmActivity skm = collectionCodeScreen(phone);
    clickText(skm.getWindow().getDecorView(), "保存");
    assertEquals("请先上传个人二维码", toast());

    click(skm, R.id.ivUpLoad);
    pickPhoto(skm);
    waitUntil("the code uploaded", () -> skm.findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE);
    click(skm, R.id.ivDelete); // the driver removes it again
    clickText(skm.getWindow().getDecorView(), "保存");
    assertEquals("请先上传个人二维码", toast());
    settle();
    assertFalse(skm.isFinishing());
    // An empty collectioncode on the server shows that neither save attempt reached it.
    assertEquals("", server.store().driverInfo(phone).get("collectioncode").getAsString());
  }

  @Test
  public void joinFormsAndFeedbackRefuseEmptyFields() {
    String phone = registerDriver(newPhone(), "secret1");
    MineActivity mine = mine(phone);
    click(mine, R.id.tv_joinin);
    JoinActivity join = next(mine, JoinActivity.class);
    click(join, R.id.tv_city);
    JoinCityActivity city = next(join, JoinCityActivity.class);
    type(city, R.id.et_cityname, "深圳市");
    click(city, R.id.tv_enter);
    // Partly filled forms are refused with a snackbar, and the screens stay open. The city form
    // had only one field filled, and the advertiser form lacked its phone.
    expectSnackbar(city, "请填写完整信息");
    assertFalse(city.isFinishing());
    click(join, R.id.tv_adv);
    JoinAdvActivity adv = next(join, JoinAdvActivity.class);
    type(adv, R.id.et_subcontent, "车身广告");
    click(adv, R.id.tv_enter);
    expectSnackbar(adv, "请填写完整信息");
    assertFalse(adv.isFinishing());

    click(mine, R.id.iv_setup);
    SetUpActivity setUp = next(mine, SetUpActivity.class);
    click(setUp, R.id.tvFeedBack);
    FeedBackListActivity list = next(setUp, FeedBackListActivity.class);
    click(list, R.id.tvSubmitFeedback);
    FeedBackActivity feedback = next(list, FeedBackActivity.class);
    click(feedback, R.id.btn_enter);
    expectSnackbar(feedback, "请描述您遇到的问题...");
    settle();
    assertFalse(feedback.isFinishing());
    // The server is queried directly to show that the empty feedback was never submitted.
    JsonArray stored = post("{\"cmd\":\"feedbackDetailList\",\"uid\":\"" + server.store().uidOf(phone) + "\"}").getAsJsonArray("dataList");
    assertEquals(0, stored.size());
  }

  @Test
  public void updateCheckSaysWhenTheAppIsCurrent() {
    grantStorageAndCamera();
    SetUpActivity setUp = settings();
    click(setUp, R.id.tvUpdate);
    UpDataActivity update = next(setUp, UpDataActivity.class);
    // settle lets the version check's reply arrive before the tap, so the tap answers with the
    // current-version snackbar instead of the update dialog.
    settle();
    click(update, R.id.btn_enter);
    expectSnackbar(update, "当前已是最新版本");
  }
}
