/*
 * Shows a packing description in a bottom sheet that a close image dismisses. onCreate looks up
 * the views, sizes the window to 70% of the screen height at full width, wires the close button,
 * and then binds the description.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Packing;

public class PackingDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public ImageView closeButton;
    public TextView descriptionText;
    public Packing packing;
    public ResultCallback<Boolean> callback;

    public PackingDialog(Activity activity,
                         Packing packing,
                         ResultCallback<Boolean> callback) {
        super(activity, R.style.api_upload_place_dialog_style);
        this.activity = activity;
        this.packing = packing;
        this.callback = callback;
    }

    public final void setListeners() {
        closeButton.setOnClickListener(this);
    }

    public final void bindData() {
        showDescription();
    }

    public final void setupWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        Display d = window.getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 2340-pixel-high screen gives a 1638-pixel sheet.
        lp.height = (int) (height * 0.7);
        lp.width = width;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public final void initViews() {
        closeButton = findViewById(R.id.close_image);
        descriptionText = findViewById(R.id.description_text);
    }

    public final void showDescription() {
        // A null packing and a null or empty description both fall back to the "--" placeholder,
        // so the view never keeps the layout's default text.
        if (packing != null && !TextUtils.isEmpty(packing.getDescription())) {
            descriptionText.setText(packing.getDescription());
        } else {
            descriptionText.setText("--");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close image closes the dialog, and it is the one view wired to this handler.
        if (v.getId() == R.id.close_image) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_packing);

        initViews();
        setupWindow();
        setListeners();

        bindData();
    }
}
