/*
 * Shows a bottom sheet listing the commodities of an EarliestInfo, with an optional message above
 * them. onCreate sets the layout, then looks up views, sizes the window, binds the close button
 * and fills the list, in that order because each step reads views or the adapter created earlier.
 * Closing is the only interaction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.EarliestInfo;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityEarliestAdapter;

public class EarliestDialog extends Dialog implements View.OnClickListener {

    public ImageView closeButton;
    public RelativeLayout messageLayout;
    public RecyclerView recyclerView;
    public TextView messageText;

    public EarliestInfo info;
    public CommodityEarliestAdapter adapter;

    public EarliestDialog(Context context, EarliestInfo info) {
        super(context, R.style.bottom_dialog);
        this.info = info;
    }


    public final void initViews() {
        closeButton = findViewById(R.id.close_button);
        messageLayout = findViewById(R.id.message_layout);
        messageText = findViewById(R.id.tips_text);
        recyclerView = findViewById(R.id.recycler_view);

        adapter = new CommodityEarliestAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public final void setupWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full width and 60 percent of the display height, truncated, at the bottom; a 2000 px
        // tall display gives 1200 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.6));
        window.setGravity(Gravity.BOTTOM);
    }

    public final void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    /**
     * A null info or a null commodity list leaves the adapter empty, but the message is still
     * resolved.
     */
    public final void loadData() {
        if (info != null && info.getCommodityList() != null) {
            adapter.setNewData(info.getCommodityList());
        }
        showMessage();
    }

    /**
     * Hides the message area when there is no info or its message is empty; otherwise only the
     * text is set, and the area keeps the visibility given in the layout.
     */
    public final void showMessage() {
        if (info == null) {
            messageLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(info.getMsg())) {
                messageLayout.setVisibility(View.GONE);
            } else {
                messageText.setText(info.getMsg());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_earliest);
        initViews();
        setupWindow();
        bindListeners();
        loadData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_button) {
            dismiss();
        }
    }

}
