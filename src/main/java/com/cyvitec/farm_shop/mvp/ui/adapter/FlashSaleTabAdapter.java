/*
 * Binds the time-slot tabs of a flash sale. Each tab shows a day label and a status text, both
 * worked out from the slot's begin, end and current times through CountDownUtils. The checked tab
 * is highlighted.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.FlashTabBean;

import app.misc.base.util.DebugUtils;
import app.util2.CountDownUtils;
import app.util2.DateUtils2;

import java.util.List;

public class FlashSaleTabAdapter extends BaseQuickAdapter<FlashTabBean, BaseViewHolder> {

    public FlashSaleTabAdapter(@Nullable List<FlashTabBean> data) {
        super(R.layout.flash_sale_tab_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FlashTabBean item) {

        TextView date=helper.getView(2131298063);
        TextView info=helper.getView(2131298027);
        // A begin time of 0 marks a slot with no schedule yet: it shows "--" with a stay-tuned
        // text and skips the status check.
        if(item.getBeginTime()==0){
            date.setText("--");
            info.setText("敬请期待");
        }else {
            String debugText = "=item.getCurrentTime()===" + item.getCurrentTime();
            int eventStatus = CountDownUtils.getEventStatus(item.getBeginTime(), item.getEndTime(), item.getCurrentTime());
            // Status 1 shows "--"; 2 shows the day label with an on-sale text; 3 and 4 both show
            // the day label with a starting-soon text, and 3 also logs both timestamps. Any other
            // status sets neither text.
            switch (eventStatus) {
                case 1://已结束
                    date.setText("--");
                    info.setText("已结束");
                    break;
                case 2:
                    date.setText( DateUtils2.getDayLabel(item.getCurrentTime(), item.getBeginTime()));
                    info.setText("抢购中");
                    break;
                case 3:
                    DebugUtils.logDebug(DebugUtils.formatTimestamp(item.getCurrentTime()));
                    DebugUtils.logDebug(DebugUtils.formatTimestamp(item.getBeginTime()));
                    date.setText(DateUtils2.getDayLabel(item.getCurrentTime(), item.getBeginTime()));
                    info.setText("即将开始");
                    break;
                case 4:
                    date.setText( DateUtils2.getDayLabel(item.getCurrentTime(), item.getBeginTime()));
                    info.setText("即将开始");
                    break;
            }
        }
        // Both branches set the date color, the info color and the info background, so a recycled
        // tab never keeps the highlight of a previously checked one.
        if(item.isCheck()){
            date.setTextColor(Color.parseColor("#FF0F3F"));
            info.setTextColor(Color.parseColor("#FFFFFF"));
            info.setBackgroundResource(R.drawable.back_fffff4f5_24_red);
        }else{
            date.setTextColor(Color.parseColor("#333333"));
            info.setTextColor(Color.parseColor("#999999"));
            info.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
