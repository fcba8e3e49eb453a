/*
 * Binds a list of Address entries to a multi-type list and picks one of two layouts for each row
 * by its view type: type 0 draws a full address card and type 1 shows only the address text. For a
 * full card, bindAddressItem first resets the optional views to hidden. It then picks the card
 * background from getIsTop and fills the fields by getDeliveryFlag. The selectionMode flag, set
 * through setSelectionMode, decides whether delivery-flag-2 rows show a clickable more icon. The
 * tag label comes from a lazily built list indexed by getAddressTag.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址
 */

public class AddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {

    /**
     * When true, rows with delivery flag 2 remove the more icon instead of showing it clickable.
     * Changing it does not refresh the list, so rows already on screen change only when they are
     * rebound.
     */
    public boolean selectionMode;

    public AddressAdapter(@Nullable List<Address> data) {
        super(data);
        // These two numbers must match the types the items report, since convert switches on the
        // same values.
        addItemType(0, R.layout.item_my_address_1);
        addItemType(1, R.layout.textview_item_1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Address item) {
        // A view type other than 0 or 1 matches no case, so the row is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                bindAddressItem(helper, item);
                break;
            case 1:
                bindSimpleItem(helper, item);
                break;
        }
    }

    public final void bindSimpleItem(BaseViewHolder helper, Address item) {
        // Concatenating with "" turns a null address into the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.tv_myaddress_tag, "" + item.getAddress());
    }

    public final void bindAddressItem(BaseViewHolder helper, Address item) {
        // Recycled holders keep the state of their previous item, so every optional view is hidden
        // first. setVisible(false) makes a view invisible but keeps its space, while
        // setGone(false) removes the radio button from the layout.
        helper.setVisible(R.id.rl_item_myaddr_time, false);
        helper.setVisible(R.id.tv_myaddr_store, false);
        helper.setGone(R.id.rb_myaddr_checked, false);
        helper.setVisible(R.id.iv_myaddr_select, false);
        helper.setVisible(R.id.tv_add_time, false);
        helper.setVisible(R.id.tv_myaddr_detail, false);

        RelativeLayout bg = helper.getView(R.id.fl_item_my_address_bg);

        // isTop values 1 to 4 choose the card background; any other value keeps whatever
        // background the recycled view last had.
        switch (item.getIsTop()) {
            case 1:
                bg.setBackgroundResource(R.drawable.ic_address_bg_1);
                break;
            case 2:
                bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case 3:
                bg.setBackgroundResource(R.drawable.ic_address_bg_3);
                break;
            case 4:
                bg.setBackgroundResource(R.drawable.bg_gradient_1d38a5_1d6fc8);
                break;
        }

        // The buy link needs both conditions, e.g. flag 5 with isTop 3 shows it, while flag 5 with
        // isTop 1 hides it.
        if (item.getDeliveryFlag() == 5 && item.getIsTop() == 3) {
            helper.getView(R.id.tv_item_myaddr_to_buy).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_item_myaddr_to_buy).setVisibility(View.GONE);
        }

        // Flag 1 shows title, address and a clickable add-time view. Flag 2 shows tag, whole
        // address and receiver with mobile. Flag 5 shows title and address only. Other flags set
        // none of these texts.
        switch (item.getDeliveryFlag()) {
            case 1:
                helper.setGone(R.id.tv_myaddr_add_detail, false);
                helper.setText(R.id.tv_myaddr_select_title, item.getPoiTitle());
                helper.setText(R.id.tv_myaddr_select_detail, item.getAddress());
                helper.setVisible(R.id.tv_add_time, true);
                // The tap reaches the adapter's child click listener, which tells views apart by
                // this id.
                helper.addOnClickListener(R.id.tv_add_time);
                break;

            case 2:
                // In selection mode the more icon is removed from the layout, not just made
                // invisible.
                if (selectionMode) {
                    helper.setGone(R.id.iv_myaddr_select, false);
                } else {
                    helper.setVisible(R.id.iv_myaddr_select, true);
                    helper.addOnClickListener(R.id.iv_myaddr_select);
                    helper.setImageResource(R.id.iv_myaddr_select, R.drawable.ic_more_list);
                }
                SmoothRadioButton selectedCk = (SmoothRadioButton) helper.getView(R.id.rb_myaddr_checked);
                selectedCk.setClickable(true);

                helper.setVisible(R.id.tv_myaddr_store, item.getAddressTag() != null);
                // The tag number indexes getTagNames, e.g. tag 3 reads index 3. Indexes 5 to 9
                // share one placeholder label, and a tag below 0 or above 9 makes get throw
                // IndexOutOfBoundsException.
                helper.setText(R.id.tv_myaddr_store, item.getAddressTag() == null ? "" : getTagNames().get(item.getAddressTag()));

                helper.setText(R.id.tv_myaddr_select_title, item.getPoiTitle());
                helper.setGone(R.id.tv_myaddr_add_detail, true);
                helper.setText(R.id.tv_myaddr_add_detail, item.getWholeAddress());
                // Receiver and mobile are joined by one space; a null part prints as "null".
                helper.setText(R.id.tv_myaddr_select_detail, item.getReceiveMan() + " " + item.getMobile());
                break;
            case 5:
                helper.setGone(R.id.tv_myaddr_add_detail, false);
                helper.setText(R.id.tv_myaddr_select_title, item.getPoiTitle());
                helper.setText(R.id.tv_myaddr_select_detail, item.getAddress());
                break;
        }

    }


    /**
     * Label cache for address tags, filled on the first getTagNames call and reused afterwards.
     */
    public List<String> tagNames;

    public List<String> getTagNames() {
        // Built once with ten entries at indexes 0 to 9, where index 0 is an empty label for tag
        // 0.
        if (tagNames == null) {
            tagNames = new ArrayList<>();
            tagNames.add("");
            tagNames.add("公司");
            tagNames.add("家");
            tagNames.add("学校");
            tagNames.add("其他");
            tagNames.add("未知");
            tagNames.add("未知");
            tagNames.add("未知");
            tagNames.add("未知");
            tagNames.add("未知");
        }
        return tagNames;
    }

    public void setSelectionMode(boolean mode) {
        selectionMode = mode;
    }
}
