/*
 * A manual driver for the app rather than an assertion test. run starts the server, launches the
 * launcher activity, applies each step from the steps property and prints the screen after each
 * step. Activities live on a stack of Robolectric controllers: start pushes new ones, close pops
 * finished ones and delivers their results using requestCodes, and settle advances the main
 * looper, answers permission requests and follows newly started activities. act turns one step
 * into view events, with window and field finding the target view. Gallery takes the media store's
 * place so that saved images can be reported.
 */
package com.ixnevex.zmdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ApiServer;

/**
 * The README's start command (not part of the test suite): starts the replacement server on the port of the app's
 * api_host setting, opens the launcher activity on a phone-sized screen, then runs the steps of -Dsteps="a|b|…" and
 * prints each screen. It plays the host's part: started activities open, finished ones close and hand their result
 * back, and the permissions asked for are granted. Steps (see the README): click TEXT (a text, hint or content
 * description) · type IDNAME-or-HINT TEXT ("{code}" is the last code the server printed) · check IDNAME ·
 * touch IDNAME FRACTION · swipe IDNAME · photo N · location LAT LNG · back · admin ACTION JSON. It also plays the
 * device's gallery: an image written under MediaStore's images is kept, and its name and size are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AppRunner {

    /**
     * The head of the deque is the front activity; push, peek and pop all work on the head.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request code each activity was started for, -1 for none. */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /**
     * Captures everything printed, including the codes the server logs, so that a type step can
     * fill in {code}; all of it is printed once at the end.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * The last permission request that was answered. getLastRequestedPermission keeps returning
     * the same request, so settle answers each request only once.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Wall-clock time of the last click or touch, used to space taps a second apart.
     */
    private long lastTap;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrintStream out = System.out;
        // Output goes to the buffer while the app runs; the original stream is restored after the
        // steps.
        System.setOut(new PrintStream(console, true));
        // Registered under MediaStore's authority so that the app's gallery inserts reach Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        // The greedy pattern takes the digits after the last colon in api_host: a host ending in
        // :8080/ gives port 8080.
        ApiServer server = ApiServer.start(Integer.parseInt(app.getString(R.string.api_host).replaceAll(".*:(\\d+).*", "$1")));
        // Request code -1 marks the launcher as not started for a result.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        String shown = settle();
        // Steps are split on |. Blank steps are skipped, and once the app has closed the remaining
        // steps do nothing.
        for (String step : System.getProperty("steps", "").split("\\|")) {
            if (step.isBlank() || stack.isEmpty())
                continue;
            shown += "\n> " + step + "\n";
            try {
                // The step splits into at most three parts (verb, first argument, rest), so the
                // text of a type or click step can keep its spaces.
                shown += act(step.trim().split(" ", 3));
                shown += settle();
            } catch (Exception e) {
                shown += "(step failed: " + e + ")\n";
                // The first failing step ends the run; the screens printed up to that point are
                // still output.
                break;
            }
        }
        server.stop();
        System.setOut(out);
        System.out.println(console.toString() + shown);
    }

    private void start(Intent intent, int requestCode) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Lifecycle order matches a device: the old top pauses, the new activity is created and
        // resumed, and then the old top stops.
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null)
            below.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
        if (below != null)
            below.stop();
        // Keyed by activity instance so that close can find the code to answer.
        requestCodes.put(c.get(), requestCode);
        stack.push(c);
    }

    /** Takes finished activities off the stack; the one under a finished top gets its result and resumes. */
    private void close() {
        // Finished activities below the top are destroyed without delivering results. The loop
        // runs over a copy because it removes from the stack.
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
            if (c != stack.peek() && c.get().isFinishing()) {
                stack.remove(c);
                c.destroy();
            }
        // Finished tops are popped one at a time, so a chain of finishes unwinds down to the first
        // live activity.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop().pause();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.peek().restart();
                // A code of -1 means the finished activity was not started for a result, so no
                // onActivityResult is sent.
                int code = requestCodes.remove(done.get());
                if (code >= 0)
                    shadowOf(below.get()).callOnActivityResult(code, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                below.resume().windowFocusChanged(true);
            }
            // The finished activity stops and is destroyed only after the one below has resumed,
            // as on a device.
            done.stop().destroy();
        }
    }

    private String act(String[] s) throws Exception {
        if (s[0].matches("click|touch")) { // taps a second apart: screens and the picker ignore quicker ones
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // idleFor moves only the looper's simulated clock; this sleep waits out whatever
            // remains of one real second since the last tap.
            Thread.sleep(Math.max(0, lastTap + 1000 - System.currentTimeMillis()));
            lastTap = System.currentTimeMillis();
        }
        // The text after the second space, or empty for one- and two-word steps.
        String rest = s.length > 2 ? s[2] : "";
        View field = s[0].matches("type|check|touch|swipe") ? field(s[1]) : null;
        // A missing field gives a note in the output instead of an exception, so the run goes on.
        if (s[0].matches("type|check|touch|swipe") && field == null)
            return "(no field " + s[1] + ")\n";
        switch (s[0]) {
            case "click":
                // The click text is rebuilt from both parts, so it may contain spaces.
                String text = s[1] + (s.length > 2 ? " " + s[2] : "");
                // a field by its hint only, not by what was typed into it
                View v = Screen.find(window(), x -> same(x.getContentDescription(), text) || x instanceof TextView
                        && (!(x instanceof EditText) && same(((TextView) x).getText(), text) || same(((TextView) x).getHint(), text)), true);
                if (v == null)
                    return "(no view shows " + text + ")\n";
                View tap = v;
                // Climbs to the nearest clickable ancestor, because text inside rows and buttons
                // is often not clickable itself; if there is none, the view itself is clicked.
                while (!tap.isClickable() && tap.getParent() instanceof View)
                    tap = (View) tap.getParent();
                (tap.isClickable() ? tap : v).performClick();
                return "";
            case "type":
                // Scans the captured output for the codes the server printed; the last match wins,
                // so {code} is the newest code sent to any number, or empty if none was sent.
                Matcher m = Pattern.compile("\\[(?:sms|ems)] \\S+ \\S+ (\\d+)").matcher(console.toString());
                String code = "";
                while (m.find())
                    code = m.group(1);
                ((TextView) field).setText(rest.replace("{code}", code));
                return "";
            case "check":
                ((CompoundButton) field).setChecked(true);
                return "";
            case "touch":
                // The fraction sets x across the width: 0.5 on a 300 px wide view touches at 150,
                // halfway down.
                float x = field.getWidth() * Float.parseFloat(rest), y = field.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                // A down and an up at the same point 80 ms apart form a tap at that spot.
                field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                field.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
                return "";
            case "swipe": // a finger drags the view leftward across its width, in the window's coordinates
                int[] at = new int[2];
                field.getLocationInWindow(at);
                View root = field.getRootView();
                // The events go to the root view, so their coordinates are in the window, offset
                // by the view's position.
                float y0 = at[1] + field.getHeight() / 2f;
                long t0 = SystemClock.uptimeMillis();
                root.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, at[0] + field.getWidth() * 0.9f, y0, 0));
                // Ten moves of 8% of the width each go from 90% to 10%; the tenth lands at 0.9 -
                // 0.8 = 0.1, where the up event follows.
                for (int i = 1; i <= 10; i++)
                    root.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 20, MotionEvent.ACTION_MOVE, at[0] + field.getWidth() * (0.9f - 0.08f * i), y0, 0));
                root.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 240, MotionEvent.ACTION_UP, at[0] + field.getWidth() * 0.1f, y0, 0));
                return "";
            case "location": // the device's GPS gets a fix
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(s[1]));
                fix.setLongitude(Double.parseDouble(rest));
                // Accuracy, time and elapsed realtime are filled in because a fix without time
                // fields counts as incomplete on Android.
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
                return "";
            case "photo":
                // The picker's result listener lives in PictureSelectionConfig.listener; when it
                // is null there is nothing to answer.
                if (PictureSelectionConfig.listener == null)
                    return "(no picture picker is open)\n";
                AppTest.answerPicker(Integer.parseInt(s[1]));
                // Cleared so that a second photo step reports no open picker. If the picker's own
                // activity is on top, it is finished so that close removes it.
                PictureSelectionConfig.listener = null; // the picker closes
                if (stack.peek().get().getClass().getName().startsWith("com.luck.picture"))
                    stack.peek().get().finish();
                return "";
            case "back":
                // Back goes to the front window, so an open dialog or popup gets it before the
                // activity does.
                View w = window();
                w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return "";
            case "admin":
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                        RuntimeEnvironment.getApplication().getString(R.string.api_host) + "admin/" + s[1]).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.getOutputStream().write((s.length > 2 ? s[2] : "{}").getBytes("UTF-8"));
                // The reply is printed as the step's output. An error status makes getInputStream
                // throw, which ends the run as a failed step.
                return new String(c.getInputStream().readAllBytes(), "UTF-8") + "\n";
            default:
                return "(unknown step)\n";
        }
    }

    /** The shown view on the front window with this id name or, failing that, this hint. */
    private View field(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 for an unknown name, and then the id search is skipped.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View v = id != 0 ? Screen.find(window(), x -> x.getId() == id, true) : null;
        // Falls back to a text view whose hint equals the name, so a step can name a field by its
        // placeholder.
        return v != null ? v : Screen.find(window(), x -> x instanceof TextView && same(((TextView) x).getHint(), name), true);
    }

    private static boolean same(CharSequence shown, String text) {
        // contentEquals compares characters, so styled text matches a plain string with the same
        // characters; null never matches.
        return shown != null && text.contentEquals(shown);
    }

    /** The front window: a showing popup, else the last showing dialog, else the top activity's. */
    private View window() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing())
            return p.getContentView().getRootView();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, so the topmost dialog that is still showing
        // wins.
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing())
                return dialogs.get(i).getWindow().getDecorView();
        // Relies on a non-empty stack; run and settle call this only while an activity is open.
        return stack.peek().get().getWindow().getDecorView();
    }

    /**
     * Lets time pass so that replies arrive and layout passes run, answers permission requests as a user tapping
     * 允许 would, follows started and finished activities, and prints what the screen shows.
     */
    private String settle() throws Exception {
        String away = "";
        // At most 500 rounds, about 50 s of simulated time. It runs at least 10 rounds, then stops
        // after 5 rounds in a row with no OkHttp call running, or as soon as the app has closed.
        for (int i = 0, quiet = 0; i < 500 && !stack.isEmpty() && (i < 10 || quiet < 5); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // frames run: layout passes happen
            // The real sleep gives OkHttp's threads time to run; idleFor only moves the main
            // looper's clock.
            Thread.sleep(20);
            // OkHttp names its thread after the call's URL while the call runs
            quiet = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http")) ? 0 : quiet + 1;
            Activity top = stack.peek().get();
            ShadowActivity.PermissionsRequest ask = shadowOf(top).getLastRequestedPermission();
            // Compared by identity with the last answered request, so each request is answered
            // once.
            if (ask != null && ask != answered) {
                answered = ask;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
                // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every permission
                // counts as granted.
                top.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
            }
            // Intents naming a component open inside the app; implicit ones are reported, except
            // permission requests, which were answered above.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(top).getNextStartedActivityForResult()) != null; )
                if (next.intent.getComponent() != null)
                    start(next.intent, next.requestCode);
                else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) // answered above
                    away += "(opens outside the app: " + next.intent + ")\n";
            // Runs every round so that finishing screens are unwound while time passes.
            close();
        }
        // Saved images are reported once after settling, each with the size of the file as
        // written.
        for (String[] image; (image = Gallery.saved.poll()) != null; )
            away += "(saved to the gallery: " + image[0] + ", " + new File(image[1]).length() + " bytes)\n";
        String toast = ShadowToast.getTextOfLatestToast();
        // Reset so that the next screen print shows only toasts raised after this one.
        ShadowToast.reset();
        if (stack.isEmpty())
            return away + "== (the app has closed) ==\n" + (toast != null ? "(toast) " + toast + "\n" : "");
        View window = window(), screen = stack.peek().get().getWindow().getDecorView();
        // A popup's window has the application-panel type; any other front window that is not the
        // activity's is printed as a dialog.
        boolean popup = ((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        return away + "== " + stack.peek().get().getClass().getSimpleName() + " ==\n" + Screen.texts(screen, true)
                + (window != screen ? (popup ? "-- popup --\n" : "-- dialog --\n") + Screen.texts(window, true) : "")
                + (toast != null ? "(toast) " + toast + "\n" : "");
    }

    /** The device's gallery: keeps each image written under MediaStore's images in a file. */
    public static class Gallery extends ContentProvider {
        /** Name and file of each image saved and not yet printed. */
        static final Deque<String[]> saved = new ConcurrentLinkedDeque<>();
        /**
         * Numbers the inserted items so that each gets its own uri.
         */
        private int count;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                // Each insert writes to a new temp file, which is deleted when the JVM exits.
                File file = File.createTempFile("gallery", ".jpg");
                file.deleteOnExit();
                Uri item = Uri.withAppendedPath(uri, String.valueOf(++count));
                // Robolectric's content resolver hands out this stream when the app opens the
                // returned uri for writing.
                shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                    try {
                        return new FileOutputStream(file) {
                            @Override
                            public void close() throws IOException {
                                super.close();
                                // The image is recorded only when the app closes the stream, so
                                // settle reports finished writes; the name comes from the values
                                // passed to insert.
                                saved.add(new String[]{values.getAsString(MediaStore.Images.Media.DISPLAY_NAME), file.getPath()});
                            }
                        };
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });
                return item;
            } catch (IOException e) {
                // Returning null tells the caller the insert failed.
                return null;
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Queries return nothing; the gallery only takes writes.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
