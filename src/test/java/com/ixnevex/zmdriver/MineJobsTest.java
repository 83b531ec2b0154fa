package com.ixnevex.zmdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnevex.zmdriver.event.UpdateMinePageEvent;
import com.ixnevex.zmdriver.module.comm.CommTextActivity;
import com.ixnevex.zmdriver.module.comm.HelperActivity;
import com.ixnevex.zmdriver.module.login.AuthActivity;
import com.ixnevex.zmdriver.module.login.AuthCarActivity;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.main.OrderFragment;
import com.ixnevex.zmdriver.module.mine.*;
import com.ixnevex.zmdriver.update.NumberProgressBar;
import com.ixnevex.zmdriver.update.UpdateHelper;
import com.ixnevex.zmdriver.widget.chartLine.MyChartLineView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obleza.comm.net.NetUtils;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class MineJobsTest extends AppTest {

    private static final String MOBILE = "13700000009";
    private File png;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        png = File.createTempFile("photo", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        login(MOBILE);
        call("api/sms/send", "mobile", MOBILE, "event", "paypwd");
        call("api/member/set_paypwd", "mobile", MOBILE, "captcha", code(MOBILE, "paypwd"), "paypwd", "135790");
        balance("1000");
    }

    @Test
    public void job1_minePageShowsInfoRefreshesAndOpensEntries() throws Exception {
        order("1", 40);
        order("3", 50);
        order("4", 60);
        balance("900");
        MainActivity main = mine();
        assertEquals("司机0009|13700000009|980.00|900.00|0.00|80.00|1|1|1", texts(main, R.id.nickNameTv, R.id.mobileTv, R.id.balanceTv,
                R.id.normalBalanceTv, R.id.freezeBalanceTv, R.id.returnedBalanceTv, R.id.sendingCountTv, R.id.unAcceptanceCountTv, R.id.unAppraiseCountTv));
        balance("500");
        View swipe = main.findViewById(R.id.swipeRefresh);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? 0 : i == 10 ? 1 : 2, 100, 100 + i * 80, 0));
        // Robolectric runs no view animations: end the spinner's, whose end starts the refresh.
        View spinner = ((ViewGroup) swipe).getChildAt(0);
        for (int i = 0; i < ((ViewGroup) swipe).getChildCount(); i++) System.err.println("DBG child " + ((ViewGroup) swipe).getChildAt(i) + " " + ((ViewGroup) swipe).getChildAt(i).getAnimation() + " " + ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) swipe).isRefreshing());
        assertNotNull(spinner.getAnimation());
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
        await(() -> "500.00".equals(text(main, R.id.normalBalanceTv)));
        balance("300");
        EventBus.getDefault().post(new UpdateMinePageEvent());
        await(() -> "300.00".equals(text(main, R.id.normalBalanceTv)));
        tap(main.findViewById(R.id.inTransitRlt));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, tripPage(main));
        tabs.getTabAt(3).select();
        tap(main.findViewById(R.id.unAppraiseRlt));
        assertEquals(2, tripPage(main));
        tabs.getTabAt(3).select();
        tap(main.findViewById(R.id.userInfoTv));
        Intent info = started(UserInfoActivity.class);
        assertEquals("0|司机0009", info.getStringExtra("approve_data") + "|" + info.getStringExtra("member_name"));
        assertTrue(info.getStringExtra("avatar").startsWith("http://"));
        tap(main.findViewById(R.id.withdrawalsBtn));
        assertEquals("300.00", started(WithdrawalActivity.class).getStringExtra("available"));
        int[] ids = {R.id.rechargeBtn, R.id.statisticsTv, R.id.shareTv, R.id.helpTv};
        Class<?>[] screens = {RechargeActivity.class, StatisticsActivity.class, ShareActivity.class, HelperActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(main.findViewById(ids[i]));
            started(screens[i]);
        }
    }

    @Test
    public void job2_profileAvatarVerificationAndDocuments() throws Exception {
        MainActivity main = mine();
        tap(main.findViewById(R.id.userInfoTv));
        UserInfoActivity info = open(UserInfoActivity.class, started(UserInfoActivity.class));
        assertEquals("未认证", text(info, R.id.authStateTv));
        pick(info, R.id.avatarTv);
        await(() -> call("api/member/get_member_info").contains("/uploads/"));
        tap(main.findViewById(R.id.userInfoTv));
        assertTrue(started(UserInfoActivity.class).getStringExtra("avatar").contains("/uploads/"));
        tap(info.findViewById(R.id.realNameAuthTv));
        assertEquals(1, started(AuthActivity.class).getIntExtra("type", -1));
        tap(info.findViewById(R.id.privacyPolicyTv));
        CommTextActivity doc = open(CommTextActivity.class, started(CommTextActivity.class));
        await(() -> Screen.find(doc.getWindow().getDecorView(), "隐私政策") != null);
        tap(info.findViewById(R.id.userAgreementTv));
        assertEquals("4", started(CommTextActivity.class).getStringExtra("docuclass_id"));
    }

    @Test
    public void job3_changeMobileAndEmailRefuseWrongCodes() throws Exception {
        ActivityController<AccountManagerActivity> c = Robolectric.buildActivity(AccountManagerActivity.class).setup();
        AccountManagerActivity acc = c.get();
        await(() -> MOBILE.equals(text(acc, R.id.mobileValueTv)));
        tap(acc.findViewById(R.id.mobileTv));
        ChangeMobileActivity m = open(ChangeMobileActivity.class, started(ChangeMobileActivity.class));
        bind(m, R.id.mobileEt, "13700000010", "13700000010", "手机号绑定成功");
        tap(acc.findViewById(R.id.emailTv));
        ChangeEmailActivity e = open(ChangeEmailActivity.class, started(ChangeEmailActivity.class));
        bind(e, R.id.emailEt, "d9@example.com", "d9@example.com", "邮箱绑定成功");
        c.pause().resume();
        await(() -> "13700000010".equals(text(acc, R.id.mobileValueTv)) && "d9@example.com".equals(text(acc, R.id.emailValueTv)));
    }

    @Test
    public void job4_addCarThroughVerificationAndDeleteAfterConfirm() throws Exception {
        CarListActivity list = open(CarListActivity.class);
        tap(list.findViewById(R.id.addCarBtn));
        Intent add = started(AuthCarActivity.class);
        assertEquals(1, add.getIntExtra("type", -1));
        AuthCarActivity a = open(AuthCarActivity.class, add);
        type(a, R.id.carNoEt, "粤B54321");
        tap(a.findViewById(R.id.carModelTv));
        shadowOf(a).receiveResult(started(ChooseCarTypeActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra("car_type", "整车").putExtra("car_long", "6.8").putExtra("car_weight", "10").putExtra("car_model", "高栏"));
        pick(a, R.id.addDriveIv1);
        pick(a, R.id.addDriveIv2);
        tap(a.findViewById(R.id.nextBtn));
        await(a::isFinishing);
        shadowOf(list).receiveResult(add, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        View row = row(rv, "车长：6.8m  额定载重：10T");
        tap(row.findViewById(R.id.deleteIv));
        confirm("确定删除？");
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        assertEquals("[]", call("api/car/list"));
    }

    @Test
    public void job5_addBankCardWithSearchedBankAndAgreement() throws Exception {
        CardListActivity list = open(CardListActivity.class);
        tap(list.findViewById(R.id.addCardBtn));
        Intent add = started(AddCardActivity.class);
        AddCardActivity a = open(AddCardActivity.class, add);
        tap(a.findViewById(R.id.agreementTv));
        assertEquals("9", started(CommTextActivity.class).getStringExtra("docuclass_id"));
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
        tap(a.findViewById(R.id.saveBtn));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.cardNoEt, "6225880012343456");
        type(a, R.id.mobileEt, MOBILE);
        tap(a.findViewById(R.id.cardTypeTv));
        Intent choose = started(ChooseBankNameActivity.class);
        ChooseBankNameActivity c = open(ChooseBankNameActivity.class, choose);
        RecyclerView banks = c.findViewById(R.id.recyclerView);
        row(banks, "中国工商银行");
        type(c, R.id.searchEt, "招商");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        await(() -> Screen.find(banks, "中国工商银行") == null);
        tap(row(banks, "招商银行"));
        shadowOf(a).receiveResult(choose, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("招商银行", text(a, R.id.cardTypeTv));
        tap(a.findViewById(R.id.saveBtn));
        await(a::isFinishing);
        shadowOf(list).receiveResult(add, shadowOf(a).getResultCode(), null);
        row(list.findViewById(R.id.recyclerView), "6225880012343456");
    }

    @Test
    public void job6_withdrawToPickedCardUpToAvailable() throws Exception {
        addCard();
        balance("100");
        WithdrawalActivity w = open(WithdrawalActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("available", "100.00"));
        tap(w.findViewById(R.id.submitBtn));
        assertEquals("请选择提现银行卡", ShadowToast.getTextOfLatestToast());
        tap(w.findViewById(R.id.bankNameTv));
        Intent pick = started(CardListActivity.class);
        assertEquals("1", pick.getStringExtra("type"));
        CardListActivity list = open(CardListActivity.class, pick);
        tap(row(list.findViewById(R.id.recyclerView), "6225880012343456"));
        shadowOf(w).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("中国工商银行(******3456)", text(w, R.id.bankNameTv));
        type(w, R.id.moneyEt, "150");
        assertEquals("100.00", text(w, R.id.moneyEt));
        type(w, R.id.moneyEt, "5");
        tap(w.findViewById(R.id.allTv));
        assertEquals("100.00", text(w, R.id.moneyEt));
        type(w, R.id.moneyEt, "30");
        tap(w.findViewById(R.id.submitBtn));
        awaitToast("提现申请已提交，请等待审核");
        assertTrue(w.isFinishing());
        String info = call("api/member/get_member_info");
        assertEquals("70.00|30.00", json(info, "available_money") + "|" + json(info, "frozen_money"));
    }

    @Test
    public void job7_rechargeEndsUnpaidAndBalanceStays() throws Exception {
        balance("100");
        RechargeActivity r = open(RechargeActivity.class);
        RecyclerView types = r.findViewById(R.id.recyclerView);
        row(types, "微信支付");
        assertFalse(Screen.texts(types).contains("余额支付"));
        type(r, R.id.moneyEt, "50");
        assertEquals("￥50", text(r, R.id.payMoneyTv));
        tap(row(types, "微信支付"));
        tap(r.findViewById(R.id.payBtn));
        dialog("您还未安装微信客户端").dismiss();
        tap(row(types, "支付宝支付"));
        tap(r.findViewById(R.id.payBtn));
        dialog("取消支付");
        assertFalse(r.isFinishing());
        String info = call("api/member/get_member_info");
        assertEquals("100.00|100.00", json(info, "available_money") + "|" + json(info, "money"));
    }

    @Test
    public void job8_statisticsTotalsAndChartsFromOrders() throws Exception {
        order("1", 60);
        order("3", 20);
        StatisticsActivity s = open(StatisticsActivity.class);
        await(() -> "1".equals(text(s, R.id.dealCount30Tv)) && "1".equals(text(s, R.id.dealCountTv)));
        assertEquals("2|1|2|1", texts(s, R.id.takingCountTv, R.id.dealCountTv, R.id.takingCount30Tv, R.id.dealCount30Tv));
        String today = new java.text.SimpleDateFormat("MM/dd").format(new java.util.Date());
        assertEquals(today + "|" + today, texts(s, R.id.endDateTv7, R.id.endDateTv30));
        for (int days : new int[]{7, 30}) {
            String zeros = "[" + String.join(", ", Collections.nCopies(days - 1, "0")) + ", ";
            assertEquals(zeros + "2]|" + zeros + "1]", series(s.findViewById(days == 7 ? R.id.chartLineView7 : R.id.chartLineView30), days));
        }
    }

    @Test
    public void job9_updateSaysUpToDateThenDownloadsNewerAndInstalls() throws Exception {
        MainActivity main = mine();
        tap(main.findViewById(R.id.updateTv));
        awaitToast("已是最新版本");
        admin("version", "{\"version\":\"1.1.0\",\"version_code\":\"2\",\"content\":\"修复问题\"}");
        tap(main.findViewById(R.id.updateTv));
        tap(Screen.find(dialog("发现新版本 v1.1.0").getWindow().getDecorView(), "立即更新"));
        Intent[] in = new Intent[1];
        await(() -> (in[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW + "|application/vnd.android.package-archive", in[0].getAction() + "|" + in[0].getType());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(100, ((NumberProgressBar) progress.findViewById(R.id.number_progress)).getProgress());
        assertFalse(progress.isShowing());
        assertEquals(json(call("api/driver.common/version"), "packagesize"), "" + new File(in[0].getData().getPath()).length());
    }

    @Test
    public void job10_shareShowsQrOfDownloadUrlSharesAndSaves() throws Exception {
        ShareActivity s = open(ShareActivity.class);
        ImageView code = s.findViewById(R.id.codeIv);
        await(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals(json(call("api/driver.common/version"), "downloadurl"), url);
        tap(s.findViewById(R.id.shareWechat));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(s.findViewById(R.id.shareMomentsTv));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
        shadowOf(s.getContentResolver()).registerOutputStream(android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), jpg);
        tap(s.findViewById(R.id.saveImageTv));
        awaitToast("保存成功，请到相册查看！");
        assertEquals(0xFF, jpg.toByteArray()[0] & 0xFF);
    }

    @Test
    public void rules_withdrawalLimits() throws Exception {
        String card = addCard();
        balance("100");
        assertEquals("!可提现余额不足", call("api/member/apply_cash", "cash_type_data", "bank", "card_id", card, "apply_amount", "100.01"));
        for (String bad : new String[]{"0", "-5", "1.005", "abc"})
            assertEquals("!请输入正确的提现金额", call("api/member/apply_cash", "cash_type_data", "bank", "card_id", card, "apply_amount", bad));
        assertEquals("!银行卡不存在", call("api/member/apply_cash", "cash_type_data", "bank", "card_id", "999", "apply_amount", "1"));
        assertEquals("{}", call("api/member/apply_cash", "cash_type_data", "bank", "card_id", card, "apply_amount", "100"));
        String info = call("api/member/get_member_info");
        assertEquals("0.00|100.00|100.00", json(info, "available_money") + "|" + json(info, "frozen_money") + "|" + json(info, "money"));
        assertEquals("!可提现余额不足", call("api/member/apply_cash", "cash_type_data", "bank", "card_id", card, "apply_amount", "0.01"));
    }

    @Test
    public void rules_codeChecks() throws Exception {
        call("api/sms/send", "mobile", "13700000011", "event", "bind");
        String sms = code("13700000011", "bind");
        assertEquals("!验证码错误或已过期", call("api/sms/bind", "mobile", "13700000012", "captcha", sms));
        call("api/ems/send", "email", "a9@example.com", "event", "bind");
        assertEquals("!验证码错误或已过期", call("api/ems/bind", "email", "b9@example.com", "captcha", code("a9@example.com", "bind")));
        assertEquals("{}", call("api/sms/bind", "mobile", "13700000011", "captcha", sms));
        assertEquals("!验证码错误或已过期", call("api/sms/bind", "mobile", "13700000011", "captcha", sms));
        assertEquals("!请输入正确的邮箱", call("api/ems/send", "email", "not-an-email", "event", "bind"));
        login("13700000013");
        assertEquals("!该手机号已被绑定", call("api/sms/send", "mobile", "13700000011", "event", "bind"));
    }

    @Test
    public void rules_versionComparison() throws Exception {
        Activity a = open(CarListActivity.class);
        for (String[] v : new String[][]{{"0", "已是最新版本"}, {"1", "已是最新版本"}, {"2", "发现新版本"}}) {
            admin("version", "{\"version_code\":\"" + v[0] + "\"}");
            ShadowToast.reset();
            UpdateHelper.getInstance().checkUpdate(a, 1);
            UpdateHelper.getInstance().checkUpdate(a, 2);
            await(() -> ShadowToast.shownToastCount() > 0 || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (v[0].equals("2"))
                assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> Screen.texts(d.getWindow().getDecorView()).contains(v[1])).count());
            else
                assertEquals(1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void rules_statisticsSumsOnlyThisDriversDaysInRange() throws Exception {
        order("1", 60);
        order("2", 30);
        order("3", 20);
        login("13700000014");
        call("api/driver.shipments/receiving", "id", "5");
        for (String day : new String[]{"7", "30"}) {
            String data = call("api/member/get_statistical", "day", day);
            assertEquals("1|0", json(data, "get") + "|" + json(data, "complete"));
            assertEquals(Integer.parseInt(day), data.split("\"ymd\"").length - 1);
        }
        login(MOBILE);
        String data = call("api/member/get_statistical", "day", "1");
        assertEquals("3|1", json(data, "get") + "|" + json(data, "complete"));
        assertTrue(data.contains("\"send\":1"));
        for (String bad : new String[]{"0", "400", "x"})
            assertEquals("!统计天数不正确", call("api/member/get_statistical", "day", bad));
    }

    static void dump(View v) { if (v instanceof TextView) System.err.println("DBG tv " + v.getVisibility() + " " + ((TextView) v).getText()); if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i)); }
    // ---- helpers ----

    private void balance(String money) throws Exception {
        admin("balance", "{\"mobile\":\"" + MOBILE + "\",\"money\":\"" + money + "\"}");
    }

    private String addCard() {
        call("api/card/add", "bank_card", "6225880012343456", "bank_name", "中国工商银行", "phone", MOBILE, "bankbranch_id", "1");
        return json(call("api/card/card_list").replaceAll("^\\[|]$", ""), "card_id");
    }

    /** Drives shipment sid to the given status by the driver's moves and the shipper's admin calls. */
    private void order(String sid, int to) throws Exception {
        call("api/driver.shipments/receiving", "id", sid);
        String who = "{\"shipments_id\":\"" + sid + "\",\"mobile\":\"" + MOBILE + "\"}";
        if (to >= 30) {
            String sn = json(call("api/driver.shipments/pay_deposit", "shipments_id", sid), "order_sn");
            call("api/payment/shipments_pay_wallet", "order_sn", sn, "paypwd", "135790");
            admin("confirm", who);
        }
        if (to >= 40)
            call("api/driver.shipments/carry_start", "id", sid);
        if (to >= 50)
            call("api/driver.shipments/carry_complete", "id", sid);
        if (to >= 60)
            admin("accept", who);
    }

    /** The 我的 tab once its member info has loaded. */
    private static MainActivity mine() {
        MainActivity main = open(MainActivity.class);
        main.jumpTab(3);
        await(() -> text(main, R.id.nickNameTv).length() > 0);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
            ;
        return main;
    }

    private static int tripPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment)
                return ((TabLayout) f.requireView().findViewById(R.id.tabLayout)).getSelectedTabPosition();
        throw new AssertionError("no 行程 tab");
    }

    /** Submits a wrong code (refused), then the code the server sent (bound, screen closes). */
    private void bind(Activity a, int field, String to, String target, String ok) {
        type(a, field, to);
        tap(a.findViewById(R.id.getCodeTv));
        awaitToast("验证码发送成功，请注意查收");
        type(a, R.id.codeEt, "0000");
        tap(a.findViewById(R.id.submitBtn));
        awaitToast("验证码错误或已过期");
        assertFalse(a.isFinishing());
        type(a, R.id.codeEt, code(target, "bind"));
        tap(a.findViewById(R.id.submitBtn));
        awaitToast(ok);
        assertTrue(a.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static String series(MyChartLineView chart, int days) throws Exception {
        Field f = MyChartLineView.class.getDeclaredField("items");
        f.setAccessible(true);
        StringBuilder sb = new StringBuilder();
        for (Object item : (List<Object>) f.get(chart)) {
            Field v = item.getClass().getDeclaredField("values");
            v.setAccessible(true);
            assertEquals(days, ((List<?>) v.get(item)).size());
            sb.append(sb.length() > 0 ? "|" : "").append(v.get(item));
        }
        return sb.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texts(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids)
            sb.append(sb.length() > 0 ? "|" : "").append(text(a, id));
        return sb.toString();
    }

    private static String json(String data, String key) {
        return GsonUtils.getStringFromJSON(data, key);
    }

    private static Intent started(Class<?> cls) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName()))
                return i;
        fail(cls.getSimpleName() + " not started");
        return null;
    }

    /** Waits for a showing dialog with this text. */
    private static Dialog dialog(String text) {
        Dialog[] d = new Dialog[1];
        await(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs())
                if (x.isShowing() && Screen.texts(x.getWindow().getDecorView()).contains(text))
                    d[0] = x;
            return d[0] != null;
        });
        return d[0];
    }

    private static void confirm(String text) {
        tap(Screen.find(dialog(text).getWindow().getDecorView(), "确定"));
    }

    /** The list row showing this text, once loaded. */
    private static View row(RecyclerView rv, String text) {
        View[] v = new View[1];
        await(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 5000);
            return (v[0] = Screen.find(rv, text)) != null;
        });
        while (v[0].getParent() != rv)
            v[0] = (View) v[0].getParent();
        return v[0];
    }

    /** Taps the photo slot, then answers through the picker's own result listener with a real image file. */
    private void pick(Activity a, int id) throws Exception {
        PictureSelectionConfig.listener = null;
        Thread.sleep(850);
        tap(a.findViewById(id));
        assertNotNull(PictureSelectionConfig.listener);
        LocalMedia m = new LocalMedia();
        m.setPath(png.getPath());
        m.setCompressPath(png.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Posts through NetUtils as the screens do; the decrypted data, or "!msg" on refusal. */
    private static String call(String api, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            p.put(kv[i], kv[i + 1]);
        String[] out = new String[1];
        NetUtils.getInstance().post(null, api, p, new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                out[0] = data;
            }

            @Override
            public void onError(int code, String msg, String data) {
                out[0] = "!" + msg;
            }
        });
        await(() -> out[0] != null);
        return out[0];
    }
}
