/*
 * Renders an order's CommoditiesBean lines into item_order_commodity rows. Each row shows the
 * subtotal, unit price, quantity, a bold-styled title with an optional presale tag, the processing
 * method, an image and a gift or voucher badge. The row background depends on the row's layout
 * position, so the list reads as one rounded card split into top, middle and bottom pieces.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityTag;
import com.cyvitec.farm_shop.mvp.ui.widget.TagTextView;

import app.util2.CommodityCardBinder;
import app.util2.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCommodityAdapter extends BaseQuickAdapter<CommoditiesBean, BaseViewHolder> {

    public Context context;
    /**
     * Reused for every presale row: it is cleared and refilled with a single presale tag before
     * each setTagsAndText call.
     */
    public List<CommodityTag> tags = new ArrayList<>();

    public OrderCommodityAdapter(Context context, List<CommoditiesBean> data) {
        super(R.layout.item_order_commodity, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CommoditiesBean item) {

        helper.setText(R.id.money_view, "¥"+item.getSubTotal());
        helper.setText(R.id.price_view, "单价:¥"+item.getPrice());
        helper.setText(R.id.number_view, "数量:"+item.getNum());

        TagTextView textView = helper.getView(R.id.title_tev);
        // A 0.75 stroke with FILL_AND_STROKE thickens the glyphs, giving a bold look without a
        // bold typeface.
        textView.getPaint().setStrokeWidth(0.75f);
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);

        // The title joins the name and the box gauge with a space; for example, "Apple" and "5kg"
        // give "Apple 5kg".
        String name = item.getCommodityName() + " " + item.getBoxGauge();

        // isPresale 0 passes null tags, and any other value adds the presale tag.
        if(item.getIsPresale() == 0){
            textView.setTagsAndText(name, null);
        }else{
            tags.clear();
            tags.add(CommodityCardBinder.createPresaleTag());
            textView.setTagsAndText(name, tags);
        }

        // The processing-method line is hidden when the name is empty, and otherwise shown as
        // 处理方式：name (processing method).
        if (ListUtils.isEmptyString(item.getProcessName())) {
            helper.setGone(R.id.view_process_type, false);
        } else {
            helper.setText(R.id.view_process_type, "处理方式："+item.getProcessName());
            helper.setGone(R.id.view_process_type, true);
        }



        ImageView imageView = helper.getView(R.id.item_image_view);

        // Without a URL, the default drawable is set directly. Glide, using the base class's
        // mContext, runs only when a URL exists, with the same drawable as placeholder and error
        // image.
        if (ListUtils.isEmptyString(item.getImageUrl())) {
            imageView.setImageResource(R.drawable.ic_full_8dp);
        } else {
            Glide.with(mContext).load(item.getImageUrl()).placeholder(R.drawable.ic_full_8dp).error(R.drawable.ic_full_8dp).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

        TextView tv = helper.getView(R.id.type_tv);

        // Type 1 shows 赠品 (gift) and type 2 shows 兑换券 (exchange voucher). Every other type clears
        // and hides the badge, so recycled rows lose any old label.
        switch (item.getCommodityType()) {
            case 1:
                tv.setText("赠品");
                tv.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv.setText("兑换券");
                tv.setVisibility(View.VISIBLE);
                break;
            default:
                tv.setText("");
                tv.setVisibility(View.GONE);
                break;
        }

        // A single row gets the fully rounded border. Otherwise position 0 gets the rounded top,
        // the last position gets the rounded bottom, and all others get the plain middle. With 3
        // rows, that gives 0 top, 1 middle and 2 bottom.
        if (mData.size() == 1) {
            helper.setBackgroundRes(R.id.view_root_constraint, R.drawable.bg_order_border_full_8_white);
        } else {
            if (helper.getLayoutPosition() == 0){
                helper.setBackgroundRes(R.id.view_root_constraint, R.drawable.bg_order_border_top_tb_border_radius_8);
            } else if (helper.getLayoutPosition() == getData().size()-1) {
                helper.setBackgroundRes(R.id.view_root_constraint, R.drawable.bg_order_border_bottom_tb_border_radius_8);
            } else {
                helper.setBackgroundRes(R.id.view_root_constraint, R.drawable.bg_order_border_middle_tb_no_border);
            }
        }

    }
}
