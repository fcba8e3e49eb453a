/*
 * Renders Address rows in one of two layouts, chosen by the view type each item reports. Type 0 is
 * a full selectable row with a radio, a tag label and delivery-dependent styling. Type 1 shows
 * only the address text. The child click on the edit icon is registered for the host to handle.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Address;

import java.util.List;

public class OrderSelectAddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {

    public OrderSelectAddressAdapter(@Nullable List<Address> data) {
        super(data);
        // 0=带地址列表布局  1=只有地址列表布局
        addItemType(0, R.layout.item_order_select_address);
        addItemType(1, R.layout.item_order_select_address_only);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        // View types other than 0 and 1 have no registered layout here, so they bind nothing.
        switch (helper.getItemViewType()) {
            case 0:
                convertAddress(helper, item);
                break;
            case 1:
                convertAddressOnly(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 地址标签
     */
    public final String getAddressTagName(Integer addressType) {
//        地址标签（1:公司2:家3:学校4:其它）
        String addressTypeName = "";
        if (null != addressType) {
            switch (addressType) {
                case 1:
                    addressTypeName = "公司";
                    break;
                case 2:
                    addressTypeName = "家";
                    break;
                case 3:
                    addressTypeName = "学校";
                    break;
                case 4:
                    addressTypeName = "其它";
                    break;
            }
        }
        return addressTypeName;
    }

    /**
     * 选取地址列表布局
     */
    public final void convertAddress(BaseViewHolder helper, Address item) {
        TextView tvName = helper.getView(R.id.tv_poi_title);
        TextView tvDetail = helper.getView(R.id.tv_detail_address);
        tvName.setText(item.getPoiTitle());
        // Province, city, district and street are joined with no separator between the parts.
        tvDetail.setText(item.getProvinceName() + item.getCityName() + item.getDistrictName() + item.getAddress());
        // The label is shown whenever a tag code exists, so an unmapped code such as 5 shows a
        // visible but empty label.
        helper.setVisible(R.id.btn_address_tag, item.getAddressTag() != null);
        helper.setText(R.id.btn_address_tag, getAddressTagName(item.getAddressTag()));
        ImageView ivAddressSelected = helper.getView(R.id.iv_item_select_address_selected);
        // Both branches set an image, so a reused holder never keeps a stale radio state.
        if (item.isChecked()) {
            ivAddressSelected.setImageResource(R.drawable.radio_on);
        } else {
            ivAddressSelected.setImageResource(R.drawable.radio_off);
        }
        // 暂不配送的地址
        if (item.getDeliveryFlag() == 3) {
            // Delivery flag 3 greys the row, removes the radio and shows the edit icon
            // (setGone(id, true) shows a view). Every other flag restores the radio and hides the
            // icon, since holders are reused.
            ivAddressSelected.setVisibility(View.GONE);
            tvName.setTextColor(Color.parseColor("#999999"));
            tvDetail.setTextColor(Color.parseColor("#999999"));
            helper.setGone(R.id.iv_item_select_address_edit, true);
        } else {
            ivAddressSelected.setVisibility(View.VISIBLE);
            tvName.setTextColor(Color.parseColor("#333333"));
            tvDetail.setTextColor(Color.parseColor("#333333"));
            helper.setGone(R.id.iv_item_select_address_edit, false);
        }
        // Edit taps reach the adapter's child-click listener. A gone icon gets no taps, so only
        // rows whose flag is 3 can fire it.
        helper.addOnClickListener(R.id.iv_item_select_address_edit);
    }

    /**
     * 管理地址列表布局
     */
    public final void convertAddressOnly(BaseViewHolder helper, Address item) {
        // Prefixing "" turns the address value into a String before it is set as text.
        helper.setText(R.id.tv_poi_title, "" + item.getAddress());
    }

}
