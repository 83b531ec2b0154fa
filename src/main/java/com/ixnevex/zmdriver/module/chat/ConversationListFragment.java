package com.ixnevex.zmdriver.module.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chathandler.comm.ExtMessage;
import com.hyphenate.chathandler.comm.livedatas.LiveDataBus;
import com.hyphenate.chathandler.comm.viewmodel.MessageViewModel;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.adapter.EaseConversationListAdapter;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationSetStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.entity.MemberInfoBean;
import com.ixnevex.zmdriver.module.chat.delegates.ChatConversationDelegate;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.message.SystemMsgActivity;
import com.ixnevex.zmdriver.utils.DialogUtils;
import com.ixnevex.zmdriver.widget.SwipeMenuLayout;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.zjw.base.utils.ToastUtil;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.net.NetUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

//会话列表
public class ConversationListFragment extends EaseConversationListFragment
        implements View.OnClickListener, ChatConversationDelegate.OnItemChildClickListener {
    private int unread_num;
    private TextView sysMsgUnReadCountTv;
    private TextView sysMsgTitleTv;
    private TextView sysMsgContentTv;
    private TextView sysMsgTimeTv;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.message_top_layout, null);
        initTop(view);
        // Index 0 puts the system message header above the conversation list.
        llRoot.addView(view, 0);

        closeDefaultAnimator(conversationListLayout.rvConversationList);
        conversationListLayout.getListAdapter().setEmptyLayoutId(R.layout.ease_layout_default_no_data);

        conversationListLayout.rvConversationList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSwipeMenu();
                // Returning false lets the RecyclerView still handle scrolls and taps after menus
                // are closed.
                return false;
            }
        });
    }

    /**
     * Zero durations and no change animations make frequent reloads redraw rows at once. The cast
     * requires the animator to be a SimpleItemAnimator.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves no row with its swipe menu open when the user returns.
        closeSwipeMenu();
    }

    private void closeSwipeMenu() {
        for (int i = 0; i < conversationListLayout.getListAdapter().getData().size(); i++) {
            // getChildAt indexes attached child views, not adapter positions, so indices past the
            // attached count return null; the null check skips those.
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) conversationListLayout.rvConversationList.getChildAt(i);
            if (swipeMenuLayout != null) {
                if (swipeMenuLayout.isExpand()) {
                    swipeMenuLayout.smoothClose();//关闭一个已经打开的item
                }
            }
        }
    }


    @Override
    public void initDelegate(EaseConversationListAdapter conversationListAdapter) {
        ChatConversationDelegate conversationDelegate = new ChatConversationDelegate(new EaseConversationSetStyle());
        conversationDelegate.setOnItemChildClickListener(this);
        // Rows are drawn by this delegate, and its child clicks reach onItemChildClick.
        conversationListAdapter.addDelegate(conversationDelegate);
    }


    private void initTop(View view) {
        TextView tvContacts = view.findViewById(R.id.contactsTv);
        TextView tvRead = view.findViewById(R.id.readAllTv);
        RelativeLayout systemMessageRlt = view.findViewById(R.id.systemMessageRlt);

        sysMsgUnReadCountTv = view.findViewById(R.id.unReadCountTv);
        sysMsgTitleTv = view.findViewById(R.id.titleTv);
        sysMsgContentTv = view.findViewById(R.id.contentTv);
        sysMsgTimeTv = view.findViewById(R.id.timeTv);

        tvContacts.setOnClickListener(this);
        tvRead.setOnClickListener(this);
        systemMessageRlt.setOnClickListener(this);

        loadSystemMsg();
    }

    public void loadSystemMsg() {
        loadSystemMsg(0);
    }

    private void loadSystemMsg(final int dot) {
        Pr p = Pr.create();
        if (dot == 1) {
            // remove=1 is sent only from readSysMsg; the reply still refreshes the header and the
            // badge.
            p.put("remove", "1");
        }
        NetUtils.getInstance().post((BaseActivity) getActivity(), "api/member/get_push_top", p.get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // Skips the update when the header views have not been bound.
                if (sysMsgContentTv == null) {
                    return;
                }
                String content = GsonUtils.getStringFromJSON(data, "message");
                String time = GsonUtils.getStringFromJSON(data, "create_time");
                unread_num = GsonUtils.getIntFromJSON(data, "unread_num");
                sysMsgContentTv.setText(TextUtils.isEmpty(content) ? "无系统消息" : content);
                if (!TextUtils.isEmpty(time)) {
                    // The server sends create_time in seconds; appending "000" makes milliseconds,
                    // e.g. "12" becomes 12000 ms. Long.valueOf throws if the text is not numeric.
                    sysMsgTimeTv.setText(BTimeUtil.getTimestampString(new Date(Long.valueOf(time + "000"))));
                } else {
                    sysMsgTimeTv.setText("");
                }
                sysMsgUnReadCountTv.setVisibility(unread_num > 0 ? View.VISIBLE : View.GONE);
                sysMsgUnReadCountTv.setText(unread_num + "");
                updateUnReadCount();
            }

            @Override
            public void onError(int errorCode, String errorHint, String data) {

            }
        });
    }

    private void updateUnReadCount() {
        // The badge shows IM unread plus system unread, e.g. 3 chat + 2 system = 5. The activity
        // must be a MainActivity, or the cast fails.
        int unRead = EMClient.getInstance().chatManager().getUnreadMessageCount();
        ((MainActivity) getActivity()).showUnReadMessageCount(unRead + unread_num);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Drops repeated taps within 500 ms.
        if (isQuickTab()) {
            return;
        }
        closeSwipeMenu();
        EaseConversationInfo info = conversationListLayout.getItem(position);
        EMConversation conversation = (EMConversation) info.getInfo();
        // Depends on the conversation having a last message, since its ext map feeds the chat
        // title.
        EMMessage emMessage = conversation.getLastMessage();
        final ExtMessage extMessage = ExtMessage.mapToBean(emMessage.ext());
        switch (view.getId()) {
            case R.id.callIv:
                //拨打电话
                call(conversation.conversationId());
                break;
            case R.id.deleteLlt:
                DialogUtils.showDialog(getActivity(), "", "确定删除会话吗？", new DialogUtils.DialogImpl() {
                    @Override
                    public void onOk() {
                        conversationListLayout.deleteConversation(position, info);
                        // Other observers of conversation_delete, including this fragment's
                        // loadList, refresh after the delete.
                        LiveDataBus.get().with("conversation_delete")
                                .postValue(new EaseEvent("conversation_delete", EaseEvent.TYPE.MESSAGE));
                    }
                });
                break;
            case R.id.list_itease_layout:
                ChatActivity.actionStart(mContext,
                        conversation.conversationId(),
                        EaseCommonUtils.getChatType(conversation),
                        emMessage.direct() == EMMessage.Direct.RECEIVE ? extMessage.nickName : extMessage.toNickName,
                        emMessage.direct() == EMMessage.Direct.RECEIVE ? extMessage.avatar : extMessage.toAvatar);
                // Marks the row read after the chat screen has been started.
                conversationListLayout.makeConversionRead(position, info);
                break;
        }

    }

    private void call(final String member_id) {
        // The conversation id is sent as member_id, so this call relies on the two ids matching.
        Map<String, String> params = Pr.create().put("member_id", member_id).get();
        NetUtils.getInstance().postL((BaseActivity) getActivity(), "api/member/get_member_info", params, new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                MemberInfoBean memberInfo = GsonUtils.jsonToBean(data, MemberInfoBean.class);
                if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getMember_mobile())) {
                    callMobile(memberInfo.getMember_mobile());
                } else {
                    showToast("手机号码无效");
                }
            }

            @Override
            public void onError(int errorCode, String errorHint, String data) {
                showToast(errorHint);
            }
        });
    }


    private void callMobile(final String phone) {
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
                        // When the user has chosen never to be asked again, no prompt can appear,
                        // so the app's permission settings page is opened instead.
                        if (never) {
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (isQuickTab()) {
            return;
        }
        closeSwipeMenu();
        switch (view.getId()) {
            case R.id.readAllTv:
                List<EaseConversationInfo> datas = conversationListLayout.getListAdapter().getData();
                // Only conversations with unread messages are marked; the list is then reloaded
                // once and the system messages are marked read.
                for (int i = 0; i < datas.size(); i++) {
                    EMConversation conversation = (EMConversation) datas.get(i).getInfo();
                    if (conversation.getUnreadMsgCount() > 0) {
                        conversation.markAllMessagesAsRead();
                    }
                }
                conversationListLayout.loadDefaultData();
                readSysMsg();
                break;
            case R.id.systemMessageRlt:
                // Marks system messages read and refreshes the badge before the system message
                // screen opens.
                readSysMsg();
                startActivity(new Intent(getActivity(), SystemMsgActivity.class));
                break;
        }
    }

    private void readSysMsg() {
        loadSystemMsg(1);
    }

    long lastClickTime;

    public boolean isQuickTab() {
        long curClickTime = System.currentTimeMillis();
        // Returns true when this call comes within 500 ms of the previous one. Every call records
        // its time, even rejected ones, and the first call (lastClickTime 0) always passes.
        // onClick and onItemChildClick share this one timestamp.
        boolean isQuick = (lastClickTime != 0 && (curClickTime - lastClickTime) < 500);
        lastClickTime = curClickTime;
        return isQuick;
    }

    @Override
    public void initListener() {
        super.initListener();

    }
    @Override
    public void initData() {
        super.initData();
        initViewModel();
    }

    private void initViewModel() {
        MessageViewModel viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Observers are tied to the view lifecycle and are dropped when the view is destroyed.
        viewModel.getMessageChange().with("notify_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("message_success", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("message_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("group_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("chat_room_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("conversation_delete", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("conversation_read", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("contact_change", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("contact_add", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("contact_update", EaseEvent.class).observe(getViewLifecycleOwner(), event -> {
            loadList(event);
        });
        viewModel.getMessageChange().with("message_call_save", Boolean.class).observe(getViewLifecycleOwner(), event -> {
            refreshList(event);
        });
        viewModel.getMessageChange().with("message_not_send", Boolean.class).observe(getViewLifecycleOwner(), event -> {
            refreshList(event);
        });

    }

    private void refreshList(Boolean change) {
        // A null Boolean would throw when unboxed. Only true triggers a reload.
        if (change == null) return;
        if (change) {
            conversationListLayout.loadDefaultData();
        }
    }

    private void loadList(EaseEvent change) {
        if (change == null) return;
        // The badge is refreshed for every event; the list reloads only for the kinds listed
        // below.
        updateUnReadCount();
        if (change.isMessageChange() || change.isNotifyChange() || change.isGroupLeave() || change.isChatRoomLeave() || change.isContactChange() || change.type == EaseEvent.TYPE.CHAT_ROOM || change.isGroupChange()) {
            conversationListLayout.loadDefaultData();
        }
    }


    public void showToast(String text) {
        ToastUtil.showToast(text);
    }


    @Override
    public void notifyItemChange(int position) {
        super.notifyItemChange(position);
        Log.e("devtag", "notifyItemChange");
        // Rebroadcasts message_change, which loadList in this fragment receives, reloading the
        // list and the badge.
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
    }

    @Override
    public void notifyAllChange() {
        super.notifyAllChange();
        Log.e("devtag", "notifyAllChange");
    }



}
