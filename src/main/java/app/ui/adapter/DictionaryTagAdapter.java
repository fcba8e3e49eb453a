/*
 * Renders dictionary options as tags in a flow layout, inflating a fresh view for each option and
 * styling it by its selected flag.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;
import com.zhy.view.flowlayout.FlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class DictionaryTagAdapter extends TagAdapter<DictionaryInfo> {
    public LayoutInflater inflater;

    public DictionaryTagAdapter(List<DictionaryInfo> datas, Activity activity) {
        super(datas);
        // The inflater is taken once, at construction, from the activity passed in.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(FlowLayout parent, int position, DictionaryInfo dictionaryInfo) {
        View view = inflater.inflate(R.layout.item_dictionary, parent, false);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(dictionaryInfo.getOptionName());
        // Selected options get the selected background with white text, and all others the
        // unselected background with grey text, so a redraw after toggling isSelected shows the
        // new state.
        if (dictionaryInfo.isSelected()) {
            textView.setBackgroundResource(R.drawable.bg_btn_select);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            textView.setBackgroundResource(R.drawable.bg_btn_unselect);
            textView.setTextColor(Color.parseColor("#666666"));
        }

        return view;
    }
}
