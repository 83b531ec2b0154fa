/*
 * Robolectric tests for the driver's 我的 tab and the screens it opens: balances and
 * pull-to-refresh, profile and avatar, account binding, cars, bank cards, withdrawal, recharge,
 * statistics, update and share. Before every test, setUp grants storage permissions, logs in
 * MOBILE and funds its wallet. Each test then seeds server state through inherited helpers (order,
 * balance, call, admin) and drives the screens by tapping and typing. Activities built apart do
 * not hand results back to each other here, so each result is passed on by hand with
 * receiveResult. The private helpers at the end turn views or server replies into one "|"-joined
 * string, so one assertEquals checks several values.
 */
package com.ixnevex.zmdriver;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnevex.zmdriver.module.comm.*;
import com.ixnevex.zmdriver.module.login.*;
import com.ixnevex.zmdriver.module.main.*;
import com.ixnevex.zmdriver.module.mine.*;
import com.ixnevex.zmdriver.update.*;
import com.ixnevex.zmdriver.widget.chartLine.MyChartLineView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.*;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

public class MineJobsTest extends AppTest {

    /**
     * CARD's last four digits, 3456, are what the masked card label in job6 shows.
     */
    private static final String MOBILE = "13700000009", CARD = "6225880012343456";

    @Before
    public void setUp() throws Exception {
        // Granted for every test, because the avatar pick, the APK download and the image save
        // below all touch storage.
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        login(MOBILE);
        // Every test starts from a wallet of 1000; tests that need another figure override it with
        // balance.
        wallet(MOBILE, "1000");
    }

    @Test
    public void job1_minePage() throws Exception {
        // Three orders, each seeded at a different stage, so each of the three order counters on
        // the page reads 1.
        order("1", 40);
        order("3", 50);
        order("4", 60);
        // The total 980.00 expected below is the sum of the normal 900.00, frozen 0.00 and
        // returned 80.00 shown beside it.
        balance(MOBILE, "900");
        MainActivity main = mine();
        assertEquals("司机0009|13700000009|980.00|900.00|0.00|80.00|1|1|1", texts(main, R.id.nickNameTv, R.id.mobileTv, R.id.balanceTv,
                R.id.normalBalanceTv, R.id.freezeBalanceTv, R.id.returnedBalanceTv, R.id.sendingCountTv, R.id.unAcceptanceCountTv, R.id.unAppraiseCountTv));
        // Changed on the server after the page has loaded, so only a refresh can bring 500.00 onto
        // the screen.
        balance(MOBILE, "500");
        ViewGroup swipe = fragment(main, MineFragment.class).requireView().findViewById(R.id.swipeRefresh);
        long t = SystemClock.uptimeMillis();
        // Eleven events 20 ms apart: action 0 (DOWN) first, 1 (UP) last and 2 (MOVE) between, with
        // y going from 100 to 900 in steps of 80, an 800 px downward pull.
        for (int i = 0; i <= 10; i++)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? 0 : i == 10 ? 1 : 2, 100, 100 + i * 80, 0));
        // Robolectric runs no view animations: end the spinner's, which starts the refresh.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Child 1 of the refresh layout is taken as the spinner; onAnimationEnd is protected in
        // View, hence the reflection.
        end.invoke(swipe.getChildAt(1));
        // Waiting for 500.00 proves the refresh fetched the balance again.
        await(() -> "500.00".equals(text(main, R.id.normalBalanceTv)));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        TabLayout trips = fragment(main, OrderFragment.class).requireView().findViewById(R.id.tabLayout);
        tap(main.findViewById(R.id.inTransitRlt));
        // The in-transit shortcut selects bottom tab 1 and trip tab 1 at once.
        assertEquals("1|1", tabs.getSelectedTabPosition() + "|" + trips.getSelectedTabPosition());
        tap(main.findViewById(R.id.unAppraiseRlt));
        // The bottom tab is already 行程 here, so only the trip tab is checked.
        assertEquals(2, trips.getSelectedTabPosition());
        // only the selected trip tab shows its indicator, after a jump and after a tap alike
        assertEquals("001", indicators(trips));
        tap(trips.getTabAt(0).view);
        // After tapping tab 0, the indicator moves from the third tab to the first.
        assertEquals("100", indicators(trips));
        Intent info = tapTo(main, R.id.userInfoTv, UserInfoActivity.class);
        assertEquals("0|司机0009", info.getStringExtra("approve_data") + "|" + info.getStringExtra("member_name"));
        // The withdrawal screen is given the normal balance, 500.00, not the 980.00-style total.
        assertEquals("500.00", tapTo(main, R.id.withdrawalsBtn, WithdrawalActivity.class).getStringExtra("available"));
    }

    @Test
    public void job2_profile() throws Exception {
        MainActivity main = mine();
        UserInfoActivity info = open(main, R.id.userInfoTv, UserInfoActivity.class);
        assertEquals("未认证", text(info, R.id.authStateTv));
        // pick is an inherited helper that answers the image picker for the avatar field.
        pick(info, R.id.avatarTv);
        // Reopening the profile from the mine page each time shows whether the reloaded member
        // info carries an uploaded avatar path.
        await(() -> tapTo(main, R.id.userInfoTv, UserInfoActivity.class).getStringExtra("avatar").contains("/uploads/"));
        CommTextActivity doc = open(info, R.id.privacyPolicyTv, CommTextActivity.class);
        // The document's title appears only after its content has loaded.
        await(() -> Screen.find(doc.getWindow().getDecorView(), "隐私政策") != null);
        assertEquals("4", tapTo(info, R.id.userAgreementTv, CommTextActivity.class).getStringExtra("docuclass_id"));
    }

    @Test
    public void job3_accountSecurity() {
        AccountManagerActivity acc = accountSecurity();
        assertEquals(MOBILE, text(acc, R.id.mobileValueTv));
        // bind runs the full code check twice, with a wrong code and then the real one, and
        // requires the screen to close on success.
        bind(open(acc, R.id.mobileTv, ChangeMobileActivity.class), R.id.mobileEt, "13700000010", "手机号绑定成功");
        bind(open(acc, R.id.emailTv, ChangeEmailActivity.class), R.id.emailEt, "d9@example.com", "邮箱绑定成功");
        // Coming back to the account screen is what makes it show the new mobile and email.
        returnTo(acc);
        await(() -> "13700000010|d9@example.com".equals(texts(acc, R.id.mobileValueTv, R.id.emailValueTv)));
        // with the network down the member info never comes, and 支付密码 opens nothing
        UserInfoActivity info = profile();
        // Stopped after the profile is open, so only the account screen's own request fails.
        server.stop();
        AccountManagerActivity offline = open(info, R.id.accountTv, AccountManagerActivity.class);
        // Any toast will do; the text of the network error is not checked.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        tap(offline.findViewById(R.id.payPasswordTv));
        // No intent at all was started by the pay password row.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void job4_cars() {
        // submitting a car is AccountJobsTest.job5's path: this one starts from a car the driver has
        call("api/car/add", "license_plate", "粤B54321", "car_type", "整车", "car_model", "高栏", "car_long", "6.8", "weight", "10", "driving_images", "1.png,2.png");
        CarListActivity list = open(profile(), R.id.carManagerTv, CarListActivity.class);
        // Opening AuthCarActivity from the list's add button passes type 1.
        assertEquals(1, tapTo(list, R.id.addCarBtn, AuthCarActivity.class).getIntExtra("type", -1));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        tap(item(rv, "车长：6.8m  额定载重：10T").findViewById(R.id.deleteIv));
        confirm("确定删除？");
        // The row goes only after the confirm dialog's answer reaches the server and the list
        // reloads.
        await(() -> adapter(rv).getData().isEmpty());
    }

    @Test
    public void job5_bankCards() {
        CardListActivity list = open(profile(), R.id.bankTv, CardListActivity.class);
        Intent add = tapTo(list, R.id.addCardBtn, AddCardActivity.class);
        Activity a = open(AddCardActivity.class, add);
        assertEquals("9", tapTo(a, R.id.agreementTv, CommTextActivity.class).getStringExtra("docuclass_id"));
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
        tap(a.findViewById(R.id.saveBtn));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.cardNoEt, CARD);
        type(a, R.id.mobileEt, MOBILE);
        Intent choose = tapTo(a, R.id.cardTypeTv, ChooseBankNameActivity.class);
        Activity c = open(ChooseBankNameActivity.class, choose);
        RecyclerView banks = c.findViewById(R.id.recyclerView);
        // item waits until the first page of banks shows this name.
        item(banks, "中国工商银行");
        // a user types once the list has stopped loading (a late page reply would replace the search result)
        await(() -> !adapter(banks).getLoadMoreModule().isLoading());
        type(c, R.id.searchEt, "招商");
        // The looper's clock moves 350 ms on, so delayed work queued by typing can run before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        // The unmatched bank disappearing shows the search result has replaced the full list.
        await(() -> Screen.find(banks, "中国工商银行") == null);
        tap(item(banks, "招商银行"));
        // The chooser's result is handed back by hand, which fills in the bank name.
        shadowOf(a).receiveResult(choose, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("招商银行", text(a, R.id.cardTypeTv));
        tap(a.findViewById(R.id.saveBtn));
        await(a::isFinishing);
        // The save result goes back to the card list, which then shows the new card number.
        shadowOf(list).receiveResult(add, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        item(list.findViewById(R.id.recyclerView), CARD);
    }

    @Test
    public void job6_withdraw() throws Exception {
        // A card is seeded through the API so the withdrawal has one to pick.
        call("api/card/add", "bank_card", CARD, "bank_name", "中国工商银行", "phone", MOBILE, "bankbranch_id", "1");
        balance(MOBILE, "100");
        Activity w = open(mine(), R.id.withdrawalsBtn, WithdrawalActivity.class);
        tap(w.findViewById(R.id.submitBtn));
        assertEquals("请选择提现银行卡", ShadowToast.getTextOfLatestToast());
        Intent pick = tapTo(w, R.id.bankNameTv, CardListActivity.class);
        Activity list = open(CardListActivity.class, pick);
        tap(item(list.findViewById(R.id.recyclerView), CARD));
        shadowOf(w).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Bank name, then six asterisks and CARD's last four digits.
        assertEquals("中国工商银行(******3456)", text(w, R.id.bankNameTv));
        type(w, R.id.moneyEt, "150");
        // 150 is over the available 100, and the field shows 100.00 instead.
        assertEquals("100.00", text(w, R.id.moneyEt));
        type(w, R.id.moneyEt, "5");
        tap(w.findViewById(R.id.allTv));
        // 全部 fills in the whole available amount, replacing the typed 5.
        assertEquals("100.00", text(w, R.id.moneyEt));
        type(w, R.id.moneyEt, "0");
        tap(w.findViewById(R.id.submitBtn));
        awaitToast("请输入正确的提现金额");
        // A refused amount leaves the screen open.
        assertFalse(w.isFinishing());
        type(w, R.id.moneyEt, "30");
        tap(w.findViewById(R.id.submitBtn));
        awaitToast("提现申请已提交，请等待审核");
        assertTrue(w.isFinishing());
        // Withdrawing 30 of 100 leaves 70.00 available and puts 30.00 in frozen money.
        assertEquals("70.00|30.00", member("available_money", "frozen_money"));
    }

    @Test
    public void job7_recharge() throws Exception {
        RechargeActivity r = open(mine(), R.id.rechargeBtn, RechargeActivity.class);
        RecyclerView types = r.findViewById(R.id.recyclerView);
        item(types, "微信支付");
        // Balance payment is not offered for a recharge.
        assertFalse(Screen.texts(types).contains("余额支付"));
        type(r, R.id.moneyEt, "50");
        // The pay label shows the typed amount with a ￥ prefix and no decimals.
        assertEquals("￥50", text(r, R.id.payMoneyTv));
        tap(item(types, "微信支付"));
        tap(r.findViewById(R.id.payBtn));
        // No WeChat client is installed in the test device; dismissing this dialog keeps the next
        // check from finding it.
        dialog("您还未安装微信客户端").dismiss();
        tap(item(types, "支付宝支付"));
        tap(r.findViewById(R.id.payBtn));
        dialog("支付宝支付失败");
    }

    @Test
    public void job8_statistics() throws Exception {
        // One order at stage 1 and one at stage 3: both count as taken, only the second as dealt.
        order("1", 60);
        order("3", 20);
        StatisticsActivity s = open(mine(), R.id.statisticsTv, StatisticsActivity.class);
        // Waiting on the dealt counts means the statistics reply has arrived.
        await(() -> "1|1".equals(texts(s, R.id.dealCountTv, R.id.dealCount30Tv)));
        assertEquals("2|1|2|1", texts(s, R.id.takingCountTv, R.id.dealCountTv, R.id.takingCount30Tv, R.id.dealCount30Tv));
        // The 30-day chart's end date is today, as MM/dd.
        assertEquals(new SimpleDateFormat("MM/dd").format(new Date()), text(s, R.id.endDateTv30));
        for (int days : new int[]{7, 30}) {
            // For 7 days this gives "[0, 0, 0, 0, 0, 0, " and a series ends in the day's count:
            // all orders fall on today, the last point.
            String zeros = "[" + String.join(", ", Collections.nCopies(days - 1, "0")) + ", ";
            // Each chart holds two series, taken and dealt, 2 and 1 on the last day.
            assertEquals(zeros + "2]|" + zeros + "1]", series(s.findViewById(days == 7 ? R.id.chartLineView7 : R.id.chartLineView30)));
        }
    }

    @Test
    public void job9_update() throws Exception {
        MainActivity main = mine();
        tap(main.findViewById(R.id.updateTv));
        awaitToast("已是最新版本");
        // Publishes version 1.1.0 with version code 2, so a check now finds a newer version.
        admin("version", "{'version':'1.1.0','version_code':'2'}");
        // the launcher checks too, silent unless there is a newer version
        tap(mine().findViewById(R.id.updateTv));
        // Two dialogs are showing: the new main screen's launch check and the tap's own check.
        await(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count() == 2);
        tap(Screen.find(dialog("发现新版本 v1.1.0").getWindow().getDecorView(), "立即更新"));
        // started is an inherited helper returning the started intent with this action: an install
        // request for the downloaded APK through a content URI.
        Intent in = started(Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW + "|application/vnd.android.package-archive|content", in.getAction() + "|" + in.getType() + "|" + in.getScheme());
        // A full bar means the download finished before the install intent was sent.
        assertEquals(100, ((NumberProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.number_progress)).getProgress());
        File apk = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), in.getData().getLastPathSegment());
        // The downloaded file's byte length must match the packagesize the version API reports.
        assertEquals(json(call("api/driver.common/version"), "packagesize"), "" + apk.length());
    }

    @Test
    public void job10_share() throws Exception {
        ShareActivity s = open(mine(), R.id.shareTv, ShareActivity.class);
        ImageView code = s.findViewById(R.id.codeIv);
        // The QR image is drawn only once its data has loaded.
        await(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap is read as a square w by w; its pixels feed the ZXing decoder.
        int w = b.getWidth(), px[] = new int[w * w];
        b.getPixels(px, 0, w, 0, 0, w, w);
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, w, px)))).getText();
        // The QR code encodes the app download URL from the version API.
        assertEquals(json(call("api/driver.common/version"), "downloadurl"), url);
        tap(s.findViewById(R.id.shareWechat));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        // Whatever the app writes to the MediaStore image URI with id 1 is captured in jpg instead
        // of a file.
        shadowOf(s.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), jpg);
        tap(s.findViewById(R.id.saveImageTv));
        awaitToast("保存成功，请到相册查看！");
        // A JPEG stream begins with the byte 0xFF, so this shows a JPEG was written.
        assertEquals(0xFF, jpg.toByteArray()[0] & 0xFF);
    }

    // ---- helpers ----

    private String member(String... keys) {
        // One member-info call serves all keys; each key in the passed array is replaced in place
        // by its value, e.g. ("available_money", "frozen_money") gives "70.00|30.00".
        String info = call("api/member/get_member_info");
        for (int i = 0; i < keys.length; i++)
            keys[i] = json(info, keys[i]);
        return String.join("|", keys);
    }

    /**
     * Types the new mobile or email into field, requests a code, has the wrong code 0000 refused
     * without closing, then submits the code fetched for "bind" and expects the ok toast and a
     * closed screen.
     */
    private void bind(Activity a, int field, String to, String ok) {
        type(a, field, to);
        tap(a.findViewById(R.id.getCodeTv));
        awaitToast("验证码发送成功，请注意查收");
        type(a, R.id.codeEt, "0000");
        tap(a.findViewById(R.id.submitBtn));
        awaitToast("验证码错误或已过期");
        assertFalse(a.isFinishing());
        type(a, R.id.codeEt, code(to, "bind"));
        tap(a.findViewById(R.id.submitBtn));
        awaitToast(ok);
        assertTrue(a.isFinishing());
    }

    /**
     * Reads the chart's private items list and each item's private values through reflection; a
     * list prints like "[0, 0, 2]", and series are joined with "|".
     */
    private static String series(MyChartLineView chart) throws Exception {
        Field f = MyChartLineView.class.getDeclaredField("items");
        f.setAccessible(true);
        StringJoiner j = new StringJoiner("|");
        for (Object item : (List<?>) f.get(chart)) {
            Field v = item.getClass().getDeclaredField("values");
            v.setAccessible(true);
            j.add("" + v.get(item));
        }
        return j.toString();
    }

    /**
     * One digit per tab, 1 where the tab's indicator is visible: "001" means only the third shows.
     */
    private static String indicators(TabLayout tabs) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++)
            shown.append(tabs.getTabAt(i).view.findViewById(R.id.tabIndicator).getVisibility() == View.VISIBLE ? 1 : 0);
        return shown.toString();
    }

    /**
     * The text of each view id in the order given, joined with "|".
     */
    private static String texts(Activity a, int... ids) {
        StringJoiner j = new StringJoiner("|");
        for (int id : ids)
            j.add(text(a, id));
        return j.toString();
    }
}
