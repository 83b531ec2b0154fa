/*
 * Robolectric tests that drive the app's account flows end to end against the in-process server
 * that AppTest starts. The flows are phone login, logging out, rejecting a stale saved token,
 * cancelling an account, real-name and vehicle verification, and finishing onboarding after
 * skipping. Each test acts through the screens the way a user does, using open, tap, type, confirm
 * and started. It then checks both what the screens show and what the server holds, the latter
 * through call, admin and balance.
 */
package com.ixnevex.zmdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;

import com.ixnevex.zmdriver.module.login.AuthActivity;
import com.ixnevex.zmdriver.module.login.AuthCarActivity;
import com.ixnevex.zmdriver.module.login.AuthSkipActivity;
import com.ixnevex.zmdriver.module.login.LoginActivity;
import com.ixnevex.zmdriver.module.login.MobileLoginActivity;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.module.mine.ChooseCarTypeActivity;
import com.ixnevex.zmdriver.module.mine.UserInfoActivity;
import com.obleza.comm.helper.User.UserBean;
import com.obleza.comm.helper.User.UserHelper;

import org.junit.Before;
import org.junit.Test;

public class AccountJobsTest extends AppTest {

    @Before
    public void setUp() {
        // Granted before each test so a storage permission check passes without a request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void job1_logInByPhoneAndWeChat() {
        // the launcher sends a driver who is not logged in to log in
        open(MainActivity.class);
        // With no saved user the main screen's check fails and shows this dialog; confirming it
        // starts the login screen.
        confirm("登录凭证失效，请重新登录");
        // The login screen is built from the intent the app actually started, so any extras on
        // that intent are kept.
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class.getName()));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login.findViewById(R.id.loginBtn));
        // The agreement box is ticked first so the tap gets past that check and fails at the next
        // one, because no such client is installed under Robolectric.
        awaitToast("您还未安装微信客户端");
        MobileLoginActivity a = open(login, R.id.moreLoginTv, MobileLoginActivity.class);
        tap(a.findViewById(R.id.loginBtn));
        // The phone screen checks in this order: empty mobile, then agreement consent, then the
        // code. Each following step fixes only the last complaint.
        awaitToast("请输入手机号码");
        type(a, R.id.mobileEt, "13800000001");
        tap(a.findViewById(R.id.getCodeTv));
        awaitToast("验证码发送成功，请注意查收");
        // A made-up code, which the server rejects, so the driver stays logged out.
        type(a, R.id.codeEt, "0000");
        tap(a.findViewById(R.id.loginBtn));
        awaitToast("请阅读并同意用户协议和隐私政策");
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
        tap(a.findViewById(R.id.loginBtn));
        awaitToast("验证码错误或已过期");
        assertFalse(UserHelper.isLogin());
        // The real code is read from what the server printed for this mobile and the mobilelogin
        // event.
        type(a, R.id.codeEt, code("13800000001", "mobilelogin"));
        tap(a.findViewById(R.id.loginBtn));
        await(UserHelper::isLogin);
        assertEquals("13800000001", UserHelper.getUser().getMember_mobile());
        // After a first login the app opens the verification screen with type 0; the default of -1
        // would make a missing extra fail the check.
        assertEquals(0, started(AuthActivity.class.getName()).getIntExtra("type", -1));
    }

    @Test
    public void job2_logOutAndStaleTokenSendsToLogin() {
        login("13800000002");
        UserBean user = UserHelper.getUser();
        // Logging out asks for confirmation first, then clears the user and opens login.
        tap(profile().findViewById(R.id.loginOutTv));
        confirm("确定退出登录吗？");
        assertFalse(UserHelper.isLogin());
        started(LoginActivity.class.getName());
        // Saving the old user again puts back the token that logout ended, so the main screen's
        // check must reject it.
        UserHelper.saveUser(user);
        MainActivity main = open(MainActivity.class);
        confirm("登录凭证失效，请重新登录");
        assertFalse(UserHelper.isLogin());
        started(LoginActivity.class.getName());
        // The main screen finishes itself after sending the driver to login.
        assertTrue(main.isFinishing());
    }

    @Test
    public void job3_cancelAccountAfterConfirming() throws Exception {
        login("13800000003");
        balance("13800000003", "10");
        UserInfoActivity info = profile();
        tap(info.findViewById(R.id.accountCancellationTv));
        confirm("确定注销账号吗？");
        // Cancellation asks twice, through two separate dialogs in this order.
        confirm("确定要注销账号吗？");
        await(() -> !UserHelper.isLogin());
        started(LoginActivity.class.getName());
        // Setting a balance after cancellation shows that the server no longer knows the driver;
        // the reply text is checked, not a status code.
        assertTrue(balance("13800000003", "1").contains("司机不存在"));
    }

    @Test
    public void job4_realNameVerificationShowsInReviewUntilApproved() throws Exception {
        login("13800000004");
        UserInfoActivity info = profile();
        AuthActivity a = open(info, R.id.realNameAuthTv, AuthActivity.class);
        type(a, R.id.userNameEt, "张三");
        type(a, R.id.mobileEt, "13800000004");
        tap(a.findViewById(R.id.getCodeTv));
        awaitToast("验证码发送成功，请注意查收");
        type(a, R.id.codeEt, code("13800000004", "approve"));
        type(a, R.id.idCardEt, "110101199001011234");
        type(a, R.id.driveLicenseCodeEt, "110101199001011234");
        // Each upload slot gets one picture through the picker. pick waits for that slot's upload
        // dialog to close before the next slot is tapped.
        for (int id : new int[]{R.id.addPositivePic, R.id.addBackPic, R.id.addDriveHostImagePic, R.id.addDriveViceImagePic, R.id.addCertificateImageRlt})
            pick(a, id);
        tap(a.findViewById(R.id.nextBtn));
        awaitToast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
        // The profile screen underneath updates once the submission succeeds, and a newly opened
        // profile reads the same state from the server.
        assertEquals("认证中", text(info, R.id.authStateTv));
        assertEquals("张三", text(info, R.id.userNameTv));
        assertEquals("认证中", text(profile(), R.id.authStateTv));
        // Approval is a platform action done through the admin endpoint. The profile opened
        // afterwards shows the new state.
        admin("approve_driver", "{\"mobile\":\"13800000004\"}");
        assertEquals("已认证", text(profile(), R.id.authStateTv));
    }

    @Test
    public void job5_vehicleVerificationWithCarTypeAndTwoPhotos() throws Exception {
        AuthCarActivity a = skipRealName("13800000005");
        type(a, R.id.carNoEt, "粤A12345");
        // tapTo returns the intent the vehicle screen started for a result. The choice screen is
        // built from that intent, and its result is handed back by hand below.
        Intent request = tapTo(a, R.id.carModelTv, ChooseCarTypeActivity.class);
        ChooseCarTypeActivity c = open(ChooseCarTypeActivity.class, request);
        tap(item(c.findViewById(R.id.useCarTypeRv), "整车"));
        tap(item(c.findViewById(R.id.carLengthRv), "4.2"));
        type(c, R.id.weightEt, "2");
        tap(item(c.findViewById(R.id.carTypeRv), "厢式"));
        tap(c.findViewById(R.id.okBtn));
        assertTrue(c.isFinishing());
        // The two activities are built separately, so the choice screen's result code and intent
        // are delivered to the vehicle screen here.
        shadowOf(a).receiveResult(request, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // The summary joins the chosen use type, length, weight and body type with commas, and
        // adds the length and weight units.
        assertEquals("整车,4.2米,2吨,厢式", text(a, R.id.carModelTv));
        pick(a, R.id.addDriveIv1);
        pick(a, R.id.addDriveIv2);
        tap(a.findViewById(R.id.nextBtn));
        await(a::isFinishing);
        // A finished vehicle step opens the skip screen with type 2; the next line checks that the
        // server stored the plate.
        assertEquals(2, started(AuthSkipActivity.class.getName()).getIntExtra("type", -1));
        assertTrue(call("api/car/list").contains("粤A12345"));
    }

    @Test
    public void job6_finishOnboardingAfterSkipping() {
        click(skipRealName("13800000006"), "跳过");
        AuthSkipActivity skipped = open(AuthSkipActivity.class, started(AuthSkipActivity.class.getName()));
        // Having skipped the vehicle step too, the skip screen says verification was skipped.
        assertEquals("已跳过认证", text(skipped, R.id.tv1));
        tap(skipped.findViewById(R.id.enterBtn));
        started(MainActivity.class.getName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void rules_transportRoundTrip() {
        // The long padding value (180 characters) makes the request much larger than a normal one,
        // and the reply must still come back with code 200 and parse as the agreement document.
        String doc = call("api/docu/info", "docuclass_id", "4", "padding", "长参数".repeat(60));
        assertEquals(200, lastCode);
        assertTrue(doc, doc.startsWith("{") && doc.contains("\"title\":\"用户协议\""));
    }

    /** Logs in and skips the real-name step the app opens next: its vehicle step. */
    private AuthCarActivity skipRealName(String mobile) {
        login(mobile);
        // The vehicle screen is reached only through the intent that the real-name screen starts
        // after its skip.
        click(open(AuthActivity.class, started(AuthActivity.class.getName())), "跳过");
        return open(AuthCarActivity.class, started(AuthCarActivity.class.getName()));
    }
}
