/*
 * Presents presale items in a vertical list sized to 80% by 50% of the screen, lets the user mark
 * one, and delivers it to a ResultCallback on settle. onCreate inflates the layout, builds the
 * views and adapter, sizes the window, then binds clicks and a touch listener. The adapter reports
 * item picks back through onItemSelected, which keeps at most one Presale flagged. confirm() scans
 * the adapter's data for that flag, while close and cancel just dismiss without calling the
 * listener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Presale;
import com.cyvitec.farm_shop.mvp.ui.adapter.PresaleAdapter;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import app.util2.ToastUtils;
import app.shop.base.mvp.ui.listener.ItemSelectListener;

import java.util.Iterator;
import java.util.List;

public class PresaleDialog extends Dialog implements View.OnClickListener, ItemSelectListener {
    public Activity activity;
    public PresaleAdapter adapter;
    public TextView cancelButton;
    public TextView confirmButton;
    public ImageView closeButton;
    public ResultCallback<Presale> listener;
    public List<Presale> presales;
    public RecyclerView recyclerView;
    /**
     * Pointer position from the previous down or move event, so each move is compared with the
     * step just before it rather than with where the touch began.
     */
    public float lastX = 0.0f;
    public float lastY = 0.0f;

    public PresaleDialog(Activity activity, List<Presale> list, ResultCallback<Presale> resultCallback) {
        super(activity, R.style.FullScreenDialogStyle);
        this.activity = activity;
        this.presales = list;
        this.listener = resultCallback;
    }

    // Keeps horizontal drags in the list and lets the parent take vertical ones.
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; other actions, such as up, leave the state
        // untouched.
        if (action != 0) {
            if (action == 2) {
                // Example: a move from (100, 200) to (110, 260) has dy 60 over dx 10, so the
                // parent may intercept and take the vertical drag; a tie goes to the list.
                if (Math.abs(motionEvent.getY() - this.lastY) > Math.abs(motionEvent.getX() - this.lastX)) {
                    this.recyclerView.requestDisallowInterceptTouchEvent(false);
                } else {
                    this.recyclerView.requestDisallowInterceptTouchEvent(true);
                }
                this.lastX = motionEvent.getX();
                this.lastY = motionEvent.getY();
            }
        } else {
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            this.recyclerView.requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event to the RecyclerView's own handling; this listener only
        // adjusts interception.
        return false;
    }

    @Override // app.shop.base.mvp.ui.listener.ItemSelectListener
    public void onItemSelected(int i2, int i3) {
        List<Presale> data = this.adapter.getData();
        // Tapping the item that is already selected changes nothing, so a choice can be switched
        // to another item but not cleared from the list.
        if (data.get(i2).isSelected()) {
            return;
        }
        for (Presale presale : data) {
            presale.setSelected(false);
        }
        data.get(i2).setSelected(true);
        // notifyDataSetChanged redraws every row, so the previously selected row loses its mark
        // too.
        this.adapter.notifyDataSetChanged();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void bindClicks() {
        this.closeButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.recyclerView.setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
    }

    public final void confirm() {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter == null) {
            return;
        }
        // The first selected item wins. onItemSelected keeps at most one selected.
        Iterator it = baseQuickAdapter.getData().iterator();
        Presale presale = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Presale presale2 = (Presale) it.next();
            if (presale2.isSelected()) {
                presale = presale2;
                break;
            }
        }
        if (presale == null) {
            // With nothing selected a toast is shown and the dialog stays open.
            ToastUtils.show("请选择要结算的商品");
            return;
        }
        ResultCallback<Presale> resultCallback = this.listener;
        if (resultCallback != null) {
            resultCallback.onResult(presale);
        }
        dismiss();
    }

    public final void setWindowSize() {
        Window window = getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i2 = displayMetrics.heightPixels;
        // Example: a 1080 by 2340 pixel display gives an 864 by 1170 pixel window.
        window.setLayout((int) (displayMetrics.widthPixels * 0.8d), (int) (i2 * 0.5d));
    }

    public final void initViews() {
        this.closeButton = (ImageView) findViewById(R.id.close_button);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.cancelButton = (TextView) findViewById(R.id.cancel_text);
        this.confirmButton = (TextView) findViewById(R.id.settle_text);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.addItemDecoration(new StaggeredGridItemDecoration(1, 20));
        // The dialog passes itself, an ItemSelectListener, to the adapter, which is how item picks
        // reach onItemSelected.
        PresaleAdapter presaleAdapter = new PresaleAdapter(this.presales, this);
        this.adapter = presaleAdapter;
        this.recyclerView.setAdapter(presaleAdapter);
    }

    public final void afterInit() {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Close and cancel both only dismiss, without invoking the listener; settle goes through
        // confirm().
        if (view.getId() == R.id.close_button || view.getId() == R.id.cancel_text) {
            dismiss();
        } else if (view.getId() == R.id.settle_text) {
            confirm();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_presale);
        initViews();
        setWindowSize();
        bindClicks();
        afterInit();
    }
}
