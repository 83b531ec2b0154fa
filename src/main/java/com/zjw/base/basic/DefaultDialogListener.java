package com.zjw.base.basic;

/**
 * Confirm button of showConfirmDialog.
 */
public interface DefaultDialogListener {

    void onOk();
}
