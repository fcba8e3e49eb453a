/*
 * Shows search suggestions while the user types, one row per KeyShopInfo. Each row shows the
 * suggestion's display name, with every occurrence of the current keyword colored red. The keyword
 * is set from outside through setKeyword.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.KeyShopInfo;

import java.util.List;

/**
 * Suggestions while typing on the search entry screen: each row shows a suggestion's display
 * name with the typed keyword marked in red where it occurs.
 */
public class LookKeyAdapter extends BaseQuickAdapter<KeyShopInfo, BaseViewHolder> {
    public final Context context;
    /**
     * Null until setKeyword is called; setting it does not redraw anything, so rows pick up a new
     * keyword only when they are bound again.
     */
    public String keyword;

    public LookKeyAdapter(Context context, List<KeyShopInfo> data) {
        super(R.layout.item_look_key, data);
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder helper, KeyShopInfo item) {
        // A null display name becomes "", so the row shows empty text.
        String name = item.getShowName() == null ? "" : item.getShowName();
        SpannableString text = new SpannableString(name);
        // The empty check also keeps the loop finite, since searching for "" from start plus zero
        // would find the same index forever.
        if (!TextUtils.isEmpty(keyword)) {
            int start = name.indexOf(keyword);
            while (start >= 0) {
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0F3F")), start, start + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so matches never overlap; for "apple apple"
                // and keyword "apple" the spans cover 0 to 5 and 6 to 11, then indexOf returns -1.
                start = name.indexOf(keyword, start + keyword.length());
            }
        }
        helper.setText(R.id.tv_key_name, text);
    }
}
