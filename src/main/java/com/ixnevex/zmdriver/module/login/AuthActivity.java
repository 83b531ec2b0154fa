/*
 * Collects a driver's personal verification data: name, phone, SMS code, ID number and licence
 * number, plus five photos, then submits it all in one request. Each photo is handled as soon as
 * it is picked. `addPic` asks for storage permission and opens a single-image gallery. The
 * compressed file then goes to `upLoadPic`, whose callback stores the returned URL in the field
 * for that slot and previews the local file. `next` validates in a fixed order, stopping at the
 * first gap with a toast, and then posts everything. The intent's `type` extra selects the flow.
 * With 0, skip, back and success all move on to `AuthCarActivity`. With any other value the screen
 * simply finishes, and success posts an `UpdateAuthStateEvent`.
 */
package com.ixnevex.zmdriver.module.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.Progress;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityAuthBinding;
import com.ixnevex.zmdriver.event.UpdateAuthStateEvent;
import com.ixnevex.zmdriver.widget.TitleLayout;
import com.zjw.base.helper.glide.GlideEngine;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.net.OnUpLoadCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.zjw.base.utils.ToastUtil;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.net.NetUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthActivity extends BaseActivity<ActivityAuthBinding> {


    /**
     * Defaults to 0 when the intent has no "type" extra.
     */
    private int type;

    @Override
    protected void init() {
        type = getIntExtra("type", 0);
        // For types other than 0 the right title text is set to an empty string and no skip
        // handler is attached.
        String title = "";
        if (type == 0) {
            title = "跳过";
        }
        bdi.title.rightTextTv.setText(title);
        if (type == 0) {
            bdi.title.setOnActionClickListener(new TitleLayout.OnActionClickListener() {
                @Override
                public void onRightClick() {
                    close();
                }
            });
        }
    }

    /**
     * Finishes first, so the car step replaces this screen and back does not return here.
     */
    private void close() {
        finish();
        if (type == 0) {
            startActivity(AuthCarActivity.class);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and routed through `close`, so it behaves like skip.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.getCodeTv:
                getCode();
                break;
            // Slot numbers passed to `addPic` map in `upLoadPic` to 1 before_image, 2 after_image,
            // 3 drive_host_image, 4 drive_vice_image, 5 certificate_image.
            case R.id.addPositivePic:
                addPic(1);
                break;
            case R.id.addBackPic:
                addPic(2);
                break;
            case R.id.addDriveHostImagePic:
                addPic(3);
                break;
            case R.id.addDriveViceImagePic:
                addPic(4);
                break;
            case R.id.addCertificateImageRlt:
                addPic(5);
                break;
            case R.id.nextBtn:
                next();
                break;
        }
    }

    /**
     * Text fields are read at submit time. The five image fields hold server URLs and are set only
     * after each upload succeeds.
     */
    private void next() {
        String truename = gtx(bdi.userNameEt);
        if (isEmpty(truename)) {
            showToast("请输入真实姓名");
            return;
        }
        String mobile = gtx(bdi.mobileEt);
        if (isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        String captcha = gtx(bdi.codeEt);
        if (isEmpty(captcha)) {
            showToast("请输入验证码");
            return;
        }
        String idcard = gtx(bdi.idCardEt);
        if (isEmpty(idcard)) {
            showToast("请输入身份证号码");
            return;
        }
        // A photo that is still uploading, or failed to upload, counts as missing here.
        if (isEmpty(before_image)) {
            showToast("请上传身份证国徽面");
            return;
        }
        if (isEmpty(after_image)) {
            showToast("请上传身份证人像面");
            return;
        }
        String drive_license_code = gtx(bdi.driveLicenseCodeEt);
        if (isEmpty(drive_license_code)) {
            showToast("请输入驾驶执照号码");
            return;
        }
        if (isEmpty(drive_host_image)) {
            showToast("请上传驾驶执照主页");
            return;
        }
        if (isEmpty(drive_vice_image)) {
            showToast("请上传驾驶执照副页");
            return;
        }
        if (isEmpty(certificate_image)) {
            showToast("请上传道路运输从业资格证");
            return;
        }
        Pr pr = Pr.create();
        pr.put("truename", truename);
        pr.put("mobile", mobile);
        pr.put("captcha", captcha);
        pr.put("idcard", idcard);
        pr.put("before_image", before_image);
        pr.put("after_image", after_image);
        pr.put("drive_license_code", drive_license_code);
        pr.put("drive_host_image", drive_host_image);
        pr.put("drive_vice_image", drive_vice_image);
        pr.put("certificate_image", certificate_image);
        // Sends all ten fields together. The server's message is toasted on both success and
        // error.
        postL("api/driver.approve/personal", pr.get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                showToast(msg);
                // In the onboarding flow the car step opens next. Otherwise the real name is
                // broadcast so other screens can update their auth state.
                if (type == 0) {
                    startActivity(AuthCarActivity.class);
                } else {
                    EventBus.getDefault().post(new UpdateAuthStateEvent(truename));
                }
                finish();
            }

            @Override
            public void onError(int code, String msg, String data) {
                showToast(msg);
            }
        });
    }

    /**
     * Only checks that the phone field is non-empty before asking the server to send an SMS with
     * event "approve". The countdown starts only on success.
     */
    private void getCode() {
        String mobile = gtx(bdi.mobileEt);
        if (isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        postL("api/sms/send", Pr.create().put("mobile", mobile).put("event", "approve").get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                countDownReSend(bdi.getCodeTv, 60);
            }

            @Override
            public void onError(int code, String msg, String data) {
                showToast(msg);
            }
        });
    }

    /**
     * Disables the view and counts down `sec` seconds at one-second ticks. Integer division shows
     * 59 999 ms remaining as "59秒". At the end the view is re-enabled with `themeColor` text.
     */
    public void countDownReSend(final TextView tv, long sec) {
        if (tv == null) {
            return;
        }
        showToast("验证码发送成功，请注意查收");
        // The tag receives the view's original `ColorStateList`. `onFinish` sets `themeColor`
        // rather than reading it back.
        tv.setTag(tv.getTextColors());
        tv.setEnabled(false);
        tv.setTextColor(grc(R.color._999999));
        new CountDownTimer(sec * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Stops the timer once the activity is closing, so no ticks touch its views
                // afterwards.
                if (isFinishing() || isDestroyed()) {
                    cancel();
                    return;
                }
                tv.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                tv.setText("重新获取验证码");
                tv.setTextColor(grc(R.color.themeColor));
                tv.setEnabled(true);
                tv.setSelected(false);
            }
        }.start();
    }

    /**
     * The `type` parameter here is the photo slot 1–5. It hides the activity's `type` field inside
     * this method and its callbacks.
     */
    private void addPic(int type) {
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PictureSelector.create(AuthActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Single selection mode, so the first item is the chosen
                                        // image. Compression is on, so the compressed path is
                                        // uploaded.
                                        LocalMedia media = result.get(0);
                                        upLoadPic(media.getCompressPath(), type);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When denied permanently, the app's permission settings page is opened in
                        // addition to the toast.
                        if (never) {
                            ToastUtil.showToast("读取权限获取失败，无法使用相册功能");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity((Context) mContext, permissions);
                        } else {
                            ToastUtil.showToast("读取权限获取失败，无法使用相册功能");
                        }
                    }
                });
    }

    /**
     * Server URLs from `upLoadPic`. They stay null until the matching upload succeeds.
     */
    private String before_image;
    private String after_image;
    private String drive_host_image;//	驾驶执照主页图片
    private String drive_vice_image;//	驾驶执照副页图片
    private String certificate_image;//	道路运输从业资格证图片

    /**
     * Uploads the local file under form field "file" and keeps `path` for the preview.
     */
    private void upLoadPic(String path, final int type) {
        NetUtils.getInstance().upLoadFileL(this, "api/driver.common/upload", "file", path, new OnUpLoadCallBack() {
            @Override
            public void onOk(int code, String msg, String json) {
                // The stored value is the "url" entry of the response JSON, not the local path.
                String url = GsonUtils.getStringFromJSON(json, "url");
                // A slot outside 1–5 is ignored. Uploading again to a slot overwrites its previous
                // URL and preview.
                switch (type) {
                    case 1:
                        before_image = url;
                        bdi.positiveIv.loadLocalImage(path);
                        break;
                    case 2:
                        after_image = url;
                        bdi.backCardIv.loadLocalImage(path);
                        break;
                    case 3:
                        drive_host_image = url;
                        bdi.driveHostImageIv.loadLocalImage(path);
                        break;
                    case 4:
                        drive_vice_image = url;
                        bdi.driveViceImageIv.loadLocalImage(path);
                        break;
                    case 5:
                        certificate_image = url;
                        bdi.certificateImageIv.loadLocalImage(path);
                        break;
                }
            }

            @Override
            public void upProgress(Progress progress) {

            }

            @Override
            public void onError(int code, String msg) {
                // On failure the slot keeps whatever URL it had before.
                showToast(msg);
            }
        });
    }
}
