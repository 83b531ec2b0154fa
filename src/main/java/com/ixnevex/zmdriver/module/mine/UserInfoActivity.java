/*
 * Shows the driver's avatar, name and verification state from launch extras and routes taps to
 * settings screens, documents, verification, logout and account cancellation. An avatar change
 * runs in sequence: storage permission, single-image gallery pick with compression, upload of the
 * compressed file, then an edit_info request with the returned URL, after which the local file is
 * shown and UpdateMinePageEvent is posted. approve_data holds the verification state and is
 * changed by UpdateAuthStateEvent, received on the main thread between init and onDestroy.
 * Cancellation repeats with an ignore flag after the server answers 109 and the user confirms.
 */
package com.ixnevex.zmdriver.module.mine;

import android.content.Context;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.Progress;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityUserInfoBinding;
import com.ixnevex.zmdriver.event.UpdateAuthStateEvent;
import com.ixnevex.zmdriver.event.UpdateMinePageEvent;
import com.ixnevex.zmdriver.module.comm.CommTextActivity;
import com.ixnevex.zmdriver.module.login.AuthActivity;
import com.ixnevex.zmdriver.module.login.LoginActivity;
import com.ixnevex.zmdriver.utils.DialogUtils;
import com.zjw.base.basic.ActivityUtil;
import com.zjw.base.helper.glide.GlideEngine;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.net.OnUpLoadCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.User.UserHelper;
import com.obleza.comm.net.NetUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {

	/**
	 * Verification state from extras: "0" unverified and "1" in progress; any other value displays
	 * as verified. It decides whether realNameAuthTv opens AuthActivity.
	 */
	private String approve_data;
	private String member_name;

	@Override
	protected void init() {

		// Registering here pairs with the unregister in onDestroy, which runs before
		// super.onDestroy.
		EventBus.getDefault().register(this);
		String avatar = mExtras.getString("avatar");
		approve_data = mExtras.getString("approve_data");
		member_name = mExtras.getString("member_name");

		// approve_data must be present in the extras, since calling equals on a missing value
		// throws a NullPointerException. "0" sets only the status text; any other value also shows
		// the name.
		if (approve_data.equals("0")) {
			bdi.authStateTv.setText("未认证");
		} else {
			// Concatenating with an empty string turns a missing name into the text "null" instead
			// of throwing.
			bdi.userNameTv.setText(member_name + "");
			bdi.authStateTv.setText(approve_data.equals("1") ? "认证中" : "已认证");
		}
		bdi.avatarIv.loadImage(avatar, 8);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UpdateAuthStateEvent event) {
		// Shows the event's name and moves the state to "1", so later taps on realNameAuthTv no
		// longer open AuthActivity.
		bdi.userNameTv.setText(event.memberName + "");
		bdi.authStateTv.setText("认证中");
		approve_data = "1";
	}

	@Override
	public void viewClick(View v) {
		switch (v.getId()) {
			case R.id.avatarTv:
				XXPermissions.with(this)
						.permission(Permission.READ_EXTERNAL_STORAGE)
						.request(new OnPermissionCallback() {
							@Override
							public void onGranted(List<String> permissions, boolean all) {
								PictureSelector.create(UserInfoActivity.this)
										.openGallery(PictureMimeType.ofImage())
										.imageEngine(GlideEngine.createGlideEngine())
										.isCompress(true)
										.selectionMode(PictureConfig.SINGLE)
										.forResult(new OnResultCallbackListener<LocalMedia>() {
											@Override
											public void onResult(List<LocalMedia> result) {
												// Single-selection mode means only the first entry
												// is read; the compressed path exists because
												// compression is enabled above.
												LocalMedia localMedia = result.get(0);
												String path = localMedia.getCompressPath();

												upLoadImage(path);
											}

											@Override
											public void onCancel() {

											}
										});
							}

							@Override
							public void onDenied(List<String> permissions, boolean never) {
								// A non-permanent denial does nothing and leaves the user free to
								// tap again.
								if (never) {
									XXPermissions.startPermissionActivity((Context) mContext, permissions);
								}
							}
						});
				break;
			case R.id.accountTv:
				//账号与安全
				startActivity(AccountManagerActivity.class);
				break;
			case R.id.loginOutTv:
				DialogUtils.showDialog(this, "确定退出登录吗？", new DialogUtils.DialogImpl() {
					@Override
					public void onOk() {
						loginOut();
					}
				});
				break;
			case R.id.carManagerTv:
				//车辆管理
				startActivity(CarListActivity.class);
				break;
			case R.id.bankTv:
				//我的银行卡
				startActivity(CardListActivity.class);
				break;
			case R.id.privacyPolicyTv:
				//隐私政策
				startActivity(CommTextActivity.class, Bu.create().putString("docuclass_id", "11").get());
				break;
			case R.id.userAgreementTv:
				//用户协议
				startActivity(CommTextActivity.class, Bu.create().putString("docuclass_id", "4").get());
				break;
			case R.id.realNameAuthTv:
				//实名认证
				if (!approve_data.equals("1") && !approve_data.equals("2")) {
					startActivity(AuthActivity.class, Bu.create().putInt("type", 1).get());
				}
				break;
			case R.id.accountCancellationTv:
				//账号注销
				DialogUtils.showDialog(this, "确定注销账号吗？", new DialogUtils.DialogImpl() {
					@Override
					public void onOk() {
						accountCancellation();
					}
				});
				break;
			default:
				break;
		}
	}

	/**
	 * Order matters: local user data is cleared through UserHelper with the logout endpoint, every
	 * activity is finished, and only then is LoginActivity started, so it is not finished with the
	 * rest.
	 */
	private void loginOut() {
		//清除本地数据
		UserHelper.loginOut("api/login/logout", this);
		//关闭所有页面
		ActivityUtil.getInstance().finishAllActivity();

		startActivity(LoginActivity.class);
	}

	private void accountCancellation() {
		// The first attempt sends no parameters; a success signs the user out straight away
		// through loginOut.
		post("api/login/account_cancellation", new HashMap<>(), new OnRequestCallBack() {
			@Override
			public void onOk(int code, String msg, String data) {
				loginOut();
			}

			@Override
			public void onError(int errorCode, String errorMessage, String data) {
				// Code 109 shows the server message in a confirm dialog whose OK sends the forced
				// request; any other error only shows a hint dialog.
				if (errorCode == 109) {
					DialogUtils.showDialog(UserInfoActivity.this, errorMessage, new DialogUtils.DialogImpl() {
						@Override
						public void onOk() {
							forceAccountCancellation();
						}
					});
				} else {
					showHintDialog(errorMessage);
				}
			}
		});
	}

	private void forceAccountCancellation() {
		// Differs from the first attempt only by ignore=1; success also ends in loginOut.
		post("api/login/account_cancellation", Pr.create().put("ignore", "1").get(), new OnRequestCallBack() {
			@Override
			public void onOk(int code, String msg, String data) {
				loginOut();
			}

			@Override
			public void onError(int errorCode, String errorMessage, String data) {
				showHintDialog(errorMessage);
			}
		});
	}

	private void upLoadImage(String path) {
		// Uploads the local file under the form field "file"; the URL from the response goes to
		// changeAvatar together with the local path.
		NetUtils.getInstance().upLoadFileL(this, "api/driver.common/upload", "file", path, new OnUpLoadCallBack() {
			@Override
			public void onOk(int code, String msg, String data) {
				String url = GsonUtils.getStringFromJSON(data, "url");

				changeAvatar(url, path);
			}

			@Override
			public void onError(int errorCode, String errorMessage) {
				showToast(errorMessage);
			}

			@Override
			public void upProgress(Progress progress) {

			}
		});
	}

	private void changeAvatar(String avatar, String path) {
		postL("api/member/edit_info", Pr.create().put("member_avatar", avatar).get(), new OnRequestCallBack() {
			@Override
			public void onOk(int code, String msg, String data) {
				// Displays the local file instead of downloading the uploaded URL again.
				bdi.avatarIv.loadLocalImage(path, 4);
				//修改成功
				//发送消息通知我的页刷新头像
				EventBus.getDefault().post(new UpdateMinePageEvent());
			}

			@Override
			public void onError(int errorCode, String errorMessage, String data) {
				showToast(errorMessage);
			}
		});
	}
}
