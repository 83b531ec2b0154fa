/*
 * On start, fetches the driver app's download address from the version endpoint, draws it as a
 * 400×400 QR code with the launcher icon embedded, and shows it in codeIv. The fetched address
 * stays in a field that the WeChat chat and moments buttons reuse, so a share tapped before the
 * request succeeds passes the field's initial null. The save button first asks for write-storage
 * permission, then renders the shareCl view to an image through a helper, reporting success with a
 * toast and failure with a dialog.
 */
package com.ixnevex.zmdriver.module.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityShareBinding;
import com.ixnevex.zmdriver.third.WeiXinApiHelper;
import com.ixnevex.zmdriver.utils.SaveViewToImageUtil;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.LogUtil;
import com.zjw.base.utils.ToastUtil;
import com.obleza.comm.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class ShareActivity extends BaseActivity<ActivityShareBinding> {

    /**
     * Set only in loadVersion's success callback and read by both share cases in viewClick.
     */
    private String downloadurl;

    @Override
    protected void init() {

        loadVersion();
    }


    private void loadVersion() {
        // Sends an empty parameter map; the success path reads data as a JSON object.
        postL("api/driver.common/version", new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                downloadurl = GsonUtils.getStringFromJSON(data, "downloadurl");
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // The launcher-icon bitmap is handed to the QR creator together with the address,
                // at 400 pixels in each direction.
                Bitmap qrCode = CodeCreator.createQRCode(downloadurl, 400, 400, logo);
                bdi.codeIv.setImageBitmap(qrCode);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                // On failure only the server message is shown, so codeIv keeps no QR image and
                // downloadurl stays unset.
                showToast(errorMessage);
            }
        });
    }

    /**
     * name is passed unchanged to the save helper as the image name; viewClick always supplies the
     * same fixed name.
     */
    private void save(String name) {
        XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Captures the shareCl view from the binding, and the listener turns its
                        // boolean result into a toast or a retry dialog.
                        SaveViewToImageUtil.saveViewToImage(mContext, name, bdi.shareCl, new SaveViewToImageUtil.SaveStateListener() {
                            @Override
                            public void saveState(boolean isOk) {
                                if (isOk) {
                                    showToast("保存成功，请到相册查看！");
                                } else {
                                    showHintDialog("保存图片失败，请重试！");
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial, which shows a toast and opens the
                        // system permission settings; an ordinary denial is only logged.
                        if (never) {
                            ToastUtil.showToast("被永久拒绝授权，请手动授予");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity((Context) mContext, permissions);
                        } else {
                            LogUtil.e("dev", "获取权限失败");
                        }
                    }
                });
    }


    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.shareWechat:
                //type: 0-聊天分享 1-朋友圈分享
                WeiXinApiHelper.INSTANCE.share(mContext, 0, R.mipmap.ic_launcher, "示例运输", "示例运输司机端下载", downloadurl);
                break;
            // Same title, description and link as the chat case; only the target type argument
            // differs.
            case R.id.shareMomentsTv:
                WeiXinApiHelper.INSTANCE.share(mContext, 1, R.mipmap.ic_launcher, "示例运输", "示例运输司机端下载", downloadurl);
                break;
            case R.id.saveImageTv:
                save("示例下载地址");
                break;
            default:
                break;
        }
    }
}
