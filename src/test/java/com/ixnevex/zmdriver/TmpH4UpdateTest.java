package com.ixnevex.zmdriver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ixnevex.zmdriver.update.UpdateHelper;
import com.obleza.comm.net.NetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class TmpH4UpdateTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle b) {
            setTheme(R.style.AppTheme);
            super.onCreate(b);
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier c) throws Exception {
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void update() throws Exception {
        ApiServer s = ApiServer.start(0);
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        NetUtils.getInstance().init("http://127.0.0.1:" + s.port() + "/", a.getString(R.string.api_public_key));
        UpdateHelper.getInstance().checkUpdate(a, 2);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        java.lang.reflect.Field f = ApiServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(s);
        java.lang.reflect.Field sf = store.getClass().getDeclaredField("seed");
        sf.setAccessible(true);
        JsonObject v = ((JsonObject) sf.get(store)).getAsJsonObject("version");
        v.addProperty("version_code", "2");
        v.addProperty("version", "1.1.0");
        v.addProperty("content", "新功能");
        UpdateHelper.getInstance().checkUpdate(a, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        String txt = Screen.texts(d.getWindow().getDecorView());
        System.out.println("H4 dialog:\n" + txt);
        assertTrue(txt, txt.contains("新功能"));
        Screen.find(d.getWindow().getDecorView(), "立即更新").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog p = ShadowDialog.getLatestDialog();
        System.out.println("H4 progress:\n" + Screen.texts(p.getWindow().getDecorView()));
        waitFor(() -> !p.isShowing());
        Intent next = shadowOf(a.getApplication()).getNextStartedActivity();
        System.out.println("H4 toast=" + ShadowToast.getTextOfLatestToast() + " intent=" + next);
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        s.stop();
    }
}
