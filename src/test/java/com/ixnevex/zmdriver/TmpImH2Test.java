package com.ixnevex.zmdriver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chathandler.ChatHelper;
import com.ixnevex.zmdriver.module.chat.ChatActivity;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.obleza.comm.helper.User.UserBean;
import com.obleza.comm.helper.User.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TmpImH2Test {

    static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void chat() {
        ChatHelper.getInstance().login("7");
        ChatHelper.getInstance().setNickName("司机甲");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        i.putExtra("conversationId", "9");
        i.putExtra("chatType", 1);
        i.putExtra("toNickName", "货主乙");
        i.putExtra("toAvatar", "");
        ChatActivity act = Robolectric.buildActivity(ChatActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = act.getWindow().getDecorView();
        System.out.println("FRAGS " + act.getSupportFragmentManager().getFragments() + " content=" + act.findViewById(R.id.content));
        System.out.println("CHAT0:\n" + Screen.texts(root));
        EditText e = edit(root);
        assertNotNull(e);
        e.setText("你好");
        shadowOf(Looper.getMainLooper()).idle();
        Screen.find(root, "发送").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // order message via extend menu id
        View more = root.findViewById(R.id.extend_item_order);
        assertNotNull(more);
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody b = new EMCustomMessageBody("order");
        Map<String, String> p = new HashMap<>();
        p.put("order_data", "{\"place_name\":\"上海,北京\",\"info_name\":\"钢材\",\"info_weight\":\"8\",\"info_volume\":\"\",\"freight\":\"1000\",\"car_model\":\"高栏\",\"car_long\":\"9.6\"}");
        b.setParams(p);
        m.setBody(b);
        m.setTo("9");
        // go through the fragment's chatLayout: find EaseChatLayout
        com.hyphenate.easeui.modules.chat.EaseChatLayout layout = find(root, com.hyphenate.easeui.modules.chat.EaseChatLayout.class);
        layout.sendMessage(m);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = find(root, RecyclerView.class);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        System.out.println("CHAT SCREEN:\n" + Screen.texts(root));
        assertTrue(Screen.texts(root).contains("你好"));
        assertTrue(Screen.texts(root).contains("上海→北京"));
        assertEquals(2, EMClient.getInstance().chatManager().getConversation("9").getAllMessages().size());

        // the peer
        ChatHelper.getInstance().logout();
        ChatHelper.getInstance().login("9");
        assertEquals(2, EMClient.getInstance().chatManager().getUnreadMessageCount());
        EMConversation c = EMClient.getInstance().chatManager().getConversation("7");
        assertEquals("司机甲", c.getLastMessage().ext().get("nickName"));
        UserBean u = new UserBean();
        u.setToken("t");
        u.setMember_id("9");
        u.setMember_name("货主乙");
        UserHelper.saveUser(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.view_pager);
        ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View mroot = main.getWindow().getDecorView();
        System.out.println("MAIN SCREEN:\n" + Screen.texts(mroot));
        assertTrue(Screen.texts(mroot).contains("司机甲"));
        assertTrue(Screen.texts(mroot).contains("[订单]"));
    }

    @SuppressWarnings("unchecked")
    static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T e = find(((ViewGroup) v).getChildAt(i), c);
            if (e != null) return e;
        }
        return null;
    }
}
