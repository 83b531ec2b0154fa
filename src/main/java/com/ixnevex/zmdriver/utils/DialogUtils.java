/*
 * Builds and shows non-cancelable alert dialogs. The two shorter overloads fill in a default title
 * and the ok/cancel labels, then delegate to the full one. The ok button dismisses the dialog and
 * then calls the caller's DialogImpl, while cancel only dismisses, so callers learn about the ok
 * choice alone.
 */
package com.ixnevex.zmdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    public static Dialog showDialog(Context context, String msg, DialogImpl impl) {
        return showDialog(context, "提示", msg, impl);
    }

    public static Dialog showDialog(Context context, String title, String msg, DialogImpl impl) {
        return showDialog(context, title, msg, "确定", "取消", impl);
    }

    /**
     * An empty cancelText leaves only the ok button.
     */
    public static Dialog showDialog(Context context, String title, String msg, String okText, String cancelText, DialogImpl impl) {
        // With setCancelable(false), back or an outside tap won't close it. If the cancel button
        // is left out, ok is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        impl.onOk();
                    }
                });
        // An empty title leaves the dialog with no title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * A class rather than an interface, so callers override only onOk; the default does nothing.
     */
    public static class DialogImpl {
        public void onOk() {
        }
    }
}
