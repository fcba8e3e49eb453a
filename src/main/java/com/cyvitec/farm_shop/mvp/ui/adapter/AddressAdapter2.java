/*
 * Binds each Address to one row showing its title and address, with the default marker shown only
 * for the item whose current tag equals 1.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Address;

import java.util.List;

public class AddressAdapter2 extends BaseQuickAdapter<Address, BaseViewHolder>{

    public AddressAdapter2(List<Address> data){
        super(R.layout.item_my_address_2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Address item) {
        //是否是当前地址
        if(item.getCurrentTag() == 1){
            // Both branches set the marker because rows are recycled; any current tag other than 1
            // removes the marker from the layout.
            helper.setGone(R.id.rl_psmethod_default,true);
        }else{
            helper.setGone(R.id.rl_psmethod_default,false);
        }

        helper.setText(R.id.tv_psmethod_address_title, item.getPoiTitle());
        helper.setText(R.id.tv_psmethod_address_subtitle, item.getAddress());
    }
}
