// Stands in for the app's backend: login, SMS/e-mail codes, member, wallet, cars, bank cards, documents, banners and version.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.Fail;
import server.ApiServer.Handler;
import server.ApiServer.Req;

import static server.Store.dec;
import static server.Store.money;
import static server.Store.s;

class MemberApi {

    static final String MOBILE = "^1\\d{10}$";

    static void register(Map<String, Handler> m) {
        // ---- codes and login ----
        m.put("api/sms/send", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches(MOBILE)) throw new Fail(100, "请输入正确的手机号");
            String event = r.need("event", "缺少事件类型");
            if (!java.util.Arrays.asList("mobilelogin", "approve", "bind", "paypwd").contains(event)) throw new Fail(100, "不支持的短信事件");
            if ("bind".equals(event)) for (JsonObject x : r.st.members.values())
                if (mobile.equals(s(x, "member_mobile")) && x != r.member) throw new Fail(100, "该手机号已被绑定");
            r.st.newCode("sms", mobile, event);
            r.msg = "验证码发送成功";
            return new JsonObject();
        });
        m.put("api/ems/send", r -> {
            String email = r.need("email", "请输入邮箱");
            r.st.newCode("ems", email, r.need("event", "缺少事件类型"));
            r.msg = "验证码发送成功";
            return new JsonObject();
        });
        m.put("api/login/mobile_login", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            code(r, mobile, "mobilelogin", true);
            JsonObject me = r.st.driverByMobile(mobile);
            if (me == null) me = r.st.newDriver(mobile);
            r.msg = "登录成功";
            return user(r.st, me, r.st.login(me));
        });
        m.put("api/login/wx_login", r -> {
            r.need("code", "授权失败");
            // no WeChat sign-in service here: no code can be exchanged for a user
            throw new Fail(100, "微信授权失败，请使用手机号登录");
        });
        m.put("api/login/logout", r -> {
            r.st.tokens.remove(r.p("token"));
            r.msg = "已退出登录";
            return new JsonObject();
        });
        m.put("api/login/account_cancellation", r -> {
            JsonObject me = r.me();
            String id = s(me, "member_id");
            boolean running = false;
            for (JsonObject o : r.st.ordersOf(id)) running |= Store.live(o);
            if ((running || r.st.total(me).signum() > 0) && !"1".equals(r.p("ignore")))
                throw new Fail(109, "您还有未完成的订单或账户余额，注销后订单将被取消、余额将无法找回，确定要注销账号吗？");
            for (JsonObject o : r.st.ordersOf(id))
                if (Store.live(o)) {
                    o.addProperty("status", 2);
                    o.addProperty("cancel_time", "" + Store.now());
                    JsonObject sh = r.st.shipment(s(o, "shipments_id"));
                    if (id.equals(s(sh, "taken_by"))) sh.addProperty("taken_by", "");
                }
            r.st.members.remove(id);
            r.st.tokens.values().removeIf(id::equals);
            r.msg = "账号已注销";
            return new JsonObject();
        });
        m.put("api/sms/bind", r -> {
            JsonObject me = r.me();
            String mobile = r.need("mobile", "请输入手机号");
            code(r, mobile, "bind", true);
            me.addProperty("member_mobile", mobile);
            r.msg = "手机号绑定成功";
            return new JsonObject();
        });
        m.put("api/ems/bind", r -> {
            JsonObject me = r.me();
            String email = r.need("email", "请输入邮箱");
            code(r, email, "bind", true);
            me.addProperty("member_email", email);
            r.msg = "邮箱绑定成功";
            return new JsonObject();
        });

        // ---- member ----
        m.put("api/member/get_member_info", r -> {
            JsonObject me = r.me();
            String other = r.p("member_id");
            if (!other.isEmpty() && !other.equals(s(me, "member_id"))) {
                JsonObject x = r.st.members.get(other);
                if (x == null) throw new Fail(100, "用户不存在");
                JsonObject info = new JsonObject();
                info.addProperty("member_mobile", s(x, "member_mobile"));
                return info;
            }
            return memberInfo(r.st, me);
        });
        m.put("api/member/edit_info", r -> {
            r.me().addProperty("member_avatar", r.need("member_avatar", "没有需要修改的信息"));
            r.msg = "修改成功";
            return new JsonObject();
        });
        m.put("api/driver.common/upload", r -> {
            r.me();
            return ApiServer.saveUpload(r);
        });
        m.put("api/driver.approve/personal", r -> {
            JsonObject me = r.me();
            if ("1".equals(s(me, "approve_data"))) throw new Fail(100, "认证资料审核中，请耐心等待");
            if ("2".equals(s(me, "approve_data"))) throw new Fail(100, "您已完成实名认证");
            String name = r.need("truename", "请输入真实姓名");
            String mobile = r.need("mobile", "请输入手机号");
            r.need("idcard", "请输入身份证号");
            String[][] images = {{"before_image", "请上传身份证国徽面"}, {"after_image", "请上传身份证人像面"},
                    {"drive_license_code", "请输入驾驶证号"}, {"drive_host_image", "请上传驾驶证主页"},
                    {"drive_vice_image", "请上传驾驶证副页"}, {"certificate_image", "请上传从业资格证"}};
            for (String[] f : images) r.need(f[0], f[1]);
            code(r, mobile, "approve", true);
            me.addProperty("approve_data", "1");
            me.addProperty("member_name", name);
            r.msg = "提交成功，请等待审核";
            return new JsonObject();
        });
        m.put("api/member/get_statistical", r -> {
            String id = r.myId();
            int days = ApiServer.parse(r.p("day"), -1);
            if (days < 1 || days > 366) throw new Fail(100, "统计天数不正确");
            SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd"), label = new SimpleDateFormat("MM-dd");
            Map<String, int[]> byDay = new LinkedHashMap<>();
            Map<String, String> labels = new HashMap<>();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Store.millis());
            c.add(Calendar.DAY_OF_MONTH, -(days - 1));
            for (int i = 0; i < days; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                byDay.put(key.format(c.getTime()), new int[3]);
                labels.put(key.format(c.getTime()), label.format(c.getTime()));
            }
            for (JsonObject o : r.st.ordersOf(id)) {
                String[] times = {s(o, "create_time"), s(o, "carry_start_time"), s(o, "carry_confirm_time")}; // get, send, complete
                for (int i = 0; i < 3; i++) {
                    if (times[i].isEmpty()) continue;
                    int[] d = byDay.get(key.format(new java.util.Date(Long.parseLong(times[i]) * 1000)));
                    if (d != null) d[i]++;
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            int get = 0, complete = 0;
            for (Map.Entry<String, int[]> e : byDay.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ymd", labels.get(e.getKey()));
                row.put("get", e.getValue()[0]);
                row.put("send", e.getValue()[1]);
                row.put("complete", e.getValue()[2]);
                get += e.getValue()[0];
                complete += e.getValue()[2];
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("get", get);
            data.put("complete", complete);
            data.put("list", list);
            return data;
        });

        // ---- system messages ----
        m.put("api/member/get_push_top", r -> {
            List<JsonObject> list = r.st.pushesOf(r.myId());
            if ("1".equals(r.p("remove"))) for (JsonObject p : list) p.addProperty("is_read", "1");
            int unread = 0;
            for (JsonObject p : list) if ("0".equals(s(p, "is_read"))) unread++;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("message", list.isEmpty() ? "" : s(list.get(0), "message"));
            data.put("create_time", list.isEmpty() ? "" : s(list.get(0), "create_time"));
            data.put("unread_num", unread);
            return data;
        });
        m.put("api/member/get_push_list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : r.st.pushesOf(r.myId())) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"title", "message", "msg_type"}) row.addProperty(k, s(p, k));
                row.addProperty("push_time", s(p, "create_time") + "000"); // milliseconds
                JsonObject sh = r.st.shipment(s(p, "shipments_id"));
                if (sh != null) {
                    JsonObject card = new JsonObject();
                    card.addProperty("shipments_id", s(sh, "id"));
                    card.addProperty("place_name", r.st.placeName(sh));
                    card.addProperty("avatar", r.st.abs(s(r.st.members.get(s(sh, "member_id")), "member_avatar")));
                    for (String k : new String[]{"send_time", "info_name", "info_weight", "info_volume", "car_model", "car_long", "freight"})
                        card.addProperty(k, s(sh, k));
                    row.add("shipments", card);
                }
                rows.add(row);
            }
            return r.page(rows);
        });

        // ---- wallet ----
        m.put("api/member/apply_cash", r -> {
            JsonObject me = r.me();
            if (!"bank".equals(r.p("cash_type_data"))) throw new Fail(100, "暂只支持提现到银行卡");
            JsonObject card = find(me.getAsJsonArray("cards"), "card_id", r.need("card_id", "请选择银行卡"));
            if (card == null) throw new Fail(100, "银行卡不存在");
            BigDecimal amount = r.amount("apply_amount", "请输入正确的提现金额");
            BigDecimal available = dec(s(me, "available_money"));
            if (amount.compareTo(available) > 0) throw new Fail(100, "可提现余额不足");
            me.addProperty("available_money", money(available.subtract(amount)));
            me.addProperty("frozen_money", money(dec(s(me, "frozen_money")).add(amount)));
            r.st.push(s(me, "member_id"), "提现申请已提交", "您申请提现" + money(amount) + "元至" + s(card, "bank_name") + "，请等待审核。", "push", null);
            r.msg = "提现申请已提交，请等待审核";
            return new JsonObject();
        });
        m.put("api/member/check_paypwd_code", r -> {
            paypwdCode(r, false);
            r.msg = "验证成功";
            return new JsonObject();
        });
        m.put("api/member/set_paypwd", r -> {
            String pwd = r.need("paypwd", "请输入支付密码");
            paypwdCode(r, true);
            r.me().addProperty("paypwd", pwd);
            r.msg = "支付密码设置成功";
            return new JsonObject();
        });
        m.put("api/member/recharge", r -> {
            JsonObject me = r.me();
            BigDecimal amount = r.amount("money", "请输入正确的充值金额");
            String code = r.need("payment_code", "请选择支付方式");
            if (!payments(r.st, "recharge").stream().anyMatch(p -> code.equals(s(p, "code")))) throw new Fail(100, "不支持的支付方式");
            return sdkData(r.st, newPayment(r.st, "recharge", s(me, "member_id"), "", amount), code);
        });
        m.put("api/payment/get_payment_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : payments(r.st, r.p("use_type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("code", s(p, "code"));
                row.addProperty("name", s(p, "name"));
                row.addProperty("image", r.st.abs(s(p, "image")));
                list.add(row);
            }
            return list;
        });

        // ---- cars ----
        m.put("api/car/list", r -> r.me().getAsJsonArray("cars"));
        m.put("api/car/add", r -> {
            JsonObject me = r.me();
            String plate = r.need("license_plate", "请输入车牌号").toUpperCase();
            if (find(me.getAsJsonArray("cars"), "license_plate", plate) != null) throw new Fail(100, "该车辆已添加");
            JsonObject car = new JsonObject();
            car.addProperty("id", r.st.nextId());
            car.addProperty("license_plate", plate);
            car.addProperty("car_type", r.need("car_type", "请选择用车类型"));
            car.addProperty("car_model", r.need("car_model", "请选择车型"));
            car.addProperty("car_long", r.need("car_long", "请选择车长"));
            BigDecimal weight = r.amount("weight", "请输入正确的额定载重");
            car.addProperty("weight", weight.stripTrailingZeros().toPlainString());
            r.need("driving_images", "请上传行驶证照片");
            me.getAsJsonArray("cars").add(car);
            r.msg = "车辆添加成功";
            return new JsonObject();
        });
        m.put("api/car/del", r -> {
            JsonArray cars = r.me().getAsJsonArray("cars");
            JsonObject car = find(cars, "id", r.need("id", "缺少车辆ID"));
            if (car == null) throw new Fail(100, "车辆不存在");
            cars.remove(car);
            r.msg = "删除成功";
            return new JsonObject();
        });

        // ---- bank cards ----
        m.put("api/card/card_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.me().getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                card.addProperty("bank_image", r.st.abs(s(card, "bank_image")));
                list.add(card);
            }
            return list;
        });
        m.put("api/card/add", r -> {
            JsonObject me = r.me();
            String no = r.need("bank_card", "请输入银行卡号").replace(" ", "");
            if (!r.need("phone", "请输入预留手机号").matches(MOBILE)) throw new Fail(100, "请输入正确的手机号");
            JsonObject bank = find(r.st.seed.getAsJsonArray("banks"), "id", r.need("bankbranch_id", "请选择开户银行"));
            if (bank == null) throw new Fail(100, "请选择开户银行");
            if (find(me.getAsJsonArray("cards"), "bank_card", no) != null) throw new Fail(100, "该银行卡已添加");
            JsonObject card = new JsonObject();
            card.addProperty("card_id", r.st.nextId());
            card.addProperty("bank_name", s(bank, "name"));
            card.addProperty("bank_card", no);
            card.addProperty("bank_image", s(bank, "image"));
            me.getAsJsonArray("cards").add(card);
            r.msg = "银行卡添加成功";
            return new JsonObject();
        });
        m.put("api/card/support_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.st.seed.getAsJsonArray("banks")) {
                JsonObject bank = e.getAsJsonObject();
                if (!s(bank, "name").contains(r.p("name"))) continue;
                JsonObject row = bank.deepCopy();
                row.remove("image");
                list.add(row);
            }
            return r.page(list);
        });

        // ---- documents, help, banners, version ----
        m.put("api/docu/info", r -> {
            String id = r.p("id"), cls = r.p("docuclass_id");
            if (id.isEmpty() && cls.isEmpty()) throw new Fail(100, "缺少文档参数");
            for (JsonElement e : r.st.seed.getAsJsonArray("docs")) {
                JsonObject d = e.getAsJsonObject();
                if (id.isEmpty() ? cls.equals(s(d, "docuclass_id")) : id.equals(s(d, "id"))) {
                    JsonObject doc = new JsonObject();
                    for (String k : new String[]{"title", "content"}) doc.addProperty(k, s(d, k));
                    return doc;
                }
            }
            throw new Fail(100, "文档不存在");
        });
        m.put("api/docu/help_list", r -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement g : r.st.seed.getAsJsonArray("help_groups")) {
                JsonObject group = new JsonObject();
                group.addProperty("title", s(g.getAsJsonObject(), "name"));
                JsonArray children = new JsonArray();
                for (JsonElement e : r.st.seed.getAsJsonArray("docs"))
                    if (s(e.getAsJsonObject(), "group_id").equals(s(g.getAsJsonObject(), "id"))) {
                        JsonObject child = new JsonObject();
                        child.addProperty("id", s(e.getAsJsonObject(), "id"));
                        child.addProperty("title", s(e.getAsJsonObject(), "title"));
                        children.add(child);
                    }
                group.add("child_list", children);
                groups.add(group);
            }
            return groups;
        });
        m.put("api/docu/add_comment", r -> {
            r.me();
            r.need("content", "请输入留言内容");
            r.msg = "留言提交成功";
            return new JsonObject();
        });
        m.put("api/adv/adv_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.st.seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!r.p("advclass_id").isEmpty() && !r.p("advclass_id").equals(s(b, "advclass_id"))) continue;
                if (!r.p("code").isEmpty() && !r.p("code").equals(s(b, "code"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("image", r.st.abs(s(b, "image")));
                list.add(row);
            }
            return list;
        });
        m.put("api/driver.common/version", r -> {
            JsonObject v = r.st.seed.getAsJsonObject("version").deepCopy();
            v.addProperty("downloadurl", r.st.abs(s(v, "downloadurl")));
            try {
                v.addProperty("packagesize", "" + ApiServer.apk(s(v, "version")).length);
            } catch (java.io.IOException e) {
                throw new Fail(100, "安装包不可用");
            }
            return v;
        });
    }

    // ---- helpers ----

    static void code(Req r, String target, String event, boolean consume) throws Fail {
        String captcha = r.need("captcha", "请输入验证码");
        if (!r.st.checkCode(target, event, captcha, consume)) throw new Fail(100, "验证码错误或已过期");
    }

    static void paypwdCode(Req r, boolean consume) throws Fail {
        JsonObject me = r.me();
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.equals(s(me, "member_mobile"))) throw new Fail(100, "手机号与当前账号绑定的手机号不一致");
        code(r, mobile, "paypwd", consume);
    }

    static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> payments(Store st, String useType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("payments"))
            if (("," + s(e.getAsJsonObject(), "use_type") + ",").contains("," + useType + ",")) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject user(Store st, JsonObject me, String token) {
        JsonObject u = new JsonObject();
        u.addProperty("token", token);
        for (String k : new String[]{"member_id", "member_name", "member_mobile", "approve_data"}) u.addProperty(k, s(me, k));
        u.addProperty("member_avatar", st.abs(s(me, "member_avatar")));
        return u;
    }

    static JsonObject memberInfo(Store st, JsonObject me) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"member_id", "member_name", "member_mobile", "member_email", "approve_data", "available_money", "frozen_money"})
            info.addProperty(k, s(me, k));
        info.addProperty("member_avatar", st.abs(s(me, "member_avatar")));
        info.addProperty("money", money(st.total(me)));
        info.addProperty("returned_money", money(st.returned(s(me, "member_id"))));
        int[] counts = new int[3];
        for (JsonObject o : st.ordersOf(s(me, "member_id"))) {
            int status = Store.status(o);
            if (status == 40) counts[0]++;
            if (status == 50) counts[1]++;
            if (status == 60) counts[2]++;
        }
        info.addProperty("sending_count", "" + counts[0]);
        info.addProperty("unacceptance_count", "" + counts[1]);
        info.addProperty("unappraise_count", "" + counts[2]);
        info.addProperty("has_paypwd", s(me, "paypwd").isEmpty() ? "0" : "1");
        return info;
    }

    /** A pending payment (a third-party one is never completed here: no paid notification arrives). */
    static JsonObject newPayment(Store st, String kind, String memberId, String shipmentsId, BigDecimal amount) {
        String sn = (kind.equals("recharge") ? "CZ" : "DJ") + Store.millis() + st.nextId();
        JsonObject pay = new JsonObject();
        pay.addProperty("order_sn", sn);
        pay.addProperty("kind", kind);
        pay.addProperty("member_id", memberId);
        pay.addProperty("shipments_id", shipmentsId);
        pay.addProperty("amount", money(amount));
        pay.addProperty("paid", false);
        return pay;
    }

    static JsonObject sdkData(Store st, JsonObject pay, String code) {
        JsonObject d = new JsonObject();
        if ("wechat_app".equals(code)) {
            String nonce = Long.toHexString(Store.RANDOM.nextLong());
            d.addProperty("appid", s(st.seed, "wechat_appid"));
            d.addProperty("partnerid", "1900000109");
            d.addProperty("prepayid", "wx" + s(pay, "order_sn"));
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("noncestr", nonce);
            d.addProperty("timestamp", "" + Store.now());
            // The sign is only the upper-case hex of Java's String.hashCode over the order number
            // and nonce, while WeChat Pay's app payment expects an MD5 or HMAC-SHA256 signature
            // made with the merchant key over the sorted request fields, so the WeChat SDK cannot
            // take these values as a real prepay order.
            d.addProperty("sign", Integer.toHexString((s(pay, "order_sn") + nonce).hashCode()).toUpperCase());
        } else {
            // Alipay's app payment string wraps trade number, amount and subject in biz_content
            // alongside app id, method and an RSA signature, but this stub returns just those
            // three fields unsigned, so it cannot start a real Alipay payment.
            String info = "out_trade_no=" + s(pay, "order_sn") + "&total_amount=" + s(pay, "amount") + "&subject=" + ("recharge".equals(s(pay, "kind")) ? "钱包充值" : "运单订金");
            d.addProperty("response", info);
        }
        return d;
    }
}
