/*
 * Stand-in for the app's backend server: its in-memory store (drivers, orders, pricing templates, payments,
 * ledgers, messages, uploads), seeded from stubs/backend/seed.json. The public methods are what a test calls
 * to play the outside world: a customer placing an order, the dispatcher assigning it, a payment arriving.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** Order phases. */
    static final String OPEN = "open", ACCEPTED = "accepted", WAITING = "waiting", SERVING = "serving",
            UNPAID = "unpaid", PAID = "paid", CANCELLED = "cancelled";

    static final class Driver {
        String uid, phone, pwd, province = "", token = "", equipid = "", invitedBy = "";
        /** The profile strings userInfo hands out (seed driverDefaults, then what the app sets). */
        JsonObject p;
        int uses;
        BigDecimal wallet = BigDecimal.ZERO.setScale(2);
        String cardType = "";
        long cardStart, cardOver;
        boolean banned, justRegistered, recharged;
        /** Last known position (from the app's requests; starts at the seed centre). */
        double lat, lon;
        final List<JsonObject> usesLog = new ArrayList<>(), cardLog = new ArrayList<>(), walletLog = new ArrayList<>(),
                messages = new ArrayList<>(), feedback = new ArrayList<>(), history = new ArrayList<>();
        final List<JsonObject> scans = new ArrayList<>();
    }

    static final class Order {
        String id, orderno, type, yuyueTime = "", createtime, createaddr = "", createjwd = "", endaddr = "",
                endjwd = "", cphone = "", premium = "1.0", mbid = "", terminalId = "", nowCity = "", mudiCity = "",
                yuguLicheng = "", yuguPrice = "", driver, dispatchedTo, nowjwd = "";
        String phase = OPEN;
        final Set<String> refusedBy = new HashSet<>();
        long acceptTime, daodaTime, startTime, endTime, cancelTime, waitFrom;
        long waitSeconds;
        String settlemoney = "", mileage = "", waittime = "", waitmoney = "", lichengfee = "", fanchengfee = "",
                useUpdate = "0", paytype = "", tradeNo;
        boolean deleted;
    }

    static final class Payment {
        String tradeNo, kind, uid, orderId, cardid, way;
        BigDecimal amount;
        int count;
        boolean paid;
    }

    final JsonObject seed;
    final Map<String, Driver> drivers = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> templates = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    final Map<String, byte[]> fileBytes = new HashMap<>();
    final List<JsonObject> joins = new ArrayList<>(), withdrawals = new ArrayList<>();
    private int seq = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        JsonObject c = seed.getAsJsonObject("center");
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Order order = newOrder(o.get("lat").getAsDouble(), o.get("lon").getAsDouble(), str(o, "createaddr"),
                    o.get("endLat").getAsDouble(), o.get("endLon").getAsDouble(), str(o, "endaddr"), str(o, "cphone"),
                    o.has("yuyueInMinutes") ? LocalDateTime.now().plusMinutes(o.get("yuyueInMinutes").getAsLong()).format(MINUTE) : "");
            order.createtime = LocalDateTime.now().minusMinutes(o.get("minutesAgo").getAsLong()).format(TIME);
            order.nowCity = order.mudiCity = str(c, "city");
        }
    }

    // ------------------------------------------------------------------ what tests call

    /** The last SMS code sent to this phone for this type ("1" register, "2" login, "3" password, "4" new phone). */
    public synchronized String smsCode(String phone, String type) {
        return codes.get(phone + "|" + type);
    }

    /** A customer places an instant order; returns its id. */
    public synchronized String addOrder(double lat, double lon, String createaddr, double endLat, double endLon,
                                        String endaddr, String cphone) {
        return addOrder(lat, lon, createaddr, endLat, endLon, endaddr, cphone, "");
    }

    /** A customer places an order, reserved for yuyueTime ("yyyy-MM-dd HH:mm") when that is not empty. */
    public synchronized String addOrder(double lat, double lon, String createaddr, double endLat, double endLon,
                                        String endaddr, String cphone, String yuyueTime) {
        String id = newOrder(lat, lon, createaddr, endLat, endLon, endaddr, cphone, yuyueTime == null ? "" : yuyueTime).id;
        notifyAll();
        return id;
    }

    /** The dispatcher assigns an open order to a driver (uid or phone): getIfZhipaidan offers it from now on. */
    public synchronized void dispatch(String orderId, String driver) {
        Order o = orders.get(orderId);
        Driver d = driver(driver);
        if (o == null || d == null || !OPEN.equals(o.phase)) throw new IllegalArgumentException("no open order " + orderId + " or no driver " + driver);
        o.dispatchedTo = d.uid;
        o.refusedBy.remove(d.uid);
        message(d, "指派订单", "您有一个指派订单：" + o.createaddr + " → " + o.endaddr);
        notifyAll();
    }

    /** A payment arrives: by trade number (ordernum / prepayid / out_trade_no), or for an order by its id or number. */
    public synchronized boolean markPaid(String id) {
        Payment pay = payments.get(id);
        if (pay == null) {
            Order o = order(id);
            if (o == null || !UNPAID.equals(o.phase)) return false;
            pay = o.tradeNo == null ? null : payments.get(o.tradeNo);
            if (pay == null) {
                BigDecimal amount = money(o.settlemoney);
                pay = payment("order", o.driver, amount == null ? BigDecimal.ZERO : amount, "4");
            }
            pay.orderId = o.id;
        }
        if (pay.paid) return false;
        settle(pay);
        notifyAll();
        return true;
    }

    /** The trade number of the newest payment still unpaid, or null. */
    public synchronized String latestPendingPayment() {
        String last = null;
        for (Payment p : payments.values()) if (!p.paid) last = p.tradeNo;
        return last;
    }

    /** A passenger scans the driver's QR code and orders: the next saomaMembercycle poll reports it. */
    public synchronized void passengerScan(String driver, String createAddr, String createjwd, String endAddr,
                                           String endjwd, String mudiCity, String passengerPhone) {
        Driver d = driver(driver);
        if (d == null) throw new IllegalArgumentException("no driver " + driver);
        JsonObject s = new JsonObject();
        s.addProperty("createAddr", createAddr);
        s.addProperty("createjwd", createjwd);
        s.addProperty("endAddr", endAddr);
        s.addProperty("endjwd", endjwd);
        s.addProperty("mudiCity", mudiCity);
        s.addProperty("smallMemberPhone", passengerPhone);
        d.scans.add(s);
        notifyAll();
    }

    /** Customer service sets a driver's pay password (userInfo hands out its MD5). */
    public synchronized void setPayPassword(String driver, String plain) {
        need(driver).p.addProperty("password", md5(plain));
        notifyAll();
    }

    /** Customer service bans a driver: every call with the driver's uid is answered with the ban note. */
    public synchronized void ban(String driver) {
        need(driver).banned = true;
        notifyAll();
    }

    /** The account is deleted: calls with its uid get result "222". */
    public synchronized void deleteDriver(String driver) {
        drivers.remove(need(driver).uid);
        notifyAll();
    }

    /** The driver signs in on another device: the app's session (its equipid) now gets result "111". */
    public synchronized void loginElsewhere(String driver) {
        need(driver).equipid = newEquipid();
        notifyAll();
    }

    /** A new app version is released: checkUpdate answers it from now on. */
    public synchronized void release(String num, String versionnum, String downurl) {
        JsonObject u = seed.getAsJsonObject("update");
        u.addProperty("num", num);
        u.addProperty("versionnum", versionnum);
        u.addProperty("downurl", downurl);
    }

    public synchronized String uidOf(String phone) {
        Driver d = driver(phone);
        return d == null ? null : d.uid;
    }

    /** The driver's profile as userInfo sends it. */
    public synchronized JsonObject driverInfo(String driver) {
        return profile(need(driver));
    }

    /** An order as cycle sends it (plus its phase), by id or number; null when unknown. */
    public synchronized JsonObject orderInfo(String idOrNo) {
        Order o = order(idOrNo);
        if (o == null) return null;
        JsonObject j = cycleData(o);
        j.addProperty("phase", o.phase);
        j.addProperty("paytype", o.paytype);
        return j;
    }

    // ------------------------------------------------------------------ lookups

    Driver driver(String uidOrPhone) {
        if (uidOrPhone == null) return null;
        Driver d = drivers.get(uidOrPhone);
        if (d != null) return d;
        for (Driver x : drivers.values()) if (uidOrPhone.equals(x.phone)) return x;
        return null;
    }

    private Driver need(String driver) {
        Driver d = driver(driver);
        if (d == null) throw new IllegalArgumentException("no driver " + driver);
        return d;
    }

    Order order(String idOrNo) {
        if (idOrNo == null) return null;
        Order o = orders.get(idOrNo);
        if (o != null) return o;
        for (Order x : orders.values()) if (idOrNo.equals(x.orderno)) return x;
        return null;
    }

    String next() {
        return String.valueOf(++seq);
    }

    String tradeNo(String prefix) {
        return prefix + LocalDateTime.now().format(STAMP) + next();
    }

    // ------------------------------------------------------------------ drivers

    Driver register(String phone, String pwd, String province, String city, String invitedBy) {
        Driver d = new Driver();
        d.uid = String.valueOf(10000 + drivers.size() + 1);
        while (drivers.containsKey(d.uid)) d.uid = next();
        d.phone = phone;
        d.pwd = pwd;
        d.province = province;
        d.invitedBy = invitedBy;
        d.justRegistered = true;
        JsonObject c = seed.getAsJsonObject("center");
        d.lat = c.get("lat").getAsDouble();
        d.lon = c.get("lon").getAsDouble();
        d.p = seed.getAsJsonObject("driverDefaults").deepCopy();
        d.p.addProperty("regicity", city);
        d.p.addProperty("regitime", now());
        d.p.addProperty("qrcode", "YQ" + d.uid);
        drivers.put(d.uid, d);
        for (JsonElement e : seed.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            addTemplate(d, t);
        }
        message(d, "注册成功", "欢迎加入，购买接单次数或开通会员卡后即可接单。");
        return d;
    }

    static String newEquipid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    boolean cardValid(Driver d) {
        return !d.cardType.isEmpty() && System.currentTimeMillis() < d.cardOver;
    }

    JsonObject profile(Driver d) {
        JsonObject j = d.p.deepCopy();
        boolean card = cardValid(d);
        j.addProperty("overdueTime", card ? d.cardOver : 0);
        j.addProperty("accountbalance", String.valueOf(d.uses));
        j.addProperty("usertype", card ? d.cardType : "0");
        j.addProperty("membercardstarttime", d.cardStart == 0 ? "" : day(d.cardStart));
        j.addProperty("membercardovertime", d.cardOver == 0 ? "" : day(d.cardOver));
        j.addProperty("walletbalance", fmt(d.wallet));
        j.addProperty("state", d.banned ? "1" : "0");
        JsonObject t = templates.get(str(d.p, "mbid"));
        j.addProperty("mbname", t == null ? "" : str(t, "mbname"));
        return j;
    }

    void message(Driver d, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("messageid", next());
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createtime", now());
        m.addProperty("state", "0");
        d.messages.add(0, m);
    }

    /** Changes the order-taking count and writes the count ledger (accountBalanceDetail). */
    void uses(Driver d, int delta, String name) {
        d.uses += delta;
        JsonObject e = new JsonObject();
        e.addProperty("name", name);
        e.addProperty("type", delta > 0 ? "0" : "1");
        e.addProperty("money", String.valueOf(Math.abs(delta)));
        e.addProperty("adtime", now());
        e.addProperty("title", name);
        e.addProperty("time", now());
        d.usesLog.add(0, e);
    }

    /** Changes the wallet and writes the wallet ledger (walletDetailList). */
    void wallet(Driver d, BigDecimal delta, String title, String content) {
        d.wallet = d.wallet.add(delta).setScale(2, RoundingMode.HALF_UP);
        JsonObject e = new JsonObject();
        e.addProperty("balance", fmt(d.wallet));
        e.addProperty("type", delta.signum() >= 0 ? "0" : "1");
        e.addProperty("title", title);
        e.addProperty("content", content);
        e.addProperty("money", fmt(delta.abs()));
        e.addProperty("adtime", now());
        d.walletLog.add(0, e);
    }

    JsonObject card(String cardid) {
        for (JsonElement e : seed.getAsJsonArray("cards"))
            if (cardid.equals(str(e.getAsJsonObject(), "cardid"))) return e.getAsJsonObject();
        return null;
    }

    /** The expiry a card bought now would give: from the end of a valid card, else from now. */
    long cardEnd(Driver d, JsonObject card) {
        long from = cardValid(d) ? d.cardOver : System.currentTimeMillis();
        return from + card.get("days").getAsLong() * 86_400_000L;
    }

    // ------------------------------------------------------------------ payments

    Payment payment(String kind, String uid, BigDecimal amount, String way) {
        Payment p = new Payment();
        p.tradeNo = tradeNo("T");
        p.kind = kind;
        p.uid = uid;
        p.amount = amount;
        p.way = way;
        payments.put(p.tradeNo, p);
        return p;
    }

    void settle(Payment pay) {
        pay.paid = true;
        Driver d = drivers.get(pay.uid);
        switch (pay.kind) {
            case "uses":
                if (d == null) return;
                uses(d, pay.count, "购买接单次数");
                d.recharged = true;
                message(d, "购买成功", "已到账接单次数" + pay.count + "次，支付" + fmt(pay.amount) + "元。");
                break;
            case "wallet":
                if (d == null) return;
                wallet(d, pay.amount, "钱包充值", way(pay.way) + "充值");
                d.recharged = true;
                message(d, "充值成功", "钱包充值" + fmt(pay.amount) + "元已到账。");
                break;
            case "card":
                if (d == null) return;
                JsonObject card = card(pay.cardid);
                long end = cardEnd(d, card);
                if (!cardValid(d)) d.cardStart = System.currentTimeMillis();
                d.cardOver = end;
                d.cardType = str(card, "cardtype");
                d.recharged = true;
                JsonObject e = new JsonObject();
                e.addProperty("title", "开通" + str(card, "name"));
                e.addProperty("time", now());
                e.addProperty("money", "¥" + fmt(pay.amount));
                e.addProperty("name", str(card, "name"));
                e.addProperty("type", "0");
                e.addProperty("adtime", now());
                d.cardLog.add(0, e);
                message(d, "开卡成功", str(card, "name") + "已开通，有效期至" + day(end) + "。");
                break;
            default:
                Order o = orders.get(pay.orderId);
                o.phase = PAID;
                o.paytype = pay.way;
                if (d != null && !"0".equals(pay.way) && !"3".equals(pay.way)) {
                    wallet(d, pay.amount, "订单收入", "订单" + o.orderno);
                }
                if (d != null) message(d, "订单已支付", "订单" + o.orderno + "已支付" + o.settlemoney + "元（" + payType(pay.way) + "）。");
        }
    }

    static String way(String way) {
        switch (way) {
            case "0": return "微信";
            case "1": return "支付宝";
            case "2": return "余额";
            default: return "其他";
        }
    }

    /** Order payment types: 0 cash, 1 WeChat QR, 2 Alipay QR, 3 the driver's collection code, 4 mini program. */
    static String payType(String type) {
        switch (type) {
            case "0": return "现金";
            case "1": return "微信";
            case "2": return "支付宝";
            case "3": return "收款码";
            default: return "小程序";
        }
    }

    // ------------------------------------------------------------------ orders

    Order newOrder(double lat, double lon, String createaddr, double endLat, double endLon, String endaddr,
                   String cphone, String yuyueTime) {
        Order o = new Order();
        o.id = next();
        o.orderno = tradeNo("DD");
        o.type = yuyueTime.isEmpty() ? "1" : "2";
        o.yuyueTime = yuyueTime;
        o.createtime = now();
        o.createaddr = createaddr;
        o.createjwd = lat + "," + lon;
        o.endaddr = endaddr;
        o.endjwd = endLat + "," + endLon;
        o.cphone = cphone;
        double km = distance(lat, lon, endLat, endLon) / 1000 * 1.3;
        o.yuguLicheng = fmt(BigDecimal.valueOf(km));
        o.yuguPrice = estimate(km);
        orders.put(o.id, o);
        return o;
    }

    /** A customer's fare estimate from the first seed template's first band. */
    String estimate(double km) {
        JsonObject band = seed.getAsJsonArray("templates").get(0).getAsJsonObject()
                .getAsJsonArray("timeAndPriceList").get(0).getAsJsonObject();
        double qibu = num(str(band, "qibu")), step = num(str(band, "kilometre"));
        double fare = num(str(band, "price"));
        if (km > qibu) fare += Math.ceil((km - qibu) / step) * num(str(band, "pullqibu"));
        return fmt(BigDecimal.valueOf(fare));
    }

    long waitSeconds(Order o) {
        long s = o.waitSeconds;
        if (o.waitFrom > 0) s += (System.currentTimeMillis() - o.waitFrom) / 1000;
        return s;
    }

    /** The position of the driver on the order: last reported, else the driver's, else the pick-up. */
    String nowjwd(Order o) {
        if (!o.nowjwd.isEmpty()) return o.nowjwd;
        Driver d = o.driver == null ? null : drivers.get(o.driver);
        if (d != null && (d.lat != 0 || d.lon != 0)) return d.lat + "," + d.lon;
        return o.createjwd;
    }

    /** What cycle reports (both the driver's order screen and the order preview read it). */
    JsonObject cycleData(Order o) {
        Driver d = o.driver == null ? null : drivers.get(o.driver);
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("orderno", o.orderno);
        j.addProperty("type", o.type);
        j.addProperty("createTime", o.createtime);
        j.addProperty("state", status(o));
        j.addProperty("status", status(o));
        j.addProperty("createaddr", o.createaddr);
        j.addProperty("endaddr", o.endaddr);
        j.addProperty("createjwd", o.createjwd);
        j.addProperty("endjwd", o.endjwd);
        j.addProperty("statlatlng", o.createjwd);
        j.addProperty("endlatlng", o.endjwd);
        j.addProperty("nowjwd", nowjwd(o));
        j.addProperty("settlemoney", o.settlemoney);
        j.addProperty("mileage", o.mileage);
        j.addProperty("daodaTime", o.daodaTime == 0 ? "" : String.valueOf(o.daodaTime));
        j.addProperty("icon", "");
        j.addProperty("nickname", "");
        j.addProperty("phone", o.cphone);
        j.addProperty("xicon", "");
        j.addProperty("xnickname", "");
        j.addProperty("xphone", o.cphone);
        j.addProperty("carNo", d == null ? "" : str(d.p, "carNo"));
        j.addProperty("carscore", d == null ? "" : str(d.p, "carscore"));
        j.addProperty("canceltime", o.cancelTime == 0 ? "" : time(o.cancelTime));
        j.addProperty("brachtime", o.yuyueTime);
        j.addProperty("ridingtime", o.startTime == 0 ? "0" : time(o.startTime));
        return j;
    }

    /**
     * The status cycle reports: 1 still looking for a driver, 5 waiting at the pick-up, 6 waiting over (trip on),
     * 7 at the destination, 8 cancelled; a taken order on its way to the pick-up reports 0.
     */
    static String status(Order o) {
        switch (o.phase) {
            case OPEN: return "1";
            case ACCEPTED: return "0";
            case WAITING: return "5";
            case SERVING: return "6";
            case CANCELLED: return "8";
            default: return "7";
        }
    }

    // ------------------------------------------------------------------ templates

    void addTemplate(Driver d, JsonObject t) {
        String mbid = next();
        t.addProperty("mbid", mbid);
        t.addProperty("uid", d.uid);
        templates.put(mbid, t);
        if (str(d.p, "mbid").isEmpty()) d.p.addProperty("mbid", mbid);
    }

    JsonObject rule(JsonObject t) {
        JsonObject j = t.deepCopy();
        j.remove("uid");
        Driver d = drivers.get(str(t, "uid"));
        j.addProperty("state", d != null && str(t, "mbid").equals(str(d.p, "mbid")) ? "1" : "0");
        if (!j.has("longwayamountList")) j.add("longwayamountList", new JsonArray());
        if (!j.has("timeAndPriceList")) j.add("timeAndPriceList", new JsonArray());
        return j;
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A positive amount of money, or null. */
    static BigDecimal money(String s) {
        try {
            BigDecimal m = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
            return m.signum() > 0 ? m : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }

    static String day(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(DAY);
    }

    static LocalDate date(String time) {
        return LocalDate.parse(time.substring(0, 10), DAY);
    }

    /** "lat,lon" as two numbers, or null. */
    static double[] point(String jwd) {
        String[] p = jwd == null ? new String[0] : jwd.split(",");
        if (p.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(ThreadLocalRandom.current().nextInt(10));
        return b.toString();
    }
}
