/*
 * Checks a fresh start with no login: the launch intent opens MainActivity, which shows four
 * bottom tabs titled 货源, 行程, 消息 and 我的, then a dialog about an expired credential whose 确定 starts
 * LoginActivity and finishes the main screen. It runs on the plain Robolectric runner, without the
 * AppTest base or its seeded login, and reads the screen through Screen.
 */
package com.ixnevex.zmdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ixnevex.zmdriver.base.MainApplication;
import com.ixnevex.zmdriver.module.login.LoginActivity;
import com.ixnevex.zmdriver.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsFourTabsAndSendsANewUserToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // The launch intent comes from the package manager, as a launcher would get it, not from a
        // hand-built intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        // setup runs the activity through create, start and resume; window focus is given as well.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launcher).setup().windowFocusChanged(true);
        MainActivity activity = home.get();
        // Runs the work posted to the main looper, which brings up the tabs and the credential
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        String shown = Screen.texts(tabs);
        for (String title : new String[]{"货源", "行程", "消息", "我的"})
            assertTrue(shown, shown.contains(title));

        // The latest dialog is the one the start produced.
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.texts(box), Screen.texts(box).contains("登录凭证失效，请重新登录"));
        Screen.find(box, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next started intent must be for LoginActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Closing the controller runs the activity to its destroyed state.
        home.close();
    }
}
