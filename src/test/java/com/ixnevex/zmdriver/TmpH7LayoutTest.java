package com.ixnevex.zmdriver;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class TmpH7LayoutTest {
    @Test
    public void inflateAll() throws Exception {
        String[] names = ("ActivityAccountManager ActivityAddCard ActivitySeacherGoodSource ActivityShare ActivityStatistics "
                + "ActivitySystemMsg ActivityUserInfo ActivityWebView ActivityWithdrawal CancelReasonBottom ChatPopLayout "
                + "CityTopLayout DialogChooseCarType DialogChooseOrder DialogChoosePayType DialogInputPayPassword FragmentHome "
                + "FragmentMessage FragmentOrderDetail FragmentOrderList FragmentOrderVoucher MessageTopLayout").split(" ");
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        StringBuilder errs = new StringBuilder();
        for (String n : names) {
            try {
                Class<?> c = Class.forName("com.ixnevex.zmdriver.databinding." + n + "Binding");
                Method m = c.getMethod("inflate", LayoutInflater.class);
                ViewBinding b = (ViewBinding) m.invoke(null, inflater);
                View root = b.getRoot();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, 1080, root.getMeasuredHeight());
                for (java.lang.reflect.Field f : c.getFields()) {
                    assertNotNull(n + "." + f.getName(), f.get(b));
                }
                System.out.println("H7 OK " + n + " h=" + root.getMeasuredHeight());
            } catch (Throwable t) {
                Throwable x = t.getCause() != null ? t.getCause() : t;
                errs.append(n).append(": ").append(x).append('\n');
                x.printStackTrace();
            }
        }
        assertEquals("", errs.toString());
    }
}
