/*
 * Tests the driver's messages: the conversation list with its unread counts, chatting with a
 * shipper, system notices and order cards, and the IM session across logout and restart. One
 * EMClient serves every user in this process, so a shipper is played by logging that client in as
 * the peer, sending or reading, and then logging the driver back in through login(MOBILE). setUp
 * clears conversations for the peer and then for the driver, and records the driver's member id,
 * which the tests also use as the IM user id. Helpers reach EaseUI views by child position, so
 * those layouts must keep their order.
 */
package com.ixnevex.zmdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.EaseConversationListLayout;
import com.ixnevex.zmdriver.module.chat.ChatActivity;
import com.ixnevex.zmdriver.module.chat.ConversationListFragment;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.message.SystemMsgActivity;
import com.ixnevex.zmdriver.module.order.ConfirmOrderActivity;
import com.ixnevex.zmdriver.module.order.MapOrderDetailActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.obleza.comm.helper.User.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessageJobsTest extends AppTest {

    /**
     * PEER is both the shipper's IM user id and the driver's conversation id with it; ROUTE1 is
     * the route as order cards show it, commas turned into arrows.
     */
    private static final String MOBILE = "13700000006", PEER = "1001", ROUTE1 = "广州市天河区体育西路→广州市番禺区市桥街";
    /**
     * The driver's member id; messages from the peer are addressed to it, and the IM current user
     * must equal it.
     */
    private String me;
    private MainActivity main;
    private ConversationListFragment list;

    @Before
    public void setUp() {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing as the peer first and then as the driver empties both sides, because
        // clearConversations only touches the user who is logged in.
        peer(PEER);
        clearConversations();
        login(MOBILE);
        clearConversations();
        // Read after login so it belongs to the driver account.
        me = UserHelper.getUser().getMember_id();
    }

    @Test
    public void job1_conversationsShowUnreadCallReadAllAndDelete() throws Exception {
        says(PEER, "李先生", "明天几点装货？");
        messagesTab();
        View row = row(0);
        assertEquals("李先生", text(row, R.id.name));
        assertEquals("明天几点装货？", text(row, R.id.message));
        assertEquals("1", text(row, R.id.unread_msg_number));
        assertTrue(text(row, R.id.time).length() > 0);
        await(() -> "欢迎使用司机端，完成实名认证和车辆认证后即可接单。".equals(text(list.requireView(), R.id.contentTv)));
        assertEquals("1", text(list.requireView(), R.id.unReadCountTv));
        // The tab badge adds both sources: 1 unread chat message plus 1 unread system notice gives
        // 2.
        assertEquals("2", badge());
        tap(row.findViewById(R.id.callIv));
        assertEquals("tel:13900001001", started(Intent.ACTION_DIAL).getDataString());
        Thread.sleep(550);
        click(main, "全部已读");
        await(() -> badge().isEmpty());
        assertEquals(View.GONE, row(0).findViewById(R.id.unread_msg_number).getVisibility());
        assertEquals(View.GONE, list.requireView().findViewById(R.id.unReadCountTv).getVisibility());
        // Reading all also resets the server's count, not only the views.
        assertTrue(call("api/member/get_push_top").contains("\"unread_num\":0"));
        Thread.sleep(550);
        tap(row(0).findViewById(R.id.deleteLlt));
        confirm("确定删除会话吗？");
        assertNull(Screen.find(rv(), "李先生"));
        // createIfNotExists is false, so null proves the IM conversation itself was deleted.
        assertNull(im().getConversation(PEER, EMConversation.EMConversationType.Chat, false));
    }

    @Test
    public void job2_chatWithShipperSendsTextPhotoAndOrderAndDials() throws Exception {
        RecyclerView goods = open(MainActivity.class).findViewById(R.id.recyclerView);
        tap(Screen.find(item(goods, ROUTE1), "我想接单"));
        // The order page opens from the intent that the apply tap started; its chat button is how
        // the driver reaches the shipper.
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, started(ConfirmOrderActivity.class.getName()));
        // A new main with its conversation list is opened now so that the row checks at the end
        // see the messages this chat sends.
        messagesTab();
        await(() -> "支付订金".equals(text(order, R.id.actionBtn)));
        ChatActivity chat = open(order, R.id.chatBtn, ChatActivity.class);
        assertEquals("李先生", text(chat, R.id.titleTv));
        // The input row is reached through the voice button's parent; child 2 is the text field
        // and child 4 opens the extend menu.
        ViewGroup input = (ViewGroup) chat.findViewById(R.id.btn_set_mode_voice).getParent();
        ((TextView) input.getChildAt(2)).setText("师傅已出发");
        click(chat, "发送");
        EMMessage sent = last();
        assertNotNull(Screen.find(laidOut(messages(chat)), "师傅已出发"));
        // The sender's nickname, avatar and peer name travel in the message ext so that the other
        // side can show them.
        assertEquals("司机0006", sent.ext().get("nickName"));
        assertEquals(UserHelper.getUser().getMember_avatar(), sent.ext().get("avatar"));
        assertEquals("李先生", sent.ext().get("toNickName"));
        tap(input.getChildAt(4));
        PictureSelectionConfig.listener = null;
        Thread.sleep(850);
        menuItem(chat, "照片");
        // Answers the photo picker with one picture; an IMAGE message is then the last in the
        // conversation.
        answerPicker(1);
        await(() -> last().getType() == EMMessage.Type.IMAGE);
        sendOrder(chat, ROUTE1);
        // Order cards go out as custom messages whose event is "order".
        assertEquals("order", ((EMCustomMessageBody) last().getBody()).event());
        assertNotNull(Screen.find(laidOut(messages(chat)), ROUTE1));
        tap(chat.findViewById(R.id.titleTv));
        assertEquals("tel:13900001001", started(Intent.ACTION_DIAL).getDataString());
        // A custom order message appears in the conversation row as the "[订单]" preview.
        await(() -> "[订单]".equals(text(row(0), R.id.message)));
        assertEquals("李先生", text(row(0), R.id.name));
    }

    @Test
    public void job3_systemMessagesListNoticesAndOrderCards() throws Exception {
        wallet(MOBILE, "100");
        // Order 1 is given status 30 before the list opens, which yields the second unread item
        // counted in the badge below.
        order("1", 30);
        messagesTab();
        await(() -> "2".equals(badge()));
        assertEquals("货主已选择由您承运，请按时装货。", text(list.requireView(), R.id.contentTv));
        SystemMsgActivity sys = open(main, R.id.systemMessageRlt, SystemMsgActivity.class);
        // Opening system messages clears the badge even before the list is read.
        await(() -> badge().isEmpty());
        RecyclerView rv = sys.findViewById(R.id.recyclerView);
        // Two entries: the order card and the welcome notice.
        await(() -> adapter(rv).getData().size() == 2);
        View card = row(rv, 0), notice = row(rv, 1);
        assertEquals("货主已选择由您承运，请按时装货。", text(card, R.id.stateMsgTv));
        assertEquals("广州市天河区体育西路,广州市番禺区市桥街", text(card, R.id.titleTv));
        assertEquals("纸箱日用品 2吨/8方 厢式 4.2米", text(card, R.id.contentTv));
        assertEquals("380.00元", text(card, R.id.moneyTv) + text(card, R.id.unitTv));
        assertEquals("欢迎加入", text(notice, R.id.titleTv));
        // the card keeps the status it was listed with: a tap fetches the order's current one
        order("1", 40);
        tap(card);
        assertEquals("1", started(MapOrderDetailActivity.class.getName()).getStringExtra("id"));
        tap(notice);
        // A plain notice opens nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void rules_unreadCountsPerRowTotalAndCap() {
        // 100 texts from PEER, then 1 from another shipper: the badge expects 100 + 1 + 1 system
        // notice = 102.
        says(PEER, "李先生", Collections.nCopies(100, "在吗").toArray(new String[0]));
        says("1002", "广通物流", "瓷砖明天到");
        messagesTab();
        await(() -> "102".equals(badge()));
        assertEquals("1", text(row(0), R.id.unread_msg_number));
        // Row 0 is the later sender; PEER's 100 unread are shown capped as "99+".
        assertEquals("99+", text(row(1), R.id.unread_msg_number));
        tap(row(1).findViewById(R.id.list_itease_layout));
        Intent open = started(ChatActivity.class.getName());
        assertEquals(PEER, open.getStringExtra("conversationId"));
        assertEquals("李先生", open.getStringExtra("toNickName"));
        // Opening PEER's chat reads its 100, leaving 102 - 100 = 2.
        await(() -> "2".equals(badge()));
        says(PEER, "李先生", "到了吗？");
        messagesTab();
        // A new text from PEER moves it back to row 0 and brings the badge from 2 to 3.
        await(() -> "3".equals(badge()));
        assertEquals("到了吗？", text(row(0), R.id.message));
        assertEquals("1", text(row(0), R.id.unread_msg_number));
    }

    @Test
    public void rules_orderCardDataReachesThePeerWithItsPriceRuleAndStartDate() throws Exception {
        wallet(MOBILE, "100");
        // Order 1 is set to status 40 and orders 2 and 3 are taken through the receiving call, so
        // the order dialog lists three cards.
        order("1", 40);
        for (String id : new String[]{"2", "3"})
            call(S + "receiving", "id", id);
        says(PEER, "李先生", "有车吗？");
        messagesTab();
        tap(row(0).findViewById(R.id.list_itease_layout));
        ChatActivity chat = open(ChatActivity.class, started(ChatActivity.class.getName()));
        tap(((ViewGroup) chat.findViewById(R.id.btn_set_mode_voice).getParent()).getChildAt(4));
        // Per card: route, goods description, price with its unit and start date; only order 1
        // expects today's date, the others "-".
        String[][] want = {{ROUTE1, "纸箱日用品 2吨/8方 厢式 4.2米", "380.00元", new SimpleDateFormat("yyyy-MM-dd").format(new Date())},
                {"广州市白云区白云大道北→广州市黄埔区科学城→广州市增城区荔城街", "瓷砖 6吨/方 平板,高栏 6.8,7.6米", "150.0元/吨", "-"},
                {"深圳市南山区科技园→深圳市宝安区西乡街道", "显示器 吨/12方 厢式 4.2米", "21.67元/方", "-"}};
        for (String[] card : want)
            sendOrder(chat, card[0]);
        RecyclerView rv = laidOut(messages(chat));
        // One incoming text plus three cards, which is why card i is child i + 1.
        assertEquals(4, rv.getChildCount());
        // Logging in as the peer reads what reached its device; there the conversation is keyed by
        // the driver's id.
        peer(PEER);
        List<EMMessage> got = im().getConversation(me, EMConversation.EMConversationType.Chat, false).getAllMessages();
        for (int i = 0; i < 3; i++) {
            View r = rv.getChildAt(i + 1);
            assertEquals(want[i][0], text(r, R.id.titleTv));
            assertEquals(want[i][1], text(r, R.id.descTv));
            assertEquals(want[i][2], text(r, R.id.unitPriceTv) + text(r, R.id.unitTv));
            assertEquals("发货日期：" + want[i][3], text(r, R.id.dateTv));
            // Index i + 1 skips the peer's own opening text.
            String data = ((EMCustomMessageBody) got.get(i + 1).getBody()).getParams().get("order_data");
            assertEquals(want[i][0], json(data, "place_name").replace(",", "→"));
        }
    }

    @Test
    public void rules_imSessionFollowsLogInLogOutAndRestart() {
        tap(profile().findViewById(R.id.loginOutTv));
        confirm("确定退出登录吗？");
        assertNull(EMClient.getInstance().getCurrentUser());
        login(MOBILE);
        assertEquals(me, EMClient.getInstance().getCurrentUser());
        // Calling onCreate again acts as an app restart; the IM user must survive it without a new
        // login.
        app().onCreate();
        assertEquals(me, EMClient.getInstance().getCurrentUser());
    }

    private static EMChatManager im() {
        return EMClient.getInstance().chatManager();
    }

    /** The IM stand-in keeps conversations for the whole run: each test starts without the logged-in user's. */
    private static void clearConversations() {
        for (String id : im().getAllConversations().keySet())
            im().deleteConversation(id, true);
    }

    /** A shipper's own device: the IM stand-in's client logged in as that peer (one client serves this process). */
    private static void peer(String user) {
        // The peer id doubles as its password; both callbacks are empty, so the outcome is not
        // checked here.
        EMClient.getInstance().login(user, user, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    /** The peer sends texts from its device, then the driver logs in again through the app. */
    private void says(String peer, String name, String... texts) {
        peer(peer);
        for (String text : texts) {
            // Spins until the millisecond clock moves, so each message gets its own timestamp and
            // list order and the latest message stay fixed.
            for (long t = System.currentTimeMillis(); System.currentTimeMillis() == t; )
                ;
            EMMessage m = EMMessage.createTxtSendMessage(text, me);
            // These attributes are where the driver's list takes the row's name.
            m.setAttribute("nickName", name);
            m.setAttribute("avatar", "");
            im().sendMessage(m);
        }
        // Logs the driver back in, so the conversation list reads the driver's side.
        login(MOBILE);
    }

    private EMMessage last() {
        // The driver's side of the chat with PEER; createIfNotExists is false, so it is null if
        // none exists.
        return im().getConversation(PEER, EMConversation.EMConversationType.Chat, false).getLastMessage();
    }

    private void messagesTab() {
        // Index 2 is the messages tab; the same index is where badge() reads the count.
        main = bottomTab(2);
        list = fragment(main, ConversationListFragment.class);
    }

    private String badge() {
        TextView b = ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).getCustomView().findViewById(R.id.unReadCountTv);
        // A hidden badge reads as "", so isEmpty() means nothing is unread.
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    private RecyclerView rv() {
        // Child 1 of the fragment's root is the EaseUI list layout.
        return laidOut(((EaseConversationListLayout) ((ViewGroup) list.requireView()).getChildAt(1)).rvConversationList);
    }

    private View row(int i) {
        return row(rv(), i);
    }

    private static RecyclerView messages(Activity chat) {
        // The message list is the first child of the first child of the content view.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** 订单 in the open extend menu, then the order with this route in ChooseOrderDialog. */
    private static void sendOrder(ChatActivity chat, String route) {
        menuItem(chat, "订单");
        Dialog d = ShadowDialog.getLatestDialog();
        tap(item(d.findViewById(R.id.recyclerView), route));
        // Picking an order must close the dialog, which is how the card send is confirmed.
        assertTrue(!d.isShowing());
    }

    private static void menuItem(Activity chat, String name) {
        // The parent of the label is tapped, the item view that holds the label.
        tap((View) Screen.find(chat.getWindow().getDecorView(), name).getParent());
    }
}
