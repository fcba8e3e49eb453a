/*
 * Feeds a text banner with TextInfo items in two layouts: view types 1 and 2 use a text-with-image
 * layout and any other type uses a text-only one. Each item's view type is its getType, reached
 * through getRealData, which turns a banner position into its data item. Binding shows the item's
 * text, or the default text when isNotEmpty fails. Type 1 loads its image from a URL and type 2
 * from a resource.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.TextInfo;
import com.cyvitec.farm_shop.mvp.ui.viewholder.TextBannerHolder;
import com.cyvitec.farm_shop.mvp.ui.viewholder.TextImageBannerHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.util2.StringUtils;
import app.ui.image.ImageLoader2;

import java.util.List;

public class TextBannerAdapter extends BannerAdapter<TextInfo, RecyclerView.ViewHolder> {

    public Context context;
    public List<TextInfo> items;

    public TextBannerAdapter(Context context, List<TextInfo> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return getRealData(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share one layout and holder class. Every other type, 0 included, gets the
        // text-only holder, which matches the default-case cast in onBindView.
        if (viewType == 1) {
            return new TextImageBannerHolder(BannerUtils.getView(parent, R.layout.banner_item_search_text_image));
        } else if (viewType == 2) {
            return new TextImageBannerHolder(BannerUtils.getView(parent, R.layout.banner_item_search_text_image));
        } else {
            return new TextBannerHolder(BannerUtils.getView(parent, R.layout.banner_item_search_text));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, TextInfo data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                TextImageBannerHolder holder1 = (TextImageBannerHolder) holder;
                // When isNotEmpty returns false for the text, getDefaultText is shown in its
                // place.
                if (StringUtils.isNotEmpty(data.getText())) {
                    holder1.textView.setText(data.getText());
                } else {
                    holder1.textView.setText(data.getDefaultText());
                }
                ImageLoader2.load2(context, holder1.imageView, data.getImageUrl());
                break;
            case 2:
                TextImageBannerHolder holder2 = (TextImageBannerHolder) holder;
                if (StringUtils.isNotEmpty(data.getText())) {
                    holder2.textView.setText(data.getText());
                } else {
                    holder2.textView.setText(data.getDefaultText());
                }
                // Type 2 takes its image from a resource id rather than a URL.
                ImageLoader2.loadResource(context, holder2.imageView, data.getImageRes());
                break;
            default:
                TextBannerHolder holder3 = (TextBannerHolder) holder;
                if (StringUtils.isNotEmpty(data.getText())) {
                    holder3.textView.setText(data.getText());
                } else {
                    holder3.textView.setText(data.getDefaultText());
                }
                break;
        }
    }
}
