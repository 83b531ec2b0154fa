/*
 * A modal six-digit keypad dialog. Each digit key appends its tag string to `password` and
 * backspace removes the last entry. After every change the six dot views are redrawn so that
 * entered positions show and the rest are hidden. When the sixth digit arrives, the digits are
 * joined, handed to the listener, and the dialog dismisses itself. `init` uses the binding that
 * `getView` creates, so `getView` has to have run first.
 */
package com.ixnevex.zmdriver.module.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.DialogInputPayPasswordBinding;
import com.obleza.comm.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class InputPayPasswordDialog extends BaseDialog {

    /**
     * Created in `getView`. `init` reads its key views from it to attach click handlers.
     */
    private DialogInputPayPasswordBinding bdi;
    /**
     * Dot view ids in entry order: index i is visible once more than i digits have been entered.
     */
    private int[] dotIds;
    /**
     * Must be set before the sixth digit is entered, because `num` calls it directly.
     */
    private InputPasswordListener listener;

    public InputPayPasswordDialog(Context mContext) {
        super(mContext);
    }

    public void setListener(InputPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected View getView() {
        bdi = DialogInputPayPasswordBinding.inflate(getLayoutInflater());
        return bdi.getRoot();
    }

    @Override
    protected void init() {
        bdi.backIv.setOnClickListener(this);
        // The back key and outside touches cannot close the dialog. Only `backIv` or completing
        // six digits dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        dotIds = new int[]{R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4, R.id.dot5, R.id.dot6};

        bdi.num0.setOnClickListener(this);
        bdi.num1.setOnClickListener(this);
        bdi.num2.setOnClickListener(this);
        bdi.num3.setOnClickListener(this);
        bdi.num4.setOnClickListener(this);
        bdi.num5.setOnClickListener(this);
        bdi.num6.setOnClickListener(this);
        bdi.num7.setOnClickListener(this);
        bdi.num8.setOnClickListener(this);
        bdi.num9.setOnClickListener(this);

        bdi.backSpaceIv.setOnClickListener(this);

        password = new ArrayList<>();
    }

    /**
     * Empties the entered digits and hides all six dots.
     */
    private void reset() {
        password.clear();
        for (int i = 0; i < dotIds.length; i++) {
            findViewById(dotIds[i]).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                dismiss();
                break;
            case R.id.num0:
            case R.id.num1:
            case R.id.num2:
            case R.id.num3:
            case R.id.num4:
            case R.id.num5:
            case R.id.num6:
            case R.id.num7:
            case R.id.num8:
            case R.id.num9:
                // Each digit key is a `TextView` whose tag holds its digit, which `num` reads.
                num((TextView) v);
                break;
            case R.id.backSpaceIv:
                del();
                break;
            default:
                break;
        }
    }

    /**
     * Entered digits in order, one string per key press. Its size stays between 0 and 6, because
     * the dialog dismisses at 6.
     */
    List<String> password;

    private void num(TextView tv) {
        // The tag must be a `String`, or this cast throws.
        String digit = (String) tv.getTag();
        password.add(digit);
        // Redraws every dot from the list size. For example, size 3 shows dots 0–2 and hides dots
        // 3–5.
        for (int i = 0; i < 6; i++) {
            if (i < password.size()) {
                findViewById(dotIds[i]).setVisibility(View.VISIBLE);
            } else {
                findViewById(dotIds[i]).setVisibility(View.GONE);
            }
        }
        // Keys pressed 1,2,3,4,5,6 join to "123456". The list is not cleared before dismissing.
        if (password.size() == 6) {
            StringBuilder sb = new StringBuilder();
            for (String s : password) {
                sb.append(s);
            }
            listener.input(sb.toString());
            dismiss();
        }
    }

    private void del() {
        // Backspace on an empty entry does nothing.
        if(password.size()==0)return;
        password.remove(password.size()-1);
        // Same redraw as in `num`. Going from 4 digits to 3 hides dot index 3.
        for (int i = 0; i < 6; i++) {
            if (i < password.size()) {
                findViewById(dotIds[i]).setVisibility(View.VISIBLE);
            } else {
                findViewById(dotIds[i]).setVisibility(View.GONE);
            }
        }
    }

    public interface InputPasswordListener {
        void input(String password);
    }
}
