package com.ixnevex.zmdriver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixnevex.zmdriver.module.login.MobileLoginActivity;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.mine.AccountManagerActivity;
import com.ixnevex.zmdriver.module.mine.UserInfoActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obleza.comm.helper.User.UserHelper;
import com.obleza.comm.net.NetUtils;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import server.ApiServer;

/** Starts the replacement server in-process on a free loopback port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String S = "api/driver.shipments/";
    protected ApiServer server;
    /** The code of the last reply to call. */
    protected int lastCode;
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void startServer() {
        out = System.out;
        System.setOut(new PrintStream(new TeeStream(out, console), true));
        server = ApiServer.start(0);
        NetUtils.getInstance().init("http://127.0.0.1:" + server.port() + "/",
                RuntimeEnvironment.getApplication().getString(R.string.api_public_key));
    }

    @After
    public void stopServer() {
        // screens opened by this test are destroyed, so none still hears the app's events in the next
        destroy(a -> true);
        server.stop();
        System.setOut(out);
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out", System.nanoTime() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The last code the server printed for this mobile (or e-mail) and event. */
    protected String code(String to, String event) {
        Matcher m = Pattern.compile("\\[(?:sms|ems)] " + Pattern.quote(to) + " " + event + " (\\d+)")
                .matcher(console.toString(StandardCharsets.UTF_8));
        String code = null;
        while (m.find())
            code = m.group(1);
        assertNotNull("no code sent to " + to, code);
        return code;
    }

    /** The stub-only admin call: the moves that only the shipper or the platform makes. */
    protected String admin(String action, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/admin/" + action).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // as on a device, the screens that finished are gone by the time another opens
        destroy(Activity::isFinishing);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        screens.add(c);
        return c.setup().windowFocusChanged(true).get();
    }

    /** Destroys the opened screens that match. */
    private static void destroy(Predicate<Activity> which) {
        screens.removeIf(c -> {
            if (!which.test(c.get()))
                return false;
            c.close();
            return true;
        });
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static void click(Activity activity, String text) {
        View v = Screen.find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " not on screen:\n" + Screen.texts(activity.getWindow().getDecorView()), v);
        tap(v);
    }

    /** A user's tap: time passes first (screens ignore taps closer than 500 ms), and earlier toasts are gone. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs in by phone through the phone-login screen, as a user does. */
    protected String login(String mobile) {
        MobileLoginActivity a = open(MobileLoginActivity.class);
        type(a, R.id.mobileEt, mobile);
        tap(a.findViewById(R.id.getCodeTv));
        awaitToast("验证码发送成功，请注意查收");
        type(a, R.id.codeEt, code(mobile, "mobilelogin"));
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
        tap(a.findViewById(R.id.loginBtn));
        await(() -> mobile.equals(UserHelper.getUser().getMember_mobile()));
        return UserHelper.getCurrentToken();
    }

    /** The launcher's MainActivity with the bottom tab at this position tapped. */
    protected static MainActivity bottomTab(int position) {
        MainActivity main = open(MainActivity.class);
        tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).view);
        return main;
    }

    /** 我的, once it shows the driver. */
    protected static MainActivity mine() {
        MainActivity main = bottomTab(3);
        await(() -> text(main, R.id.nickNameTv).length() > 0);
        return main;
    }

    /** 我的 → 个人资料, as a user opens the profile. */
    protected static UserInfoActivity profile() {
        return open(mine(), R.id.userInfoTv, UserInfoActivity.class);
    }

    /** 我的 → 个人资料 → 账号与安全, once it shows the mobile. */
    protected static AccountManagerActivity accountSecurity() {
        AccountManagerActivity a = open(profile(), R.id.accountTv, AccountManagerActivity.class);
        await(() -> text(a, R.id.mobileValueTv).length() > 0);
        return a;
    }

    /** Taps the view with this id and returns the started intent of this screen. */
    protected static Intent tapTo(Activity a, int id, Class<?> cls) {
        tap(a.findViewById(id));
        return started(cls.getName());
    }

    /** Taps the view with this id and opens the screen it started. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        return open(cls, tapTo(from, id, cls));
    }

    /** The user comes back to this screen from one opened over it. */
    protected static void returnTo(Activity a) {
        screens.stream().filter(c -> c.get() == a).forEach(c -> c.pause().resume());
    }

    /** The fragment of this class on the screen, once its view is made. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        Object[] f = new Object[1];
        await(() -> (f[0] = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> cls.isInstance(x) && x.getView() != null).findFirst().orElse(null)) != null);
        return cls.cast(f[0]);
    }

    /** Gives the logged-in driver the pay password 135790 and this balance. */
    protected void wallet(String mobile, String money) throws Exception {
        call("api/sms/send", "mobile", mobile, "event", "paypwd");
        call("api/member/set_paypwd", "mobile", mobile, "captcha", code(mobile, "paypwd"), "paypwd", "135790");
        balance(mobile, money);
    }

    /** Moves the shipment on to this status through the driver's calls and the shipper's admin calls. */
    protected void order(String sid, int to) throws Exception {
        int at = Integer.parseInt(call(S + "info", "id", sid).replaceAll(".*\"status\":(\\d+).*", "$1"));
        if (at == 0)
            call(S + "receiving", "id", sid);
        if (to >= 30 && at < 30) {
            pay(sid);
            shipper("confirm", sid);
        }
        if (to >= 40 && at < 40)
            call(S + "carry_start", "id", sid);
        if (to >= 50 && at < 50)
            call(S + "carry_complete", "id", sid);
        if (to >= 60 && at < 60)
            shipper("accept", sid);
        if (to >= 70)
            call(S + "evaluation", "id", sid, "score", "5", "content", "好");
    }

    protected String shipper(String action, String sid) throws Exception {
        return admin(action, "{\"shipments_id\":\"" + sid + "\",\"mobile\":\"" + UserHelper.getUser().getMember_mobile() + "\"}");
    }

    /** Pays the deposit from the wallet. */
    protected void pay(String sid) {
        call("api/payment/shipments_pay_wallet", "order_sn", json(call(S + "pay_deposit", "shipments_id", sid), "order_sn"), "paypwd", "135790");
    }

    protected static String json(String data, String key) {
        return GsonUtils.getStringFromJSON(data, key);
    }

    /** Posts the key-value pairs through NetUtils as the screens do; returns the data, or "!" + the message on error. */
    protected String call(String api, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            p.put(kv[i], kv[i + 1]);
        String[] out = new String[1];
        NetUtils.getInstance().post(null, api, p, new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                lastCode = code;
                out[0] = data;
            }

            @Override
            public void onError(int code, String msg, String data) {
                lastCode = code;
                out[0] = "!" + msg;
            }
        });
        await(() -> out[0] != null);
        return out[0];
    }

    /** Sets the driver's wallet balance through the stub-only admin call. */
    protected String balance(String mobile, String money) throws Exception {
        return admin("balance", "{\"mobile\":\"" + mobile + "\",\"money\":\"" + money + "\"}");
    }

    /** Waits for a started activity with this class name or action; takes the latest such and drops all others. */
    protected static Intent started(String what) {
        Intent[] hit = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (hit[0] == null && (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())))
                    hit[0] = i;
            return hit[0] != null;
        });
        return hit[0];
    }

    /** Waits for a showing dialog with this text. */
    protected static Dialog dialog(String text) {
        Dialog[] d = new Dialog[1];
        await(() -> (d[0] = ShadowDialog.getShownDialogs().stream().filter(x -> x.isShowing()
                && Screen.texts(x.getWindow().getDecorView()).contains(text)).findFirst().orElse(null)) != null);
        return d[0];
    }

    /** Waits for a dialog showing this text and presses its 确定. */
    protected static void confirm(String text) {
        tap(Screen.find(dialog(text).getWindow().getDecorView(), "确定"));
    }

    /** Answers the open picture picker through its own result listener with copies of a real PNG file. */
    protected static void answerPicker(int copies) throws IOException {
        assertNotNull(PictureSelectionConfig.listener);
        File png = File.createTempFile("photo", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia m = new LocalMedia();
        m.setPath(png.getPath());
        m.setCompressPath(png.getPath());
        PictureSelectionConfig.listener.onResult(Collections.nCopies(copies, m));
    }

    /** Taps the photo slot, answers the picker, and waits for the upload dialog to close. */
    protected static void pick(Activity a, int id) throws Exception {
        PictureSelectionConfig.listener = null;
        Thread.sleep(850);
        tap(a.findViewById(id));
        answerPicker(1);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The text of the view with this id under v. */
    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id on the activity's screen. */
    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The list laid out as on a tall screen, every row bound. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /** The list's row at this position, once it is there. */
    protected static View row(RecyclerView rv, int position) {
        await(() -> laidOut(rv).findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's row that shows this text, once it is there. */
    protected static View item(RecyclerView rv, String text) {
        View[] v = new View[1];
        await(() -> (v[0] = Screen.find(laidOut(rv), text)) != null);
        while (v[0].getParent() != rv)
            v[0] = (View) v[0].getParent();
        return v[0];
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The list's adapter. */
    @SuppressWarnings("unchecked")
    protected static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<T, ?>) rv.getAdapter();
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
