/*
 * Robolectric tests for the 行程 tab and the order screens it opens: the confirm, carry and history
 * lists, which buttons each row shows, which detail screen a row opens for each stage, cancelling,
 * the map detail, position reporting, evidence photos, ratings, help and the more menus. Each test
 * seeds orders through inherited helpers, opens bottom tab 1 into the shared main field, then
 * finds the list fragments by their "type" argument. opened takes started intents from the app one
 * at a time, in order, and open builds an activity from one. MapRecorder stands in for the map
 * class and keeps what is drawn in static fields, which the map tests reset before use.
 */
package com.ixnevex.zmdriver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.*;
import com.google.android.material.tabs.TabLayout;
import com.ixnevex.zmdriver.entity.VoucherBean;
import com.ixnevex.zmdriver.module.chat.ChatActivity;
import com.ixnevex.zmdriver.module.comm.*;
import com.ixnevex.zmdriver.module.dialog.ChooseOrderDialog;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.main.OrderFragment;
import com.ixnevex.zmdriver.module.order.*;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.obleza.comm.helper.image.ShowImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TripJobsTest extends AppTest {

    private static final String MOBILE = "13900000005";
    /**
     * Set by each test through bottomTab or mine before tab, list or receiveResult use it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        login(MOBILE);
        // Drains the intents the login started, so opened later reads only those the test causes.
        while (shadowOf(app()).getNextStartedActivity() != null)
            ;
        wallet(MOBILE, "5000");
    }

    @Test
    public void tripTabsShowButtonsByTokenAndOpenByStatus() throws Exception {
        order("1", 30);
        order("2", 40);
        order("3", 60);
        main = bottomTab(1);
        // Rows are found in the list whose fragment has type "confirm".
        View row = row(list("confirm"), 0);
        // Visible buttons in bar order; hidden ones are left out.
        assertEquals("取消订单,查看详情,开始运输", buttons(row));
        tap(row);
        // Tapping a row at this stage opens the confirm screen with the order's id.
        opened(ConfirmOrderActivity.class, "1");
        tab(1);
        tap(row(list("carry"), 0));
        opened(MapOrderDetailActivity.class, "2");
        tab(2);
        row = row(list("history"), 0);
        assertEquals("查看详情,评价", buttons(row));
        // History rows label their date by outcome: 完成日期 here, 取消日期 for a cancelled order.
        assertTrue(text(row, R.id.dateTv).startsWith("完成日期："));
        tap(row.findViewById(R.id.viewBtn));
        opened(OrderDetailActivity.class, "3");
    }

    @Test
    public void allOrdersListEveryOrderWithTheSameRule() throws Exception {
        order("1", 30);
        order("2", 40);
        order("3", 60);
        main = bottomTab(1);
        RecyclerView rv = open(main, R.id.allTv, AllOrderActivity.class).findViewById(R.id.recyclerView);
        // Rows come in reverse order of seeding: row 0 is order 3 and row 2 order 1, as the opened
        // ids below confirm.
        View waiting = row(rv, 2), carried = row(rv, 1), done = row(rv, 0);
        assertEquals("待评价", text(done, R.id.orderStateTv));
        assertEquals("待运输", text(waiting, R.id.orderStateTv));
        assertEquals("取消订单,查看详情,开始运输", buttons(waiting));
        tap(done);
        opened(OrderDetailActivity.class, "3");
        tap(carried);
        opened(MapOrderDetailActivity.class, "2");
        tap(waiting.findViewById(R.id.viewBtn));
        opened(ConfirmOrderActivity.class, "1");
    }

    @Test
    public void startTransportMovesTheOrderToInTransit() throws Exception {
        order("1", 30);
        main = bottomTab(1);
        tap(row(list("confirm"), 0).findViewById(R.id.startBtn));
        // The row leaves the confirm list once the server has moved the order on.
        await(() -> adapter(list("confirm")).getData().isEmpty());
        tab(1);
        assertEquals("查看详情,完成运输", buttons(row(list("carry"), 0)));
    }

    @Test
    public void cancelNeedsAReasonAndWaitsForTheShipper() throws Exception {
        order("1", 30);
        main = bottomTab(1);
        tap(row(list("confirm"), 0).findViewById(R.id.cancelOrderBtn));
        Intent req = opened(CancelOrderActivity.class, "1");
        CancelOrderActivity cancel = open(CancelOrderActivity.class, req);
        RecyclerView rv = cancel.findViewById(R.id.recyclerView);
        row(rv, 2);
        // Each refusal is checked in turn: no reason, then a group without its detail, then 其他
        // without text.
        submit(cancel, "请选择原因");
        tap(item(rv, "个人原因"));
        submit(cancel, "请选择 个人原因 具体原因");
        tap(item(rv, "其他"));
        // Picking 其他 shows the footer's free-text field.
        View foot = adapter(rv).getFooterLayout().getChildAt(0);
        assertEquals(View.VISIBLE, foot.getVisibility());
        submit(cancel, "请输入取消原因");
        ((TextView) foot.findViewById(R.id.editText)).setText("车坏在半路");
        tap(cancel.findViewById(R.id.submitBtn));
        confirm("是否确认取消运单");
        await(cancel::isFinishing);
        // The cancel screen's result goes back to main by hand, which reloads the list.
        shadowOf(main).receiveResult(req, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        await(() -> "取消中".equals(text(row(list("confirm"), 0), R.id.cancelOrderBtn)));
        // While the shipper has not answered, the cancel button reads 取消中 and cannot be tapped.
        assertFalse(row(list("confirm"), 0).findViewById(R.id.cancelOrderBtn).isEnabled());
        // The shipper's approval moves the order into history.
        shipper("approve_cancel", "1");
        tab(2);
        View cancelled = row(list("history"), 0);
        assertTrue(text(cancelled, R.id.dateTv).startsWith("取消日期："));
        tap(cancelled);
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, opened(ConfirmOrderActivity.class, "1"));
        await(() -> "已取消".equals(text(order, R.id.actionBtn)));
        // The detail of a cancelled order shows a disabled 已取消 action.
        assertFalse(order.findViewById(R.id.actionBtn).isEnabled());
    }

    @Test
    @Config(shadows = MapRecorder.class)
    public void mapDetailCopiesCallsCompletesAndUploadsEvidence() throws Exception {
        order("2", 40);
        MapRecorder.marks.clear();
        // The recorder's fields are static and outlive a test, so they are reset here.
        MapRecorder.points = 0;
        main = bottomTab(1);
        MapOrderDetailActivity map = inTransit();
        // A route of three points means the map has been drawn.
        await(() -> MapRecorder.points == 3);
        // Three markers, the first and third at the same point.
        assertEquals(Arrays.asList(new LatLng(23.195, 113.273), new LatLng(23.29, 113.81), new LatLng(23.195, 113.273)), MapRecorder.marks);
        tap(map.findViewById(R.id.orderNoTv));
        // Tapping the order number copies "运单号：YD" followed by twelve digits.
        assertTrue(map.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().matches("运单号：YD\\d{12}"));
        // Granted so the call button and the evidence upload are not held up by permission
        // prompts.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(map.findViewById(R.id.callIv));
        Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001002", dial.getDataString());
        // The picture selector keeps its listener in a static field; clearing it keeps one left
        // from an earlier pick out of this one.
        PictureSelectionConfig.listener = null;
        tap(map.findViewById(R.id.uploadVocherBtn));
        // answerPicker is an inherited helper that answers the picker with 2 images.
        answerPicker(2);
        awaitToast("凭证上传成功");
        // Two uploaded image URLs split the log text at "/uploads/" into 3 pieces.
        assertEquals(3, call(S + "shipments_log", "id", "2", "type", "2").split("/uploads/").length);
        // Zeroed so the next wait sees only the redraw after completing.
        MapRecorder.points = 0;
        tap(map.findViewById(R.id.completeBtn));
        confirm("确定完成运输吗?");
        await(() -> "待货主验收".equals(text(map, R.id.completeBtn)));
        assertFalse(map.findViewById(R.id.completeBtn).isEnabled());
        // the reload draws the map again: the same three markers and route, no doubles
        await(() -> MapRecorder.points != 0);
        assertEquals(3, MapRecorder.points);
        // clear empties the recorded markers, so 3 here means the redraw cleared the map before
        // adding them again.
        assertEquals(3, MapRecorder.marks.size());
    }

    @Test
    @Config(shadows = MapRecorder.class)
    public void positionIsReportedAndShownOnTheMap() throws Exception {
        order("2", 40);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.2);
        fix.setLongitude(113.6);
        fix.setTime(System.currentTimeMillis());
        // The GPS fix at 23.2, 113.6 is set before the main screen starts, so the first position
        // it gets is this one.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        main = bottomTab(1);
        // A permission reminder dialog shows on the 行程 tab and must be confirmed.
        confirm("权限提醒");
        // The server stores the fix as latitude and longitude joined by "-".
        await(() -> call(S + "info", "id", "2").contains("\"carry_lonlats\":\"23.2-113.6\""));
        MapRecorder.marks.clear();
        inTransit();
        await(() -> MapRecorder.marks.size() == 3);
        // The third marker is the reported position.
        assertEquals(new LatLng(23.2, 113.6), MapRecorder.marks.get(2));
    }

    @Test
    public void finishedOrderShowsDetailAndEvidencePhotos() throws Exception {
        order("1", 40);
        // Six rounds of two photos each, with the order moved to stage 50 after the third round,
        // so the evidence list mixes stages.
        for (int i = 0; i < 6; i++) {
            call(S + "upload_evidence", "id", "1", "images", "/images/shipper1001.png,/images/shipper1002.png");
            if (i == 2)
                order("1", 50);
        }
        order("1", 60);
        main = bottomTab(1);
        tab(2);
        tap(row(list("history"), 0));
        OrderDetailActivity detail = open(OrderDetailActivity.class, opened(OrderDetailActivity.class, "1"));
        // The pickup address appearing means the detail has loaded.
        await(() -> Screen.texts(detail.getWindow().getDecorView()).contains("广州市天河区体育西路"));
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the second tab adds a second fragment, the evidence list.
        await(() -> detail.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView rv = detail.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.recyclerView);
        // Row 1 of the photo grid inside the 上传凭证 entry is the second photo.
        tap(row(item(rv, "上传凭证").findViewById(R.id.recyclerView), 1));
        Intent show = opened(ShowImageActivity.class, null);
        assertEquals(1, show.getIntExtra("position", -1));
        // The viewer gets full URLs on the local test server, with the tapped photo's index.
        assertTrue(show.getStringArrayListExtra("urls").get(1).matches("http://127.0.0.1:\\d+/images/shipper1002.png"));
        // scrolled on a short screen, a row of an entry without photos shows none, though its view
        // may have shown another entry's
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1200);
        // 40 steps of 150 px scroll 6000 px, far enough to reuse views many times.
        for (int step = 0; step < 40; step++) {
            rv.scrollBy(0, 150);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View r = rv.getChildAt(i);
                View grid = r.findViewById(R.id.recyclerView);
                // Each attached row is matched to its entry by adapter position; the type witness
                // lets the inherited adapter helper return VoucherBean data.
                if (AppTest.<VoucherBean>adapter(rv).getData().get(rv.getChildAdapterPosition(r)).getImages().isEmpty())
                    assertFalse(grid.getVisibility() == View.VISIBLE && ((ViewGroup) grid).getChildCount() > 0);
            }
        }
    }

    @Test
    public void ratingAndAddedRatingLeaveToBeRated() throws Exception {
        order("3", 60);
        main = bottomTab(1);
        tab(2);
        tap(row(list("history"), 0).findViewById(R.id.appraiseBtn));
        Intent req = opened(AppraiseActivity.class, null);
        AppraiseActivity a = open(AppraiseActivity.class, req);
        type(a, R.id.contentEt, "货主很守时");
        // Content alone is refused until a score is chosen.
        submit(a, "请选择评分");
        ((NiceRatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
        tap(a.findViewById(R.id.submitBtn));
        awaitToast("评价成功");
        // Handing the result back makes the history list reload.
        shadowOf(main).receiveResult(req, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // After a rating, the row offers 追加评价 in place of 评价.
        await(() -> "查看详情,追加评价".equals(buttons(row(list("history"), 0))));
        tap(row(list("history"), 0).findViewById(R.id.addAppraiseBtn));
        AppraiseActivity more = open(AppraiseActivity.class, opened(AppraiseActivity.class, null));
        ((NiceRatingBar) more.findViewById(R.id.ratingBar)).setRating(5);
        type(more, R.id.contentEt, "补充：装卸很快");
        tap(more.findViewById(R.id.submitBtn));
        awaitToast("追加评价成功");
    }

    @Test
    public void helpCenterGroupsQuestionsAndTakesMessages() {
        HelperActivity help = open(mine(), R.id.helpTv, HelperActivity.class);
        RecyclerView rv = help.findViewById(R.id.recyclerView);
        // Tapping a group opens its questions; a question opens its answer page.
        tap(item(rv, "接单问题"));
        tap(item(rv, "如何接单？"));
        CommTextActivity q = open(CommTextActivity.class, opened(CommTextActivity.class, "11"));
        await(() -> Screen.find(q.getWindow().getDecorView(), "如何接单？") != null);
        tap(help.findViewById(R.id.sendIv));
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        type(help, R.id.contentEt, "提现多久到账？");
        tap(help.findViewById(R.id.sendIv));
        awaitToast("留言提交成功,感谢您的反馈！");
        // The message field is cleared after a send.
        assertEquals("", text(help, R.id.contentEt));
        Activity doc = open(profile(), R.id.userAgreementTv, CommTextActivity.class);
        await(() -> Screen.find(doc.getWindow().getDecorView(), "用户协议") != null);
        // The agreement page's 帮助中心 link opens the help center.
        click(doc, "帮助中心");
        opened(HelperActivity.class, null);
    }

    @Test
    public void moreMenuOpensFeedbackReportAndHelp() throws Exception {
        order("1", 30);
        main = bottomTab(1);
        tap(row(list("confirm"), 0));
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, opened(ConfirmOrderActivity.class, "1"));
        await(() -> "开始运输".equals(text(order, R.id.actionBtn)));
        // The more button opens a popup window, which menu reads.
        tap(order.findViewById(R.id.moreTv));
        tap(Screen.find(menu(), "投诉反馈"));
        // From an order's menu, 投诉反馈 opens feedback straight away for that order.
        opened(FeedbackActivity.class, "1");
        tap(order.findViewById(R.id.chatBtn));
        ChatActivity chat = open(ChatActivity.class, opened(ChatActivity.class, null));
        tap(chat.findViewById(R.id.moreTv));
        tap(Screen.find(menu(), "帮助中心"));
        // The chat screen's menu has its own 帮助中心 and 举报 entries.
        opened(HelperActivity.class, null);
        tap(Screen.find(menu(), "举报"));
        ChatReportActivity report = open(ChatReportActivity.class, opened(ChatReportActivity.class, null));
        // Each submit shows the next refusal in order: no reason, then no description, then
        // success.
        submit(report, "请选择举报理由");
        click(report, "虚假货源");
        submit(report, "请输入举报内容描述");
        type(report, R.id.et, "货源信息是假的");
        submit(report, "举报提交成功");
        assertTrue(report.isFinishing());
        tap(Screen.find(menu(), "投诉反馈"));
        Dialog d = ShadowDialog.getLatestDialog();
        // From the chat menu, 投诉反馈 first asks which order, in a ChooseOrderDialog.
        assertTrue(d instanceof ChooseOrderDialog);
        tap(row(d.findViewById(R.id.recyclerView), 0));
        FeedbackActivity fb = open(FeedbackActivity.class, opened(FeedbackActivity.class, "1"));
        await(() -> text(fb, R.id.orderNoTv).startsWith("运单号："));
        submit(fb, "请输入内容");
        type(fb, R.id.contentEt, "装货地址有误");
        tap(fb.findViewById(R.id.submitBtn));
        awaitToast("反馈提交成功，我们会尽快处理");
        assertTrue(fb.isFinishing());
    }

    @Test
    public void operationTokensPickTheRowButtons() throws Exception {
        order("1", 20);
        order("2", 20);
        // Order 2 is paid, order 3 is cancelled by the driver, and order 4 is further on, so each
        // row shows a different set of buttons.
        pay("2");
        order("3", 30);
        call(S + "orders_cancel", "id", "3", "describe", "车辆故障");
        order("4", 50);
        main = bottomTab(1);
        RecyclerView confirm = list("confirm");
        // Row 2 is order 1, unpaid, with 支付订金 as its only button.
        assertEquals("支付订金", buttons(row(confirm, 2)));
        tap(row(confirm, 2).findViewById(R.id.payBtn));
        opened(ConfirmOrderActivity.class, "1");
        assertEquals("已付订金", buttons(row(confirm, 1)));
        assertEquals("取消中,查看详情", buttons(row(confirm, 0)));
        // A pending cancel disables its button.
        assertFalse(row(confirm, 0).findViewById(R.id.cancelOrderBtn).isEnabled());
        // once the cancelled order leaves, the row that showed the paid one shows the unpaid one
        shipper("approve_cancel", "3");
        returnTo(main);
        await(() -> adapter(confirm).getData().size() == 2);
        // Row 1 now holds order 1 and must show 支付订金, not the 已付订金 that view showed before.
        assertEquals("支付订金", buttons(row(confirm, 1)));
        tab(1);
        View delivered = row(list("carry"), 0);
        assertEquals("查看详情", buttons(delivered));
        // The delivered order offers only 查看详情 and shows 待验收 as a tip.
        assertEquals("待验收", text(delivered, R.id.tipsTv));
    }

    private void tab(int page) {
        // Taps the trip TabLayout inside the OrderFragment of main: 0, 1 and 2 lead to the
        // confirm, carry and history lists used here.
        tap(((TabLayout) fragment(main, OrderFragment.class).requireView().findViewById(R.id.tabLayout)).getTabAt(page).view);
    }

    private RecyclerView list(String type) {
        // A one-slot array holds the result, since the lambda cannot assign a local variable.
        RecyclerView[] rv = new RecyclerView[1];
        await(() -> {
            for (Fragment f : fragment(main, OrderFragment.class).getChildFragmentManager().getFragments())
                if (f instanceof OrderListFragment && type.equals(f.requireArguments().getString("type")) && f.getView() != null)
                    rv[0] = f.requireView().findViewById(R.id.recyclerView);
            return rv[0] != null;
        });
        return rv[0];
    }

    private static String buttons(View row) {
        // Each child of the bar is read as a TextView, in layout order.
        ViewGroup bar = row.findViewById(R.id.llt2);
        List<CharSequence> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE)
                shown.add(((TextView) bar.getChildAt(i)).getText());
        return String.join(",", shown);
    }

    private static void submit(Activity a, String refusal) {
        tap(a.findViewById(R.id.submitBtn));
        // The toast is read at once, without waiting, so only toasts shown during the tap itself
        // are checked.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    private static View menu() {
        // The latest popup window the app showed, i.e. the menu opened last.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** 行程 → 运输中 → the order on the road: its map detail. */
    private MapOrderDetailActivity inTransit() {
        tab(1);
        tap(row(list("carry"), 0));
        return open(MapOrderDetailActivity.class, opened(MapOrderDetailActivity.class, "2"));
    }

    private static Intent opened(Class<?> cls, String id) {
        // Takes the next started intent off the queue, so each started activity is checked once
        // and in order.
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not opened", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Passing null skips the id check, for screens started without an "id" extra.
        if (id != null)
            assertEquals(id, i.getStringExtra("id"));
        // Returned for open or receiveResult.
        return i;
    }

    /** Records what a screen draws on the map (the SDK's map draws nothing off a device). */
    @Implements(AMap.class)
    public static class MapRecorder {
        /**
         * Marker positions in the order they were added; cleared by the screen's own clear calls
         * too.
         */
        static final List<LatLng> marks = new ArrayList<>();
        /**
         * Point count of the last polyline drawn, not a running total.
         */
        static int points;

        @Implementation
        protected Marker addMarker(MarkerOptions o) {
            // Only the position is kept; the screen gets null as its Marker.
            marks.add(o.getPosition());
            return null;
        }

        @Implementation
        protected void clear() {
            // Mirrors the map's clear, so a redraw that clears first does not double the markers.
            marks.clear();
        }

        @Implementation
        protected Polyline addPolyline(PolylineOptions o) {
            // Each polyline replaces the previous count.
            points = o.getPoints().size();
            return null;
        }
    }
}
