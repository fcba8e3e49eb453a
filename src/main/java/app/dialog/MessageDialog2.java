/*
 * Shows a title and a message with one confirm button that closes the dialog; nothing is reported
 * back to the caller. onCreate looks up views, sizes the window to the screen, attaches the button
 * handler and binds the text, in that order, since each later step uses the view fields the lookup
 * fills. MessageDialogBuilder gathers the title and message and passes them to the constructor.
 */
package app.dialog;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;

public class MessageDialog2 extends Dialog implements View.OnClickListener {

    public String title;
    public String message;
    public TextView titleView;
    public TextView messageView;
    public Button confirmButton;

    public MessageDialog2(Context context,
                         String title,
                         String message) {
        super(context, R.style.api_place_dialog_style);
        this.title = title;
        this.message = message;
    }

    public final void setListeners() {
        confirmButton.setOnClickListener(this);
    }

    public final void bindData() {
        // A null or empty title or message leaves the text the layout already has in that view.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    public final void adjustWidth() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        Display d = window.getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        int width = dm.widthPixels;

        WindowManager.LayoutParams lp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        // For example, a 2340-pixel-wide landscape screen gives a 819-pixel dialog, and a
        // 1080-pixel portrait screen gives 864.
        if (orientation == ORIENTATION_LANDSCAPE) {
            lp.width = (int) (width * 0.35);
        } else if (orientation == ORIENTATION_PORTRAIT) {
            lp.width = (int) (width * 0.8);
        }
        window.setAttributes(lp);
    }

    public final void initViews() {
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        confirmButton = findViewById(R.id.confirm);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The confirm button is the only view given this handler, and only its id closes the
        // dialog.
        if (id == R.id.confirm) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message2);

        initViews();
        adjustWidth();
        setListeners();

        bindData();
    }

    public static class MessageDialogBuilder {
        public Context context;
        public String message;
        public String title;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Fields never set on the builder pass null, which bindData treats the same as empty text.
         */
        public MessageDialog2 build() {
            return new MessageDialog2(context,
                    title,
                    message
            );
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
