/*
 * Binds Address rows in five layouts for picking a shop or a delivery address, with one layout per
 * view type registered in the constructor. convert sends type 0 to a full address card, 1 to a
 * plain address line, 2 to an address line with change and delete buttons, 3 to a map search
 * result and 4 to an empty-state row with an optional action. The buttons and the action text are
 * registered as child clicks. The hosting screen therefore handles those taps through the
 * adapter's item-child click listener, which receives the row position.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Address;

import app.util2.ResourceUtils;

import java.util.List;

public class SelectShopAndAddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {
    public SelectShopAndAddressAdapter(@Nullable List<Address> data) {
        super(data);
        addItemType(0, R.layout.item_select_address);
        addItemType(1, R.layout.item_select_shop_name);
        addItemType(2, R.layout.item_select_address_short);
        addItemType(3, R.layout.adapter_poi_search);
        addItemType(4, R.layout.item_select_address_no_address);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        switch (helper.getItemViewType()){
            case 0:
                convertFullAddress(helper, item);
                break;
            case 1:
                convertAddressOnly(helper, item);
                break;
            case 2:
                convertAddressWithButtons(helper, item);
                break;
            case 3:
                convertPoiAddress(helper, item);
                break;
            case 4:
                convertNoAddress(helper, item);
                break;
        }
    }

    /**
     * Contact is the receiver and mobile joined by a space. The tag goes INVISIBLE rather than
     * GONE when absent, and the checkbox image follows isChecked.
     */
    public final void convertFullAddress(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title, item.getPoiTitle());
        helper.setText(R.id.tv_contact, item.getReceiveMan() + " " + item.getMobile());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setVisible(R.id.tv_addressTag, item.getAddressTag() != null);
        helper.setText(R.id.tv_addressTag, getAddressTagLabel(item.getAddressTag()));

        ImageView iv_select = helper.getView(R.id.iv_select);
        if (item.isChecked()) {
            iv_select.setImageResource(R.mipmap.icon_checkbox_selected);
        } else {
            iv_select.setImageResource(R.mipmap.icon_checkbox_normal);
        }
    }

    /**
     * Codes 1 to 4 map to company, home, school and other. Null or any unknown code yields an
     * empty label, which leaves the tag blank.
     */
    public final String getAddressTagLabel(Integer tag) {
        if (tag != null) {
            switch (tag) {
                case 1:
                    return "公司";
                case 2:
                    return "家";
                case 3:
                    return "学校";
                case 4:
                    return "其它";
            }
        }
        return "";
    }

    public final void convertAddressOnly(BaseViewHolder helper, Address item) {
        // Concatenating with an empty string makes a null address show as the text null instead of
        // clearing the view.
        helper.setText(R.id.tv_title, ""+item.getAddress());
    }

    public final void convertAddressWithButtons(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title, ""+item.getAddress());
        // Registers tv_change and iv_delete for child-click callbacks, so the listener can tell
        // which button and which row was tapped.
        helper.addOnClickListener(R.id.tv_change);
        helper.addOnClickListener(R.id.iv_delete);
    }

    public final void convertPoiAddress(BaseViewHolder helper, Address item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_address = helper.getView(R.id.tv_address);
        tv_title.setText(item.getPoiTitle());
        tv_address.setText(item.getAddress());
        // POI rows show the title in the primary dark colour with the address lighter. Plain rows
        // swap this, using black for the title and the primary dark colour for the address.
        if (item.isPoiAddress()) {
            tv_title.setTextColor(ResourceUtils.getColor(tv_title.getContext(), R.color.colorPrimaryDark));
            tv_address.setTextColor(ResourceUtils.getColor(tv_title.getContext(), R.color.textColorBlackLight1));
        } else {
            tv_title.setTextColor(ResourceUtils.getColor(tv_title.getContext(), R.color.textColorBlack));
            tv_address.setTextColor(ResourceUtils.getColor(tv_title.getContext(), R.color.colorPrimaryDark));
        }
    }

    public final void convertNoAddress(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title, ""+item.getAddress());

        // Types 1 to 3 set the action text (log in, add address, enable location) and show it, and
        // type 4 hides it. Any other value leaves the text and visibility that a recycled view
        // last had. The click is registered in every case.
        if (item.getNoAddressType() == 1) {
            helper.setText(R.id.tv_action, "去登录");
            helper.setGone(R.id.tv_action, true);
        } else if (item.getNoAddressType() == 2) {
            helper.setText(R.id.tv_action, "新增地址");
            helper.setGone(R.id.tv_action, true);
        } else if (item.getNoAddressType() == 3) {
            helper.setText(R.id.tv_action, "开启定位");
            helper.setGone(R.id.tv_action, true);
        } else if (item.getNoAddressType() == 4) {
            helper.setGone(R.id.tv_action, false);
        }

        helper.addOnClickListener(R.id.tv_action);
    }
}
