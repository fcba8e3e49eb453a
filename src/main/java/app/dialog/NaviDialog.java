/*
 * Offers a fixed list of three map choices as a bottom sheet and reports the chosen entry's text
 * to a NaviSelectListener. initViews builds the list and its adapter, setupWindow pins the window
 * to the bottom at full screen width, and setListeners attaches the cancel and item handlers.
 * setListeners must therefore follow initViews, which creates the adapter. The cancel text only
 * closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.adapter.NaviAdapter;
import com.cyvitec.farm_shop.mvp.ui.widget.NoLastLineItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NaviDialog extends Dialog implements View.OnClickListener {

    public interface NaviSelectListener {
        void onSelect(String mapName);
    }

    public RecyclerView recyclerView;
    public TextView cancelText;
    public NaviAdapter adapter;
    public NaviSelectListener listener;

    public NaviDialog(Context context, NaviSelectListener listener) {
        super(context, R.style.share_dialog_style);
        this.listener = listener;
    }

    public final void setListeners() {
        cancelText.setOnClickListener(this);

        // Whole-row clicks deliver that row's string. The dialog closes only when a listener is
        // present, so without one a tap leaves it open and reports nothing.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
            String item = (String) adapter1.getItem(position);
            if (listener != null) {
                listener.onSelect(item);
                dismiss();
            }
        });
    }

    public final void setupWindow() {
        Window window = getWindow();
        // Bottom gravity combined with a width of the full screen pixels makes the sheet span edge
        // to edge along the bottom.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        Display d = window.getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        int width = dm.widthPixels;

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
    }

    public final void initViews() {
        cancelText = findViewById(R.id.cancel_text);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rows are divided by a vertical-orientation decoration that draws the divide_line_shape
        // drawable.
        NoLastLineItemDecoration itemDecoration = new NoLastLineItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL
        );
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.divide_line_shape
        ));
        recyclerView.addItemDecoration(itemDecoration);

        // The order added here is the order shown, and the selected string is exactly what
        // onSelect receives.
        List<String> mapList = new ArrayList<>();
        mapList.add("腾讯地图");
        mapList.add("百度地图");
        mapList.add("高德地图");
        adapter = new NaviAdapter(mapList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id closes the dialog here; item taps are handled by the adapter listener
        // instead.
        if (v.getId() == R.id.cancel_text) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_navi);

        initViews();
        setupWindow();
        setListeners();

        doNothing();
    }

    public final void doNothing(){}
}
