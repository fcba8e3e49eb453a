package cn.bingoogolapple.transformerstip;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for BGATransformersTip (not served; the tree names it by the R8 name c.a.b.b_2, and its
 * identity is judged from its shape and package order): a popup tip built from a layout and shown
 * below an anchor view, centred on it and moved by the offsets. The background dim is kept but
 * not drawn.
 */
public abstract class TransformersTip {
    private final View anchorView;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int tipGravity;
    private int offsetXDp;
    private int offsetYDp;
    private boolean backgroundDim;

    public TransformersTip(View anchorView, int layoutResId) {
        this.anchorView = anchorView;
        contentView = LayoutInflater.from(anchorView.getContext()).inflate(layoutResId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView(contentView);
    }

    /** Called once with the inflated layout. */
    public abstract void initView(View contentView);

    /** Where the tip sits; the tree asks below the anchor, centred (144). */
    public TransformersTip setTipGravity(int tipGravity) {
        this.tipGravity = tipGravity;
        return this;
    }

    public TransformersTip setTipOffsetXDp(int offsetXDp) {
        this.offsetXDp = offsetXDp;
        return this;
    }

    public TransformersTip setTipOffsetYDp(int offsetYDp) {
        this.offsetYDp = offsetYDp;
        return this;
    }

    public TransformersTip setBackgroundDimEnabled(boolean backgroundDim) {
        this.backgroundDim = backgroundDim;
        return this;
    }

    public TransformersTip setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        popupWindow.setOutsideTouchable(dismissOnTouchOutside);
        popupWindow.setFocusable(dismissOnTouchOutside);
        return this;
    }

    public void show() {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchorView.getWidth() - contentView.getMeasuredWidth()) / 2 + dp(offsetXDp);
        popupWindow.showAsDropDown(anchorView, x, dp(offsetYDp));
    }

    public void dismissTip() {
        popupWindow.dismiss();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, anchorView.getResources().getDisplayMetrics());
    }
}
