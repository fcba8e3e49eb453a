/*
 * Prompts for a number in one input field, with an optional title and starting text. It reports
 * the trimmed input to a ConfirmListener, or reports a cancel to a CancelListener. A TextWatcher
 * lowers anything typed above maxValue to maxValue whenever maxValue is positive. onCreate looks
 * up views, sizes the window, attaches listeners and then binds the text. Either button closes the
 * dialog after its listener, if any, has run. EditDialogBuilder collects the values and hands them
 * to the constructor.
 */
package app.dialog;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;

public class EditDialog extends Dialog implements View.OnClickListener {
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    public Context context;
    public EditText inputEdit;
    public TextView titleView;
    public TextView confirmText;
    public TextView cancelText;

    /**
     * Upper bound for the input. Zero or less means no limit, and zero is what the builder leaves
     * when setMaxValue is never called.
     */
    public long maxValue;
    public String title;
    public String content;
    public String extraFirst;
    public String extraSecond;

    public EditDialog(Context context,
                      ConfirmListener confirmListener,
                      CancelListener cancelListener,
                      String title,
                      String content,
                      String extraFirst,
                      String extraSecond,
                      long maxValue) {
        super(context, R.style.share_dialog_style);
        this.context = context;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.title = title;
        this.content = content;
        this.extraFirst = extraFirst;
        this.extraSecond = extraSecond;
        this.maxValue = maxValue;
    }

    public final void setListeners() {
        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        inputEdit.addTextChangedListener(textWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString().trim();
            // Blank or all-space text is left untouched, so the field can be emptied without being
            // forced to a number.
            if (!TextUtils.isEmpty(str)) {
                // clamp the entered number to maxValue without re-triggering this watcher
                inputEdit.removeTextChangedListener(this);
                long newCount;
                try {
                    newCount = Long.parseLong(str);
                } catch (NumberFormatException e) {
                    // The field takes digits only, so the number is too long for a long: above any limit.
                    newCount = Long.MAX_VALUE;
                }
                // Example: with maxValue 50, typing "123" parses to 123, which exceeds 50, so the
                // text becomes "50". "40" passes unchanged. With maxValue 0 nothing is ever
                // clamped.
                if (maxValue > 0 && newCount > maxValue) {
                    inputEdit.setText(maxValue + "");
                    // Moves the caret to the end of the replaced text, so further typing continues
                    // after the number.
                    inputEdit.setSelection(inputEdit.getText().length());
                }
                // The watcher is re-attached so that later edits are clamped again.
                inputEdit.addTextChangedListener(this);
            }
        }
    };

    public final void bindData() {
        if (!TextUtils.isEmpty(content)) {
            // setListeners has already run, so the watcher sees this starting text and clamps
            // content above maxValue as well.
            inputEdit.setText(content);
            inputEdit.setSelection(inputEdit.getText().length());
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Focus is requested after the text is set, so the caret placed at the end stays there
        // when the keyboard opens.
        focusInput(inputEdit);
    }

    public final void adjustWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        Display d = window.getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        WindowManager.LayoutParams lp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == ORIENTATION_LANDSCAPE) {
            lp.width = (int) (width * 0.35);
        } else if (orientation == ORIENTATION_PORTRAIT) {
            lp.width = (int) (width * 0.8);
            // Portrait also fixes the height at a quarter of the screen; for example, 2340 pixels
            // gives 585. Landscape sets only the width and leaves the height as the window had it.
            lp.height = (int) (height * 0.25);
        }

        window.setAttributes(lp);
    }

    public final void initViews() {
        titleView = findViewById(R.id.title_text);
        inputEdit = findViewById(R.id.input);
        confirmText = findViewById(R.id.confirm_text);
        cancelText = findViewById(R.id.cancel_text);
    }

    public final void focusInput(EditText inputEdit) {
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        // Asks the window to always show the soft keyboard, so the user can type without tapping
        // the field first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm_text) {
            if (confirmListener != null) {
                // The trimmed text may be empty. It is passed on as a string, not parsed.
                String newNum = inputEdit.getText().toString().trim();
                confirmListener.onConfirm(newNum);
            }
        } else if (id == R.id.cancel_text) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }

        // Dismiss runs for every click routed here, even when the matching listener is null.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);

        initViews();
        adjustWindow();
        setListeners();

        bindData();
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm(String newNum);
    }

    public static class EditDialogBuilder {
        public ConfirmListener confirmListener;
        public CancelListener cancelListener;
        public Context context;
        public long maxValue;
        public String title;
        public String content;
        public String extraFirst;
        public String extraSecond;

        public EditDialogBuilder(Context context) {
            this.context = context;
        }

        public EditDialog build() {
            return new EditDialog(context,
                    confirmListener,
                    cancelListener,
                    title,
                    content,
                    extraFirst,
                    extraSecond,
                    maxValue
            );
        }

        public EditDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * The int argument is widened to the long field, so limits above the int range cannot be
         * set through the builder.
         */
        public EditDialogBuilder setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public EditDialogBuilder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public EditDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
