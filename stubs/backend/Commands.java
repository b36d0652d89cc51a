/*
 * Stand-in for the app's backend server: the commands the app posts to /api (a JSON object with "cmd"), each
 * doing its work on the Store. Every reply carries "result" ("0" ok, "111" signed in elsewhere, "222" account
 * gone, "123" no order-taking counts or card, "1" refused with "resultNote"), "ret"/"info" (read by the order
 * screens) and the payload the app reads.
 */
package backend;

import backend.Store.Driver;
import backend.Store.Order;
import backend.Store.Payment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static backend.Store.ACCEPTED;
import static backend.Store.CANCELLED;
import static backend.Store.OPEN;
import static backend.Store.PAID;
import static backend.Store.SERVING;
import static backend.Store.UNPAID;
import static backend.Store.WAITING;
import static backend.Store.fmt;
import static backend.Store.money;
import static backend.Store.now;
import static backend.Store.num;
import static backend.Store.point;
import static backend.Store.str;

final class Commands {
    static final String BANNED = "您已被封号,不能正常操作";
    /** How long an unchanged answer to a poll the app repeats at once is held back. */
    static final long HOLD_MS = 300;

    private final Store st;
    private final Map<String, String> lastPoll = new HashMap<>();
    private String base;

    Commands(Store st) {
        this.st = st;
    }

    /** A refusal: the reply to send instead. */
    static final class Refusal extends RuntimeException {
        final JsonObject reply;

        Refusal(JsonObject reply) {
            super(str(reply, "resultNote"), null, false, false);
            this.reply = reply;
        }
    }

    JsonObject handle(JsonObject q, String base) {
        String cmd = str(q, "cmd");
        boolean poll = cmd.equals("getPayState") || cmd.equals("saomaMembercycle");
        synchronized (st) {
            this.base = base;
            try {
                return run(cmd, q);
            } catch (Refusal f) {
                return f.reply;
            } finally {
                if (!poll) st.notifyAll();
            }
        }
    }

    private JsonObject run(String cmd, JsonObject q) {
        switch (cmd) {
            // accounts and profile
            case "getValidateCode": return validateCode(q);
            case "userRegister": return register(q);
            case "userLogin": return codeLogin(q);
            case "loginByPassword": return passwordLogin(q);
            case "userInfo": return userInfo(q);
            case "updatePassword": return updatePassword(q);
            case "updatePhone": return updatePhone(q);
            case "updateNickame": return setText(q, "nickname", "nickname", "请输入昵称");
            case "updateRegicity": return updateRegicity(q);
            case "updateIcon": return setText(q, "icon", "icon", "请上传头像");
            case "setCollectionCode": return setText(q, "icon", "collectioncode", "请上传收款码");
            case "chooseOrderfg": return setFlag(q, "orderfg", "orderfg");
            case "updateTindan": return setFlag(q, "ifTindan", "ifTindan");
            case "updateAssSwitch": return setFlag(q, "a_switch", "1".equals(str(q, "type")) ? "locationSwitch" : "assSwitch");
            case "updateYuyinSet": return voice(q);
            case "checkUpdate": return ok("dataObject", st.seed.getAsJsonObject("update").deepCopy());
            case "myPromote": return promote(q);
            case "subFeedback": return feedback(q);
            case "feedbackDetailList": return paged(ok(), auth(q).feedback, page(q), 10, false);
            case "subCityjoin": return join(q, "cityname", "cjphone");
            case "subAdvertisjoin": return join(q, "subphone", "subcontent");
            // home, messages, static content
            case "firstPage": return firstPage(q);
            case "message": return messages(q);
            case "clearMessage": auth(q).messages.clear(); return ok();
            case "myHelp": return help();
            case "customerService": return ok("dataObject", st.seed.getAsJsonObject("customerService").deepCopy());
            case "getAboutus": return ok("contenturl", base + str(st.seed, "aboutPage"));
            case "ruleExplain": return ok("contenturl", base + str(st.seed, "ruleExplainPage"));
            // money
            case "accountBalanceDetail": return paged(ok(), auth(q).usesLog, page(q), size(q), false);
            case "kaikaDetailList": return paged(ok(), auth(q).cardLog, page(q), size(q), false);
            case "walletDetailList": return walletDetails(q);
            case "subWithDrawal": return withdraw(q);
            case "rechargePackageList": return packages();
            case "memberinfo": return ok("dataObject", str(st.seed, "memberinfo"));
            case "rechargeBalanceNative": return recharge(q);
            case "membercardlist": return cards();
            case "openMemberNative": return openMember(q);
            // pricing templates
            case "getmbs": return templates(q);
            case "choosemb": return chooseTemplate(q);
            case "myJijiarule": return myRules(q);
            case "jijiarule": return ok("dataObject", st.rule(template(str(q, "mbid"))));
            case "addmb": return addTemplate(q);
            case "updateJiJiaRule": return updateTemplate(q);
            case "delJiJiaRule": return deleteTemplate(q);
            // orders
            case "getIfZhipaidan": return offer(q);
            case "zhipaidanJujue": return refuse(q);
            case "qiangdanList": return openOrders(q);
            case "qiangdan": return grab(q);
            case "cycle": return cycle(q);
            case "cancelOrder": return cancel(q);
            case "dengdaiShangche": return arrive(q);
            case "midwayWaiting": return waiting(q, true);
            case "endWaiting": return waiting(q, false);
            case "kaishifuwu": return startService(q);
            case "comeOrder": return ok("dataObject", comeData(order(str(q, "orderno"))));
            case "createOrder": return createOrder(q);
            case "addHistory": return addHistory(q);
            case "searchHistory": return paged(ok(), auth(q).history, page(q), size(q), true);
            case "saomaMembercycle": return scanPoll(q);
            case "anzhoucycle": return scanOrder(q);
            case "reviseMileage": return reviseMileage(q);
            case "generateOrder": return settle(q);
            case "payOrderNative": return pay(q);
            case "getPayState": return payState(q);
            case "myOrder": return myOrders(q);
            case "delOrder": order(str(q, "orderid")).deleted = true; return ok();
            case "myOrderDetail": return ok("dataObject", detail(order(str(q, "orderid"))));
            default: throw fail("1", "未知命令：" + cmd);
        }
    }

    // ------------------------------------------------------------------ replies

    static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("result", "0");
        r.addProperty("resultNote", "成功");
        r.addProperty("ret", "1");
        r.addProperty("info", "成功");
        return r;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject r = ok();
        r.add(key, value);
        return r;
    }

    static JsonObject ok(String key, String value) {
        JsonObject r = ok();
        r.addProperty(key, value);
        return r;
    }

    static Refusal fail(String code, String note) {
        JsonObject r = new JsonObject();
        r.addProperty("result", code);
        r.addProperty("resultNote", note);
        r.addProperty("ret", "0");
        r.addProperty("info", note);
        return new Refusal(r);
    }

    /** The driver the request speaks for (uid, or sijiId), checked: gone 222, banned, signed in elsewhere 111. */
    private Driver auth(JsonObject q) {
        String uid = q.has("sijiId") ? str(q, "sijiId") : str(q, "uid");
        if (uid.isEmpty()) throw fail("1", "请先登录");
        Driver d = st.drivers.get(uid);
        if (d == null) throw fail("222", "账号已删除");
        if (d.banned) throw fail("1", BANNED);
        String eq = str(q, "equipid");
        if (!eq.isEmpty() && !eq.equals(d.equipid)) throw fail("111", "账号在其他设备登陆");
        return d;
    }

    private static int page(JsonObject q) {
        return Math.max(1, (int) num(str(q, "nowPage")));
    }

    private static int size(JsonObject q) {
        int n = (int) num(str(q, "pageCount"));
        return n > 0 ? n : 10;
    }

    private static JsonObject paged(JsonObject r, List<JsonObject> all, int page, int size, boolean numberTotal) {
        int total = Math.max(1, (all.size() + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        if (numberTotal) r.addProperty("totalPage", total);
        else r.addProperty("totalPage", String.valueOf(total));
        r.add("dataList", list);
        return r;
    }

    private Order order(String idOrNo) {
        Order o = st.order(idOrNo);
        if (o == null) throw fail("1", "订单不存在");
        return o;
    }

    /** Holds back (briefly, or until the store changes) an answer to a repeated poll that has not changed. */
    private JsonObject hold(String key, Supplier<JsonObject> answer) {
        JsonObject r = answer.get();
        if (r.toString().equals(lastPoll.get(key))) {
            try {
                st.wait(HOLD_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            r = answer.get();
        }
        lastPoll.put(key, r.toString());
        return r;
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject validateCode(JsonObject q) {
        String phone = str(q, "phone").trim(), type = str(q, "type");
        if (phone.isEmpty()) throw fail("1", "请输入手机号码");
        boolean known = st.driver(phone) != null;
        if (type.equals("1") && known) throw fail("1", "该手机号已注册");
        if ((type.equals("2") || type.equals("3")) && !known) throw fail("1", "该手机号未注册");
        if (type.equals("4") && known) throw fail("1", "该手机号已被使用");
        String code = Store.digits(6);
        st.codes.put(phone + "|" + type, code);
        return ok("code", code);
    }

    private boolean codeOk(String phone, String type, String code) {
        return !code.isEmpty() && code.equals(st.codes.get(phone + "|" + type));
    }

    private JsonObject register(JsonObject q) {
        String phone = str(q, "phone").trim(), invitation = str(q, "invitation").trim();
        if (phone.isEmpty()) throw fail("1", "请输入手机号码");
        if (st.driver(phone) != null) throw fail("1", "该手机号已注册");
        if (!codeOk(phone, "1", str(q, "code"))) throw fail("1", "验证码错误");
        if (str(q, "userpwd").isEmpty()) throw fail("1", "请输入密码");
        String inviter = "";
        if (!invitation.isEmpty()) {
            for (Driver x : st.drivers.values())
                if (invitation.equals(str(x.p, "qrcode")) || invitation.equals(x.phone)) inviter = x.uid;
            if (inviter.isEmpty()) throw fail("1", "邀请码无效");
        }
        st.codes.remove(phone + "|1");
        st.register(phone, str(q, "userpwd"), str(q, "province"), str(q, "city"), inviter);
        return ok();
    }

    private JsonObject login(Driver d, JsonObject q) {
        if (d.banned) throw fail("1", BANNED);
        d.justRegistered = false;
        d.equipid = Store.newEquipid();
        d.token = str(q, "token");
        JsonObject r = ok("uid", d.uid);
        r.addProperty("equipid", d.equipid);
        return r;
    }

    /** SMS-code sign-in; right after registering, the app signs in once with neither code nor password. */
    private JsonObject codeLogin(JsonObject q) {
        String phone = str(q, "phone").trim(), code = str(q, "code");
        Driver d = st.driver(phone);
        if (d == null) throw fail("1", "该手机号未注册");
        boolean afterRegister = d.justRegistered && code.isEmpty() && str(q, "userpwd").isEmpty();
        if (!afterRegister && !codeOk(phone, "2", code)) throw fail("1", "验证码错误");
        st.codes.remove(phone + "|2");
        return login(d, q);
    }

    private JsonObject passwordLogin(JsonObject q) {
        Driver d = st.driver(str(q, "phone").trim());
        if (d == null) throw fail("1", "该手机号未注册");
        if (!d.pwd.equalsIgnoreCase(str(q, "userpwd"))) throw fail("1", "密码错误");
        return login(d, q);
    }

    /** The profile; a banned driver's comes with the ban note and state "1" (both sign the app out). */
    private JsonObject userInfo(JsonObject q) {
        Driver d = st.drivers.get(str(q, "uid"));
        if (d != null && d.banned) {
            JsonObject r = fail("1", BANNED).reply;
            r.add("dataObject", st.profile(d));
            return r;
        }
        return ok("dataObject", st.profile(auth(q)));
    }

    private JsonObject updatePassword(JsonObject q) {
        Driver d = auth(q);
        if (str(q, "newpwd").isEmpty()) throw fail("1", "请输入新密码");
        d.pwd = str(q, "newpwd");
        return ok();
    }

    private JsonObject updatePhone(JsonObject q) {
        Driver d = auth(q);
        String phone = str(q, "newphone").trim();
        if (phone.isEmpty()) throw fail("1", "请输入新手机号码");
        if (str(q, "type").equals("1")) {
            d.p.addProperty("associate", phone);
            return ok();
        }
        if (st.driver(phone) != null) throw fail("1", "该手机号已被使用");
        if (!codeOk(phone, "4", str(q, "code"))) throw fail("1", "验证码错误");
        st.codes.remove(phone + "|4");
        d.phone = phone;
        return ok();
    }

    private JsonObject setText(JsonObject q, String key, String field, String missing) {
        Driver d = auth(q);
        String v = str(q, key).trim();
        if (v.isEmpty()) throw fail("1", missing);
        d.p.addProperty(field, v);
        return ok();
    }

    private JsonObject setFlag(JsonObject q, String key, String field) {
        Driver d = auth(q);
        String v = str(q, key);
        if (!v.equals("0") && !v.equals("1")) throw fail("1", "参数错误：" + key);
        d.p.addProperty(field, v);
        return ok();
    }

    private JsonObject updateRegicity(JsonObject q) {
        Driver d = auth(q);
        if (str(q, "city").isEmpty()) throw fail("1", "请选择城市");
        d.province = str(q, "province");
        d.p.addProperty("regicity", str(q, "city"));
        return ok();
    }

    private JsonObject voice(JsonObject q) {
        Driver d = auth(q);
        for (String k : new String[]{"biaozhuyuyinstatebegin", "biaozhuyuyinstateend", "zidingyiyuyinbegin",
                "zidingyiyuyinstatebegin", "zidingyiyuyinend", "zidingyiyuyinstateend"})
            if (q.has(k)) d.p.addProperty(k, str(q, k));
        return ok();
    }

    private JsonObject promote(JsonObject q) {
        Driver d = auth(q);
        int invited = 0, recharged = 0;
        for (Driver x : st.drivers.values()) {
            if (!d.uid.equals(x.invitedBy)) continue;
            invited++;
            if (x.recharged) recharged++;
        }
        JsonObject p = st.seed.getAsJsonObject("promote");
        JsonObject o = new JsonObject();
        o.addProperty("qrcode", str(d.p, "qrcode"));
        o.addProperty("invitatnum", String.valueOf(invited));
        o.addProperty("rechargenum", String.valueOf(recharged));
        o.addProperty("reward", fmt(new BigDecimal(str(p, "rewardPerRecharge")).multiply(BigDecimal.valueOf(recharged))));
        o.addProperty("contentrule", base + str(p, "rulePage"));
        return ok("dataObject", o);
    }

    private JsonObject feedback(JsonObject q) {
        Driver d = auth(q);
        if (str(q, "content").trim().isEmpty()) throw fail("1", "请输入反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("huifu", "");
        f.addProperty("content", str(q, "content"));
        f.addProperty("adtime", now());
        f.addProperty("state", "0");
        f.addProperty("lianxiType", str(q, "lianxiType"));
        f.addProperty("lianxi", str(q, "lianxi"));
        d.feedback.add(0, f);
        return ok();
    }

    private JsonObject join(JsonObject q, String... required) {
        auth(q);
        for (String k : required) if (str(q, k).trim().isEmpty()) throw fail("1", "请填写完整信息");
        JsonObject j = q.deepCopy();
        j.addProperty("adtime", now());
        st.joins.add(j);
        return ok();
    }

    // ------------------------------------------------------------------ home, messages, content

    private boolean settled(Order o) {
        return UNPAID.equals(o.phase) || PAID.equals(o.phase);
    }

    private JsonObject firstPage(JsonObject q) {
        Driver d = auth(q);
        int count = 0, unread = 0;
        BigDecimal income = BigDecimal.ZERO;
        Order current = null;
        for (Order o : st.orders.values()) {
            if (!d.uid.equals(o.driver)) continue;
            if (SERVING.equals(o.phase)) current = o;
            if (settled(o) && Store.day(o.endTime).equals(LocalDate.now().toString())) {
                count++;
                BigDecimal m = money(o.settlemoney);
                if (m != null) income = income.add(m);
            }
        }
        for (JsonObject m : d.messages) if ("0".equals(str(m, "state"))) unread++;
        JsonArray notices = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("announcements")) {
            JsonObject n = new JsonObject();
            n.addProperty("title", str(e.getAsJsonObject(), "title"));
            n.addProperty("contenturl", base + str(e.getAsJsonObject(), "page"));
            notices.add(n);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ifTimeKm", str(st.seed, "ifTimeKm"));
        o.addProperty("ordernum", String.valueOf(count));
        o.addProperty("income", fmt(income));
        o.addProperty("newMsg", String.valueOf(unread));
        o.addProperty("haveorder", current == null ? "0" : "1");
        o.addProperty("orderno", current == null ? "" : current.orderno);
        o.add("annoAndAdverList", notices);
        return ok("dataObject", o);
    }

    private JsonObject messages(JsonObject q) {
        Driver d = auth(q);
        JsonObject r = paged(ok(), d.messages, page(q), 10, false);
        for (JsonElement m : r.getAsJsonArray("dataList")) m.getAsJsonObject().addProperty("state", "1");
        return r;
    }

    private JsonObject help() {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("help")) {
            JsonObject h = e.getAsJsonObject(), item = new JsonObject();
            item.addProperty("title", str(h, "title"));
            item.addProperty("content", str(h, "content"));
            item.addProperty("url", base + str(h, "page"));
            list.add(item);
        }
        return ok("dataList", list);
    }

    // ------------------------------------------------------------------ money

    private JsonObject walletDetails(JsonObject q) {
        Driver d = auth(q);
        JsonObject r = paged(ok(), d.walletLog, page(q), size(q), false);
        r.addProperty("percentage", str(st.seed, "withdrawPercent"));
        r.addProperty("balance", fmt(d.wallet));
        return r;
    }

    private JsonObject withdraw(JsonObject q) {
        Driver d = auth(q);
        BigDecimal amount = money(str(q, "money"));
        if (str(q, "name").trim().isEmpty() || str(q, "account").trim().isEmpty()) throw fail("1", "请填写收款人和账号");
        if (amount == null) throw fail("1", "请输入提现金额");
        if (amount.compareTo(new BigDecimal(str(st.seed, "withdrawMin"))) < 0) throw fail("1", "提现金额不能少于" + str(st.seed, "withdrawMin") + "元");
        BigDecimal fee = amount.multiply(new BigDecimal(str(st.seed, "withdrawPercent"))).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
        if (amount.add(fee).compareTo(d.wallet) > 0) throw fail("1", "余额不足");
        st.wallet(d, amount.add(fee).negate(), "提现", "提现" + fmt(amount) + "元，手续费" + fmt(fee) + "元");
        JsonObject w = q.deepCopy();
        w.addProperty("fee", fmt(fee));
        w.addProperty("adtime", now());
        st.withdrawals.add(w);
        st.message(d, "提现申请", "提现" + fmt(amount) + "元已提交，将转入" + str(q, "account") + "。");
        return ok();
    }

    private JsonObject packages() {
        JsonObject p = st.seed.getAsJsonObject("rechargePackages");
        JsonObject r = ok("dataList", p.getAsJsonArray("list").deepCopy());
        JsonObject price = new JsonObject();
        price.addProperty("price", str(p, "price"));
        r.add("dataObject", price);
        return r;
    }

    /** What a number of order-taking counts costs: its package's price, else count × unit price. */
    private BigDecimal price(int count) {
        JsonObject p = st.seed.getAsJsonObject("rechargePackages");
        for (JsonElement e : p.getAsJsonArray("list"))
            if (num(str(e.getAsJsonObject(), "actualmoney")) == count) return money(str(e.getAsJsonObject(), "packagemoney"));
        return new BigDecimal(str(p, "price")).multiply(BigDecimal.valueOf(count)).setScale(2);
    }

    /** Pays a payment from the wallet, or answers with what WeChat / Alipay need to take it (it stays unpaid). */
    private JsonObject collect(Driver d, Payment pay, String subject) {
        JsonObject r = ok("ordernum", pay.tradeNo);
        if (pay.way.equals("2")) {
            if (d.wallet.compareTo(pay.amount) < 0) throw fail("1", "账户余额不足");
            st.wallet(d, pay.amount.negate(), subject, "余额支付");
            st.settle(pay);
            return r;
        }
        JsonObject data = new JsonObject();
        // The Alipay order string built on the else branch carries only app_id, out_trade_no,
        // total_amount and subject, and it is not signed or URL-encoded. A real Alipay app-pay
        // order string also carries method, charset, timestamp, biz_content and a sign.
        if (pay.way.equals("0")) data.add("payInfo", wechat(pay, ""));
        else data.addProperty("payInfo", "app_id=" + str(st.seed, "alipayAppId") + "&out_trade_no=" + pay.tradeNo
                + "&total_amount=" + fmt(pay.amount) + "&subject=" + subject);
        r.add("dataObject", data);
        return r;
    }

    private JsonObject wechat(Payment pay, String codeurl) {
        // Unlike a real WeChat Pay app request, this object has no "package" field (WeChat expects
        // "Sign=WXPay"). Its prepayid is the stub's own trade number, not a prepay id that WeChat
        // issued.
        JsonObject w = new JsonObject();
        w.addProperty("appid", str(st.seed, "wechatAppId"));
        w.addProperty("partnerid", str(st.seed, "wechatPartnerId"));
        w.addProperty("prepayid", pay.tradeNo);
        w.addProperty("noncestr", Store.digits(16));
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // In this stub the sign is an uppercased MD5 of only the trade number and the formatted
        // amount. WeChat Pay's real sign is computed over the sorted request fields together with
        // the merchant's API key, so this value would not pass WeChat's own check.
        w.addProperty("sign", Store.md5(pay.tradeNo + fmt(pay.amount)).toUpperCase());
        w.addProperty("codeurl", codeurl);
        return w;
    }

    private JsonObject recharge(JsonObject q) {
        Driver d = auth(q);
        String way = str(q, "rechargeway");
        if ("1".equals(str(q, "classify"))) {
            BigDecimal amount = money(str(q, "rechargemoney"));
            if (amount == null) throw fail("1", "请输入充值金额");
            if (!way.equals("0") && !way.equals("1")) throw fail("1", "请选择微信或支付宝充值");
            return collect(d, st.payment("wallet", d.uid, amount, way), "钱包充值");
        }
        int count = (int) num(str(q, "actualmoney"));
        if (count <= 0 || count != num(str(q, "actualmoney"))) throw fail("1", "请选择购买次数");
        if (!way.matches("[012]")) throw fail("1", "请选择支付方式");
        Payment pay = st.payment("uses", d.uid, price(count), way);
        pay.count = count;
        return collect(d, pay, "购买接单次数");
    }

    private JsonObject cards() {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject(), item = new JsonObject();
            for (String k : new String[]{"cardid", "cardtype", "cardmoney"}) item.addProperty(k, str(c, k));
            list.add(item);
        }
        return ok("dataList", list);
    }

    private JsonObject openMember(JsonObject q) {
        Driver d = auth(q);
        JsonObject card = st.card(str(q, "cardid"));
        if (card == null) throw fail("1", "请选择会员类型");
        String way = str(q, "payway");
        if (!way.matches("[012]")) throw fail("1", "请选择支付方式");
        String overtime = Store.day(st.cardEnd(d, card));
        Payment pay = st.payment("card", d.uid, money(str(card, "cardmoney")), way);
        pay.cardid = str(card, "cardid");
        JsonObject r = collect(d, pay, "开通" + str(card, "name"));
        r.addProperty("overtime", overtime);
        return r;
    }

    // ------------------------------------------------------------------ pricing templates

    private JsonObject template(String mbid) {
        JsonObject t = st.templates.get(mbid);
        if (t == null) throw fail("1", "计费模板不存在");
        return t;
    }

    private JsonObject templates(JsonObject q) {
        Driver d = auth(q);
        JsonArray list = new JsonArray();
        for (JsonObject t : st.templates.values()) {
            if (!d.uid.equals(str(t, "uid"))) continue;
            JsonObject r = st.rule(t), item = new JsonObject();
            for (String k : new String[]{"mbid", "mbname", "state"}) item.addProperty(k, str(r, k));
            list.add(item);
        }
        return ok("dataList", list);
    }

    private JsonObject myRules(JsonObject q) {
        Driver d = auth(q);
        JsonArray list = new JsonArray();
        for (JsonObject t : st.templates.values()) if (d.uid.equals(str(t, "uid"))) list.add(st.rule(t));
        return ok("dataList", list);
    }

    private JsonObject chooseTemplate(JsonObject q) {
        Driver d = auth(q);
        JsonObject t = template(str(q, "mbid"));
        if (!d.uid.equals(str(t, "uid"))) throw fail("1", "计费模板不存在");
        d.p.addProperty("mbid", str(t, "mbid"));
        return ok();
    }

    private static final String[] RULE_KEYS = {"mbname", "waittime", "timeout", "timeouttime", "longway",
            "timeAndPriceList", "longwayamountList"};

    /** The rule fields of a request, checked as ComputationCostUtil needs them. */
    private static JsonObject ruleFields(JsonObject q) {
        JsonObject t = new JsonObject();
        for (String k : RULE_KEYS) if (q.has(k)) t.add(k, q.get(k).deepCopy());
        if (str(t, "mbname").trim().isEmpty()) throw fail("1", "请输入模板名称");
        if (!t.has("timeAndPriceList") || !t.get("timeAndPriceList").isJsonArray() || t.getAsJsonArray("timeAndPriceList").size() == 0)
            throw fail("1", "请添加时间段计费");
        if (num(str(t, "timeouttime")) <= 0) throw fail("1", "请输入等待计费间隔");
        for (JsonElement e : t.getAsJsonArray("timeAndPriceList"))
            if (num(str(e.getAsJsonObject(), "kilometre")) <= 0) throw fail("1", "请输入每段公里数");
        if (!t.has("longwayamountList")) t.add("longwayamountList", new JsonArray());
        return t;
    }

    private JsonObject addTemplate(JsonObject q) {
        Driver d = auth(q);
        JsonObject t = ruleFields(q);
        st.addTemplate(d, t);
        return ok("mbid", str(t, "mbid"));
    }

    private JsonObject updateTemplate(JsonObject q) {
        JsonObject t = template(str(q, "mbid"));
        JsonObject f = ruleFields(q);
        for (String k : f.keySet()) t.add(k, f.get(k));
        return ok();
    }

    private JsonObject deleteTemplate(JsonObject q) {
        JsonObject t = template(str(q, "mbid"));
        st.templates.remove(str(t, "mbid"));
        Driver d = st.drivers.get(str(t, "uid"));
        if (d != null && str(t, "mbid").equals(str(d.p, "mbid"))) d.p.addProperty("mbid", "");
        return ok();
    }

    // ------------------------------------------------------------------ orders

    /** Remembers where the driver is (from lat/lon numbers or a "lat,lon" text). */
    private static void locate(Driver d, JsonObject q) {
        double lat = num(str(q, "lat")), lon = num(str(q, "lon"));
        if (lat != 0 || lon != 0) {
            d.lat = lat;
            d.lon = lon;
        }
    }

    private static String metres(Driver d, Order o) {
        double[] p = point(o.createjwd);
        return p == null ? "0" : String.valueOf(Math.round(Store.distance(d.lat, d.lon, p[0], p[1])));
    }

    private JsonObject offer(JsonObject q) {
        Driver d = auth(q);
        locate(d, q);
        Order offer = null;
        for (Order o : st.orders.values()) if (OPEN.equals(o.phase) && d.uid.equals(o.dispatchedTo)) { offer = o; break; }
        JsonObject b = new JsonObject();
        b.addProperty("havezhipaiorder", offer == null ? "0" : "1");
        b.addProperty("orderid", offer == null ? "" : offer.id);
        b.addProperty("orderno", offer == null ? "" : offer.orderno);
        b.addProperty("type", offer == null ? "" : "1");
        b.addProperty("createaddr", offer == null ? "" : offer.createaddr);
        b.addProperty("endaddr", offer == null ? "" : offer.endaddr);
        b.addProperty("distance", offer == null ? "0" : metres(d, offer));
        b.addProperty("yuguLicheng", offer == null ? "" : offer.yuguLicheng);
        b.addProperty("yuguPrice", offer == null ? "" : offer.yuguPrice);
        b.addProperty("yuyueTime", offer == null ? "" : offer.yuyueTime);
        return ok("dataObject", b);
    }

    private JsonObject refuse(JsonObject q) {
        Driver d = auth(q);
        Order o = order(str(q, "oid"));
        if (d.uid.equals(o.dispatchedTo)) o.dispatchedTo = null;
        o.refusedBy.add(d.uid);
        return ok();
    }

    private JsonObject openOrders(JsonObject q) {
        Driver d = auth(q);
        locate(d, q);
        double radius = st.seed.get("orderRadiusKm").getAsDouble() * 1000;
        List<Order> list = new ArrayList<>();
        for (Order o : st.orders.values()) {
            if (!OPEN.equals(o.phase) || (o.dispatchedTo != null && !o.dispatchedTo.equals(d.uid))) continue;
            if (num(metres(d, o)) <= radius) list.add(o);
        }
        list.sort(Comparator.comparing((Order o) -> !d.uid.equals(o.dispatchedTo)).thenComparing(o -> num(metres(d, o))));
        List<JsonObject> items = new ArrayList<>();
        for (Order o : list) {
            JsonObject i = new JsonObject();
            i.addProperty("orderid", o.id);
            i.addProperty("type", o.type);
            i.addProperty("yuyueTime", o.yuyueTime);
            i.addProperty("createtime", o.createtime);
            i.addProperty("kaishitime", o.yuyueTime);
            i.addProperty("createaddr", o.createaddr);
            i.addProperty("endaddr", o.endaddr);
            i.addProperty("distance", metres(d, o));
            i.addProperty("yuguPrice", o.yuguPrice);
            i.addProperty("yuguLicheng", o.yuguLicheng);
            i.addProperty("ifzhipai", d.uid.equals(o.dispatchedTo) ? "1" : "0");
            items.add(i);
        }
        JsonObject r = paged(ok(), items, page(q), st.seed.get("pageSize").getAsInt(), false);
        int count = 0;
        BigDecimal income = BigDecimal.ZERO;
        for (Order o : st.orders.values()) {
            if (!d.uid.equals(o.driver) || !settled(o)) continue;
            count++;
            BigDecimal m = money(o.settlemoney);
            if (m != null) income = income.add(m);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("orderNum", String.valueOf(count));
        totals.addProperty("orderMoney", fmt(income));
        r.add("dataObject", totals);
        return r;
    }

    /** The purchase check: a valid card, or a remaining order-taking count ("123" without either). */
    private void needTaking(Driver d) {
        if (!st.cardValid(d) && d.uses <= 0) throw fail("123", "使用次数不足，前往会员中心购买");
    }

    private void take(Driver d, String why) {
        if (!st.cardValid(d)) st.uses(d, -1, why);
    }

    private JsonObject grab(JsonObject q) {
        Driver d = auth(q);
        Order o = order(str(q, "oid"));
        if (!OPEN.equals(o.phase) || (o.dispatchedTo != null && !o.dispatchedTo.equals(d.uid))) throw fail("1", "订单已被抢");
        if (!"1".equals(str(d.p, "ifQiangdan"))) throw fail("1", "您没有抢单权限，请联系客服开通！");
        needTaking(d);
        take(d, "接单 " + o.orderno);
        o.driver = d.uid;
        o.dispatchedTo = null;
        o.phase = ACCEPTED;
        o.acceptTime = System.currentTimeMillis();
        o.mbid = str(d.p, "mbid");
        JsonObject b = new JsonObject();
        b.addProperty("orderno", o.orderno);
        b.addProperty("id", o.id);
        return ok("dataObject", b);
    }

    private JsonObject cycle(JsonObject q) {
        Order o = order(str(q, "id"));
        String now = str(q, "nowjwd");
        double[] p = point(now);
        if (p != null) {
            o.nowjwd = now;
            Driver d = o.driver == null ? null : st.drivers.get(o.driver);
            if (d != null) {
                d.lat = p[0];
                d.lon = p[1];
            }
        }
        if (q.has("settlemoney") && SERVING.equals(o.phase)) {
            o.settlemoney = str(q, "settlemoney");
            o.mileage = str(q, "mileage");
            o.waittime = str(q, "waittime");
            o.waitmoney = str(q, "waitmoney");
        }
        return ok("dataObject", st.cycleData(o));
    }

    private JsonObject cancel(JsonObject q) {
        Order o = order(str(q, "orderid"));
        if (!ACCEPTED.equals(o.phase) && !WAITING.equals(o.phase)) throw fail("1", "订单当前不能取消");
        o.phase = CANCELLED;
        o.cancelTime = System.currentTimeMillis();
        o.waitFrom = 0;
        return ok();
    }

    private Order mine(Driver d, String oid) {
        Order o = order(oid);
        if (!d.uid.equals(o.driver)) throw fail("1", "不是您的订单");
        return o;
    }

    private JsonObject arrive(JsonObject q) {
        Order o = mine(auth(q), str(q, "oid"));
        if (ACCEPTED.equals(o.phase)) {
            o.phase = WAITING;
            o.daodaTime = System.currentTimeMillis();
        } else if (!WAITING.equals(o.phase)) throw fail("1", "订单当前不能到达起点");
        return ok();
    }

    private JsonObject waiting(JsonObject q, boolean begin) {
        Order o = order(str(q, "orderno"));
        if (!ACCEPTED.equals(o.phase) && !WAITING.equals(o.phase) && !SERVING.equals(o.phase)) throw fail("1", "订单当前不能等待");
        long now = System.currentTimeMillis();
        if (begin && o.waitFrom == 0) o.waitFrom = now;
        if (!begin && o.waitFrom > 0) {
            o.waitSeconds += (now - o.waitFrom) / 1000;
            o.waitFrom = 0;
        }
        return ok();
    }

    private JsonObject startService(JsonObject q) {
        Order o = mine(auth(q), str(q, "oid"));
        if (!ACCEPTED.equals(o.phase) && !WAITING.equals(o.phase)) throw fail("1", "订单当前不能开始服务");
        o.phase = SERVING;
        o.startTime = System.currentTimeMillis();
        if (point(str(q, "createjwd")) != null) o.createjwd = str(q, "createjwd");
        if (!str(q, "createaddr").isEmpty()) o.createaddr = str(q, "createaddr");
        o.nowCity = str(q, "nowcity");
        JsonObject b = new JsonObject();
        b.addProperty("orderno", o.orderno);
        b.addProperty("id", o.id);
        return ok("dataObject", b);
    }

    private static String minSec(long s) {
        return s / 60 + ":" + String.format("%02d", s % 60);
    }

    /** An order in progress, as the home screen resumes it. */
    private JsonObject comeData(Order o) {
        String state;
        switch (o.phase) {
            case ACCEPTED: case WAITING: state = "1"; break;
            case SERVING: state = "3"; break;
            case UNPAID: state = "10"; break;
            case PAID: state = "20"; break;
            default: state = "7"; // cancelled: the home screen resumes nothing for states 4-7
        }
        String wait = minSec(st.waitSeconds(o));
        JsonObject b = new JsonObject();
        b.addProperty("id", o.id);
        b.addProperty("orderno", o.orderno);
        b.addProperty("state", state);
        b.addProperty("isfree", "0");
        b.addProperty("freetimes", "0");
        b.addProperty("useUpdate", o.useUpdate);
        b.addProperty("createtime", o.startTime > 0 ? Store.time(o.startTime) : o.createtime);
        b.addProperty("endtime", o.endTime > 0 ? Store.time(o.endTime) : "");
        b.addProperty("premium", o.premium);
        b.addProperty("orderstate", o.waitFrom > 0 ? "1" : "2");
        b.addProperty("cphone", o.cphone);
        b.addProperty("mileage", o.mileage);
        b.addProperty("waitingtime", wait);
        b.addProperty("waittime", wait);
        b.addProperty("settlemoney", o.settlemoney);
        b.addProperty("createaddr", o.createaddr);
        b.addProperty("endaddr", o.endaddr);
        b.addProperty("createjwd", o.createjwd);
        b.addProperty("endjwd", o.endjwd);
        b.addProperty("mbid", o.mbid);
        b.addProperty("terminalId", o.terminalId);
        b.addProperty("nowCity", o.nowCity);
        b.addProperty("mudiCity", o.mudiCity);
        return b;
    }

    /** Charges the SMS fee when the passenger is to get an SMS; false when the wallet can't cover it. */
    private boolean smsFee(Driver d, Order o) {
        BigDecimal fee = money(str(d.p, "duanxinfee"));
        if (fee == null) return true;
        if (d.wallet.compareTo(fee) < 0) return false;
        st.wallet(d, fee.negate(), "短信费", "订单" + o.orderno);
        return true;
    }

    private JsonObject createOrder(JsonObject q) {
        Driver d = auth(q);
        JsonObject t = st.templates.get(str(q, "mbid"));
        if (t == null || !d.uid.equals(str(t, "uid"))) throw fail("1", "请先设置计费规则");
        if (point(str(q, "createjwd")) == null) throw fail("1", "请选择出发地");
        needTaking(d);
        BigDecimal fee = money(str(d.p, "duanxinfee"));
        if ("1".equals(str(q, "m_switch")) && fee != null && d.wallet.compareTo(fee) < 0) throw fail("1", "账户余额不足，去充值");
        Order o = new Order();
        o.id = st.next();
        o.orderno = st.tradeNo("DD");
        o.type = str(q, "type").isEmpty() ? "3" : str(q, "type");
        o.createtime = now();
        o.createaddr = str(q, "createAddr");
        o.createjwd = str(q, "createjwd");
        o.endaddr = str(q, "endAddr");
        o.endjwd = point(str(q, "endjwd")) == null ? "" : str(q, "endjwd");
        o.cphone = str(q, "cphone");
        o.premium = str(q, "premium").isEmpty() ? "1.0" : str(q, "premium");
        o.mbid = str(t, "mbid");
        o.terminalId = str(q, "terminalId");
        o.nowCity = str(q, "nowCity");
        o.mudiCity = str(q, "mudiCity");
        o.driver = d.uid;
        o.phase = SERVING;
        o.acceptTime = o.startTime = System.currentTimeMillis();
        st.orders.put(o.id, o);
        take(d, "创单 " + o.orderno);
        if ("1".equals(str(q, "m_switch"))) smsFee(d, o);
        JsonObject b = st.rule(t);
        b.addProperty("orderNum", o.orderno);
        b.addProperty("orderId", o.id);
        b.addProperty("isfree", "0");
        b.addProperty("freetimes", "0");
        b.addProperty("useUpdate", o.useUpdate);
        return ok("dataObject", b);
    }

    private JsonObject addHistory(JsonObject q) {
        Driver d = auth(q);
        JsonObject h = new JsonObject();
        for (String k : new String[]{"searchlocation", "searchaddress", "latitude", "longitude"}) h.addProperty(k, str(q, k));
        if (str(h, "searchlocation").isEmpty()) throw fail("1", "请选择地点");
        d.history.removeIf(x -> str(x, "searchlocation").equals(str(h, "searchlocation")) && str(x, "searchaddress").equals(str(h, "searchaddress")));
        d.history.add(0, h);
        return ok();
    }

    private JsonObject scanPoll(JsonObject q) {
        Driver d = auth(q);
        JsonObject r = hold("saoma|" + d.uid, () -> {
            JsonObject b = new JsonObject();
            JsonObject s = d.scans.isEmpty() ? null : d.scans.get(0);
            b.addProperty("ifHaveOrder", s == null ? "0" : "1");
            for (String k : new String[]{"createAddr", "endAddr", "createjwd", "endjwd", "mudiCity", "smallMemberPhone"})
                b.addProperty(k, str(s, k));
            return ok("dataObject", b);
        });
        if ("1".equals(str(r.getAsJsonObject("dataObject"), "ifHaveOrder"))) d.scans.remove(0);
        return r;
    }

    private JsonObject scanOrder(JsonObject q) {
        Driver d = auth(q);
        String no = "";
        for (Order o : st.orders.values()) if (d.uid.equals(o.driver) && "4".equals(o.type) && SERVING.equals(o.phase)) no = o.orderno;
        JsonObject b = new JsonObject();
        b.addProperty("orderno", no);
        return ok("dataObject", b);
    }

    /** Manual mileage / waiting edits: paid once per order (updateFee) from the wallet. */
    private JsonObject reviseMileage(JsonObject q) {
        Driver d = auth(q);
        Order o = order(str(q, "orderno"));
        if (!d.uid.equals(o.driver) || !SERVING.equals(o.phase)) throw fail("1", "订单不在服务中");
        if ("1".equals(o.useUpdate)) return ok();
        BigDecimal fee = money(str(d.p, "updateFee"));
        if (fee != null) {
            if (d.wallet.compareTo(fee) < 0) throw fail("1", "余额不足，请先充值");
            st.wallet(d, fee.negate(), "修改里程/等待", "订单" + o.orderno);
        }
        o.useUpdate = "1";
        return ok();
    }

    /** Ends the trip: stores the fare parts the app computed and awaits payment. */
    private JsonObject settle(JsonObject q) {
        Order o = order(str(q, "orderNum"));
        if (!SERVING.equals(o.phase) && !UNPAID.equals(o.phase)) throw fail("1", "订单当前不能结算");
        BigDecimal fare;
        try {
            fare = new BigDecimal(str(q, "settlemoney").trim()).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw fail("1", "结算金额有误");
        }
        if (fare.signum() < 0) throw fail("1", "结算金额有误");
        long now = System.currentTimeMillis();
        if (o.waitFrom > 0) {
            o.waitSeconds += (now - o.waitFrom) / 1000;
            o.waitFrom = 0;
        }
        o.settlemoney = fmt(fare);
        o.mileage = str(q, "mileage");
        if (!str(q, "endaddr").isEmpty()) o.endaddr = str(q, "endaddr");
        if (!str(q, "mudicity").isEmpty()) o.mudiCity = str(q, "mudicity");
        if (point(str(q, "endjwd")) != null) o.endjwd = str(q, "endjwd");
        for (String k : new String[]{"waitmoney", "lichengfee", "fanchengfee", "waittime"}) {
            if (!q.has(k)) continue;
            if (k.equals("waitmoney")) o.waitmoney = str(q, k);
            if (k.equals("lichengfee")) o.lichengfee = str(q, k);
            if (k.equals("fanchengfee")) o.fanchengfee = str(q, k);
            if (k.equals("waittime")) o.waittime = str(q, k);
        }
        o.endTime = now;
        Driver d = st.drivers.get(o.driver);
        if (d != null && "1".equals(str(q, "m_switch"))) smsFee(d, o);
        if (fare.signum() == 0) {
            o.phase = PAID;
            o.paytype = "0";
        } else o.phase = UNPAID;
        JsonObject r = ok();
        r.addProperty("code", 1);
        JsonObject b = new JsonObject();
        b.addProperty("money", o.settlemoney);
        b.addProperty("orderno", o.orderno);
        b.addProperty("cphone", o.cphone);
        b.addProperty("createtime", o.startTime > 0 ? Store.time(o.startTime) : o.createtime);
        b.addProperty("endtime", Store.time(o.endTime));
        r.add("dataObject", b);
        return r;
    }

    /** Takes an order's payment: cash settles, the others answer with what the passenger pays by and stay unpaid. */
    private JsonObject pay(JsonObject q) {
        Order o = order(str(q, "orderNum"));
        if (PAID.equals(o.phase)) throw fail("1", "订单已支付");
        if (!UNPAID.equals(o.phase)) throw fail("1", "订单还未结算");
        String type = str(q, "payType");
        if (!type.matches("[0-4]")) throw fail("1", "请选择支付方式");
        Payment pay = st.payment("order", o.driver, money(o.settlemoney), type);
        pay.orderId = o.id;
        o.tradeNo = pay.tradeNo;
        o.paytype = type;
        JsonObject r = ok("ordernum", pay.tradeNo);
        JsonObject data = new JsonObject();
        switch (type) {
            case "0":
                st.settle(pay);
                break;
            case "1":
                data.add("payInfo", wechat(pay, "weixin://wxpay/bizpayurl?pr=" + pay.tradeNo));
                break;
            case "2":
                JsonObject pre = new JsonObject(), ali = new JsonObject();
                pre.addProperty("code", "10000");
                pre.addProperty("msg", "Success");
                pre.addProperty("out_trade_no", pay.tradeNo);
                pre.addProperty("qr_code", "https://qr.alipay.com/" + pay.tradeNo);
                // Nothing here contacts Alipay; the stub builds the precreate response itself. A
                // real Alipay response puts a "sign" field beside alipay_trade_precreate_response,
                // and this one has none.
                ali.add("alipay_trade_precreate_response", pre);
                data.addProperty("payInfo", ali.toString());
                break;
            default:
        }
        r.add("dataObject", data);
        return r;
    }

    private JsonObject payState(JsonObject q) {
        String no = str(q, "orderNum");
        return hold("pay|" + no, () -> {
            Order o = st.order(no);
            JsonObject r = ok("paystate", o != null && PAID.equals(o.phase) ? "1" : "0");
            r.addProperty("paytype", o == null ? "" : o.paytype);
            return r;
        });
    }

    private JsonObject myOrders(JsonObject q) {
        Driver d = auth(q);
        List<Order> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, month = BigDecimal.ZERO;
        int monthCount = 0, count = 0;
        LocalDate today = LocalDate.now();
        for (Order o : st.orders.values()) {
            if (!d.uid.equals(o.driver) || o.deleted) continue;
            boolean reserved = "2".equals(o.type) && (ACCEPTED.equals(o.phase) || WAITING.equals(o.phase));
            if (!settled(o) && !reserved) continue;
            list.add(o);
            if (!settled(o)) continue;
            BigDecimal m = money(o.settlemoney);
            count++;
            if (m != null) total = total.add(m);
            LocalDate day = Store.date(Store.time(o.endTime));
            if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
                monthCount++;
                if (m != null) month = month.add(m);
            }
        }
        list.sort(Comparator.comparing((Order o) -> o.createtime).reversed());
        int size = size(q), page = page(q);
        JsonObject r = ok();
        r.addProperty("totalPage", String.valueOf(Math.max(1, (list.size() + size - 1) / size)));
        r.addProperty("totalmoney", fmt(total));
        r.addProperty("monthincome", fmt(month));
        r.addProperty("ordercount", String.valueOf(count));
        r.addProperty("monthordercount", String.valueOf(monthCount));
        JsonArray days = new JsonArray();
        JsonObject group = null;
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            Order o = list.get(i);
            String date = o.createtime.substring(0, 10);
            if (group == null || !date.equals(str(group, "orderdate"))) {
                group = new JsonObject();
                group.addProperty("orderdate", date);
                group.add("orderList", new JsonArray());
                days.add(group);
            }
            JsonObject item = new JsonObject();
            item.addProperty("orderid", o.id);
            item.addProperty("createtime", o.createtime);
            item.addProperty("orderType", o.type);
            item.addProperty("settlemoney", o.settlemoney);
            item.addProperty("createaddr", o.createaddr);
            item.addProperty("endaddr", o.endaddr);
            item.addProperty("orderState", settled(o) ? (PAID.equals(o.phase) ? "20" : "10") : "5");
            item.addProperty("kaishitime", o.startTime > 0 ? Store.time(o.startTime) : "");
            item.addProperty("orderno", o.orderno);
            item.addProperty("yuyueTime", o.yuyueTime);
            group.getAsJsonArray("orderList").add(item);
        }
        r.add("dataList", days);
        return r;
    }

    private JsonObject detail(Order o) {
        JsonObject b = new JsonObject();
        b.addProperty("ordernum", o.orderno);
        b.addProperty("createtime", o.createtime);
        b.addProperty("endtime", o.endTime > 0 ? Store.time(o.endTime) : "");
        b.addProperty("createaddr", o.createaddr);
        b.addProperty("endaddr", o.endaddr);
        b.addProperty("cphone", o.cphone);
        b.addProperty("mileage", o.mileage);
        b.addProperty("settlemoney", o.settlemoney);
        b.addProperty("paytype", PAID.equals(o.phase) ? o.paytype : "");
        b.addProperty("createjwd", o.createjwd);
        b.addProperty("endjwd", o.endjwd);
        b.addProperty("waittime", o.waittime);
        b.addProperty("waitmoney", o.waitmoney);
        b.addProperty("premium", o.premium);
        b.addProperty("lichengfee", o.lichengfee);
        b.addProperty("fanchengfee", o.fanchengfee);
        b.addProperty("terminalId", o.terminalId);
        return b;
    }
}
