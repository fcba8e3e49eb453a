/*
 * Fills a coupon list row from a Coupon and a page type, and builds the flattened
 * header-and-coupon list for the points exchange page. bindCoupon first writes the texts and
 * price, then the expand and check state. It then hides every action view before a switch on type
 * shows only what that page needs, and finally registers child clicks for the adapter.
 * buildExchangeItems turns member-level groups into one list whose itemType and bgType values tell
 * the adapter which layout and background each row uses.
 */
package app.util2;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.CouponExchangeItem;
import com.cyvitec.farm_shop.mvp.model.entity.VipLevelCoupons;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠卷卡片绑定工具类
 *
 * 提供统一的优惠卷列表项绑定方法，支持多种页面场景
 */
public class CouponCardBinder {

    /**
     * 绑定优惠卷到Adapter ViewHolder
     *
     * @param holder BaseViewHolder实例
     * @param data   Coupon数据对象
     * @param type   页面场景类型（1-4）
     */
    public static void bindCoupon(BaseViewHolder holder, Coupon data,int type) {
        // ==================== 数据绑定 ====================
        holder.setText(R.id.tv_per_unit, data.getCouponAmountTips());
        // 优惠卷名称
        holder.setText(R.id.tv_product_name, data.getCouponName());

        // 适用范围（shopTypeTips 或 businessTypeStr）
        if (TextViewUtils.isNotEmpty( data.getShopTypeTips())) {
            // The scope text prefers shopTypeTips, then businessTypeStr, and is otherwise cleared
            // so a recycled row shows nothing from an earlier coupon. The validity text below uses
            // the same fallback, with availableTime first and then couponDate.
            holder.setText(R.id.tv_product_desc, data.getShopTypeTips());
        } else if (TextViewUtils.isNotEmpty(data.getBusinessTypeStr())) {
            holder.setText(R.id.tv_product_desc, data.getBusinessTypeStr());
        }else {
            holder.setText(R.id.tv_product_desc, "");
        }

        // 有效期（availableTime 或 couponDate）
        if (TextViewUtils.isNotEmpty(data.getAvailableTime())) {

            holder.setText(R.id.tv_validity, data.getAvailableTime());
        } else if (TextViewUtils.isNotEmpty(data.getCouponDate())) {

            holder.setText(R.id.tv_validity, data.getCouponDate());
        }else {
            holder.setText(R.id.tv_validity, "");
        }


        // 优惠金额显示（满减券显示减免金额，其他类型显示字符串资源）
        TextView tvPrice = holder.getView(R.id.tv_price_value);
        String displayValue;
        // Only couponClass 1 shows the reduce amount; every other class shows the
        // convenience_store_tips string instead of a number.
        if (1 == data.getCouponClass()) {
            // 满减券：显示金额
            displayValue = data.getReduceAmount();
        } else {
            displayValue = ResourceUtils.getString(holder.itemView.getContext(), R.string.convenience_store_tips);
        }
        tvPrice.setText(displayValue);

        // 根据文字长度调整字体大小
        if (tvPrice.getText().toString().length() > 2) {
            // Text longer than two characters drops from 35 to 25 sp, the TextView default unit.
            // Example: "50" stays at 35, while "100" uses 25.
            tvPrice.setTextSize(25);
        }else {
            tvPrice.setTextSize(35);
        }
        // ==================== 展开/收起状态 ====================
        if (data.isShowMore()) {
            // setGone(id, true) shows a view and false hides it. An expanded coupon therefore
            // shows its description with the up arrow and a different card background. The
            // description text is set only when the coupon is expanded.
            holder.setGone(R.id.couponDescTV, true);
            // 绑定详细描述内容
            holder.setText(R.id.couponDescTV,data.getCouponDesc());
            holder.setImageResource(R.id.moreIV, R.mipmap.up_icon);
            holder.setBackgroundRes(R.id.bgView, R.drawable.item_white_12_sp);
        } else {
            holder.setGone(R.id.couponDescTV, false);
            holder.setImageResource(R.id.moreIV, R.mipmap.down_icon);
            holder.setBackgroundRes(R.id.bgView, R.drawable.item_13_6_sp);
        }

        // ==================== 优惠券类型样式 ====================
        if (data.getCouponClass() == 1) {
            // 满减券：显示满减标签
            holder.setVisible(R.id.conditionTv, true);
            holder.setTextColor(R.id.tv_price_value, Color.parseColor("#FF5733"));
        } else {
            // 其他类型：隐藏满减标签
            holder.setVisible(R.id.conditionTv, false);
            holder.setTextColor(R.id.tv_price_value, Color.parseColor("#FF5733"));

        }

        // ==================== 选中状态 ====================
        if (data.isChecked()) {
            // The card border follows isChecked for every type; case 3 below sets the same
            // backgrounds again together with the checkbox image.
            holder.setBackgroundRes(R.id.cardView, R.drawable.item_stroke_13_6_sp);
        } else {
            holder.setBackgroundRes(R.id.cardView, R.drawable.item_normal_13_6_sp);
        }



            //重置不可用状态
            holder.setGone(R.id.reasonTV, false);
        // These four views are hidden first so each type shows only what its case turns on.
        // Without this reset, a recycled row could keep another type's button or reason text.
        holder.setGone(R.id.itemCheckBox, false);//选中

            // ==================== 操作按钮（根据type显示不同按钮）====================
            // 重置按钮显示状态
        holder.setGone(R.id.exchangeTV, false);//积分
        holder.setGone(R.id.tv_icon, false);//去使用，领取，立即兑换，已兑完

            // Type 4 shows the points cost and exchange state, type 3 shows a checkbox and
            // availability reason, type 2 shows a use-or-claim button, and type 1 shows a claim
            // button. Any other type leaves all four action views hidden.
            switch (type) {
                case 4: // 积分商城
                    holder.setGone(R.id.exchangeTV, true);
                    holder.setGone(R.id.tv_icon, true);
                    // The points cost is the coupon price followed by "积分". Every exchange status
                    // except 3 also shows reasonTV. A status outside 1 to 4 leaves tv_icon's text
                    // as an earlier bind left it.
                    holder.setText(R.id.exchangeTV, data.getPrice() + "积分");

                    // 根据兑换状态设置按钮
                    switch (data.getExchangeStatus()) {
                        case 1: // 待解锁
                            holder.setText(R.id.tv_icon, "待解锁");
                            holder.setGone(R.id.reasonTV, true);
                            break;

                        case 2: // 积分不足
                            holder.setText(R.id.tv_icon, "积分不足");
                            holder.setGone(R.id.reasonTV, true);
                            break;

                        case 3: // 立即兑换
                            holder.setText(R.id.tv_icon, "立即兑换");
                            break;

                        case 4: // 已兑完
                            holder.setText(R.id.tv_icon, "已兑完");
                            holder.setGone(R.id.reasonTV, true);
                            break;
                    }
                    break;
            case 3:
                holder.setGone(R.id.itemCheckBox, true);
                if (data.isChecked()) {
                    holder.setImageResource(R.id.itemCheckBox, R.mipmap.already_select);
                    holder.setBackgroundRes(R.id.cardView, R.drawable.item_stroke_13_6_sp);

                } else {
                    holder.setImageResource(R.id.itemCheckBox,R.mipmap.no_select);
                    holder.setBackgroundRes(R.id.cardView, R.drawable.item_normal_13_6_sp);
                }

                // reasonTV appears only for unavailable coupons, whether or not they are checked.
                if (data.isAvailable()) {
                    holder.setGone(R.id.reasonTV, false);
                } else {
                    holder.setGone(R.id.reasonTV, true);
                }
                break;

                case 2:
                    holder.setGone(R.id.tv_icon, true);
                    // A coupon the user already holds shows the use button regardless of
                    // quantities; otherwise the same claim rule as type 1 applies.
                    if (data.isHad()) {
                        holder.setText(R.id.tv_icon, "去使用");
                        holder.setTextColor(R.id.tv_icon,Color.parseColor("#FFFFFF"));
                        holder.setBackgroundRes(R.id.tv_icon, R.drawable.btn_ro9_2ff5733);
                        holder.setGone(R.id.reasonTV, false);
                    }else {
                        //可领
                        if (data.getLimitQuantity() > 0&&(data.getTotalGetQuantity()<data.getTotalQuantity())) {
                            // A coupon is claimable when it has a positive per-user limit and
                            // stock left. Example: limit 2, total 100, claimed 99 shows "领取".
                            // Claimed 100, or a limit of 0, shows the grey "已领完" together with the
                            // reason view.
                            holder.setText(R.id.tv_icon, "领取");
                            holder.setTextColor(R.id.tv_icon,Color.parseColor("#FFFFFF"));
                            holder.setBackgroundRes(R.id.tv_icon, R.drawable.btn_ro9_2ff5733);
                            holder.setGone(R.id.reasonTV, false);

                        } else {
                            holder.setText(R.id.tv_icon, "已领完");
                            holder.setTextColor(R.id.tv_icon,Color.parseColor("#999999"));
                            holder.setBackgroundRes(R.id.tv_icon,  R.drawable.item_stroke_9_9_9_9_sp);
                            holder.setGone(R.id.reasonTV, true);

                        }
                    }
                    break;
                // Same claim rule as the not-held branch of type 2, but with no use button.
                case 1:
                    holder.setGone(R.id.tv_icon, true);
                    //可领
                    if (data.getLimitQuantity() > 0&&(data.getTotalGetQuantity()<data.getTotalQuantity())) {
                        holder.setText(R.id.tv_icon, "领取");
                        holder.setTextColor(R.id.tv_icon,Color.parseColor("#FFFFFF"));
                        holder.setBackgroundRes(R.id.tv_icon, R.drawable.btn_ro9_2ff5733);
                        holder.setGone(R.id.reasonTV, false);

                    } else {
                        holder.setText(R.id.tv_icon, "已领完");
                        holder.setTextColor(R.id.tv_icon,Color.parseColor("#999999"));
                        holder.setBackgroundRes(R.id.tv_icon,  R.drawable.item_stroke_9_9_9_9_sp);
                        holder.setGone(R.id.reasonTV, true);

                    }
                    break;
            }

        // ==================== 点击监听器 ====================
        // 展开/收起
        holder.addOnClickListener(R.id.mainView);
        // 开关
        holder.addOnClickListener(R.id.moreIV);
        // 操作按钮
        holder.addOnClickListener(R.id.tv_icon);
    }


    /**
     * 构建积分兑换列表
     *
     * @param vipLevels VipLevelCoupons 分组数据列表
     * @return CouponExchangeItem 列表
     */
    public static List<CouponExchangeItem> buildExchangeItems(List<VipLevelCoupons> vipLevels) {
        List<CouponExchangeItem> items = new ArrayList<>();

        // Null or empty input returns a new empty list, never null.
        if (vipLevels == null || vipLevels.isEmpty()) {
            return items;
        }

        for (int i = 0; i < vipLevels.size(); i++) {
            VipLevelCoupons group = vipLevels.get(i);
            // Groups without coupons are skipped entirely, so an empty member level gets no header
            // row.
            if (group.getCouponList() == null || group.getCouponList().isEmpty()) {
                continue;
            }

            // 头部项
            CouponExchangeItem headerItem = new CouponExchangeItem();
            // Header rows use itemType 0 and bgType 1. They carry the member level and a title
            // made of the member name plus "兑换专区".
            headerItem.setBgType(1);
            headerItem.setItemType(0);
            headerItem.setTitle(group.getMemberName() + "兑换专区");
            headerItem.setLevel(group.getMemberLevel());
            items.add(headerItem);

            // 数据项
            for (int j = 0; j < group.getCouponList().size(); j++) {
                CouponExchangeItem couponItem = new CouponExchangeItem();

                // 确定背景类型（中间/尾项）
                if (j == group.getCouponList().size() - 1) {
                    // The last coupon of a group gets bgType 3 and the others get bgType 2.
                    // Example: three coupons give 2, 2, 3, and a single coupon gets 3 directly
                    // after its header.
                    couponItem.setBgType(3); // 尾项
                } else {
                    couponItem.setBgType(2);   // 中间项
                }

                // Coupon rows use itemType 2 and also carry the group's member level, so each row
                // has its level without looking back to the header.
                couponItem.setItemType(2);
                couponItem.setData(group.getCouponList().get(j));
                couponItem.setLevel(group.getMemberLevel());
                items.add(couponItem);
            }
        }
        return items;
    }

}
