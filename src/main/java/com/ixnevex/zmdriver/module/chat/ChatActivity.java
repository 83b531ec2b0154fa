/*
 * Hosts a ChatFragment for one conversation. actionStart packs the peer id, chat type, nickname
 * and avatar into the launching intent. init reads them back, shows the nickname as the title and
 * stores nickname and avatar in ChatHelper before adding the fragment with the same extras. It
 * also loads the peer's member info in the background, so that tapping the title can open the
 * dialer with the peer's mobile number.
 */
package com.ixnevex.zmdriver.module.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chathandler.ChatHelper;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityChatBinding;
import com.ixnevex.zmdriver.entity.MemberInfoBean;
import com.ixnevex.zmdriver.module.comm.TitleMorePop;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

import java.util.List;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    private ChatFragment chatFragment;
    private String chatUserId;
    private MemberInfoBean memberInfoBean;
    private TitleMorePop popupWindow;

    /**
     * Shortcut that always sets chatType to 1. The overload below lets the caller choose the chat
     * type.
     */
    public static void actionStart(Context context, String userId, String toNickName, String toAvatar) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", userId);
        intent.putExtra("chatType", 1);
        intent.putExtra("toNickName", toNickName);
        intent.putExtra("toAvatar", toAvatar);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String userId, int chatType, String toNickName, String toAvatar) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", userId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("toNickName", toNickName);
        intent.putExtra("toAvatar", toAvatar);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String toAvatar = intent.getStringExtra("toAvatar");
        String toNickName = intent.getStringExtra("toNickName");
        // The conversation id is the peer's user id, and it is also sent as member_id when member
        // info is loaded.
        chatUserId = intent.getStringExtra("conversationId");
        bdi.titleTv.setText(toNickName);
        // ChatHelper keeps the peer's name and avatar app-wide. ChatFragment.addMsgAttrsBeforeSend
        // reads them for every outgoing message, so they are set before the fragment is added.
        // Opening another chat overwrites them, so onResume sets them again.
        ChatHelper.getInstance().setToNickName(toNickName);
        ChatHelper.getInstance().setToAvatar(toAvatar);
        // The request is asynchronous and errors are ignored. Until onOk runs, memberInfoBean
        // stays null and a tap on the title does nothing.
        loadUserInfo(chatUserId);
        chatFragment = new ChatFragment();
        // The fragment receives the activity's extras unchanged as its arguments, so both sides
        // read the same conversationId and chatType keys.
        chatFragment.setArguments(intent.getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.content, chatFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads from this activity's own intent, so the values match this conversation even after
        // another chat replaced them.
        ChatHelper.getInstance().setToNickName(getIntent().getStringExtra("toNickName"));
        ChatHelper.getInstance().setToAvatar(getIntent().getStringExtra("toAvatar"));
    }

    private void loadUserInfo(String userId) {
        post("api/member/get_member_info", Pr.create().put("member_id", userId).get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                memberInfoBean = GsonUtils.jsonToBean(data, MemberInfoBean.class);
            }

            @Override
            public void onError(int errorCode, String msg, String data) {

            }
        });
    }

    @Override
    public boolean isNeedShowAway() {
        return true;
    }

    @Override
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.backIv) {
            finish();
        } else if (id == R.id.moreTv) {
            // Created on first use and reused for later taps.
            if (popupWindow == null) {
                popupWindow = new TitleMorePop(this, null);
            }
            popupWindow.show(bdi.moreTv);
        } else if (id == R.id.titleTv) {
            if (memberInfoBean != null) {
                call(memberInfoBean.getMember_mobile());
            }
        }
    }

    private void call(String phone) {
        // CALL_PHONE is requested first, but ACTION_DIAL only opens the dialer with the number
        // filled in; the user still places the call.
        XXPermissions.with(this)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the permission settings screen; a
                        // one-time denial does nothing.
                        if (never) {
                            XXPermissions.startPermissionActivity((Context) mContext, permissions);
                        }
                    }
                });
    }
}
