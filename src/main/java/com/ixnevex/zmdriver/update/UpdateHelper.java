/*
 * Asks the server for version info. When its version_code is above the installed one and a
 * download url is present, it offers the update in a dialog. Accepting opens a non-cancelable
 * progress dialog and downloads the apk with OkHttp off the main thread. The file is written to
 * app storage while percent updates are posted through the main-thread handler. The dialog then
 * closes and the package installer opens through a FileProvider uri, and an enforced update also
 * finishes the calling activity.
 */
package com.ixnevex.zmdriver.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import com.ixnevex.zmdriver.databinding.UpdateProgressLayoutBinding;
import com.ixnevex.zmdriver.entity.VersionBean;
import com.ixnevex.zmdriver.utils.DialogUtils;
import com.obleza.comm.net.NetUtils;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Version check against api/driver.common/version; a newer version_code offers a download,
 * which is shown with its progress and then handed to the package installer.
 */
public class UpdateHelper {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static UpdateHelper instance;
    /**
     * Bound to the main looper so that OkHttp callbacks and progress updates, which run on
     * background threads, can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    /**
     * type 1: the automatic check at start, silent when up to date; other types toast it.
     */
    public void checkUpdate(Activity activity, int type) {
        NetUtils.getInstance().post(activity, "api/driver.common/version", new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                VersionBean bean = GsonUtils.jsonToBean(data, VersionBean.class);
                // All three must hold: a parsed bean, a strictly higher code (an equal code counts
                // as current), and a non-empty url. Otherwise a manual check reports that the app
                // is up to date.
                if (bean != null && bean.getVersion_code() > getVersionCode(activity) && !TextUtils.isEmpty(bean.getDownloadurl())) {
                    showUpdateDialog(activity, bean);
                } else if (type != 1) {
                    ToastUtil.showToast("已是最新版本");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                if (type != 1) {
                    ToastUtil.showToast(errorMessage);
                }
            }
        });
    }

    private long getVersionCode(Context context) {
        try {
            // Uses the long version code so it compares directly with version_code. A lookup
            // failure returns 0, so any server code above 0 then counts as newer.
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (Exception e) {
            return 0;
        }
    }

    private void showUpdateDialog(Activity activity, VersionBean bean) {
        // The reply can arrive after the activity has started finishing; no dialog is shown then.
        if (activity.isFinishing()) return;
        // Only the exact string "1" means enforced.
        boolean enforce = "1".equals(bean.getEnforce());
        String message = (bean.getContent() == null ? "" : bean.getContent())
                + (TextUtils.isEmpty(bean.getPackagesize()) ? "" : "\n\n安装包大小：" + bean.getPackagesize());
        // An enforced update offers no 以后再说.
        DialogUtils.showDialog(activity, "发现新版本" + (bean.getVersion() == null ? "" : " v" + bean.getVersion()), message,
                "立即更新", enforce ? "" : "以后再说", new DialogUtils.DialogImpl() {
                    @Override
                    public void onOk() {
                        download(activity, bean, enforce);
                    }
                });
    }

    private void download(Activity activity, VersionBean bean, boolean enforce) {
        // The progress view is inflated here, and its NumberProgressBar is passed to save, which
        // updates it through the handler.
        UpdateProgressLayoutBinding progressBinding = UpdateProgressLayoutBinding.inflate(activity.getLayoutInflater());
        progressBinding.numberProgress.setMax(100);
        progressBinding.numberProgress.setProgress(0);
        progressBinding.updateTv.setText("正在下载新版本，请稍候…");
        AlertDialog progressDialog = new AlertDialog.Builder(activity)
                .setView(progressBinding.getRoot())
                .setCancelable(false)
                .show();
        // save and install use the application context rather than the activity, since the
        // download can finish after the activity is gone.
        Context context = activity.getApplicationContext();
        // The file is named by version code, so downloading the same version again overwrites the
        // same file.
        String fileName = "update_" + bean.getVersion_code() + ".apk";
        Request request = new Request.Builder().url(bean.getDownloadurl()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    progressDialog.dismiss();
                    ToastUtil.showToast("下载失败，请稍后重试");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Uri uri = null;
                // try-with-resources closes the body whether or not saving works. A non-2xx reply
                // or a missing body leaves uri null.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        uri = save(context, fileName, body, progressBinding.numberProgress);
                    }
                } catch (Exception e) {
                    uri = null;
                }
                // Copied into an effectively final local so the lambda can capture it.
                Uri apk = uri;
                handler.post(() -> {
                    progressDialog.dismiss();
                    if (apk == null) {
                        ToastUtil.showToast("下载失败，请稍后重试");
                        return;
                    }
                    install(context, apk);
                    if (enforce) {
                        activity.finish();
                    }
                });
            }
        });
    }

    /**
     * Writes the apk to the app's download folder while reporting progress, and returns its uri.
     */
    private Uri save(Context context, String fileName, ResponseBody body, NumberProgressBar progressBar) throws IOException {
        // Uses the app-specific external downloads folder and falls back to the internal cache
        // when that returns null.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = context.getCacheDir();
        // Returns null when the folder can't be created; download then treats it as a failed
        // download.
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, fileName);
        // contentLength is -1 when the server sends no length. Then no percent is posted until the
        // final 100.
        long total = body.contentLength();
        long read = 0;
        int lastProgress = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                read += len;
                if (total > 0) {
                    // Posts only when the integer percent changes, e.g. 2.6 MB read of 5 MB gives
                    // 52. The long multiply avoids int overflow on large files.
                    int progress = (int) (read * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        handler.post(() -> progressBar.setProgress(progress));
                    }
                }
            }
        }
        // Set after the loop, so downloads of unknown length still end at 100.
        handler.post(() -> progressBar.setProgress(100));
        // getUriForFile looks up the provider registered under packageName + ".fileprovider" and
        // throws if the file's folder isn't among its paths. download catches that as a failure.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private void install(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the activity is started from an application context. The read
        // grant lets the installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
