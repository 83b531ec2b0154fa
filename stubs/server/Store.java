// Stands in for the app's server database: in-memory state of the replacement backend, seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps all server state in memory: members, login tokens, verification codes, shipments, orders,
 * pushes and payments. At construction it copies shipper members and shipments from the seed JSON,
 * and it sets shipment send and create times relative to startup. nextId gives driver, order and
 * push ids from one counter that starts at 3000. Order changes go through move, which checks the
 * allowed previous statuses and stamps the time. It also settles a paid deposit: on completion
 * (60), or on a cancel or expiry when is_refund is 1, the deposit goes back to available_money.
 * Otherwise the deposit is forfeited. move then logs the change and pushes a message. row and info
 * build the reply shapes for lists and detail views. abs prefixes relative paths with base, so
 * base must hold the current request's host.
 */
class Store {

    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final Map<String, JsonObject> members = new LinkedHashMap<>(); // member_id -> driver or shipper
    final Map<String, String> tokens = new HashMap<>();            // token -> member_id
    final Map<String, String[]> codes = new HashMap<>();           // "target|event" -> {code, expiry ms}
    final List<JsonObject> shipments = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();              // a driver's order on a shipment
    final List<JsonObject> pushes = new ArrayList<>();
    final Map<String, JsonObject> payments = new HashMap<>();       // order_sn -> pending or paid deposit payment
    String base = "";                                               // "http://host:port" of the current request
    int seq = 3000;

    Store(String seedPath) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("shippers")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("type", "shipper");
            members.put(s(m, "member_id"), m);
        }
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("shipments")) {
            JsonObject sh = e.getAsJsonObject().deepCopy();
            sh.addProperty("send_time", "" + (now + sh.get("send_in_hours").getAsLong() * 3600));
            sh.addProperty("create_time", "" + (now - 3600L * (++i)));
            sh.addProperty("so_sn", "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date(millis())) + String.format("%04d", Integer.parseInt(s(sh, "id"))));
            sh.addProperty("chatid", s(sh, "member_id"));
            sh.addProperty("taken_by", "");
            sh.addProperty("assign_to", "");
            shipments.add(sh);
        }
    }

    // ---- small helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal dec(String v) {
        try {
            return v == null || v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Wall-clock time; java.time is read directly, so a test runner that fakes System time leaves the server's clock alone. */
    static long millis() {
        return java.time.Clock.systemUTC().millis();
    }

    static long now() {
        return millis() / 1000;
    }

    String nextId() {
        return "" + (++seq);
    }

    /** Makes a stored "/uploads/x" or "/images/x" path absolute for the requesting client. */
    String abs(String url) {
        return url.startsWith("/") ? base + url : url;
    }

    String absList(String urls) {
        if (urls.isEmpty()) return "";
        StringBuilder b = new StringBuilder();
        for (String u : urls.split(",")) b.append(b.length() > 0 ? "," : "").append(abs(u.trim()));
        return b.toString();
    }

    // ---- members, tokens, codes ----

    JsonObject driverByMobile(String mobile) {
        for (JsonObject m : members.values())
            if ("driver".equals(s(m, "type")) && mobile.equals(s(m, "member_mobile"))) return m;
        return null;
    }

    JsonObject newDriver(String mobile) {
        JsonObject m = new JsonObject();
        String id = nextId();
        m.addProperty("type", "driver");
        m.addProperty("member_id", id);
        m.addProperty("member_name", "司机" + mobile.substring(mobile.length() - 4));
        m.addProperty("member_avatar", "/images/avatar" + id + ".png");
        m.addProperty("member_mobile", mobile);
        m.addProperty("member_email", "");
        m.addProperty("approve_data", "0");
        m.addProperty("available_money", "0.00");
        m.addProperty("frozen_money", "0.00");
        m.addProperty("paypwd", "");
        m.addProperty("score", seed.get("driver_score").getAsDouble());
        m.add("cars", new JsonArray());
        m.add("cards", new JsonArray());
        m.add("searches", new JsonArray());
        members.put(id, m);
        push(id, "欢迎加入", "欢迎使用司机端，完成实名认证和车辆认证后即可接单。", "push", null);
        return m;
    }

    String login(JsonObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(m, "member_id"));
        return token;
    }

    JsonObject memberByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    String newCode(String kind, String target, String event) {
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        codes.put(target + "|" + event, new String[]{code, "" + (millis() + 10 * 60 * 1000)});
        System.out.println("[" + kind + "] " + target + " " + event + " " + code);
        return code;
    }

    boolean checkCode(String target, String event, String code, boolean consume) {
        String[] c = codes.get(target + "|" + event);
        if (c == null || !c[0].equals(code) || millis() > Long.parseLong(c[1])) return false;
        if (consume) codes.remove(target + "|" + event);
        return true;
    }

    // ---- shipments and orders ----

    JsonObject shipment(String id) {
        for (JsonObject sh : shipments) if (s(sh, "id").equals(id)) return sh;
        return null;
    }

    /** The driver's newest order on a shipment, or null. */
    JsonObject order(String memberId, String shipmentsId) {
        JsonObject found = null;
        for (JsonObject o : orders)
            if (s(o, "member_id").equals(memberId) && s(o, "shipments_id").equals(shipmentsId)) found = o;
        return found;
    }

    List<JsonObject> ordersOf(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) // newest first
            if (s(orders.get(i), "member_id").equals(memberId)) list.add(orders.get(i));
        return list;
    }

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    static boolean live(JsonObject o) {
        int st = status(o);
        return st == 20 || st == 22 || st == 30 || st == 40 || st == 50;
    }

    static boolean paid(JsonObject o) {
        return !s(o, "deposit_state").isEmpty();
    }

    static String statusText(int st) {
        switch (st) {
            case 2: return "已取消";
            case 3: return "已失效";
            case 20: return "待确认";
            case 22: return "取消中";
            case 30: return "待运输";
            case 40: return "运输中";
            case 50: return "待验收";
            case 60: return "待评价";
            case 70: return "已完成";
            default: return "";
        }
    }

    /** Comma tokens for the row buttons; a paid status-20 order has none (null in lists, whose rows then show it paid). */
    static String operation(JsonObject o, boolean forList) {
        switch (status(o)) {
            case 20: return !paid(o) ? "pay_deposit" : forList ? null : "";
            case 30: return !paid(o) ? "pay_deposit,orders_cancel" : "carry_start,orders_cancel,info";
            case 22: return "orders_cancel,info";
            case 40: return "carry_complete,info";
            case 60: return "info,evaluation";
            case 70: return "info,re_evaluation";
            default: return "info";
        }
    }

    JsonObject newOrder(JsonObject me, JsonObject sh) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId());
        o.addProperty("member_id", s(me, "member_id"));
        o.addProperty("shipments_id", s(sh, "id"));
        o.addProperty("status", 20);
        o.addProperty("create_time", "" + now());
        BigDecimal deposit = dec(s(sh, "deposit"));
        o.addProperty("deposit_state", deposit.signum() > 0 ? "" : "none"); // "" unpaid, paid, returned, forfeited
        o.addProperty("pay_amount", "0.00");
        o.add("log", new JsonArray());
        orders.add(o);
        log(o, "提交接单意向", "");
        return o;
    }

    void log(JsonObject o, String title, String images) {
        JsonObject l = new JsonObject();
        l.addProperty("title", title);
        l.addProperty("create_time", "" + now());
        l.addProperty("images", images);
        o.getAsJsonArray("log").add(l);
    }

    /**
     * Moves an order to a new status if it is in one of the given states, stamps the time, logs the move,
     * settles the deposit when the order ends and sends the driver an order message.
     */
    void move(JsonObject o, int to, String title, String message, int... from) throws ApiServer.Fail {
        int st = status(o);
        boolean ok = false;
        for (int f : from) ok |= f == st;
        if (!ok) throw new ApiServer.Fail(100, "订单当前状态为" + statusText(st) + "，无法" + title);
        o.addProperty("status", to);
        String stamp = to == 2 || to == 3 ? "cancel_time" : to == 30 ? "confirm_time" : to == 40 ? "carry_start_time"
                : to == 50 ? "carry_complete_time" : to == 60 ? "carry_confirm_time" : null;
        if (stamp != null) o.addProperty(stamp, "" + now());
        JsonObject sh = shipment(s(o, "shipments_id"));
        if ((to == 2 || to == 3 || to == 60) && "paid".equals(s(o, "deposit_state"))) {
            // the deposit comes back when the order is finished, or when it ends early and is refundable
            if (to == 60 || sh.get("is_refund").getAsInt() == 1) {
                JsonObject me = members.get(s(o, "member_id"));
                if (me != null) me.addProperty("available_money", money(dec(s(me, "available_money")).add(dec(s(o, "pay_amount")))));
                o.addProperty("deposit_state", "returned");
            } else {
                o.addProperty("deposit_state", "forfeited");
            }
        }
        if (to == 2 && s(sh, "taken_by").equals(s(o, "member_id"))) sh.addProperty("taken_by", "");
        log(o, title, "");
        push(s(o, "member_id"), title, message, "shipments", s(o, "shipments_id"));
    }

    // ---- messages ----

    void push(String memberId, String title, String message, String msgType, String shipmentsId) {
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId());
        p.addProperty("member_id", memberId);
        p.addProperty("title", title);
        p.addProperty("message", message);
        p.addProperty("msg_type", msgType);
        p.addProperty("shipments_id", shipmentsId == null ? "" : shipmentsId);
        p.addProperty("create_time", "" + now());
        p.addProperty("is_read", "0");
        pushes.add(p);
    }

    List<JsonObject> pushesOf(String memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = pushes.size() - 1; i >= 0; i--)
            if (s(pushes.get(i), "member_id").equals(memberId)) list.add(pushes.get(i));
        return list;
    }

    // ---- reply rows ----

    String placeName(JsonObject sh) {
        return s(sh, "place_get_names") + "," + s(sh, "place_set_names");
    }

    double score(String memberId) {
        JsonObject m = members.get(memberId);
        return m == null || !m.has("score") ? 0 : m.get("score").getAsDouble();
    }

    /** An OrderBean row: a goods-source row when o is null, else the driver's order on the shipment. */
    JsonObject row(JsonObject sh, JsonObject o, String operation) {
        JsonObject r = new JsonObject();
        JsonObject shipper = members.get(s(sh, "member_id"));
        for (String k : new String[]{"id", "info_name", "info_weight", "info_volume", "car_long", "car_model",
                "deposit", "freight", "send_time", "create_time"})
            r.addProperty(k, s(sh, k));
        r.addProperty("place_name", placeName(sh));
        r.addProperty("avatar", abs(s(shipper, "member_avatar")));
        r.addProperty("views", sh.get("views").getAsInt());
        r.addProperty("is_refund", sh.get("is_refund").getAsInt());
        r.addProperty("score", score(s(sh, "member_id")));
        r.addProperty("status", o == null ? 0 : status(o));
        r.addProperty("status_text", o == null ? "" : statusText(status(o)));
        for (String k : new String[]{"cancel_time", "carry_start_time", "carry_complete_time", "carry_confirm_time"})
            r.addProperty(k, s(o, k));
        if (o != null) r.addProperty("create_time", s(o, "create_time"));
        r.addProperty("operation", operation);
        return r;
    }

    JsonObject info(JsonObject sh, JsonObject me) {
        JsonObject o = me == null ? null : order(s(me, "member_id"), s(sh, "id"));
        JsonObject si = new JsonObject();
        for (String k : new String[]{"id", "member_id", "so_sn", "region_type", "place_get_names", "place_get_lonlats",
                "place_set_names", "place_set_lonlats", "mileage", "info_type", "info_name", "info_pack", "info_weight",
                "info_volume", "car_type", "car_long", "car_long_take", "car_model", "getset_type", "get_range", "services",
                "is_with", "is_mat", "deposit", "freight", "chatid", "create_time", "send_time"})
            si.addProperty(k, s(sh, k));
        si.addProperty("is_refund", sh.get("is_refund").getAsInt());
        si.addProperty("is_risk", sh.get("is_risk").getAsInt());
        si.addProperty("status", o == null ? 0 : status(o));
        for (String k : new String[]{"carry_lonlats", "confirm_time", "carry_start_time", "carry_confirm_time", "carry_complete_time", "cancel_time"})
            si.addProperty(k, s(o, k));
        si.addProperty("operation", o != null ? operation(o, false) : s(sh, "taken_by").isEmpty() ? "receiving" : "");

        JsonObject shipper = members.get(s(sh, "member_id"));
        JsonObject cargo = new JsonObject();
        cargo.addProperty("avatar", abs(s(shipper, "member_avatar")));
        cargo.addProperty("score", score(s(sh, "member_id")));
        cargo.addProperty("nickname", s(shipper, "member_name"));
        cargo.addProperty("mobile", s(shipper, "member_mobile"));
        cargo.addProperty("chatid", s(shipper, "member_id"));

        JsonObject car = new JsonObject();
        JsonArray cars = me == null ? new JsonArray() : me.getAsJsonArray("cars");
        JsonObject myCar = cars.size() > 0 ? cars.get(0).getAsJsonObject() : null;
        car.addProperty("nickname", s(me, "member_name"));
        car.addProperty("score", me == null ? 0 : me.get("score").getAsDouble());
        for (String k : new String[]{"license_plate", "car_type", "car_model", "car_long"}) car.addProperty(k, s(myCar, k));
        car.addProperty("pay_amount", o == null ? "0.00" : s(o, "pay_amount"));

        JsonObject r = new JsonObject();
        r.add("shipments_info", si);
        r.add("cargo_info", cargo);
        r.add("car_info", car);
        return r;
    }

    // ---- balances ----

    /** Deposits paid on orders that are still running; they come back to the wallet later. */
    BigDecimal returned(String memberId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders)
            if (s(o, "member_id").equals(memberId) && "paid".equals(s(o, "deposit_state"))) sum = sum.add(dec(s(o, "pay_amount")));
        return sum;
    }

    BigDecimal total(JsonObject m) {
        return dec(s(m, "available_money")).add(dec(s(m, "frozen_money"))).add(returned(s(m, "member_id")));
    }
}
