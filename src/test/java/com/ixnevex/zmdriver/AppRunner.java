package com.ixnevex.zmdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ApiServer;

/**
 * The README's start command (not part of the test suite): starts the replacement server on the port of the app's
 * api_host setting, opens the launcher activity as the host does, then runs the steps of -Dsteps="a|b|…" and prints
 * each screen. Steps: click TEXT · type IDNAME TEXT ("{code}" is the last code the server printed) · check IDNAME ·
 * back · admin ACTION JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    private final Deque<Activity> stack = new ArrayDeque<>();
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrintStream out = System.out;
        System.setOut(new PrintStream(console, true));
        ApiServer server = ApiServer.start(Integer.parseInt(app.getString(R.string.api_host).replaceAll(".*:(\\d+).*", "$1")));
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String shown = settle();
        for (String step : System.getProperty("steps", "").split("\\|")) {
            if (step.isBlank())
                continue;
            shown += "\n> " + step + "\n" + act(step.trim().split(" ", 3));
            shown += settle();
        }
        server.stop();
        System.setOut(out);
        System.out.println(console.toString() + shown);
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true).get());
    }

    private String act(String[] s) throws Exception {
        Activity top = stack.peek();
        switch (s[0]) {
            case "click":
                View v = Screen.find(window(), s[1] + (s.length > 2 ? " " + s[2] : ""));
                if (v == null)
                    return "(no view shows " + s[1] + ")\n";
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // screens ignore taps closer than 500 ms
                v.performClick();
                return "";
            case "type":
                Matcher m = Pattern.compile("\\[(?:sms|ems)] \\S+ \\S+ (\\d+)").matcher(console.toString());
                String code = "";
                while (m.find())
                    code = m.group(1);
                ((TextView) top.findViewById(id(s[1]))).setText(s.length > 2 ? s[2].replace("{code}", code) : "");
                return "";
            case "check":
                ((CompoundButton) top.findViewById(id(s[1]))).setChecked(true);
                return "";
            case "back":
                top.onBackPressed();
                return "";
            case "admin":
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                        top.getString(R.string.api_host) + "admin/" + s[1]).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.getOutputStream().write((s.length > 2 ? s[2] : "{}").getBytes("UTF-8"));
                return new String(c.getInputStream().readAllBytes(), "UTF-8") + "\n";
            default:
                return "(unknown step)\n";
        }
    }

    private int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private View window() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : stack.peek().getWindow().getDecorView();
    }

    /** Lets replies arrive, follows started and finished activities, and prints what the screen shows. */
    private String settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        Intent next;
        while ((next = shadowOf(stack.peek()).getNextStartedActivity()) != null && next.getComponent() != null) {
            start(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (stack.size() > 1 && stack.peek().isFinishing())
            stack.pop();
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        View window = window(), screen = stack.peek().getWindow().getDecorView();
        return "== " + stack.peek().getClass().getSimpleName() + " ==\n" + Screen.texts(screen)
                + (window != screen ? "-- dialog --\n" + Screen.texts(window) : "")
                + (toast != null ? "(toast) " + toast + "\n" : "");
    }
}
