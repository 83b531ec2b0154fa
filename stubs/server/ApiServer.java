// Stands in for the app's backend: HTTP transport (RSA-encrypted params and replies), routing, uploads and the admin route.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public class ApiServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refused request: the code and message go back to the app. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object run(Req r) throws Fail;
    }

    /** One decrypted request. */
    static class Req {
        Store st;
        Map<String, String> p;
        JsonObject member;
        String msg = "操作成功";
        String base;
        Path uploadDir;
        String fileName;
        byte[] fileBytes;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String hint) throws Fail {
            if (p(k).isEmpty()) throw new Fail(100, hint);
            return p(k);
        }

        JsonObject me() throws Fail {
            if (member == null) throw new Fail(103, "登录凭证失效，请重新登录");
            return member;
        }

        String myId() throws Fail {
            return Store.s(me(), "member_id");
        }

        BigDecimal amount(String k, String hint) throws Fail {
            BigDecimal v = Store.dec(p(k));
            if (v == null || v.signum() <= 0 || v.scale() > 2) throw new Fail(100, hint);
            return v;
        }

        /** Shape-B list reply; pages only when page or pagesize is given (page 1-based, pagesize default 20). */
        Map<String, Object> page(List<?> all) {
            Map<String, Object> r = new HashMap<>();
            int page = Math.max(1, parse(p("page"), 1)), size = Math.max(1, parse(p("pagesize"), 20));
            boolean paged = !p("page").isEmpty() || !p("pagesize").isEmpty();
            int from = paged ? Math.min(all.size(), (page - 1) * size) : 0, to = paged ? Math.min(all.size(), from + size) : all.size();
            r.put("list", new ArrayList<>(all.subList(from, to)));
            r.put("hasmore", to < all.size() ? "1" : "0");
            return r;
        }
    }

    static int parse(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    final Map<String, Handler> routes = new HashMap<>();
    final RSAPrivateCrtKey key;
    final Path uploadDir;
    HttpServer http;
    ExecutorService pool;
    Store store;

    ApiServer() throws Exception {
        String keyText = new String(Files.readAllBytes(Paths.get(System.getProperty("server.key", "stubs/server/private_key.txt"))), StandardCharsets.UTF_8);
        key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(keyText.trim())));
        uploadDir = Files.createTempDirectory("server-uploads");
        store = new Store(System.getProperty("server.seed", "stubs/server/seed.json"));
        MemberApi.register(routes);
        ShipmentApi.register(routes);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::serve);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8190);
        ApiServer s = start(port);
        System.out.println("server listening on http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + s.port() + "/");
    }

    // ---- transport ----

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : InetAddress.getLoopbackAddress().getHostAddress() + ":" + port());
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else if (path.startsWith("/admin/")) {
                Object reply;
                synchronized (this) {
                    reply = admin(path.substring(7), body);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                send(ex, 200, "application/json; charset=utf-8", api(ex, path.substring(1), body, base).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    String api(HttpExchange ex, String path, byte[] body, String base) throws Exception {
        Req r = new Req();
        Map<String, Object> reply = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new HashMap<>();
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), form, r);
        } else {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) form.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        Handler h = routes.get(path);
        synchronized (this) {
            try {
                if (h == null) throw new Fail(100, "接口不存在：" + path);
                String enc = form.get("requestParams");
                if (enc == null || enc.isEmpty()) throw new Fail(100, "缺少参数");
                JsonObject json = JsonParser.parseString(new String(rsa(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(enc)), StandardCharsets.UTF_8)).getAsJsonObject();
                r.p = new HashMap<>();
                for (String k : json.keySet()) r.p.put(k, json.get(k).isJsonNull() ? null : json.get(k).isJsonPrimitive() ? json.get(k).getAsString() : json.get(k).toString());
                r.st = store;
                r.base = base;
                r.uploadDir = uploadDir;
                store.base = base;
                r.member = store.memberByToken(r.p.get("token"));
                Object data = h.run(r);
                reply.put("code", 200);
                reply.put("msg", r.msg);
                reply.put("data", Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, GSON.toJson(data).getBytes(StandardCharsets.UTF_8))));
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
                reply.put("data", "");
            }
        }
        return GSON.toJson(reply);
    }

    /** RSA/ECB/PKCS1Padding with the private key, in blocks (117 bytes of text, 128 of cipher for a 1024-bit key). */
    byte[] rsa(int mode, byte[] in) throws Fail {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(mode, key);
            int keyBytes = (key.getModulus().bitLength() + 7) / 8, block = mode == Cipher.ENCRYPT_MODE ? keyBytes - 11 : keyBytes;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += block) out.write(c.doFinal(in, i, Math.min(block, in.length - i)));
            return out.toByteArray();
        } catch (Exception e) {
            throw new Fail(100, "参数解密失败");
        }
    }

    static void multipart(byte[] body, String boundary, Map<String, String> form, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // skip CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                r.fileName = fileName;
                r.fileBytes = content;
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps the multipart part "file" under the upload dir; served back at GET /uploads/<name>. */
    static Map<String, String> saveUpload(Req r) throws Fail {
        if (r.fileBytes == null) throw new Fail(100, "请选择要上传的文件");
        String ext = r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')).toLowerCase().replaceAll("[^.a-z0-9]", "") : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        try {
            Files.write(r.uploadDir.resolve(name), r.fileBytes);
        } catch (IOException e) {
            throw new Fail(100, "文件保存失败");
        }
        Map<String, String> m = new HashMap<>();
        m.put("url", "/uploads/" + name);
        m.put("fullurl", r.base + "/uploads/" + name);
        r.msg = "上传成功";
        return m;
    }

    void get(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/uploads/") && !name.isEmpty() && Files.isRegularFile(uploadDir.resolve(name))) {
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(uploadDir.resolve(name)));
        } else if (path.startsWith("/images/") && !name.isEmpty()) {
            send(ex, 200, "image/png", placeholder(name));
        } else if (path.startsWith("/download/") && !name.isEmpty()) {
            send(ex, 200, "application/vnd.android.package-archive", apk(Store.s(store.seed.getAsJsonObject("version"), "version")));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Seeded pictures (avatars, banners, bank logos) are drawn as one-colour squares from their name. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The package behind the version's downloadurl: a small archive naming the version. */
    static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- admin: the moves that only the shipper or the platform makes ----

    Map<String, Object> admin(String action, byte[] body) {
        Map<String, Object> reply = new HashMap<>();
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonObject p = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Map<String, Object> data = new HashMap<>();
            if ("version".equals(action)) {
                JsonObject v = store.seed.getAsJsonObject("version");
                for (String k : new String[]{"version", "version_code", "content", "enforce"})
                    if (p.has(k)) v.addProperty(k, Store.s(p, k));
                data.put("version_code", Store.s(v, "version_code"));
            } else {
                JsonObject m = store.driverByMobile(Store.s(p, "mobile"));
                if (m == null) throw new Fail(100, "司机不存在：" + Store.s(p, "mobile"));
                String mid = Store.s(m, "member_id");
                JsonObject sh = store.shipment(Store.s(p, "shipments_id"));
                JsonObject o = sh == null ? null : store.order(mid, Store.s(sh, "id"));
                switch (action) {
                    case "approve_driver":
                        m.addProperty("approve_data", "2");
                        store.push(mid, "实名认证通过", "您的实名认证已审核通过。", "push", null);
                        data.put("approve_data", "2");
                        break;
                    case "balance":
                        BigDecimal money = Store.dec(Store.s(p, "money"));
                        if (money == null || money.signum() < 0) throw new Fail(100, "金额不正确");
                        m.addProperty("available_money", Store.money(money));
                        data.put("available_money", Store.money(money));
                        break;
                    case "assign":
                        if (sh == null) throw new Fail(100, "货源不存在");
                        if (!Store.s(sh, "taken_by").isEmpty()) throw new Fail(100, "该货源已有承运司机");
                        sh.addProperty("assign_to", mid);
                        store.push(mid, "新的指派单", "货主向您指派了货源：" + store.placeName(sh).replace(",", "→"), "shipments", Store.s(sh, "id"));
                        data.put("shipments_id", Store.s(sh, "id"));
                        break;
                    case "confirm":
                    case "accept":
                    case "approve_cancel":
                        if (o == null) throw new Fail(100, "该司机没有此货源的订单");
                        if ("confirm".equals(action)) {
                            store.move(o, 30, "货主确认承运", "货主已选择由您承运，请按时装货。", 20);
                            sh.addProperty("taken_by", mid);
                            for (JsonObject other : new ArrayList<>(store.orders))
                                if (other != o && Store.s(other, "shipments_id").equals(Store.s(sh, "id")) && Store.status(other) == 20)
                                    store.move(other, 3, "订单失效", "货主已选择其他司机承运，订单已失效。", 20);
                        } else if ("accept".equals(action)) {
                            store.move(o, 60, "货主确认收货", "货主已验收，订单完成，请评价货主。", 50);
                        } else {
                            store.move(o, 2, "取消订单", "货主已同意取消订单。", 22);
                        }
                        data.put("status", Store.status(o));
                        break;
                    default:
                        throw new Fail(100, "unknown action " + action);
                }
            }
            reply.put("code", 200);
            reply.put("msg", "ok");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            reply.put("data", new HashMap<>());
        } catch (Exception e) {
            reply.put("code", 100);
            reply.put("msg", String.valueOf(e));
            reply.put("data", new HashMap<>());
        }
        return reply;
    }
}
