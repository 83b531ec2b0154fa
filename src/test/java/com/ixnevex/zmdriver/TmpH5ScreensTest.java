package com.ixnevex.zmdriver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevex.zmdriver.module.login.AuthActivity;
import com.ixnevex.zmdriver.module.login.AuthSkipActivity;
import com.ixnevex.zmdriver.module.login.LoginActivity;
import com.ixnevex.zmdriver.module.login.MobileLoginActivity;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.mine.RechargeActivity;
import com.ixnevex.zmdriver.module.mine.SetPayPasswordGetCodeActivity;
import com.ixnevex.zmdriver.module.order.AllOrderActivity;
import com.ixnevex.zmdriver.module.order.AppraiseActivity;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.obleza.comm.helper.User.UserHelper;
import com.obleza.comm.net.NetUtils;
import com.zjw.base.net.OnRequestCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

// temporary (helper H5): drives H5's screens against the stub server; deleted before hand-back
@RunWith(RobolectricTestRunner.class)
public class TmpH5ScreensTest {
    server.ApiServer srv;
    String mobile = "13812345678";

    @Before
    public void up() {
        srv = server.ApiServer.start(0);
        NetUtils.getInstance().init("http://127.0.0.1:" + srv.port() + "/",
                RuntimeEnvironment.getApplication().getString(R.string.api_public_key));
    }

    @After
    public void down() {
        srv.stop();
    }

    void waitFor(BooleanSupplier c) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (c.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
        fail("timeout");
    }

    void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    @SuppressWarnings("unchecked")
    String code(String target, String event) throws Exception {
        Field f = srv.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object st = f.get(srv);
        Field cf = st.getClass().getDeclaredField("codes");
        cf.setAccessible(true);
        Map<String, String[]> codes = (Map<String, String[]>) cf.get(st);
        String[] c = codes.get(target + "|" + event);
        return c == null ? null : c[0];
    }

    String admin(String action, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + srv.port() + "/admin/" + action).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes("UTF-8")); }
        String r = new String(c.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(r, r.contains("\"code\":200"));
        return r;
    }

    String api(Activity a, String url, Map<String, String> p) {
        String[] out = new String[2];
        NetUtils.getInstance().post(a, url, new HashMap<>(p), new OnRequestCallBack() {
            public void onOk(int code, String msg, String data) { out[0] = data == null ? "" : data; }
            public void onError(int code, String msg, String data) { out[1] = msg; }
        });
        waitFor(() -> out[0] != null || out[1] != null);
        assertNull(out[1], out[1]);
        return out[0];
    }

    void login() throws Exception {
        MobileLoginActivity a = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        View root = a.findViewById(android.R.id.content);
        click(a.findViewById(R.id.loginBtn));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.mobileEt)).setText(mobile);
        click(a.findViewById(R.id.loginBtn));
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.checkBox));
        click(a.findViewById(R.id.loginBtn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.getCodeTv));
        waitFor(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.findViewById(R.id.getCodeTv).isEnabled());
        System.out.println("H5 code screen: " + Screen.texts(root));
        ((EditText) a.findViewById(R.id.codeEt)).setText(code(mobile, "mobilelogin"));
        click(a.findViewById(R.id.loginBtn));
        waitFor(UserHelper::isLogin);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginAndOnboarding() throws Exception {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(l.findViewById(R.id.loginBtn));
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(l.findViewById(R.id.moreLoginTv));
        assertEquals(MobileLoginActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
        click(l.findViewById(R.id.checkbox));
        click(l.findViewById(R.id.loginBtn));
        System.out.println("H5 wx toast: " + ShadowToast.getTextOfLatestToast());
        login();

        Intent i = new Intent(RuntimeEnvironment.getApplication(), AuthSkipActivity.class).putExtra("type", 2);
        AuthSkipActivity s = Robolectric.buildActivity(AuthSkipActivity.class, i).setup().get();
        System.out.println("H5 skip: " + Screen.texts(s.findViewById(android.R.id.content)));
        click(s.findViewById(R.id.enterBtn));
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void mineRechargePayPasswordOrdersAppraise() throws Exception {
        login();
        admin("balance", "{\"mobile\":\"" + mobile + "\",\"money\":\"500\"}");

        // pay password
        Intent pi = new Intent(RuntimeEnvironment.getApplication(), SetPayPasswordGetCodeActivity.class).putExtra("mobile", mobile);
        SetPayPasswordGetCodeActivity p = Robolectric.buildActivity(SetPayPasswordGetCodeActivity.class, pi).setup().get();
        click(p.findViewById(R.id.getCodeTv));
        waitFor(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) p.findViewById(R.id.codeEt)).setText(code(mobile, "paypwd"));
        click(p.findViewById(R.id.nextBtn));
        waitFor(() -> p.findViewById(R.id.stepTwoLlt).getVisibility() == View.VISIBLE);
        ((EditText) p.findViewById(R.id.passwordEt)).setText("123456");
        ((EditText) p.findViewById(R.id.rePasswordEt)).setText("123450");
        click(p.findViewById(R.id.submitBtn));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) p.findViewById(R.id.rePasswordEt)).setText("123456");
        click(p.findViewById(R.id.submitBtn));
        waitFor(p::isFinishing);
        System.out.println("H5 paypwd toast: " + ShadowToast.getTextOfLatestToast());

        // main page, mine tab
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        m.jumpTab(3);
        waitFor(() -> {
            View v = m.findViewById(R.id.normalBalanceTv);
            return v != null && "500.00".contentEquals(((android.widget.TextView) v).getText());
        });
        System.out.println("H5 mine: " + Screen.texts(m.findViewById(R.id.swipeRefresh)));

        // recharge
        RechargeActivity r = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView rv = r.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        System.out.println("H5 recharge: " + Screen.texts(r.findViewById(android.R.id.content)));
        ((EditText) r.findViewById(R.id.moneyEt)).setText("100");
        click(r.findViewById(R.id.payBtn));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(rv.getChildAt(0));
        click(r.findViewById(R.id.payBtn));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        System.out.println("H5 recharge result: " + Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()) + " / " + ShadowToast.getTextOfLatestToast());

        // an order through to status 60
        api(m, "api/driver.shipments/receiving", Map.of("id", "1"));
        String sn = com.zjw.base.utils.GsonUtils.getStringFromJSON(api(m, "api/driver.shipments/pay_deposit", Map.of("shipments_id", "1")), "order_sn");
        api(m, "api/payment/shipments_pay_wallet", Map.of("order_sn", sn, "paypwd", "123456"));
        admin("confirm", "{\"mobile\":\"" + mobile + "\",\"shipments_id\":\"1\"}");
        api(m, "api/driver.shipments/carry_start", Map.of("id", "1"));
        api(m, "api/driver.shipments/carry_complete", Map.of("id", "1"));
        admin("accept", "{\"mobile\":\"" + mobile + "\",\"shipments_id\":\"1\"}");

        AllOrderActivity all = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        System.out.println("H5 all: " + Screen.texts(row));
        click(row.findViewById(R.id.appraiseBtn));
        Intent ai = shadowOf(all).getNextStartedActivity();
        assertEquals(AppraiseActivity.class.getName(), ai.getComponent().getClassName());
        AppraiseActivity ap = Robolectric.buildActivity(AppraiseActivity.class, ai).setup().get();
        System.out.println("H5 appraise: " + Screen.texts(ap.findViewById(android.R.id.content)));
        click(ap.findViewById(R.id.submitBtn));
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((NiceRatingBar) ap.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) ap.findViewById(R.id.contentEt)).setText("很好");
        click(ap.findViewById(R.id.submitBtn));
        waitFor(ap::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ap).getResultCode());
        System.out.println("H5 appraise toast: " + ShadowToast.getTextOfLatestToast());

        all.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
