/*
 * Lets the driver request a cash withdrawal of balance to a bank card. The available balance comes
 * from launch extras; it caps the amount field while the driver types and fills it through the
 * "all" button. The card is chosen by launching CardListActivity with type "1" and reading a
 * serializable "cardInfo" result. Submit requires a chosen card and a non-empty amount, posts them
 * with cash type "bank", and closes the screen on success.
 */
package com.ixnevex.zmdriver.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityWithdrawalBinding;
import com.ixnevex.zmdriver.entity.CardBean;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

public class WithdrawalActivity extends BaseActivity<ActivityWithdrawalBinding> {

	/**
	 * Registered in onCreate, because the Activity Result API requires registration before the
	 * activity reaches the started state; launched from the bankNameTv tap.
	 */
	private ActivityResultLauncher<Intent> launcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		launcher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new ActivityResultCallback<ActivityResult>() {
				@Override
				public void onActivityResult(ActivityResult result) {
					if (result.getResultCode() == RESULT_OK) {
						// Expects RESULT_OK to carry result data with a "cardInfo" extra; the
						// chosen card is kept for submit.
						chooseCardInfo = (CardBean) result.getData().getSerializableExtra("cardInfo");

						//截取银行卡号后四位
						String bank_card = chooseCardInfo.getBank_card();
						// Keeps the last four characters, so "6222020200112233" shows as
						// "(******2233)" after the bank name; a card number shorter than four
						// characters throws.
						String lastFour = bank_card.substring(bank_card.length() - 4, bank_card.length());
						bdi.bankNameTv.setText(chooseCardInfo.getBank_name() + "(" + "******" + lastFour + ")");
						bdi.bankLogoIv.loadImage(chooseCardInfo.getBank_image());
					}
				}
			});
	}

	private CardBean chooseCardInfo;
	private String available;

	@Override
	protected void init() {

		available = mExtras.getString("available");
		bdi.availableTv.setText("可用余额：￥" + available);

		bdi.moneyEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (editable.length() > 0) {
					try {
						// Compares as doubles: with available "120.50", typing "130" resets the
						// field to "120.50". The reset fires this watcher again, but the value no
						// longer exceeds the balance, so it does not repeat.
						if (Double.valueOf(editable.toString()) > Double.valueOf(available)) {
							bdi.moneyEt.setText(available);
						}
					} catch (NumberFormatException e) {
						//输入不完整（如只有小数点）时不做限制
					}
				}
			}
		});
	}

	@Override
	public void viewClick(View v) {
		switch (v.getId()) {
			case R.id.bankNameTv:
				//选择银行
				Intent intent = getIntent(CardListActivity.class);
				intent.putExtras(Bu.create().putString("type", "1").get());
				//等待返回结果
				launcher.launch(intent);
				break;
			case R.id.allTv:
				bdi.moneyEt.setText(available);
				break;
			case R.id.submitBtn:
				// Without a chosen card the submit is refused before the amount is checked.
				if (chooseCardInfo == null) {
					showToast("请选择提现银行卡");
					return;
				}
				String amount = gtx(bdi.moneyEt);
				if (checkEmpty(amount, "请输入提现金额")) return;

				Pr pr = Pr.create();
				pr.put("cash_type_data", "bank");
				pr.put("card_id", chooseCardInfo.getCard_id());
				pr.put("apply_amount", amount);
				// The amount is sent as typed; on success the server message is shown and the
				// screen finishes.
				postL("api/member/apply_cash", pr.get(), new OnRequestCallBack() {
					@Override
					public void onOk(int code, String msg, String data) {
						showToast(msg);

						finish();
					}

					@Override
					public void onError(int errorCode, String errorMessage, String data) {
						showToast(errorMessage);
					}
				});
				break;
			default:
				break;
		}
	}
}
