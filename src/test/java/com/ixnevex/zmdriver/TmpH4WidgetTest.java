package com.ixnevex.zmdriver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.adapter.CancelReasonAdapter;
import com.ixnevex.zmdriver.adapter.HelperListAdapter;
import com.ixnevex.zmdriver.databinding.ActivityShareBinding;
import com.ixnevex.zmdriver.databinding.ItemMessageBinding;
import com.ixnevex.zmdriver.entity.CancelReasonNode;
import com.ixnevex.zmdriver.entity.QuestionNode;
import com.ixnevex.zmdriver.update.NumberProgressBar;
import com.ixnevex.zmdriver.utils.DialogUtils;
import com.ixnevex.zmdriver.widget.AutoLineFeedLayoutManager;
import com.ixnevex.zmdriver.widget.StarBar;
import com.ixnevex.zmdriver.widget.SwipeMenuLayout;
import com.ixnevex.zmdriver.widget.WaveSideBar;
import com.ixnevex.zmdriver.widget.chartLine.ChartLineItem;
import com.ixnevex.zmdriver.widget.chartLine.MyChartLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TmpH4WidgetTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle b) {
            setTheme(R.style.AppTheme);
            super.onCreate(b);
        }
    }

    private Host host() {
        ActivityController<Host> c = Robolectric.buildActivity(Host.class).setup();
        return c.get();
    }

    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    @Test
    public void titleLayout() {
        Host a = host();
        ActivityShareBinding b = ActivityShareBinding.inflate(a.getLayoutInflater());
        a.setContentView(b.getRoot());
        assertTrue(Screen.texts(b.getRoot()), Screen.texts(b.getRoot()).contains("分享"));
        final int[] n = {0};
        b.title.setOnActionClickListener(() -> n[0]++);
        b.title.rightTextTv.performClick();
        assertEquals(1, n[0]);
        b.title.setTitle("X标题");
        assertTrue(Screen.texts(b.getRoot()).contains("X标题"));
        b.title.findViewById(R.id.backIv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelAdapter() {
        Host a = host();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        CancelReasonAdapter ad = new CancelReasonAdapter();
        rv.setItemAnimator(null);
        rv.setAdapter(ad);
        TextView footer = new TextView(a);
        footer.setText("FOOTER");
        ad.addFooterView(footer);
        a.setContentView(rv);
        final String[] last = {null};
        ad.setExpandListener((e, id) -> last[0] = e + ":" + id);
        List<CancelReasonNode> list = new Gson().fromJson("[{\"id\":\"1\",\"name\":\"车辆原因\",\"child_list\":[{\"name\":\"车坏了\"},{\"name\":\"司机病了\"}]},"
                + "{\"id\":\"2\",\"name\":\"货物原因\",\"child_list\":[{\"name\":\"货不对\"}]},{\"id\":\"3\",\"name\":\"其他\"}]",
                new TypeToken<List<CancelReasonNode>>() {}.getType());
        for (CancelReasonNode n : list) n.setExpanded(false);
        ad.setList(list);
        layout(rv, 1080, 1920);
        assertEquals(3, ad.getData().size());
        rv.getChildAt(0).performClick();
        layout(rv, 1080, 1920);
        assertEquals(5, ad.getData().size());
        assertEquals("1", ad.getLastExpandId());
        assertEquals("true:1", last[0]);
        rv.getChildAt(2).performClick();
        layout(rv, 1080, 1920);
        assertEquals("司机病了", ad.getChooseChildNode().getName());
        // open group 2: group 1 closes
        for (int i = 0; i < rv.getChildCount(); i++) System.out.println("H4 child " + i + " " + Screen.texts(rv.getChildAt(i)).trim());
        rv.getChildAt(3).performClick();
        layout(rv, 1080, 1920);
        assertEquals(4, ad.getData().size());
        assertEquals("2", ad.getLastExpandId());
        assertNull(ad.getChooseChildNode());
        // open 其他 (no children): group 2 closes
        rv.getChildAt(3).performClick();
        layout(rv, 1080, 1920);
        assertEquals(3, ad.getData().size());
        assertEquals("3", ad.getLastExpandId());
        assertTrue(((CancelReasonNode) ad.getData().get(2)).isExpanded());
        assertFalse(((CancelReasonNode) ad.getData().get(1)).isExpanded());
        rv.getChildAt(2).performClick();
        assertEquals("", ad.getLastExpandId());
        assertEquals("false:3", last[0]);
    }

    @Test
    public void helperAdapter() {
        Host a = host();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        HelperListAdapter ad = new HelperListAdapter();
        rv.setAdapter(ad);
        a.setContentView(rv);
        final String[] got = {null};
        ad.setOnItemChildClickListener(c -> got[0] = c.getId());
        List<QuestionNode> list = new Gson().fromJson("[{\"title\":\"常见问题\",\"child_list\":[{\"id\":\"7\",\"title\":\"如何接单\"}]}]",
                new TypeToken<List<QuestionNode>>() {}.getType());
        for (QuestionNode n : list) n.setExpanded(false);
        ad.setList(list);
        layout(rv, 1080, 1920);
        rv.getChildAt(0).performClick();
        layout(rv, 1080, 1920);
        assertTrue(Screen.texts(rv), Screen.texts(rv).contains("如何接单"));
        rv.getChildAt(1).performClick();
        assertEquals("7", got[0]);
    }

    @Test
    public void dialogs() {
        Host a = host();
        final int[] ok = {0};
        Dialog d = DialogUtils.showDialog(a, "确定删除？", new DialogUtils.DialogImpl() {
            @Override
            public void onOk() {
                ok[0]++;
            }
        });
        assertTrue(d.isShowing());
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ok[0]);
        assertFalse(d.isShowing());
        Dialog d2 = DialogUtils.showDialog(a, "提示", "登录凭证失效，请重新登录", "确定", "", new DialogUtils.DialogImpl());
        assertEquals(View.GONE, ((AlertDialog) d2).getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void drawables() {
        Host a = host();
        Bitmap bm = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        StarBar s = new StarBar(a);
        s.setValue(3.5);
        layout(s, 300, 40);
        s.draw(c);
        NumberProgressBar p = new NumberProgressBar(a);
        p.setMax(100);
        p.setProgress(42);
        assertEquals(42, p.getProgress());
        layout(p, 500, 40);
        p.draw(c);
        MyChartLineView ch = new MyChartLineView(a);
        ch.setMaxValue(15);
        ch.setSpan(3);
        ch.setHoriItems(new ArrayList<>(Arrays.asList("", "", "")));
        ArrayList<ChartLineItem> items = new ArrayList<>();
        items.add(new ChartLineItem(new ArrayList<>(Arrays.asList(1, 5, 20)), new ArrayList<>(Arrays.asList("12/01", "12/02", "12/03")), R.color._807CF4, "接单量", true, true));
        ch.setItems(items);
        layout(ch, 600, 400);
        ch.draw(c);
        WaveSideBar w = new WaveSideBar(a);
        final String[] sel = {null};
        w.setIndexItems(Arrays.asList("A", "B", "C"));
        w.setOnSelectIndexItemListener(i -> sel[0] = i);
        layout(w, 40, 400);
        w.draw(c);
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 20, 200, 0));
        assertEquals("B", sel[0]);
    }

    @Test
    public void swipeAndFlow() {
        Host a = host();
        ItemMessageBinding b = ItemMessageBinding.inflate(a.getLayoutInflater());
        SwipeMenuLayout s = (SwipeMenuLayout) b.getRoot();
        FrameLayout parent = new FrameLayout(a);
        parent.addView(s, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        a.setContentView(parent);
        layout(parent, 1080, 1920);
        assertEquals(1080, s.getChildAt(0).getWidth());
        assertFalse(s.isExpand());
        long t = 0;
        s.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 900, 50, 0));
        for (int x = 880; x >= 300; x -= 40)
            s.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x, 52, 0));
        s.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 300, 52, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("H4 scrollX=" + s.getScrollX());
        assertTrue(s.isExpand());
        s.smoothClose();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(s.isExpand());

        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new AutoLineFeedLayoutManager());
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup g, int t) {
                TextView tv = new TextView(g.getContext());
                tv.setLayoutParams(new RecyclerView.LayoutParams(300, 100));
                return new RecyclerView.ViewHolder(tv) {};
            }
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {
                ((TextView) h.itemView).setText("T" + p);
            }
            @Override
            public int getItemCount() {
                return 7;
            }
        });
        a.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        assertEquals(300, rv.getMeasuredHeight());
        assertEquals(7, rv.getChildCount());
        assertEquals(100, rv.getChildAt(3).getTop());
    }
}
