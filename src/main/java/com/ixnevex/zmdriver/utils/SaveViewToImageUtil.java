/*
 * Renders a laid-out view into an ARGB bitmap on the calling thread. It then compresses the bitmap
 * to JPEG on a new thread and reports success or failure to the listener through a main-looper
 * handler. On Android 10 and later the image goes into MediaStore under Pictures. On older
 * versions it is written as a file in the public Pictures folder and announced to the media
 * scanner.
 */
package com.ixnevex.zmdriver.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SaveViewToImageUtil {

    /**
     * Draws the view into a bitmap and saves it as fileName.jpg in the gallery (Pictures).
     * The listener is called on the main thread.
     */
    public static void saveViewToImage(Context context, String fileName, View view, SaveStateListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        // A view that hasn't been measured has zero size and can't back a bitmap. The failure
        // still goes through the handler, so the listener runs on the main thread here as on every
        // other path.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            handler.post(() -> listener.saveState(false));
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing happens before the thread starts, on the caller's thread, since view drawing
        // belongs on the UI thread; only compression and writing move off it.
        view.draw(new Canvas(bitmap));
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            boolean ok = save(appContext, fileName, bitmap);
            handler.post(() -> listener.saveState(ok));
        }).start();
    }

    private static boolean save(Context context, String fileName, Bitmap bitmap) {
        // Adds .jpg only if it is missing, so "a" and "a.jpg" give the same name.
        String name = fileName.endsWith(".jpg") ? fileName : fileName + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH places the entry under Pictures without needing a file path.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) return false;
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // A null stream or a failed compress returns false.
                    return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) return false;
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) return false;
            }
            // Without this broadcast the gallery may not list the new file until a later scan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public interface SaveStateListener {
        void saveState(boolean isOk);
    }
}
