/*
 * Shows a dialog listing IpEntry rows in a RecyclerView with dividers. Tapping a row hands its
 * entry to the OnIpSelectedListener and closes the dialog, while the cancel button only closes it.
 * The Builder gathers the title, list and listener. onCreate inflates the layout, then wires the
 * views, sizes the window from ScreenDialog.getScreenSize, attaches clicks and fills the list, in
 * that order.
 */
package app.velvidor.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.ipchange.adapter.IpAdapter;

import java.util.List;

import app.velvidor.entry.IpEntry;

public class IpListDialog extends ScreenDialog implements View.OnClickListener {

    /**
     * Receives the tapped row, before the dialog is dismissed.
     */
    public interface OnIpSelectedListener {
        void onIpSelected(IpEntry entry);
    }

    public String title;
    public List<IpEntry> ips;
    public OnIpSelectedListener listener;

    public TextView titleView;
    public Button cancelButton;
    public RecyclerView recyclerView;
    public IpAdapter adapter;

    public IpListDialog(@NonNull Context context, String title, List<IpEntry> ips, OnIpSelectedListener listener) {
        super(context, R.style.Dialog);
        this.title = title;
        this.ips = ips;
        this.listener = listener;
    }

    /**
     * Looks up views in the inflated layout and attaches a new adapter with a light grey divider.
     * It must run after setContentView, or the lookups return null, and before bindClicks and
     * populate, which use the fields it sets.
     */
    public final void initViews() {
        titleView = findViewById(R.id.tvTitle);
        cancelButton = findViewById(R.id.btCancel);
        recyclerView = findViewById(R.id.mRecyclerView);
        adapter = new IpAdapter(getContext(), null);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        final DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawable(Color.parseColor("#F0F0F0")));
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public final void bindClicks() {
        cancelButton.setOnClickListener(this);
        adapter.setOnItemClickListener(new IpAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View holder, int position) {
                // The adapter passes rows as Object, so the cast relies on it holding the IpEntry
                // list given in populate.
                IpEntry entry = (IpEntry) data;
                if (listener != null) {
                    listener.onIpSelected(entry);
                }
                // Dismisses even with no listener, so a tap always closes the dialog.
                dismiss();
            }
        });
    }

    public final void populate() {
        titleView.setText(title);
        // With a null list the adapter keeps the data it was created with.
        if (ips != null) {
            adapter.setData(ips);
        }
    }

    /**
     * Sizes the window from the full screen size. A 1080x2340 portrait screen gives a window 864
     * wide and 1170 high. A landscape screen 2340 wide gives 819 wide and leaves the height
     * untouched. Other orientations keep the window's own values.
     */
    public final void resizeWindow() {
        int[] size = getScreenSize(getContext());
        int width = size[0];
        int height = size[1];
        Window window = getWindow();
        // Skips resizing when there is no window or the size lookup gave nonpositive values, so
        // the theme's size stays.
        if (window == null || width <= 0 || height <= 0) {
            return;
        }
        final WindowManager.LayoutParams lp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = (int) (0.35 * width);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = (int) (0.8 * width);
            lp.height = (int) (0.5 * height);
        }

        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btCancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipc_dialog_ip_list);

        // initViews runs first because bindClicks and populate use the views and adapter it
        // assigns.
        initViews();
        resizeWindow();
        bindClicks();
        populate();
    }

    /**
     * Collects the constructor arguments. Unset fields stay null: with no setIps the list shows no
     * entries, and with no listener a tap only dismisses.
     */
    public static class Builder {
        public Context context;
        public String title;
        public List<IpEntry> ips;
        public OnIpSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public IpListDialog build() {
            return new IpListDialog(context, title, ips, listener);
        }

        public Builder setIps(List<IpEntry> list) {
            this.ips = list;
            return this;
        }

        public Builder setListener(OnIpSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
