/*
 * Binds Address rows in a multi-type list. convert reads each holder's view type and sends type 0
 * to a full card with title, contact, address, tag label and checkbox image. It sends type 1 to a
 * single line that shows only the address. View types other than 0 and 1 bind nothing.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Address;

public class SelectAddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {

    /**
     * Passes null as the data list, so the adapter starts with no rows until data is supplied.
     */
    protected SelectAddressAdapter() {
        super(null);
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
        }
    }

    public final void convertFullAddress(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_title, item.getPoiTitle());
        // Java string concatenation turns a null receiver or mobile into the text null, so both
        // values show up in the contact line.
        helper.setText(R.id.tv_contact, item.getReceiveMan() + " " + item.getMobile());
        helper.setText(R.id.tv_address, item.getAddress());
        // setVisible hides with INVISIBLE rather than GONE, so the tag keeps its space when
        // getAddressTag is null.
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
     * Codes 1 to 4 map to the company, home, school and other labels, so 2 gives 家. A null or any
     * other code gives an empty string.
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
        helper.setText(R.id.tv_title, ""+item.getAddress());
    }
}
