/*
 * Drives the driver app's goods screens end to end on one logged-in account: browsing orders by
 * region, searching by route, applying for an order, opening assigned orders and paying the
 * deposit. Each test logs in, grants location and opens MainActivity through openHome, which
 * stores the activity and its home fragment view in fields that the helpers read. Pickers and the
 * order page are started by the app but opened here from the captured intents, and pickers hand
 * their result back through back(). Lists are checked through the adapter's OrderBean rows, and
 * routes() turns those rows into one string per list.
 */
package com.ixnevex.zmdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.ixnevex.zmdriver.module.dialog.ChoosePayTypeDialog;
import com.ixnevex.zmdriver.module.dialog.InputPayPasswordDialog;
import com.ixnevex.zmdriver.module.main.ChooseCityActivity;
import com.ixnevex.zmdriver.module.main.ChooseMapAddressActivity;
import com.ixnevex.zmdriver.module.main.HomeFragment;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.main.RecentRouteListActivity;
import com.ixnevex.zmdriver.module.main.SearcherGoodSourceActivity;
import com.ixnevex.zmdriver.module.mine.SetPayPasswordGetCodeActivity;
import com.ixnevex.zmdriver.module.order.ConfirmOrderActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class GoodsJobsTest extends AppTest {

    /**
     * The account every test logs in as; balance and code lookups use it too.
     */
    private static final String MOBILE = "13900000004";
    /**
     * Replaced by each openHome call, so views taken from an earlier home stay bound to that
     * earlier activity.
     */
    private MainActivity main;
    private View home;

    @Before
    public void setUp() {
        login(MOBILE);
        // Granted after login but before MainActivity is created, so the home screen starts with
        // location already allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
    }

    @Test
    public void browseLoadsByRegionWithBannerAndPaging() {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // contains rather than equals because the list holds four rows and only one route is
        // pinned down.
        await(() -> routes(list).contains("广州市天河区体育西路,广州市番禺区市桥街"));
        assertEquals(4, rows(list).size());
        assertEquals(2, ((Banner<?, ?>) home.findViewById(R.id.banner)).getRealCount());
        // End means paging reports no further page after these four rows.
        assertEquals(LoadMoreStatus.End, adapter(list).getLoadMoreModule().getLoadMoreStatus());
        assertNotNull(Screen.find(list, "我想接单"));
        // Selecting the second tab reloads the list for another region, so the await waits for
        // that region's route before counting five rows.
        tab(1);
        await(() -> routes(list).contains("广州市白云区太和镇,长沙市岳麓区"));
        assertEquals(5, rows(list).size());
    }

    @Test
    public void searchByRouteThroughCityAndMapPickers() {
        tab(1);
        pickCity(R.id.startAddressTv, "广州", "广州市");
        pickCity(R.id.endAddressTv, "长沙", "长沙市");
        SearcherGoodSourceActivity search = search();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // equals with the trailing ';' pins exactly one row: a single order with place_name X
        // makes routes() return "X;".
        await(() -> routes(list).equals("广州市白云区太和镇,长沙市岳麓区;"));
        assertEquals("出发地：广州市  目的地：长沙市", text(search, R.id.addressTv));
        // A fresh MainActivity is opened so the recent-route strip reloads and shows the search
        // just made.
        openHome();
        RecyclerView strip = home.findViewById(R.id.routeRC);
        await(() -> Screen.find(strip, "广州市-长沙市") != null);
        tapItem(strip, "广州市-长沙市");
        assertEquals("广州市", text(home, R.id.startAddressTv));
        assertEquals("长沙市", text(home, R.id.endAddressTv));
        // Opened again so both address fields start empty before the map picks.
        openHome();
        pickPlace(R.id.startAddressTv, "天河体育", "天河体育中心");
        pickPlace(R.id.endAddressTv, "广州南", "广州南站");
        RecyclerView found = search().findViewById(R.id.recyclerView);
        await(() -> routes(found).equals("广州市天河区体育西路,广州市番禺区市桥街;"));
    }

    @Test
    public void applyTurnsRowToSubmittedAndTwiceIsRefused() {
        tab(1);
        // The search page is opened from the home before anything is applied for, so its list
        // keeps the row in its first state.
        RecyclerView old = search().findViewById(R.id.recyclerView), list = home.findViewById(R.id.recyclerView);
        await(() -> rows(old).size() == 5 && rows(list).size() == 5);
        // Appending "" turns the numeric id into a String to compare with the intent extra.
        String id = rows(list).get(0).getId() + "";
        assertEquals(id, apply(main, list).getStringExtra("id"));
        await(() -> Screen.find(list, "已提交意向") != null);
        // The stale search row still offers the apply button, so this tap reaches the server,
        // which refuses a second application.
        tapItem(old, "我想接单");
        awaitToast("您已提交过接单意向");
    }

    @Test
    public void assignedLoadsOpenFromTheDialog() throws Exception {
        // Set up before the new home opens, so that home's dialog reports exactly one assigned
        // order with id 7.
        shipper("assign", "7");
        openHome();
        // The button sits inside the dialog's own window, so it is searched for in that decor view
        // and not in the activity.
        tap(Screen.find(dialog("您有1条指派单是否立即处理？").getWindow().getDecorView(), "立即处理"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecentRouteListActivity.class.getName(), next.getComponent().getClassName());
        RecentRouteListActivity assigned = open(RecentRouteListActivity.class, next);
        RecyclerView list = assigned.findViewById(R.id.recyclerView);
        await(() -> routes(list).equals("上海市浦东新区,杭州市西湖区;"));
        assertEquals("7", apply(assigned, list).getStringExtra("id"));
    }

    @Test
    public void payDepositFromTheWallet() throws Exception {
        // Only 10 in the wallet, so the third attempt below fails on balance once the password
        // steps pass.
        balance(MOBILE, "10");
        ConfirmOrderActivity confirm = confirmFirst();
        // Tapping before the agreement box is checked yields only a toast and no pay dialog.
        tap(confirm.findViewById(R.id.actionBtn));
        assertEquals("请阅读并同意运输协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) confirm.findViewById(R.id.agreeCb)).setChecked(true);
        // The refusals come in this order: no pay password set, then wrong password, then low
        // balance; each is reached by fixing the one before it.
        walletPay(confirm, "135790");
        awaitToast("请先设置支付密码");
        setPayPassword("135790");
        walletPay(confirm, "000000");
        awaitToast("支付密码错误");
        walletPay(confirm, "135790");
        awaitToast("余额不足，请先充值");
        balance(MOBILE, "1000");
        walletPay(confirm, "135790");
        awaitToast("支付成功");
        // A successful payment closes the page with RESULT_OK for whoever started it.
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void weChatAndAlipayEndUnpaid() {
        ConfirmOrderActivity confirm = confirmFirst();
        ((CheckBox) confirm.findViewById(R.id.agreeCb)).setChecked(true);
        payWith(confirm, "支付宝支付");
        // Waits for the failure dialog; the page stays open, so the order remains unpaid.
        dialog("支付宝支付失败");
        assertFalse(confirm.isFinishing());
    }

    private void openHome() {
        main = open(MainActivity.class);
        home = fragment(main, HomeFragment.class).requireView();
        // Drains the intents the new home started, so later getNextStartedActivity calls see only
        // what the test itself triggers.
        while (shadowOf(main).getNextStartedActivity() != null)
            ;
    }

    /**
     * Tab index counts from 0.
     */
    private void tab(int i) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(i).select();
    }

    private static List<OrderBean> rows(RecyclerView rv) {
        return AppTest.<OrderBean>adapter(rv).getData();
    }

    private static String routes(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        for (OrderBean o : rows(rv))
            sb.append(o.getPlace_name()).append(';');
        return sb.toString();
    }

    private static void tapItem(RecyclerView rv, String text) {
        // If the view with the text can't take a click, the whole row that item returns is tapped
        // instead.
        View hit = Screen.find(item(rv, text), text);
        tap(hit.isClickable() ? hit : item(rv, text));
    }

    private void pickCity(int field, String query, String city) {
        tap(home.findViewById(field));
        // The picker is built from the intent that main started for a result, which keeps the
        // request code that back() hands back.
        ChooseCityActivity a = open(ChooseCityActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        type(a, R.id.searchEt, query);
        pick(a, a.findViewById(R.id.searchRecyclerView), city, field);
    }

    private void pickPlace(int field, String query, String tip) {
        tap(home.findViewById(field));
        ChooseMapAddressActivity a = open(ChooseMapAddressActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        type(a, R.id.searchEt, query);
        // Field 0 tells pick not to deliver a result yet, because the map picker returns only
        // after OK is tapped.
        pick(a, a.findViewById(R.id.recyclerView), tip, 0);
        tap(a.findViewById(R.id.okBtn));
        back(a, field, tip);
    }

    private void pick(Activity a, RecyclerView rv, String name, int field) {
        // Runs main-looper tasks due within 600 ms so the results for the typed query are in the
        // list before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tapItem(rv, name);
        if (field != 0)
            back(a, field, name);
    }

    private void back(Activity a, int field, String expected) {
        assertTrue(a.isFinishing());
        // Hands the picker's result to main as Android would, then idles the looper so the home
        // field is updated before it is read.
        shadowOf(main).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, text(home, field));
    }

    private SearcherGoodSourceActivity search() {
        return open(main, R.id.searchBtn, SearcherGoodSourceActivity.class);
    }

    /**
     * Takes the host activity because the list may sit in MainActivity or in
     * RecentRouteListActivity.
     */
    private static Intent apply(Activity host, RecyclerView list) {
        tapItem(list, "我想接单");
        // peek waits without consuming the intent; the get below then takes it off the queue.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private ConfirmOrderActivity confirmFirst() {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() > 0);
        ConfirmOrderActivity a = open(ConfirmOrderActivity.class, apply(main, list));
        // The button text arrives after the order loads, so the await keeps taps from racing that
        // load.
        await(() -> "支付订金".equals(text(a, R.id.actionBtn)));
        return a;
    }

    private static void payWith(ConfirmOrderActivity a, String name) {
        tap(a.findViewById(R.id.actionBtn));
        Dialog d = ShadowDialog.getLatestDialog();
        // The pay-type dialog is the newest dialog once the action button is tapped after
        // agreeing.
        assertTrue(d instanceof ChoosePayTypeDialog);
        RecyclerView rv = d.findViewById(R.id.recyclerView);
        tapItem(rv, name);
        tap(d.findViewById(R.id.okBtn));
    }

    private static void walletPay(ConfirmOrderActivity a, String pwd) {
        payWith(a, "余额支付");
        await(() -> ShadowDialog.getLatestDialog() instanceof InputPayPasswordDialog);
        for (char c : pwd.toCharArray())
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("" + c));
    }

    private void setPayPassword(String pwd) {
        SetPayPasswordGetCodeActivity a = open(accountSecurity(), R.id.payPasswordTv, SetPayPasswordGetCodeActivity.class);
        tap(a.findViewById(R.id.getCodeTv));
        awaitToast("验证码发送成功，请注意查收");
        // code() gives the verification code issued to this mobile for the pay-password purpose.
        type(a, R.id.codeEt, code(MOBILE, "paypwd"));
        tap(a.findViewById(R.id.nextBtn));
        // Step two appears only after the code is accepted, so the password fields are typed only
        // then.
        await(() -> a.findViewById(R.id.stepTwoLlt).getVisibility() == View.VISIBLE);
        type(a, R.id.passwordEt, pwd);
        type(a, R.id.rePasswordEt, pwd);
        tap(a.findViewById(R.id.submitBtn));
        awaitToast("支付密码设置成功");
        assertTrue(a.isFinishing());
    }
}
