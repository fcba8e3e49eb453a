package base.farm.shop.mvp.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the six-digit pay password of the stored-value card before the order is paid with it.
 * Shows the amount to pay and the card balance; when the sixth digit is typed the password goes to
 * the listener, which checks it with the server and then dismisses the dialog or calls showError.
 */
public class GiftCardPayDialog extends Dialog {
    public static final int PASSWORD_LENGTH = 6;

    public final EditText passwordInput;
    public final TextView errorText;
    public OnPasswordListener passwordListener;

    public GiftCardPayDialog(Context context, String amount, String balance) {
        super(context);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText("请输入支付密码");
        content.addView(title);

        TextView amountText = new TextView(context);
        amountText.setGravity(Gravity.CENTER);
        amountText.setText("支付金额：¥" + (amount == null ? "" : amount) + "    卡余额：¥" + (balance == null ? "" : balance));
        content.addView(amountText);

        passwordInput = new EditText(context);
        passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        passwordInput.setGravity(Gravity.CENTER);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH && passwordListener != null) {
                    passwordListener.onPasswordInput(s.toString());
                }
            }
        });
        content.addView(passwordInput);

        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        errorText.setVisibility(View.GONE);
        content.addView(errorText);

        setContentView(content);
    }

    public void setPasswordListener(OnPasswordListener listener) {
        this.passwordListener = listener;
    }

    public void clearInput() {
        passwordInput.setText("");
    }

    /** Shows the server's message under the input; a locked card takes no more input. */
    public void showError(String message, boolean locked) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        passwordInput.setText("");
        passwordInput.setEnabled(!locked);
    }

    public interface OnPasswordListener {
        void onPasswordInput(String password);
    }
}
