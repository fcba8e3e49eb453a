/*
 * Shows a bottom sheet for one commodity that lists its promotions and coupons in a RecyclerView,
 * and sends clicks either to CouponUseActivity or back to the owning CommodityActivity. onCreate
 * sets the layout, then wires views, sizes the window, binds listeners and loads data, in that
 * order because each step uses fields set by the one before it. buildDiscountItems flattens the
 * commodity into a typed list: type 0 rows are section titles, type 1 rows are promotions that
 * react to whole-row clicks, and type 2 rows wrap a Coupon and react to child-view clicks. The
 * coupon rows share the Coupon objects held by the commodity, so flags set here change those
 * objects as well.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityDiscountItem;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityDiscountAdapter;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;

import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener {

    /**
     * Requests to claim an unreceived coupon are handed to this activity's receiveCoupon.
     */
    public CommodityActivity activity;
    public Commodity commodity;
    public RecyclerView recyclerView;
    public ImageView closeButton;
    /**
     * The list last given to the adapter by setDiscountData; it is rebuilt whole on each call.
     */
    public List<CommodityDiscountItem> items;
    public CommodityDiscountAdapter adapter;


    public CouponDialog(CommodityActivity activity, Commodity commodity) {
        super(activity, R.style.bottom_dialog);
        this.activity = activity;
        this.commodity = commodity;
    }

    /**
     * Must run after setContentView, because both lookups read the inflated layout; the adapter
     * starts with no data and is filled by loadData.
     */
    public final void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        closeButton = findViewById(R.id.close_button);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommodityDiscountAdapter(null, 2);
        recyclerView.addItemDecoration(new ListSpacesItemDecoration(20));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Takes the full width and 80 percent of the display height, truncated to an int, anchored at
     * the bottom; a 2000 px tall display gives 1600 px.
     */
    public final void setupWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.8));
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Whole-row clicks act only on promotion rows, and child-view clicks act only on coupon rows,
     * so title rows fall through both checks.
     */
    public final void bindListeners() {
        closeButton.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityDiscountItem item = (CommodityDiscountItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // 优惠活动
                if (item.getItemType() == 1) {
                    // Opens the promotion by the id copied from the commodity's promotion id, then
                    // closes the sheet.
                    CouponUseActivity.launch(3, item.getId(), false);
                    dismiss();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityDiscountItem item = (CommodityDiscountItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // 优惠券
                if (item.getItemType() == 2) {
                    handleCouponClick(item, view, position);
                }
            }
        });
    }

    public final void loadData() {
        setDiscountData(commodity);
    }

    /**
     * Clicking mainView or moreIV flips the coupon's expanded flag and redraws only that row. The
     * tv_icon view opens the coupon and closes the sheet when the coupon is already held (had is
     * true, which buildDiscountItems sets for the unused list); otherwise it asks the activity to
     * claim it and leaves the sheet open.
     */
    public final void handleCouponClick(CommodityDiscountItem item, View view, int position) {
        Coupon coupon = (Coupon) item.getData();
        if (coupon == null) {
            return;
        }
        if (view.getId() == R.id.mainView || view.getId() == R.id.moreIV) {
            coupon.setShowMore(!coupon.isShowMore());
            adapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.tv_icon) {
            if (coupon.isHad()) {
                CouponUseActivity.launch(1, coupon.getCouponId(), false);
                dismiss();
            } else {
                activity.receiveCoupon(coupon);
            }
        }
    }

    /**
     * Returns an empty list for a null commodity. Promotion rows come first, and their title row
     * is inserted at index 0 only when at least one promotion exists; then come the unreceived and
     * the unused coupon sections, each with its own title and added only when its list is
     * non-empty. For example, one promotion, two unreceived coupons and no unused ones give five
     * rows: title, promotion, title, coupon, coupon.
     */
    public final List<CommodityDiscountItem> buildDiscountItems(Commodity commodity) {
        List<CommodityDiscountItem> list = new ArrayList<>();
        if (commodity == null) {
            return list;
        }
        // 优惠活动
        if (StringUtils.isNotEmpty(commodity.getPromotionTips())) {
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(1);
            item.setTitle(commodity.getPromotionTips());
            item.setSubTitle("促销");
            item.setId(commodity.getPromotionId());
            list.add(item);
        }
        if (StringUtils.isNotEmpty(commodity.getPromotionTipsThird())) {
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(1);
            item.setTitle(commodity.getPromotionTipsThird());
            item.setSubTitle("促销");
            item.setId(commodity.getPromotionThirdId());
            list.add(item);
        }
        // 优惠活动标题
        if (!list.isEmpty()) {
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(0);
            item.setTitle("优惠活动");
            list.add(0, item);
        }

        // 领取优惠券
        if (commodity.getUnreceivedList() != null && !commodity.getUnreceivedList().isEmpty()) {
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(0);
            item.setTitle("领取优惠券");
            list.add(item);
            for (Coupon coupon : commodity.getUnreceivedList()) {
                // Resets the expanded state and marks these coupons as not held, which decides
                // what tv_icon does in handleCouponClick.
                coupon.setShowMore(false);
                coupon.setHad(false); // 是否是已领取优惠券
                CommodityDiscountItem couponItem = new CommodityDiscountItem();
                couponItem.setItemType(2);
                couponItem.setData(coupon);
                list.add(couponItem);
            }
        }

        // 可使用优惠券
        if (commodity.getUnusedList() != null && !commodity.getUnusedList().isEmpty()) {
            CommodityDiscountItem item = new CommodityDiscountItem();
            item.setItemType(0);
            item.setTitle("可用优惠券");
            list.add(item);
            for (Coupon coupon : commodity.getUnusedList()) {
                // Coupons from the unused list are marked held, so tv_icon opens them instead of
                // claiming them.
                coupon.setShowMore(false);
                coupon.setHad(true); // 是否是已领取优惠券
                CommodityDiscountItem couponItem = new CommodityDiscountItem();
                couponItem.setItemType(2);
                couponItem.setData(coupon);
                list.add(couponItem);
            }
        }
        return list;
    }

    /**
     * Replaces the adapter's whole data set, so every coupon's expanded state is reset to
     * collapsed by buildDiscountItems.
     */
    public void setDiscountData(Commodity commodity) {
        items = buildDiscountItems(commodity);
        adapter.setNewData(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.dialog_coupon);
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
