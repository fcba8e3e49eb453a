/*
 * Shows a coupon promotion made of a header image, a list of coupon items and an optional action
 * text, over a container painted with the coupon color. The HomeCoupons given to the constructor
 * is read by initViews for the item list, by adjustLayout for the image proportions and by
 * bindData for visibility, image URL and color, so it must be non-null before the dialog is shown.
 * onCreate runs lookup, sizing, listener wiring and binding in that order; setListeners needs the
 * adapter that initViews creates. Taps inside an item open the coupon-use screen, the action text
 * goes to the caller's CouponClickListener, and the close button only dismisses.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.HomeCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.HomeCouponsItem;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeCouponsAdapter;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import app.ui.image.ImageLoader2;
import app.util2.ScreenUtils2;
import app.util2.ViewUtils;

public class CouponDialog2 extends Dialog implements View.OnClickListener {
    public CouponClickListener listener;
    public ConstraintLayout container;
    public ImageView image;
    public RecyclerView recyclerView;
    public HomeCouponsAdapter adapter;
    public TextView actionText;
    public ImageButton closeButton;
    public HomeCoupons coupons;

    public CouponDialog2(Context context, CouponClickListener listener, HomeCoupons coupons) {
        super(context, R.style.api_place_dialog_style);
        this.listener = listener;
        this.coupons = coupons;
    }

    public final void setListeners() {
        closeButton.setOnClickListener(this);
        actionText.setOnClickListener(this);
        // This reacts to clicks on child views inside a row, not on the whole row. It opens the
        // coupon-use screen for that item's coupon id with the fixed arguments 1 and false, then
        // closes the dialog. A null item leaves the dialog open and launches nothing.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
            HomeCouponsItem item = (HomeCouponsItem) adapter1.getItem(position);
            if (item != null) {
                CouponUseActivity.launch(1,
                        item.getCouponId(),
                        false
                );
                dismiss();
            }
        });
    }

    public final void bindData() {
        // A publish type of 1 hides the action text with GONE, so it takes no space. Any other
        // value shows it.
        if (coupons.getPublishType() == 1) {
            actionText.setVisibility(View.GONE);
        } else {
            actionText.setVisibility(View.VISIBLE);
        }

        // A null or empty URL starts no load, and the image view keeps what the layout gives it.
        if (!TextUtils.isEmpty(coupons.getImgUrl()))
            ImageLoader2.load2(getContext(),
                    image,
                    coupons.getImgUrl()
            );

        // only the bottom corners are rounded
        float radii = 50f;
        float[] value = {0f, 0f, 0f, 0f, radii, radii, radii, radii};
        ViewUtils.applyCornerRadii(container,
                coupons.getColor(),
                value
        );
    }

    public final void adjustLayout() {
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

        // The image height is scaled only when both real dimensions are positive, which also keeps
        // the division away from a zero width. For example, real size 800 high by 400 wide gives
        // ratio 2, so an 864-pixel dialog width gives a 1728-pixel image.
        if (coupons.getRealHeight() > 0 && coupons.getRealWidth() > 0) {
            float ratio = coupons.getRealHeight() / coupons.getRealWidth();
            // The height is derived from lp.width, which is set just above, so this step must stay
            // after the window width assignment.
            image.getLayoutParams().height = (int) (lp.width * ratio);
        }
    }

    public final void initViews() {
        container = findViewById(R.id.cl_container);
        image = findViewById(R.id.image);
        recyclerView = findViewById(R.id.recyclerview);
        actionText = findViewById(R.id.action_text);
        closeButton = findViewById(R.id.close_button);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 8 dp is converted to pixels and passed as both spacing arguments of the decoration
        // between coupon rows.
        int space = ScreenUtils2.dpToPx(8);
        recyclerView.addItemDecoration(new SpacesItemDecoration(space, space));
        // The adapter is created here from coupons.getItemList(), which is why setListeners, which
        // attaches to it, must run after initViews.
        adapter = new HomeCouponsAdapter(getContext(), coupons.getItemList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close only dismisses. The action text notifies the listener first and then dismisses.
        // Other ids do nothing here.
        if (id == R.id.close_button) {
            dismiss();
        } else if (id == R.id.action_text) {
            if (listener != null) listener.onClick(v);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);

        initViews();
        adjustLayout();
        setListeners();

        bindData();
    }

    public static class CouponDialogBuilder {
        public Context context;
        public CouponClickListener listener;
        public HomeCoupons coupons;

        public CouponDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * setCoupons must be called before the built dialog is shown, because onCreate
         * dereferences coupons in every setup step.
         */
        public CouponDialog2 build() {
            return new CouponDialog2(context,
                    listener,
                    coupons
            );
        }

        public CouponDialogBuilder setCoupons(HomeCoupons coupons) {
            this.coupons = coupons;
            return this;
        }

        public CouponDialogBuilder setListener(CouponClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public interface CouponClickListener {
        void onClick(View view);
    }
}
