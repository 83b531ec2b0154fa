/*
 * Customises the EaseChatFragment chat screen. It turns off emoji input, shows voice mode only
 * after microphone permission is granted, and replaces the extra-functions menu with photo, camera
 * and order items. Chosen images are sent compressed. A chosen order is sent as a custom "order"
 * message carrying its JSON. Each successful send is broadcast over LiveDataBus. Before sending,
 * every outgoing message is stamped with sender and peer names and avatars taken from ChatHelper.
 */
package com.ixnevex.zmdriver.module.chat;

import android.net.Uri;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chathandler.ChatHelper;
import com.hyphenate.chathandler.comm.livedatas.LiveDataBus;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatPrimaryMenu;
import com.hyphenate.easeui.modules.chat.EaseInputMenuStyle;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.ixnevex.zmdriver.module.dialog.ChooseOrderDialog;
import com.zjw.base.helper.glide.GlideEngine;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatFragment extends EaseChatFragment {

    private ChooseOrderDialog chooseOrderDialog;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        // The base setup runs first, so the input menu exists before it is changed here.
        super.initData();
        EaseChatPrimaryMenu primaryMenu = (EaseChatPrimaryMenu) chatLayout.getChatInputMenu().getPrimaryMenu();
        primaryMenu.setMenuShowType(EaseInputMenuStyle.DISABLE_EMOJICON);
        // Replacing the button's listener means voice mode appears only after RECORD_AUDIO is
        // granted.
        primaryMenu.findViewById(R.id.btn_set_mode_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(ChatFragment.this)
                        .permission("android.permission.RECORD_AUDIO")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                primaryMenu.showVoiceStatus();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Both branches show the same toast; only a permanent denial also
                                // opens the permission settings screen.
                                if (never) {
                                    ToastUtil.showToast("读取权限获取失败，无法使用该功能");
                                    XXPermissions.startPermissionActivity(mContext, permissions);
                                } else {
                                    ToastUtil.showToast("读取权限获取失败，无法使用该功能");
                                }
                            }
                        });
            }
        });
        resetChatExtendMenu();
    }

    private void resetChatExtendMenu() {
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        // Clearing removes the default items, so only these three remain. Their ids are matched in
        // onChatExtendMenuItemClick.
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem("照片", R.mipmap.chat_menu_image, R.id.extend_item_picture);
        chatExtendMenu.registerMenuItem("相机", R.mipmap.chat_menu_camera, R.id.extend_item_take_picture);
        chatExtendMenu.registerMenuItem("订单", R.mipmap.chat_menu_order, R.id.extend_item_order);
    }

    @Override
    public void onChatSuccess(EMMessage message) {
        super.onChatSuccess(message);
        // Announces each successfully sent message under the "message_success" key, so any
        // observer of that key can react.
        LiveDataBus.get().with("message_success").postValue(new EaseEvent("message_success", EaseEvent.TYPE.MESSAGE));
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        if (itemId == R.id.extend_item_take_picture) {
            camera();
        } else if (itemId == R.id.extend_item_picture) {
            choosePic();
        } else if (itemId == R.id.extend_item_order) {
            showOrder();
        }
    }

    private void showOrder() {
        // The dialog and its listener are set up once. Later taps reopen the same dialog.
        if (chooseOrderDialog == null) {
            chooseOrderDialog = new ChooseOrderDialog(getContext());
            chooseOrderDialog.setListener(new ChooseOrderDialog.ChooseListener() {
                @Override
                public void onChoose(OrderBean orderBean) {
                    EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                    // A custom body with the event name "order" and one parameter, order_data,
                    // which holds the chosen OrderBean serialised to JSON.
                    EMCustomMessageBody body = new EMCustomMessageBody("order");
                    Map<String, String> params = new HashMap<>();
                    params.put("order_data", GsonUtils.serializedToJson(orderBean));
                    body.setParams(params);
                    message.setBody(body);
                    // Addressed to the conversationId of the base fragment, which comes from the
                    // activity's extras.
                    message.setTo(conversationId);
                    chatLayout.sendMessage(message);
                    chooseOrderDialog.dismiss();
                }
            });
        }
        chooseOrderDialog.show();
    }

    private void camera() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Captures one image with compression on, so the compressed file path is
                        // the one sent.
                        PictureSelector.create(ChatFragment.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Only the first entry is used, which fits the
                                        // single-selection mode.
                                        LocalMedia localMedia = result.get(0);
                                        chatLayout.sendImageMessage(Uri.parse(localMedia.getCompressPath()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtil.showToast("读取权限获取失败，无法使用相册功能");
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("读取权限获取失败，无法使用相册功能");
                        }
                    }
                });
    }

    private void choosePic() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PictureSelector.create(ChatFragment.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Sends the compressed copy of the single picked image.
                                        LocalMedia localMedia = result.get(0);
                                        chatLayout.sendImageMessage(Uri.parse(localMedia.getCompressPath()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtil.showToast("读取权限获取失败，无法使用相册功能");
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("读取权限获取失败，无法使用相册功能");
                        }
                    }
                });
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message) {
        super.addMsgAttrsBeforeSend(message);
        ChatHelper chatHelper = ChatHelper.getInstance();
        message.setAttribute("nickName", chatHelper.getNickName());
        message.setAttribute("avatar", chatHelper.getAvatar());
        message.setAttribute("toNickName", chatHelper.getToNickName());
        message.setAttribute("toAvatar", chatHelper.getToAvatar());
    }
}
