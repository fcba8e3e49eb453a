/*
 * Lists order progress entries in a bottom sheet that a close image dismisses. The list given to
 * the constructor becomes the contents of the OrderProgressAdapter in initViews. onCreate runs
 * lookup, window sizing and listener wiring in that order, because setListeners needs the close
 * view found first.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.OrderProgress;
import com.cyvitec.farm_shop.mvp.ui.adapter.OrderProgressAdapter;

import java.util.List;

public class OrderProgressDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public RecyclerView recyclerView;
    public List<OrderProgress> progressList;
    public OrderProgressAdapter adapter;
    public ImageView closeButton;

    public OrderProgressDialog(Activity activity, List<OrderProgress> progressList) {
        super(activity, R.style.api_upload_place_dialog_style);
        this.activity = activity;
        this.progressList = progressList;
    }

    public final void setListeners() {
        closeButton.setOnClickListener(this);
    }

    public final void setupWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        Display d = window.getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        WindowManager.LayoutParams lp = window.getAttributes();
        // The height is 60% of the screen and the width is the full screen width; for example, a
        // 2340-pixel-high screen gives 1404 pixels.
        lp.height = (int) (height * 0.6);
        lp.width = width;
        window.setAttributes(lp);
        // Bottom gravity anchors the sheet to the lower edge, so the 60% height grows upward from
        // there.
        window.setGravity(Gravity.BOTTOM);
    }

    public final void initViews() {
        closeButton = findViewById(R.id.close_image);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list passed to the constructor is what the adapter shows, and the dialog itself
        // never modifies it.
        adapter = new OrderProgressAdapter(progressList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The close image is the only view given this handler.
        if (v.getId() == R.id.close_image) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_progress);

        initViews();
        setupWindow();
        setListeners();

        doNothing();
    }

    public final void doNothing() {
    }
}
