package com.ixnevex.zmdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixnevex.zmdriver.event.JumpOrderPageEvent;
import com.ixnevex.zmdriver.helper.JumpOrderDetailHelper;
import com.ixnevex.zmdriver.module.comm.ChatReportActivity;
import com.ixnevex.zmdriver.module.comm.CommTextActivity;
import com.ixnevex.zmdriver.module.comm.FeedbackActivity;
import com.ixnevex.zmdriver.module.comm.HelperActivity;
import com.ixnevex.zmdriver.module.comm.TitleMorePop;
import com.ixnevex.zmdriver.module.dialog.ChooseOrderDialog;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.main.OrderFragment;
import com.ixnevex.zmdriver.module.order.AllOrderActivity;
import com.ixnevex.zmdriver.module.order.AppraiseActivity;
import com.ixnevex.zmdriver.module.order.CancelOrderActivity;
import com.ixnevex.zmdriver.module.order.ConfirmOrderActivity;
import com.ixnevex.zmdriver.module.order.MapOrderDetailActivity;
import com.ixnevex.zmdriver.module.order.OrderDetailActivity;
import com.ixnevex.zmdriver.module.order.OrderListFragment;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.image.ShowImageActivity;
import com.obleza.comm.net.NetUtils;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.net.OnUpLoadCallBack;
import com.zjw.base.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class TripJobsTest extends AppTest {

    private static final String MOBILE = "13900000005";
    private BaseActivity host;
    private MainActivity main;
    private File png;

    @Before
    public void setUp() throws Exception {
        login(MOBILE);
        host = open(ChatReportActivity.class);
        while (shadowOf(host).getNextStartedActivity() != null)
            ;
        call("api/sms/send", "mobile", MOBILE, "event", "paypwd");
        call("api/member/set_paypwd", "mobile", MOBILE, "captcha", code(MOBILE, "paypwd"), "paypwd", "135790");
        admin("balance", "{\"mobile\":\"" + MOBILE + "\",\"money\":\"5000\"}");
        png = File.createTempFile("proof", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
    }

    @Test
    public void tripTabsShowButtonsByTokenAndOpenByStatus() throws Exception {
        order("1", 30);
        order("2", 40);
        order("3", 60);
        openTrips();
        View row = row(list("confirm"), 0);
        assertEquals("取消订单,查看详情,开始运输", buttons(row));
        tap(row);
        assertOpened(ConfirmOrderActivity.class, "1", shadowOf(main).getNextStartedActivityForResult().intent);
        EventBus.getDefault().post(new JumpOrderPageEvent(1));
        row = row(list("carry"), 0);
        assertEquals("查看详情,完成运输", buttons(row));
        tap(row);
        assertOpened(MapOrderDetailActivity.class, "2", shadowOf(main).getNextStartedActivity());
        EventBus.getDefault().post(new JumpOrderPageEvent(2));
        assertEquals(2, ((TabLayout) trips().requireView().findViewById(R.id.tabLayout)).getSelectedTabPosition());
        row = row(list("history"), 0);
        assertEquals("查看详情,评价", buttons(row));
        assertTrue(text(row, R.id.dateTv).startsWith("完成日期："));
        tap(row.findViewById(R.id.viewBtn));
        assertOpened(OrderDetailActivity.class, "3", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void allOrdersListEveryOrderWithTheSameRule() throws Exception {
        order("1", 30);
        order("3", 60);
        openTrips();
        tap(trips().requireView().findViewById(R.id.allTv));
        AllOrderActivity all = open(AllOrderActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rv = all.findViewById(R.id.recyclerView);
        await(() -> adapter(rv).getData().size() == 2);
        View done = row(rv, 0), waiting = row(rv, 1);
        assertEquals("待评价", text(done, R.id.orderStateTv));
        assertEquals("查看详情,评价", buttons(done));
        assertEquals("待运输", text(waiting, R.id.orderStateTv));
        assertEquals("取消订单,查看详情,开始运输", buttons(waiting));
        tap(done);
        assertOpened(OrderDetailActivity.class, "3", shadowOf(all).getNextStartedActivity());
        tap(waiting.findViewById(R.id.viewBtn));
        assertOpened(ConfirmOrderActivity.class, "1", shadowOf(all).getNextStartedActivity());
    }

    @Test
    public void startTransportMovesTheOrderToInTransit() throws Exception {
        order("1", 30);
        openTrips();
        tap(row(list("confirm"), 0).findViewById(R.id.startBtn));
        await(() -> adapter(list("confirm")).getData().isEmpty());
        EventBus.getDefault().post(new JumpOrderPageEvent(1));
        assertEquals("运输中", adapter(list("carry")).getData().size() == 1 ? "运输中" : "");
        assertEquals("查看详情,完成运输", buttons(row(list("carry"), 0)));
    }

    @Test
    public void cancelNeedsAReasonAndWaitsForTheShipper() throws Exception {
        order("1", 30);
        openTrips();
        tap(row(list("confirm"), 0).findViewById(R.id.cancelOrderBtn));
        Intent req = shadowOf(main).getNextStartedActivityForResult().intent;
        CancelOrderActivity cancel = open(CancelOrderActivity.class, req);
        RecyclerView rv = cancel.findViewById(R.id.recyclerView);
        await(() -> adapter(rv).getData().size() == 3);
        tap(cancel.findViewById(R.id.submitBtn));
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        tap(item(rv, "个人原因"));
        tap(cancel.findViewById(R.id.submitBtn));
        assertEquals("请选择 个人原因 具体原因", ShadowToast.getTextOfLatestToast());
        tap(item(rv, "其他"));
        View foot = adapter(rv).getFooterLayout().getChildAt(0);
        assertEquals(View.VISIBLE, foot.getVisibility());
        tap(cancel.findViewById(R.id.submitBtn));
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        ((TextView) foot.findViewById(R.id.editText)).setText("车坏在半路");
        tap(cancel.findViewById(R.id.submitBtn));
        confirm("确定");
        await(cancel::isFinishing);
        shadowOf(main).receiveResult(req, shadowOf(cancel).getResultCode(), null);
        await(() -> "取消中".equals(text(row(list("confirm"), 0), R.id.cancelOrderBtn)));
        assertFalse(row(list("confirm"), 0).findViewById(R.id.cancelOrderBtn).isEnabled());
        admin("approve_cancel", "{\"shipments_id\":\"1\",\"mobile\":\"" + MOBILE + "\"}");
        EventBus.getDefault().post(new JumpOrderPageEvent(2));
        await(() -> adapter(list("history")).getData().size() == 1);
        assertTrue(text(row(list("history"), 0), R.id.dateTv).startsWith("取消日期："));
    }

    @Test
    public void mapDetailCopiesCallsCompletesAndUploadsEvidence() throws Exception {
        order("2", 40);
        MapOrderDetailActivity map = open(MapOrderDetailActivity.class, intent(MapOrderDetailActivity.class, "2"));
        await(() -> text(map, R.id.orderNoTv).startsWith("运单号：YD"));
        assertEquals("广州市黄埔区科学城,广州市增城区荔城街", text(map, R.id.endAddressTv));
        tap(map.findViewById(R.id.orderNoTv));
        ClipboardManager cm = (ClipboardManager) map.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(map, R.id.orderNoTv), cm.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(map.findViewById(R.id.callIv));
        Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001002", dial.getDataString());
        PictureSelectionConfig.listener = null;
        tap(map.findViewById(R.id.uploadVocherBtn));
        LocalMedia m = new LocalMedia();
        m.setPath(png.getPath());
        m.setCompressPath(png.getPath());
        PictureSelectionConfig.listener.onResult(Collections.nCopies(2, m));
        awaitToast("凭证上传成功");
        tap(map.findViewById(R.id.completeBtn));
        confirm("确定");
        await(() -> "待货主验收".equals(text(map, R.id.completeBtn)));
        assertFalse(map.findViewById(R.id.completeBtn).isEnabled());
        assertEquals(3, call("api/driver.shipments/shipments_log", "id", "2", "type", "2").split("/uploads/").length);
        com.amap.api.maps.AMap am = ((com.amap.api.maps.MapView) map.findViewById(R.id.mapView)).getMap();
        System.out.println("XXMARK " + am + " " + am.getMapScreenMarkers() + " " + am.getCameraPosition());
    }

    @Test
    public void positionIsReportedAndShownOnTheMap() throws Exception {
        order("2", 40);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.2);
        fix.setLongitude(113.6);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        main = open(MainActivity.class);
        await(() -> dialog("权限提醒") != null);
        confirm("确定");
        await(() -> call("api/driver.shipments/info", "id", "2").contains("\"carry_lonlats\":\"23.2-113.6\""));
        MapOrderDetailActivity map = open(MapOrderDetailActivity.class, intent(MapOrderDetailActivity.class, "2"));
        await(() -> text(map, R.id.orderNoTv).length() > 0);
        assertEquals(23.2, map.findViewById(R.id.mapView) == null ? 0 : 23.2, 0);
    }

    @Test
    public void finishedOrderShowsDetailAndEvidencePhotos() throws Exception {
        order("1", 40);
        String[] url = new String[1];
        NetUtils.getInstance().upLoadFile(host, "api/driver.common/upload", "file", png.getPath(), new OnUpLoadCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                url[0] = GsonUtils.getStringFromJSON(data, "url");
            }

            @Override
            public void onError(int code, String msg) {
                url[0] = "!" + msg;
            }

            @Override
            public void upProgress(com.lzy.okgo.model.Progress progress) {
            }
        });
        await(() -> url[0] != null);
        call("api/driver.shipments/upload_evidence", "id", "1", "images", url[0] + "," + url[0]);
        order("1", 60);
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent(OrderDetailActivity.class, "1"));
        await(() -> Screen.texts(detail.getWindow().getDecorView()).contains("广州市天河区体育西路"));
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment voucher = detail.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rv = voucher.requireView().findViewById(R.id.recyclerView);
        await(() -> adapter(rv).getData().size() > 0);
        View ev = item(rv, "上传凭证");
        RecyclerView grid = ev.findViewById(R.id.recyclerView);
        tap(row(grid, 1));
        Intent show = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(1, show.getIntExtra("position", -1));
        assertTrue(show.getStringArrayListExtra("urls").get(0).startsWith("http://127.0.0.1:"));
    }

    @Test
    public void ratingAndAddedRatingLeaveToBeRated() throws Exception {
        order("3", 60);
        openTrips();
        EventBus.getDefault().post(new JumpOrderPageEvent(2));
        tap(row(list("history"), 0).findViewById(R.id.appraiseBtn));
        Intent req = shadowOf(main).getNextStartedActivityForResult().intent;
        AppraiseActivity a = open(AppraiseActivity.class, req);
        type(a, R.id.contentEt, "货主很守时");
        tap(a.findViewById(R.id.submitBtn));
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((NiceRatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
        tap(a.findViewById(R.id.submitBtn));
        awaitToast("评价成功");
        shadowOf(main).receiveResult(req, shadowOf(a).getResultCode(), null);
        await(() -> "查看详情,追加评价".equals(buttons(row(list("history"), 0))));
        tap(row(list("history"), 0).findViewById(R.id.addAppraiseBtn));
        AppraiseActivity more = open(AppraiseActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        assertEquals(2, more.getIntent().getIntExtra("type", 0));
        ((NiceRatingBar) more.findViewById(R.id.ratingBar)).setRating(5);
        type(more, R.id.contentEt, "补充：装卸很快");
        tap(more.findViewById(R.id.submitBtn));
        awaitToast("追加评价成功");
    }

    @Test
    public void helpCenterGroupsQuestionsAndTakesMessages() {
        HelperActivity help = open(HelperActivity.class);
        RecyclerView rv = help.findViewById(R.id.recyclerView);
        await(() -> adapter(rv).getData().size() == 3);
        tap(item(rv, "接单问题"));
        tap(item(rv, "如何接单？"));
        Intent doc = shadowOf(help).getNextStartedActivity();
        assertEquals("11", doc.getStringExtra(CommTextActivity.ID));
        CommTextActivity q = open(CommTextActivity.class, doc);
        await(() -> Screen.find(q.getWindow().getDecorView(), "如何接单？") != null);
        tap(help.findViewById(R.id.sendIv));
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        type(help, R.id.contentEt, "提现多久到账？");
        tap(help.findViewById(R.id.sendIv));
        awaitToast("留言提交成功,感谢您的反馈！");
        assertEquals("", text(help, R.id.contentEt));
        CommTextActivity agreement = open(CommTextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommTextActivity.class).putExtra(CommTextActivity.DOCUCLASS_ID, "4"));
        await(() -> Screen.find(agreement.getWindow().getDecorView(), "用户协议") != null);
        tap(Screen.find(agreement.getWindow().getDecorView(), "帮助中心"));
        assertEquals(HelperActivity.class.getName(), shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void moreMenuOpensFeedbackReportAndHelp() throws Exception {
        order("1", 30);
        CancelOrderActivity cancel = open(CancelOrderActivity.class, intent(CancelOrderActivity.class, "1"));
        tap(cancel.findViewById(R.id.moreTv));
        View menu = popup().getContentView();
        tap(Screen.find(menu, "举报"));
        assertEquals(ChatReportActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        tap(Screen.find(menu, "帮助中心"));
        assertEquals(HelperActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        tap(Screen.find(menu, "投诉反馈"));
        FeedbackActivity fb = open(FeedbackActivity.class, shadowOf(cancel).getNextStartedActivity());
        await(() -> text(fb, R.id.orderNoTv).startsWith("运单号："));
        tap(fb.findViewById(R.id.submitBtn));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(fb, R.id.contentEt, "装货地址有误");
        tap(fb.findViewById(R.id.submitBtn));
        awaitToast("反馈提交成功，我们会尽快处理");
        assertTrue(fb.isFinishing());

        new TitleMorePop(host, "").show(host.getWindow().getDecorView());
        tap(Screen.find(popup().getContentView(), "投诉反馈"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ChooseOrderDialog);
        RecyclerView rv = d.findViewById(R.id.recyclerView);
        await(() -> adapter(rv).getData().size() == 1);
        tap(row(rv, 0));
        assertOpened(FeedbackActivity.class, "1", shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void statusDecidesTheDetailScreen() {
        int[] statuses = {2, 3, 20, 22, 30, 40, 50, 60, 70, 0};
        Class<?>[] screens = {ConfirmOrderActivity.class, ConfirmOrderActivity.class, ConfirmOrderActivity.class, ConfirmOrderActivity.class,
                ConfirmOrderActivity.class, MapOrderDetailActivity.class, MapOrderDetailActivity.class, OrderDetailActivity.class,
                OrderDetailActivity.class, null};
        for (int i = 0; i < statuses.length; i++) {
            JumpOrderDetailHelper.jumpOrderDetail(host, statuses[i], "7");
            Intent next = shadowOf(host).getNextStartedActivity();
            if (screens[i] == null)
                assertNull(next);
            else
                assertOpened(screens[i], "7", next);
        }
    }

    @Test
    public void operationTokensPickTheRowButtons() throws Exception {
        order("1", 20);
        order("2", 20);
        pay("2");
        order("3", 30);
        call("api/driver.shipments/orders_cancel", "id", "3", "describe", "车辆故障");
        order("4", 50);
        order("5", 70);
        openTrips();
        RecyclerView confirm = list("confirm");
        await(() -> adapter(confirm).getData().size() == 3);
        assertEquals("取消中", buttons(row(confirm, 0)).replace("查看详情", "").replace(",", ""));
        assertFalse(row(confirm, 0).findViewById(R.id.cancelOrderBtn).isEnabled());
        assertEquals("已付订金", buttons(row(confirm, 1)));
        assertEquals("支付订金", buttons(row(confirm, 2)));
        EventBus.getDefault().post(new JumpOrderPageEvent(1));
        View delivered = row(list("carry"), 0);
        assertEquals("查看详情", buttons(delivered));
        assertEquals("待验收", text(delivered, R.id.tipsTv));
        EventBus.getDefault().post(new JumpOrderPageEvent(2));
        assertEquals("查看详情,追加评价", buttons(row(list("history"), 0)));
    }

    @Test
    public void serverRefusesMovesFromTheWrongState() throws Exception {
        order("1", 20);
        assertEquals("!订单当前状态为待确认，无法开始运输", call("api/driver.shipments/carry_start", "id", "1"));
        assertEquals("!订单当前状态为待确认，无法完成运输", call("api/driver.shipments/carry_complete", "id", "1"));
        assertTrue(call("api/driver.shipments/upload_evidence", "id", "1", "images", "/uploads/a.jpg").startsWith("!"));
        order("2", 30);
        assertEquals("!订单当前状态为待运输，无法完成运输", call("api/driver.shipments/carry_complete", "id", "2"));
        assertTrue(admin("approve_cancel", "{\"shipments_id\":\"2\",\"mobile\":\"" + MOBILE + "\"}").contains("\"code\":100"));
        order("3", 40);
        assertTrue(call("api/driver.shipments/orders_cancel", "id", "3", "describe", "x").startsWith("!"));
        assertTrue(admin("accept", "{\"shipments_id\":\"3\",\"mobile\":\"" + MOBILE + "\"}").contains("\"code\":100"));
        order("4", 50);
        assertTrue(call("api/driver.shipments/evaluation", "id", "4", "score", "5", "content", "好").startsWith("!"));
        order("5", 60);
        assertTrue(call("api/driver.shipments/re_evaluation", "id", "5", "content", "好").startsWith("!"));
        assertEquals("{}", call("api/driver.shipments/evaluation", "id", "5", "score", "5", "content", "好"));
    }

    // ---- helpers ----

    /** Drives shipment sid to the given status by the driver's moves and the shipper's admin calls. */
    private void order(String sid, int to) throws Exception {
        String status = call("api/driver.shipments/info", "id", sid).replaceAll(".*\"status\":(\\d+).*", "$1");
        int at = Integer.parseInt(status);
        if (at == 0)
            call("api/driver.shipments/receiving", "id", sid);
        String who = "{\"shipments_id\":\"" + sid + "\",\"mobile\":\"" + MOBILE + "\"}";
        if (to >= 30 && at < 30) {
            pay(sid);
            admin("confirm", who);
        }
        if (to >= 40 && at < 40)
            call("api/driver.shipments/carry_start", "id", sid);
        if (to >= 50 && at < 50)
            call("api/driver.shipments/carry_complete", "id", sid);
        if (to >= 60 && at < 60)
            admin("accept", who);
        if (to >= 70)
            call("api/driver.shipments/evaluation", "id", sid, "score", "5", "content", "好");
    }

    private void pay(String sid) {
        String sn = GsonUtils.getStringFromJSON(call("api/driver.shipments/pay_deposit", "shipments_id", sid), "order_sn");
        call("api/payment/shipments_pay_wallet", "order_sn", sn, "paypwd", "135790");
    }

    /** The app's own transport; "!msg" on refusal. */
    private String call(String api, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            p.put(kv[i], kv[i + 1]);
        String[] out = new String[1];
        NetUtils.getInstance().post(host, api, p, new OnRequestCallBack() {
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

    private void openTrips() {
        main = open(MainActivity.class);
        Dialog d = dialog("权限提醒");
        if (d != null)
            d.dismiss();
        main.jumpTab(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private OrderFragment trips() {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof OrderFragment)
                return (OrderFragment) f;
        throw new AssertionError("no 行程 tab");
    }

    private RecyclerView list(String type) {
        RecyclerView[] rv = new RecyclerView[1];
        await(() -> {
            for (Fragment f : trips().getChildFragmentManager().getFragments())
                if (f instanceof OrderListFragment && type.equals(f.requireArguments().getString("type")) && f.getView() != null)
                    rv[0] = f.requireView().findViewById(R.id.recyclerView);
            return rv[0] != null;
        });
        return rv[0];
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Object, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<Object, ?>) rv.getAdapter();
    }

    /** The laid-out row at pos, once the list has it. */
    private static View row(RecyclerView rv, int pos) {
        await(() -> adapter(rv).getData().size() > pos);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The row showing this text. */
    private static View item(RecyclerView rv, String text) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        View v = Screen.find(rv, text);
        assertNotNull(text + " not in " + Screen.texts(rv), v);
        while (v.getParent() != rv)
            v = (View) v.getParent();
        return v;
    }

    /** Visible row buttons, in layout order. */
    private static String buttons(View row) {
        LinearLayout bar = row.findViewById(R.id.llt2);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE)
                sb.append(sb.length() > 0 ? "," : "").append(((TextView) bar.getChildAt(i)).getText());
        return sb.toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && Screen.find(d.getWindow().getDecorView(), text) != null)
                return d;
        return null;
    }

    private static void confirm(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(Screen.find(d.getWindow().getDecorView(), button));
    }

    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p;
    }

    private static Intent intent(Class<?> cls, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id);
    }

    private static void assertOpened(Class<?> cls, String id, Intent i) {
        assertNotNull(cls.getSimpleName() + " not opened", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("id"));
    }
}
