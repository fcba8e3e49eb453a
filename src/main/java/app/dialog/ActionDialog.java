/*
 * Shows a small dialog whose close image and two text views all send taps to one
 * ActionClickListener, which gets the tapped view so it can tell which one was hit. onCreate
 * inflates the layout, then looks up the views, sizes the window and attaches click handlers, in
 * that order, because the sizing and wiring steps use the view fields that the lookup fills.
 */
package app.dialog;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;

public class ActionDialog extends Dialog implements View.OnClickListener {
    public ActionClickListener listener;
    public ImageView closeButton;
    public TextView titleView;
    public TextView confirmText;

    public ActionDialog(Context context, ActionClickListener listener) {
        super(context, R.style.api_place_dialog_style);
        this.listener = listener;
    }

    public final void setListeners() {
        closeButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    /**
     * Width follows orientation. For example, a 1080-pixel-wide portrait screen gives 864 pixels
     * and a 2340-pixel-wide landscape screen gives 819. Any other orientation value keeps the
     * width the window already had.
     */
    public final void adjustWidth() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        Display d = window.getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        int width = dm.widthPixels;

        WindowManager.LayoutParams lp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == ORIENTATION_LANDSCAPE) {
            lp.width = (int) (width * 0.35);
        } else if (orientation == ORIENTATION_PORTRAIT) {
            lp.width = (int) (width * 0.8);
        }
        window.setAttributes(lp);
    }

    public final void initViews() {
        closeButton = findViewById(R.id.close_image);
        titleView = findViewById(R.id.set_user_address);
        confirmText = findViewById(R.id.set_user_location_permission);
    }

    @Override
    public void onClick(View v) {
        // Every tap on any of the three views closes the dialog before the listener is told. With
        // a null listener the tap only closes it.
        dismiss();
        if (listener != null) listener.onClick(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);

        initViews();
        adjustWidth();
        setListeners();

        doNothing();
    }

    public final void doNothing(){}

    public interface ActionClickListener {
        void onClick(View v);
    }
}
