package com.ixnevex.zmdriver;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

// temporary (helper H6): inflates every layout H6 wrote; deleted before hand-back
@RunWith(RobolectricTestRunner.class)
public class TmpH6LayoutTest {
    @Test
    public void inflateAll() throws Exception {
        String[] names = "ActivityAccountManager ActivityAddCard ActivityAllOrder ActivityAppraise ActivityAuth ActivityAuthCar ActivityAuthSkip ActivityBankList ActivityCancelOrder ActivityCarList ActivityChangeEmail ActivityChangeMobile ActivityChat ActivityChatReport ActivityChooseBankName ActivityChooseCarType ActivityChooseCity ActivityChooseMapAddress ActivityCommText ActivityConfirmOrder ActivityFeedback ActivityHelper ActivityLogin ActivityMain ActivityMapOrderDetail ActivityMobileLogin ActivityOrderEvaluate ActivityOrderdetail ActivityRecentRouteList ActivityRecharge ActivitySeacherGoodSource ActivitySetPayPassword ActivityShare ActivityStatistics ActivitySystemMsg ActivityUserInfo ActivityWebView ActivityWithdrawal CancelReasonBottom ChatPopLayout CityTopLayout DialogChooseCarType DialogChooseOrder DialogChoosePayType DialogInputPayPassword FragmentHome FragmentMessage FragmentMine FragmentOrder FragmentOrderDetail FragmentOrderList FragmentOrderVoucher ItemAllOrderList ItemBankList ItemBigTag ItemCancelReasonChild ItemCancelReasonFirst ItemCarList ItemChatConversation ItemChooseBankName ItemChooseOrder ItemChoosePayType ItemCityList ItemCityTitle ItemHome ItemHotCity ItemMessage ItemOrderList ItemOrderMsg ItemPayTypeCardList ItemQuestionChild ItemQuestionFirst ItemRecentRoute ItemSearchAddress MessageTopLayout RowSentOrder TablayoutHome TablayoutSend TitleCommLayout TopLayoutHome UpdateProgressLayout ".trim().split(" ");
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        StringBuilder errs = new StringBuilder();
        for (String n : names) {
            try {
                Class<?> c = Class.forName("com.ixnevex.zmdriver.databinding." + n + "Binding");
                Method m = c.getMethod("inflate", LayoutInflater.class);
                ViewBinding b = (ViewBinding) m.invoke(null, inflater);
                View root = b.getRoot();
                measure(root);
                for (java.lang.reflect.Field f : c.getFields()) {
                    assertNotNull(n + "." + f.getName(), f.get(b));
                }
                System.out.println("H6 OK " + n + " h=" + root.getMeasuredHeight());
            } catch (Throwable t) {
                Throwable x = t.getCause() != null ? t.getCause() : t;
                errs.append(n).append(": ").append(x).append('\n');
                x.printStackTrace();
            }
        }
        int[] direct = {R.layout.item_sys_msg, R.layout.item_tag, R.layout.item_tag_blue, R.layout.item_tag_car_long,
                R.layout.item_voucher, R.layout.item_voucher_image, R.layout.row_received_order};
        for (int id : direct) {
            try {
                View v = inflater.inflate(id, new FrameLayout(ctx), false);
                measure(v);
                System.out.println("H6 OK " + ctx.getResources().getResourceEntryName(id) + " h=" + v.getMeasuredHeight());
            } catch (Throwable t) {
                errs.append(ctx.getResources().getResourceEntryName(id)).append(": ").append(t).append('\n');
                t.printStackTrace();
            }
        }
        assertEquals("", errs.toString());
    }

    private static void measure(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }
}
