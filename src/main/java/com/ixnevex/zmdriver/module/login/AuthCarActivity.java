/*
 * Second onboarding step, vehicle verification. It collects a plate number, a vehicle choice
 * returned by `ChooseCarTypeActivity`, and two driving-licence photos, each uploaded as soon as it
 * is picked. `next` then posts everything to `api/car/add`. The `type` extra selects the flow.
 * With 0, skip and back open `AuthSkipActivity` with type 1, and success opens it with type 2.
 * With any other value success returns `RESULT_OK` to the caller.
 */
package com.ixnevex.zmdriver.module.login;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.Progress;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityAuthCarBinding;
import com.ixnevex.zmdriver.module.mine.ChooseCarTypeActivity;
import com.ixnevex.zmdriver.widget.TitleLayout;
import com.zjw.base.helper.glide.GlideEngine;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.net.OnUpLoadCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.zjw.base.utils.ToastUtil;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.net.NetUtils;

import java.util.List;

public class AuthCarActivity extends BaseActivity<ActivityAuthCarBinding> {

    /**
     * Defaults to 0 when the intent has no "type" extra.
     */
    private int type;

    @Override
    protected void init() {
        type = getIntExtra("type", 0);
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
     * Finishes this screen. In the onboarding flow it opens `AuthSkipActivity` with type 1,
     * whereas a successful submit passes type 2.
     */
    private void close() {
        finish();
        if (type == 0) {
            startActivity(AuthSkipActivity.class, Bu.create().putInt("type", 1).get());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and acts like skip.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.addDriveIv1:
                addPic(1);
                break;
            case R.id.addDriveIv2:
                addPic(2);
                break;
            case R.id.carModelTv:
                // `launcher` is assigned in `addLauncher`. Its result fills the four vehicle
                // fields below.
                launcher.launch(getIntent(ChooseCarTypeActivity.class));
                break;
            case R.id.nextBtn:
                next();
                break;
        }
    }

    /**
     * These four values are set only from the chooser's result and stay null until a choice is
     * returned.
     */
    private String car_type;
    private String car_long;
    private String car_weight;
    private String car_model;
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void addLauncher() {
        // AndroidX requires this registration to happen before the activity is started, not at
        // click time.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled chooser leaves the previous values and label unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    car_type = data.getStringExtra("car_type");
                    car_long = data.getStringExtra("car_long");
                    car_weight = data.getStringExtra("car_weight");
                    car_model = data.getStringExtra("car_model");
                    // For example, car_long "4.2" and car_weight "2" appear in the label as
                    // "4.2米,2吨" between the type and the model.
                    bdi.carModelTv.setText(car_type + "," + car_long + "米," + car_weight + "吨," + car_model);
                }
            }
        });
    }

    private void next() {
        String license_plate = gtx(bdi.carNoEt);
        // Each check stops `next` at the first empty value.
        if (checkEmpty(license_plate, "请输入车牌号")) return;
        // The check only needs the label to be non-empty. The request below sends the car_model
        // field set by the chooser.
        String carModelText = gtx(bdi.carModelTv);
        if (checkEmpty(carModelText, "请选择车型")) return;
        // These fields hold server URLs and are set only after an upload succeeds, so a photo
        // still uploading counts as missing.
        if (checkEmpty(driving_image1, "上传行驶证主页")) return;
        if (checkEmpty(driving_image2, "上传行驶证附页")) return;
        Pr pr = Pr.create();
        pr.put("license_plate", license_plate);
        // Both URLs go in one comma-joined value, for example "u1,u2".
        pr.put("driving_images", driving_image1 + "," + driving_image2);
        pr.put("car_model", car_model);//车辆型号
        // The chooser's car_weight is sent under the key "weight".
        pr.put("weight", car_weight);//车辆重量(吨)
        pr.put("car_long", car_long);//车长(米)
        pr.put("car_type", car_type);//车辆类型
        postL("api/car/add", pr.get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // No toast on success. The onboarding flow moves to `AuthSkipActivity`, and any
                // other flow hands `RESULT_OK` back to the caller.
                if (type == 0) {
                    startActivity(AuthSkipActivity.class, Bu.create().putInt("type", 2).get());
                } else {
                    setResult(RESULT_OK);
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
     * The `type` parameter is the photo slot 1 or 2. It hides the activity's `type` field within
     * this method and its callbacks.
     */
    private void addPic(int type) {
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PictureSelector.create(AuthCarActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Single selection mode, so the first item is the pick,
                                        // and its compressed path is uploaded.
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
                        // When denied permanently, the app's permission settings page is also
                        // opened.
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
     * Server URLs for the two licence pages. They are null until the matching upload succeeds.
     */
    private String driving_image1;//	行驶证图片1
    private String driving_image2;//	行驶证图片2

    /**
     * Uploads the file under form field "file". On success it stores the "url" entry of the
     * response JSON and previews the local `path`.
     */
    private void upLoadPic(String path, final int type) {
        NetUtils.getInstance().upLoadFileL(this, "api/driver.common/upload", "file", path, new OnUpLoadCallBack() {
            @Override
            public void onOk(int code, String msg, String json) {
                String url = GsonUtils.getStringFromJSON(json, "url");
                // A slot other than 1 or 2 is ignored. Uploading again to a slot replaces its URL
                // and preview.
                switch (type) {
                    case 1:
                        driving_image1 = url;
                        bdi.driveIv1.loadLocalImage(path);
                        break;
                    case 2:
                        driving_image2 = url;
                        bdi.driveIv2.loadLocalImage(path);
                        break;
                }
            }

            @Override
            public void upProgress(Progress progress) {

            }

            @Override
            public void onError(int code, String msg) {
                // A failed upload only shows the message. The slot keeps its earlier URL.
                showToast(msg);
            }
        });
    }

}
