// Stand-in for the app's backend server: its state in memory, seeded from seed.json, and the answer of each path.
package stubserver;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Backend {

    /** A raw HTTP answer: JSON text or the bytes of a served file. */
    static final class Reply {
        int status = 200;
        String contentType = "application/json;charset=UTF-8";
        byte[] body;

        static Reply json(JsonObject o) {
            Reply r = new Reply();
            r.body = o.toString().getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply notFound() {
            Reply r = json(reply("404", "接口不存在"));
            r.status = 404;
            return r;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<Integer, String> STATUS = Map.of(10, "待接单", 20, "待出发", 30, "已出发", 35, "服务中",
            40, "客户已取消", 45, "师傅已取消", 50, "待审核", 60, "已完成", 70, "售后中");
    /** For each status a master may set, the statuses it may follow. */
    private static final Map<Integer, Set<Integer>> STEPS = Map.of(30, Set.of(20), 35, Set.of(30), 50, Set.of(35), 45, Set.of(20, 30, 35));
    /** Profile fields updateUser takes from the form. */
    private static final String[] PROFILE = {"realName", "userProvince", "userCity", "userArea", "userAuthenticationStatus", "checkGrabSheet"};

    private final String base;
    private final JsonArray users, orders, serviceTypes, trainings, bookings, messages, cash, points, pages;
    private final JsonObject app;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, StubServer.Upload> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Backend(String seedJson, String base) {
        this.base = base;
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        users = seed.getAsJsonArray("users");
        orders = seed.getAsJsonArray("orders");
        serviceTypes = seed.getAsJsonArray("serviceTypes");
        trainings = seed.getAsJsonArray("trainings");
        bookings = seed.getAsJsonArray("bookings");
        messages = seed.getAsJsonArray("messages");
        cash = seed.getAsJsonArray("cashRecords");
        points = seed.getAsJsonArray("pointRecords");
        pages = seed.getAsJsonArray("pages");
        app = seed.getAsJsonObject("appVersion");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
            StubServer.Upload f = new StubServer.Upload();
            f.contentType = "image/png";
            f.bytes = Base64.getDecoder().decode(e.getValue().getAsString());
            files.put(e.getKey(), f);
        }
        StubServer.Upload apk = new StubServer.Upload();
        apk.contentType = "application/vnd.android.package-archive";
        apk.bytes = apkBytes();
        files.put(s(app, "apkName"), apk);
    }

    synchronized Reply answer(String path, Map<String, String> p, Map<String, StubServer.Upload> uploads, String token) {
        if (path.startsWith("files/")) {
            StubServer.Upload f = files.get(path.substring(6));
            if (f == null) return Reply.notFound();
            Reply r = new Reply();
            r.contentType = f.contentType;
            r.body = f.bytes;
            return r;
        }
        JsonObject me = token == null ? null : tokens.get(token);
        JsonObject answer = switch (path) {
            case "basics/createCaptcha" -> captcha(p);
            case "user/register" -> register(p);
            case "user/login" -> login(p);
            case "user/resetPassword" -> resetPassword(p);
            case "basics/SearchbaseOtherList" -> pagesOfType(p.get("type"));
            case "serving/searchTypeList" -> data(ok("查询成功"), serviceTypes);
            case "applet/selectLatestAppVersionNum" -> latestVersion(p.get("appV"));
            case "homePageData/selectOne" -> homePage();
            case "demand/orderDetail" -> orderDetail(p.get("orderCode"));
            case "masterWorker/searchMasterWorker" -> ranking(p);
            default -> withUser(path, me, p, uploads);
        };
        return answer == null ? Reply.notFound() : Reply.json(answer);
    }

    private JsonObject withUser(String path, JsonObject me, Map<String, String> p, Map<String, StubServer.Upload> uploads) {
        Supplier<JsonObject> call = switch (path) {
            case "user/resetUserPassword" -> () -> changePassword(me, p);
            case "user/searchUser" -> () -> data(ok("查询成功"), profile(me));
            case "user/updateUser" -> () -> updateUser(me, p);
            case "resources/img" -> () -> upload(me, p.get("type"), uploads.get("img"));
            case "training/trainingList" -> () -> trainingList(me, p);
            case "training/saveTraining" -> () -> saveTraining(me, p.get("trainingId"));
            case "training/SearchtrainingUserAuditList" -> () -> myBookings(me, p);
            case "demand/SearchorderShifuList" -> () -> grabHall(me, p);
            case "demand/SearchorderList" -> () -> page(ok("查询成功"), views(o -> mine(o, me) && Set.of(20, 30, 35).contains(status(o))), p);
            case "demand/orderList" -> () -> page(ok("查询成功"), views(o -> mine(o, me) && inList(o, p.get("ststus"))), p);
            case "demand/GrabSheet" -> () -> grab(me, p.get("orderCode"));
            case "demand/updateDemand" -> () -> updateDemand(me, p.get("orderCode"), p.get("orderStatus"));
            case "message/messageList" -> () -> messageList(me, p);
            case "demand/saveDemand" -> () -> markRead(me, p.get("messageId"));
            case "user/SearchCashWithdrawalList" -> () -> wallet(me, p);
            case "integralInf/integralInfList" -> () -> pointList(me, p);
            default -> null;
        };
        if (call == null) return null;
        return me == null ? reply("401", "登录已失效,请重新登录") : call.get();
    }

    // ---- accounts

    private JsonObject captcha(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (mobile.isEmpty()) return fail("请填写手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        JsonObject r = ok("验证码已发送");
        r.addProperty("data", code);
        return r;
    }

    private boolean codeMatches(Map<String, String> p) {
        String code = codes.get(p.getOrDefault("mobile", ""));
        if (code == null || !code.equals(p.get("captcha"))) return false;
        codes.remove(p.get("mobile"));
        return true;
    }

    private JsonObject register(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (mobile.isEmpty() || p.getOrDefault("password", "").isEmpty()) return fail("请填写手机号和密码");
        if (user(mobile) != null) return fail("该手机号已注册");
        if (!codeMatches(p)) return fail("验证码错误");
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("password", p.get("password"));
        u.addProperty("recommendCode", "M" + (nextId++));
        u.addProperty("userAuthenticationStatus", 0);
        u.addProperty("userScore", 5);
        u.addProperty("checkGrabSheet", "true");
        users.add(u);
        return ok("注册成功");
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject u = user(p.getOrDefault("mobile", ""));
        if (u == null) return fail("该手机号未注册");
        if (p.containsKey("password")) {
            if (!u.has("password") || !s(u, "password").equals(p.get("password"))) return fail("密码错误");
        } else if (!codeMatches(p)) {
            return fail("验证码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject user = new JsonObject();
        for (String k : new String[]{"mobile", "realName", "headImg"}) user.addProperty(k, k.equals("headImg") ? url(s(u, k)) : s(u, k));
        user.addProperty("userIntegral", integral(u));
        user.addProperty("cashMoney", balance(u));
        user.addProperty("userScore", s(u, "userScore"));
        user.addProperty("userAuthenticationStatus", i(u, "userAuthenticationStatus"));
        JsonObject data = new JsonObject();
        data.addProperty("authenticationToken", token);
        data.add("user", user);
        return data(ok("登录成功"), data);
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject u = user(p.getOrDefault("mobile", ""));
        if (u == null) return fail("该手机号未注册");
        if (p.getOrDefault("password", "").isEmpty()) return fail("请填写新密码");
        if (!codeMatches(p)) return fail("验证码错误");
        u.addProperty("password", p.get("password"));
        return ok("密码已重置");
    }

    private JsonObject changePassword(JsonObject me, Map<String, String> p) {
        if (!s(me, "password").equals(p.get("oldPassword"))) return fail("原密码错误");
        if (p.getOrDefault("newPassword", "").isEmpty()) return fail("请填写新密码");
        me.addProperty("password", p.get("newPassword"));
        return ok("密码修改成功");
    }

    private JsonObject profile(JsonObject u) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"realName", "userProvince", "userCity", "userArea", "recommendCode", "checkGrabSheet"}) {
            d.addProperty(k, s(u, k));
        }
        for (String k : new String[]{"headImg", "frontOfCardImgUrl", "frontOfCardSideImgUrl"}) d.addProperty(k, url(s(u, k)));
        d.addProperty("userAuthenticationStatus", i(u, "userAuthenticationStatus"));
        d.addProperty("userScore", dbl(u, "userScore"));
        d.addProperty("userIntegral", integral(u));
        d.addProperty("userPrice", balance(u));
        d.addProperty("orderNum", orderNum(u));
        d.addProperty("msgNum", list(messages, m -> s(m, "mobile").equals(s(u, "mobile")) && !m.get("checkRead").getAsBoolean()).size());
        return d;
    }

    private JsonObject updateUser(JsonObject me, Map<String, String> p) {
        for (String k : PROFILE) {
            String v = p.get(k);
            if (v == null || v.isEmpty()) continue;
            if (k.equals("userAuthenticationStatus")) me.addProperty(k, Integer.parseInt(v));
            else me.addProperty(k, v);
        }
        return ok("修改成功");
    }

    /** Stores the picture; type 0 is the avatar, 1 and 2 the ID card's front and back. */
    private JsonObject upload(JsonObject me, String type, StubServer.Upload img) {
        if (img == null || img.bytes.length == 0) return fail("请选择图片");
        String name = "up" + (nextId++) + (img.fileName.contains(".") ? img.fileName.substring(img.fileName.lastIndexOf('.')) : ".png");
        files.put(name, img);
        String field = type == null ? null : switch (type) {
            case "0" -> "headImg";
            case "1" -> "frontOfCardImgUrl";
            case "2" -> "frontOfCardSideImgUrl";
            default -> null;
        };
        if (field != null) me.addProperty(field, "files/" + name);
        JsonObject r = ok("上传成功");
        r.addProperty("data", url("files/" + name));
        return r;
    }

    // ---- pages, version, totals

    private JsonObject pagesOfType(String type) {
        List<JsonObject> found = list(pages, o -> s(o, "type").equals(type));
        return found.isEmpty() ? fail("暂无内容") : data(ok("查询成功"), array(found));
    }

    private JsonObject latestVersion(String appV) {
        String latest = s(app, "appVersionNum");
        if (compareVersions(latest, appV == null ? "" : appV) <= 0) return ok("已是最新版本");
        JsonObject d = new JsonObject();
        d.addProperty("appVersionNum", latest);
        d.addProperty("appVersionDesc", s(app, "appVersionDesc"));
        d.addProperty("appUrl", url("files/" + s(app, "apkName")));
        return data(ok("发现新版本"), d);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int c = Integer.compare(k < x.length ? num(x[k], 0) : 0, k < y.length ? num(y[k], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private JsonObject homePage() {
        JsonObject d = new JsonObject();
        d.addProperty("masterWorkerCount", list(users, u -> i(u, "userAuthenticationStatus") == 30).size());
        d.addProperty("orderCount", orders.size());
        d.addProperty("amount", earned(o -> true));
        return data(ok("查询成功"), d);
    }

    private JsonObject ranking(Map<String, String> p) {
        List<JsonObject> masters = list(users, u -> i(u, "userAuthenticationStatus") == 30);
        masters.sort(Comparator.comparingInt((JsonObject u) -> -orderNum(u)).thenComparingDouble(u -> -dbl(u, "userScore")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : masters) {
            JsonObject row = new JsonObject();
            row.addProperty("realName", s(u, "realName"));
            row.addProperty("headImg", url(s(u, "headImg")));
            row.addProperty("userScore", dbl(u, "userScore"));
            row.addProperty("orderNum", orderNum(u));
            rows.add(row);
        }
        return page(ok("查询成功"), rows, p);
    }

    // ---- orders

    private JsonObject grabHall(JsonObject me, Map<String, String> p) {
        DPoint here = new DPoint(dbl(p.get("latitude")), dbl(p.get("longitude")));
        List<JsonObject> free = list(orders, o -> status(o) == 10);
        free.sort(Comparator.comparingDouble(o -> CoordinateConverter.calculateLineDistance(here, new DPoint(dbl(o, "latitude"), dbl(o, "longitude")))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : free) rows.add(view(o));
        JsonObject r = page(ok("查询成功"), rows, p);
        r.addProperty("orderCount", orderNum(me));
        r.addProperty("ordermoney", earned(o -> mine(o, me)));
        return r;
    }

    /** ststus: 1 running, 2 booked (door time still ahead), 3 in review, 4 done, 5 cancelled, 6 after-sale. */
    private static boolean inList(JsonObject o, String list) {
        int st = status(o);
        boolean ahead = s(o, "doorTime").compareTo(now()) > 0;
        return switch (list == null ? "" : list) {
            case "1" -> st == 30 || st == 35 || (st == 20 && !ahead);
            case "2" -> st == 20 && ahead;
            case "3" -> st == 50;
            case "4" -> st == 60;
            case "5" -> st == 40 || st == 45;
            case "6" -> st == 70;
            default -> false;
        };
    }

    private JsonObject orderDetail(String code) {
        JsonObject o = order(code);
        if (o == null) return fail("订单不存在");
        JsonObject info = view(o);
        info.addProperty("checkEvaluate", o.has("comment"));
        JsonObject comment = o.has("comment") ? o.getAsJsonObject("comment").deepCopy() : new JsonObject();
        if (!comment.has("score")) comment.addProperty("score", 0);
        JsonObject d = new JsonObject();
        d.add("gOrderInfo", info);
        d.add("gComment", comment);
        d.add("gAfterSale", o.has("afterSale") ? o.getAsJsonObject("afterSale").deepCopy() : new JsonObject());
        return data(ok("查询成功"), d);
    }

    private JsonObject grab(JsonObject me, String code) {
        JsonObject o = order(code);
        if (o == null) return fail("订单不存在");
        if (status(o) != 10 || o.has("master")) return fail("手慢了,该订单已被其他师傅抢走");
        o.addProperty("master", s(me, "mobile"));
        o.addProperty("orderStatus", 20);
        o.addProperty("receiptTime", now());
        return ok("抢单成功");
    }

    private JsonObject updateDemand(JsonObject me, String code, String to) {
        JsonObject o = order(code);
        if (o == null) return fail("订单不存在");
        if (!mine(o, me)) return fail("这不是您的订单");
        int next = num(to, -1);
        if (!STEPS.containsKey(next) || !STEPS.get(next).contains(status(o))) return fail("订单状态已变更,请刷新后重试");
        o.addProperty("orderStatus", next);
        if (next == 50) o.addProperty("technicianTime", now());
        if (next == 45) {
            JsonObject cancel = new JsonObject();
            cancel.addProperty("updateTime", now());
            cancel.addProperty("updateName", s(me, "realName").isEmpty() ? s(me, "mobile") : s(me, "realName"));
            o.add("afterSale", cancel);
        }
        return ok(next == 45 ? "订单已取消" : next == 50 ? "已提交完成,等待审核" : STATUS.get(next));
    }

    private List<JsonObject> views(Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list(orders, which)) rows.add(view(o));
        return rows;
    }

    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("master");
        v.remove("comment");
        v.remove("afterSale");
        v.addProperty("orderStatusDesc", STATUS.getOrDefault(status(o), ""));
        return v;
    }

    // ---- training, messages, wallet, points

    private JsonObject trainingList(JsonObject me, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : list(trainings, t -> true)) {
            JsonObject v = t.deepCopy();
            v.addProperty("checkBook", !own(bookingsOf(s(t, "id")), me).isEmpty());
            rows.add(v);
        }
        return page(ok("查询成功"), rows, p);
    }

    private JsonObject saveTraining(JsonObject me, String id) {
        List<JsonObject> found = list(trainings, t -> s(t, "id").equals(id));
        if (found.isEmpty()) return fail("培训场次不存在");
        JsonObject t = found.get(0);
        JsonArray booked = bookingsOf(id);
        if (!own(booked, me).isEmpty()) return fail("您已预约该场次");
        if (booked.size() >= i(t, "totalNum")) return fail("该场次已约满");
        JsonObject b = new JsonObject();
        b.addProperty("trainingId", i(t, "id"));
        b.addProperty("mobile", s(me, "mobile"));
        b.addProperty("auditStatus", 10);
        bookings.add(b);
        return ok("预约成功");
    }

    private JsonObject myBookings(JsonObject me, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : own(bookings, me)) {
            JsonObject v = list(trainings, t -> i(t, "id") == i(b, "trainingId")).get(0).deepCopy();
            v.addProperty("auditStatusDesc", i(b, "auditStatus") == 20 ? "已通过" : i(b, "auditStatus") == 30 ? "未通过" : "待审核");
            rows.add(0, v);
        }
        return page(ok("查询成功"), rows, p);
    }

    private JsonObject messageList(JsonObject me, Map<String, String> p) {
        List<JsonObject> rows = own(messages, me);
        rows.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed());
        return page(ok("查询成功"), rows, p);
    }

    private JsonObject markRead(JsonObject me, String id) {
        List<JsonObject> found = list(messages, m -> s(m, "id").equals(id) && s(m, "mobile").equals(s(me, "mobile")));
        if (found.isEmpty()) return fail("消息不存在");
        found.get(0).addProperty("checkRead", true);
        return ok("已读");
    }

    private JsonObject wallet(JsonObject me, Map<String, String> p) {
        List<JsonObject> rows = own(cash, me);
        rows.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
        JsonObject r = page(ok("查询成功"), rows, p);
        r.addProperty("userPrice", balance(me));
        r.addProperty("ordermoney", earned(o -> mine(o, me)));
        return r;
    }

    /** type 1 income, 2 expense. */
    private JsonObject pointList(JsonObject me, Map<String, String> p) {
        List<JsonObject> rows = own(points, me);
        rows.removeIf(r -> !s(r, "type").equals(p.get("type")));
        rows.sort(Comparator.comparing((JsonObject r) -> s(r, "createTime")).reversed());
        JsonObject r = page(ok("查询成功"), rows, p);
        r.addProperty("userIntegral", integral(me));
        return r;
    }

    // ---- figures computed from the state

    private int orderNum(JsonObject u) {
        return list(orders, o -> mine(o, u) && status(o) != 40 && status(o) != 45).size();
    }

    /** The sum of orderPrice over the orders in review or later that match. */
    private String earned(Predicate<JsonObject> which) {
        return money(list(orders, o -> status(o) >= 50 && which.test(o)).stream().mapToDouble(o -> dbl(o, "orderPrice")).sum());
    }

    private String balance(JsonObject u) {
        return money(own(cash, u).stream().mapToDouble(c -> (i(c, "type") == 2 ? -1 : 1) * dbl(c, "money")).sum());
    }

    private String integral(JsonObject u) {
        return String.valueOf(own(points, u).stream()
                .mapToInt(r -> (i(r, "type") == 2 ? -1 : 1) * i(r, "integral")).sum());
    }

    // ---- helpers

    private JsonObject user(String mobile) {
        List<JsonObject> found = list(users, u -> s(u, "mobile").equals(mobile));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject order(String code) {
        List<JsonObject> found = list(orders, o -> s(o, "orderCode").equals(code));
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean mine(JsonObject o, JsonObject u) {
        return s(o, "master").equals(s(u, "mobile"));
    }

    private static int status(JsonObject o) {
        return i(o, "orderStatus");
    }

    private JsonArray bookingsOf(String trainingId) {
        return array(list(bookings, b -> s(b, "trainingId").equals(trainingId)));
    }

    private List<JsonObject> own(JsonArray a, JsonObject u) {
        return copies(list(a, r -> s(r, "mobile").equals(s(u, "mobile"))));
    }

    private static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject c = r.deepCopy();
            c.remove("mobile");
            out.add(c);
        }
        return out;
    }

    private static List<JsonObject> list(JsonArray a, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (which.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** One page of rows by "page" (from 1) and "limit" (10 by default), with the total as "count". */
    private static JsonObject page(JsonObject r, List<JsonObject> rows, Map<String, String> p) {
        int limit = Math.max(1, num(p.get("limit"), 10));
        int from = Math.min(rows.size(), (Math.max(1, num(p.get("page"), 1)) - 1) * limit);
        r.add("data", array(rows.subList(from, Math.min(rows.size(), from + limit))));
        r.addProperty("count", rows.size());
        return r;
    }

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static JsonObject reply(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(String msg) {
        return reply("200", msg);
    }

    private static JsonObject fail(String msg) {
        return reply("500", msg);
    }

    private static JsonObject data(JsonObject r, JsonElement data) {
        r.add("data", data);
        return r;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        return num(s(o, k), 0);
    }

    private static double dbl(JsonObject o, String k) {
        return dbl(s(o, k));
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int num(String v, int fallback) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The apk the latest version names: a small zip archive, as an apk is. */
    private byte[] apkBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write((s(app, "appVersionNum") + "\n" + s(app, "appVersionDesc")).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
