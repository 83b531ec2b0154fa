/*
 * Collects a bank card number, bank and phone, then posts them to api/card/add. The bank comes
 * from ChooseBankNameActivity through an activity-result launcher, which fills both the visible
 * bank name and bankNameId. save validates the form and, on success, returns RESULT_OK to the
 * caller before closing.
 */
package com.ixnevex.zmdriver.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityAddCardBinding;
import com.ixnevex.zmdriver.module.comm.CommTextActivity;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

/**
 * 添加银行卡
 */
public class AddCardActivity extends BaseActivity<ActivityAddCardBinding> {

    /**
     * Registered in onCreate because result launchers must be registered before the activity is
     * started. The cardTypeTv tap launches it.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Set only by the bank picker's result and sent as bankbranch_id alongside the displayed bank
     * name.
     */
    private String bankNameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                String bankName = result.getData().getStringExtra("bankName");
                bankNameId = result.getData().getStringExtra("bankNameId");
                bdi.cardTypeTv.setText(bankName);
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void viewClick(View view) {
        final int id = view.getId();
        if (id == R.id.agreementTv) {
            startActivity(CommTextActivity.class, Bu.create().putString("docuclass_id", "9").get());
        } else if (id == R.id.cardTypeTv) {
            launcher.launch(new Intent(mContext, ChooseBankNameActivity.class));
        } else if (id == R.id.saveBtn) {
            save();
        }
    }

    /**
     * Checks run in order and stop at the first failure: agreement box, card number, chosen bank
     * (read from cardTypeTv's text), then phone. Only a successful post sets RESULT_OK and
     * finishes. An error keeps the form open and shows the server message.
     */
    private void save() {
        if (!bdi.checkBox.isChecked()) {
            showToast("请同意协议");
            return;
        }
        final String bank_card = gtx(bdi.cardNoEt);
        if (isEmpty(bank_card)) {
            showToast("请输入银行卡号");
            return;
        }

        final String bank_name = gtx(bdi.cardTypeTv);
        if (isEmpty(bank_name)) {
            showToast("请选择银行卡号");
            return;
        }
        final String phone = gtx(bdi.mobileEt);
        if (isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        postL("api/card/add", Pr.create()
                .put("bank_card", bank_card)
                .put("bank_name", bank_name)
                .put("phone", phone)
                .put("bankbranch_id", bankNameId)
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }
}
