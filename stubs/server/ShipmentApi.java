// Stands in for the app's backend: goods source, the driver's orders and their moves, deposits, reference lists.
package server;

import com.amap.api.services.core.StubPlaces;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ApiServer.Fail;
import server.ApiServer.Handler;
import server.ApiServer.Req;

import static server.Store.dec;
import static server.Store.money;
import static server.Store.s;
import static server.Store.status;

/**
 * Registers request handlers, keyed by API path, into the given map. Each handler reads parameters
 * through Req, reads or changes the shared Store in r.st, and returns a JSON object or a list
 * (paged through r.page), or throws Fail with code 100. The goods-source handlers list only
 * shipments with an empty taken_by, filtered by route and by region or assignment, and they record
 * a searched route on the member. The order handlers advance the driver's order through numeric
 * statuses with Store.move, which rejects a move from a status that is not allowed. Deposits work
 * in order: pay_deposit creates an unpaid payment keyed by order_sn. shipments_pay_wallet then
 * marks it paid from the wallet balance, while shipments_pay_third only returns SDK data for the
 * chosen method. carry_start refuses a status-30 order until its deposit is paid.
 */
class ShipmentApi {

    static void register(Map<String, Handler> m) {
        // ---- goods source ----
        m.put("api/driver.shipments/list", r -> {
            String me = r.member == null ? "" : s(r.member, "member_id");
            boolean assigned = "true".equals(r.p("assign"));
            if (assigned) r.me();
            String get = r.p("place_get"), set = r.p("place_set");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sh : r.st.shipments) {
                if (!s(sh, "taken_by").isEmpty()) continue;
                if (assigned ? !me.equals(s(sh, "assign_to")) : !r.p("region_type").equals(s(sh, "region_type"))) continue;
                if (!matches(s(sh, "place_get_names"), get) || !matches(s(sh, "place_set_names"), set)) continue;
                rows.add(r.st.row(sh, null, receivable(r.st, me, sh) ? "receiving" : "info"));
            }
            rows.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
            if (r.member != null && !get.isEmpty() && !set.isEmpty() && r.p("page").matches("1?")) {
                JsonArray searches = r.member.getAsJsonArray("searches");
                searches.add(get + "," + set);
            }
            return r.page(rows);
        });
        m.put("api/driver.shipments/get_recently_place_name", r -> {
            Set<String> routes = new LinkedHashSet<>();
            if (r.member != null) {
                JsonArray searches = r.member.getAsJsonArray("searches");
                for (int i = searches.size() - 1; i >= 0; i--) routes.add(searches.get(i).getAsString());
            }
            List<JsonObject> list = new ArrayList<>();
            for (String route : routes) {
                if (list.size() == 10) break;
                JsonObject row = new JsonObject();
                row.addProperty("place_name", route);
                list.add(row);
            }
            return list;
        });
        m.put("api/driver.shipments/get_city_list", r -> {
            String search = r.p("search");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.st.seed.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (!r.p("hot").isEmpty() && !"1".equals(s(c, "hot"))) continue;
                if (!search.isEmpty() && !s(c, "name").contains(search) && !s(c, "first").equalsIgnoreCase(search)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("name", s(c, "name"));
                row.addProperty("first", s(c, "first"));
                list.add(row);
            }
            list.sort(Comparator.comparing((JsonObject o) -> s(o, "first")).thenComparing(o -> s(o, "name")));
            return r.page(list);
        });
        m.put("api/driver.shipments/get_shipments_item_list", r -> {
            String type = r.need("type", "缺少类型");
            JsonArray items = r.st.seed.getAsJsonObject("items").getAsJsonArray(type);
            List<JsonObject> list = new ArrayList<>();
            int i = 0;
            for (JsonElement e : items == null ? new JsonArray() : items) {
                JsonObject row = new JsonObject();
                String id = type + String.format("%02d", ++i);
                row.addProperty("id", id);
                if (e.isJsonObject()) { // cancel reasons: groups with children
                    row.addProperty("name", s(e.getAsJsonObject(), "name"));
                    JsonArray children = new JsonArray();
                    int j = 0;
                    for (JsonElement c : e.getAsJsonObject().getAsJsonArray("child_list")) {
                        JsonObject child = new JsonObject();
                        child.addProperty("id", id + String.format("%02d", ++j));
                        child.addProperty("name", c.getAsString());
                        children.add(child);
                    }
                    row.add("child_list", children);
                } else {
                    row.addProperty("name", e.getAsString());
                }
                list.add(row);
            }
            return r.page(list);
        });
        m.put("api/driver.shipments/get_assign_num", r -> {
            int n = 0;
            if (r.member != null)
                for (JsonObject sh : r.st.shipments)
                    if (s(sh, "taken_by").isEmpty() && s(sh, "assign_to").equals(s(r.member, "member_id")) && receivable(r.st, s(r.member, "member_id"), sh)) n++;
            JsonObject d = new JsonObject();
            d.addProperty("assign_num", n);
            return d;
        });
        m.put("api/driver.shipments/receiving", r -> {
            JsonObject me = r.me();
            JsonObject sh = shipment(r, r.p("id"));
            if (!s(sh, "taken_by").isEmpty()) throw new Fail(100, "该货源已由其他司机承运");
            if (!receivable(r.st, s(me, "member_id"), sh)) throw new Fail(100, "您已提交过接单意向");
            r.st.newOrder(me, sh);
            r.msg = "接单意向已提交";
            return new JsonObject();
        });
        m.put("api/driver.shipments/info", r -> {
            JsonObject sh = shipment(r, r.p("id"));
            sh.addProperty("views", sh.get("views").getAsInt() + 1);
            return r.st.info(sh, r.member);
        });

        // ---- my orders ----
        m.put("api/driver.shipments/orders_list", r -> {
            String type = r.p("type");
            String states = type.equals("confirm") ? ",20,22,30," : type.equals("carry") ? ",40,50," : type.equals("history") ? ",2,3,60,70," : type.equals("all") ? null : "";
            if ("".equals(states)) throw new Fail(100, "订单类型不正确");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : r.st.ordersOf(r.myId()))
                if (states == null || states.contains("," + status(o) + ","))
                    rows.add(r.st.row(r.st.shipment(s(o, "shipments_id")), o, Store.operation(o, true)));
            return r.page(rows);
        });
        m.put("api/driver.shipments/carry_start", r -> {
            JsonObject o = myOrder(r, r.p("id"));
            if (status(o) == 30 && !Store.paid(o)) throw new Fail(100, "请先支付订金");
            r.st.move(o, 40, "开始运输", "您已开始运输，请注意行车安全。", 30);
            r.msg = "已开始运输";
            return new JsonObject();
        });
        m.put("api/driver.shipments/carry_complete", r -> {
            JsonObject o = myOrder(r, r.p("id"));
            r.st.move(o, 50, "完成运输", "您已完成运输，等待货主验收。", 40);
            r.msg = "已完成运输，等待货主验收";
            return new JsonObject();
        });
        m.put("api/driver.shipments/carry_lonlats", r -> {
            String lonlats = r.need("carry_lonlats", "缺少位置信息");
            for (JsonObject o : r.st.ordersOf(r.myId()))
                if (status(o) == 40) o.addProperty("carry_lonlats", lonlats);
            r.msg = "位置已更新";
            return new JsonObject();
        });
        m.put("api/driver.shipments/upload_evidence", r -> {
            JsonObject o = myOrder(r, r.p("id"));
            if (status(o) != 40 && status(o) != 50) throw new Fail(100, "当前订单状态不可上传凭证");
            StringBuilder b = new StringBuilder();
            for (String u : r.need("images", "请选择凭证图片").split(","))
                if (!u.trim().isEmpty()) b.append(b.length() > 0 ? "," : "").append(u.trim());
            if (b.length() == 0) throw new Fail(100, "请选择凭证图片");
            r.st.log(o, "上传凭证", b.toString());
            r.msg = "凭证上传成功";
            return new JsonObject();
        });
        m.put("api/driver.shipments/shipments_log", r -> {
            JsonArray log = myOrder(r, r.p("id")).getAsJsonArray("log");
            List<JsonObject> list = new ArrayList<>();
            for (int i = log.size() - 1; i >= 0; i--) {
                JsonObject row = log.get(i).getAsJsonObject().deepCopy();
                row.addProperty("images", r.st.absList(s(row, "images")));
                list.add(row);
            }
            return list;
        });
        m.put("api/driver.shipments/orders_cancel", r -> {
            JsonObject o = myOrder(r, r.p("id"));
            r.need("describe", "请选择取消原因");
            r.st.move(o, 22, "申请取消订单", "取消申请已提交，等待货主处理。", 30);
            r.msg = "取消申请已提交，等待货主处理";
            return new JsonObject();
        });
        m.put("api/driver.shipments/evaluation", r -> {
            JsonObject o = myOrder(r, r.p("id"));
            BigDecimal score = dec(r.p("score"));
            if (score == null || score.compareTo(BigDecimal.ONE) < 0 || score.compareTo(new BigDecimal(5)) > 0) throw new Fail(100, "请选择评分");
            r.st.move(o, 70, "评价货主", "感谢您的评价。", 60);
            // the shipper's score: seeded score and every rating, averaged
            JsonObject shipper = r.st.members.get(s(r.st.shipment(s(o, "shipments_id")), "member_id"));
            if (shipper != null) {
                int n = shipper.has("ratings") ? shipper.get("ratings").getAsInt() : 0;
                double avg = (shipper.get("score").getAsDouble() * (n + 1) + score.doubleValue()) / (n + 2);
                shipper.addProperty("ratings", n + 1);
                shipper.addProperty("score", BigDecimal.valueOf(avg).setScale(1, RoundingMode.HALF_UP).doubleValue());
            }
            r.msg = "评价成功";
            return new JsonObject();
        });
        m.put("api/driver.shipments/re_evaluation", r -> {
            JsonObject o = myOrder(r, r.p("id"));
            if (status(o) != 70) throw new Fail(100, "订单当前状态为" + Store.statusText(status(o)) + "，无法追加评价");
            r.need("content", "请输入追加评价内容");
            r.st.log(o, "追加评价", "");
            r.msg = "追加评价成功";
            return new JsonObject();
        });
        m.put("api/shipments_abnormal/add", r -> {
            myOrder(r, r.p("shipments_id"));
            r.need("content", "请输入反馈内容");
            r.msg = "反馈提交成功，我们会尽快处理";
            return new JsonObject();
        });

        // ---- deposits ----
        m.put("api/driver.shipments/pay_deposit", r -> {
            JsonObject o = myOrder(r, r.p("shipments_id"));
            if (Store.paid(o)) throw new Fail(100, "订金已支付");
            if (status(o) != 20 && status(o) != 30) throw new Fail(100, "订单当前状态为" + Store.statusText(status(o)) + "，无法支付订金");
            JsonObject pay = MemberApi.newPayment(r.st, "deposit", s(o, "member_id"), s(o, "shipments_id"), dec(s(r.st.shipment(s(o, "shipments_id")), "deposit")));
            r.st.payments.put(s(pay, "order_sn"), pay);
            JsonObject reply = new JsonObject();
            reply.addProperty("order_sn", s(pay, "order_sn"));
            return reply;
        });
        m.put("api/payment/shipments_pay_wallet", r -> {
            JsonObject me = r.me();
            JsonObject pay = payment(r);
            String pwd = r.need("paypwd", "请输入支付密码");
            if (s(me, "paypwd").isEmpty()) throw new Fail(100, "请先设置支付密码");
            if (!pwd.equals(s(me, "paypwd"))) throw new Fail(100, "支付密码错误");
            JsonObject o = r.st.order(s(me, "member_id"), s(pay, "shipments_id"));
            if (Store.paid(o) || status(o) != 20 && status(o) != 30) throw new Fail(100, "订单当前状态无法支付订金");
            BigDecimal amount = dec(s(pay, "amount")), available = dec(s(me, "available_money"));
            if (available.compareTo(amount) < 0) throw new Fail(100, "余额不足，请先充值");
            me.addProperty("available_money", money(available.subtract(amount)));
            pay.addProperty("paid", true);
            o.addProperty("deposit_state", "paid");
            o.addProperty("pay_amount", money(amount));
            r.st.log(o, "支付订金", "");
            r.msg = "支付成功";
            return new JsonObject();
        });
        m.put("api/payment/shipments_pay_third", r -> {
            JsonObject pay = payment(r);
            String code = r.need("pay_code", "请选择支付方式");
            if ("wallet".equals(code) || MemberApi.payments(r.st, "pay_deposit").stream().noneMatch(p -> code.equals(s(p, "code"))))
                throw new Fail(100, "不支持的支付方式");
            return MemberApi.sdkData(r.st, pay, code);
        });
    }

    // ---- helpers ----

    /** Empty query matches everything; else one of the comma-listed places and the query contain each other. */
    static boolean matches(String places, String query) {
        if (query.isEmpty()) return true;
        for (String p : places.split(",")) if (p.contains(query) || query.contains(p)) return true;
        // a map tip (同城 search) names a spot, not an address: match the city and district it lies in
        for (StubPlaces.Place tip : StubPlaces.all())
            if (tip.name.equals(query)) return matches(places, tip.city + tip.district);
        return false;
    }

    /** The driver may apply when the shipment is open and he has no order on it, or only a cancelled one. */
    static boolean receivable(Store st, String memberId, JsonObject sh) {
        if (!s(sh, "taken_by").isEmpty()) return false;
        JsonObject o = memberId.isEmpty() ? null : st.order(memberId, s(sh, "id"));
        return o == null || status(o) == 2;
    }

    static JsonObject shipment(Req r, String id) throws Fail {
        JsonObject sh = r.st.shipment(id);
        if (sh == null) throw new Fail(100, "货源不存在");
        return sh;
    }

    static JsonObject myOrder(Req r, String shipmentsId) throws Fail {
        JsonObject o = r.st.order(r.myId(), shipmentsId);
        if (o == null) throw new Fail(100, "订单不存在");
        return o;
    }

    static JsonObject payment(Req r) throws Fail {
        JsonObject pay = r.st.payments.get(r.need("order_sn", "缺少支付单号"));
        if (pay == null || !s(pay, "member_id").equals(r.myId())) throw new Fail(100, "支付单不存在");
        if (pay.get("paid").getAsBoolean()) throw new Fail(100, "该支付单已支付");
        return pay;
    }
}
