/*
 * Holds a commodity, an options map, several views, a dialog, a callback and two int arrays, all
 * fixed at construction, and on every click passes them together with the clicked view to
 * CommodityCartHelper.addSelectedProcessToCart. The listener keeps no state of its own and does no
 * work of its own.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;

import java.util.Map;

public final class ShareClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // The arguments must follow the helper's parameter order, with the clicked view last.
        CommodityCartHelper.addSelectedProcessToCart(commodity, extras, priceView, activity, dialog, view, flag, positions, sizes, callback, nameView, countView, v);
    }

    /**
     * Each field keeps the reference it is given; positions and sizes are not copied, so the
     * caller's later changes to those arrays show up here.
     */
    public ShareClickListener(Commodity commodity, Map extras, TextView priceView, Activity activity, Dialog dialog, IView view, boolean flag, int[] positions, int[] sizes, CartChangeListener callback, TextView nameView, TextView countView) {
        this.commodity = commodity;
        this.extras = extras;
        this.priceView = priceView;
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
        this.flag = flag;
        this.positions = positions;
        this.sizes = sizes;
        this.callback = callback;
        this.nameView = nameView;
        this.countView = countView;
    }

    public final Commodity commodity;
    public final Map extras;
    public final TextView priceView;
    public final Activity activity;
    public final Dialog dialog;
    public final IView view;
    public final boolean flag;
    public final int[] positions;
    public final int[] sizes;
    public final CartChangeListener callback;
    public final TextView nameView;
    public final TextView countView;
}
