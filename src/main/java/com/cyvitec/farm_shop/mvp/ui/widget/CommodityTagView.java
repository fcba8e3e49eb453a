/*
 * Turns a list of CTag entries into tag views shown on one line of a flow layout. setData stores
 * the list, and rebuildTags drops the old views and builds one view per tag through createTagItem,
 * skipping null tags and tags with empty text. Then layoutTags hides the layout when nothing was
 * built, or hands the views to setAllViews. Item type 1 gets a title-plus-text layout and every
 * other type gets a coloured text tag. setupLayout must run first, because it creates the shared
 * layout params and the view list.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.library.AutoFlowLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CTag;

import lib.common.core.text.RegexUtils;
import base.app.ui.view.style.ViewStyleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品标签
 **/

public class CommodityTagView extends AutoFlowLayout {

    public List<CTag> tags;
    public List<View> tagViews;
    public LinearLayout.LayoutParams layoutParams;
    public boolean invisible;

    public CommodityTagView(Context context) {
        super(context);
        invisible = false;
        setupLayout();
    }

    public CommodityTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        invisible = false;
        setupLayout();
    }

    public CommodityTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        invisible = false;
        setupLayout();
    }

    /**
     * The text colour is applied only when it matches a #-prefixed 3, 6 or 8 digit hex pattern;
     * otherwise the layout's own colour stays.
     */
    public final View createTextTag(CTag tag) {
        View v = inflateView(R.layout.view_ctag_tag);
        TextView tv = v.findViewById(R.id.text);
        tv.setText(tag.getText());
        if (RegexUtils.matches("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$", tag.getTextColor())) {
            tv.setTextColor(ViewStyleHelper.parseColor(tag.getTextColor()));
        }
        // Invalid background and border colours are overwritten on the CTag itself, so the
        // caller's object changes and keeps the default on later rebuilds.
        if (!RegexUtils.matches("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$", tag.getBackgroundColor())) {
            tag.setBackgroundColor("#FFECE8");
        }
        if (!RegexUtils.matches("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$", tag.getBorderColor())) {
            tag.setBorderColor("#00000000");
        }
        ViewStyleHelper.setRoundBackground(v, tag.getBackgroundColor(), 2.0f, tag.getBorderColor(), 0.5f);
        return v;
    }

    public final View createTitleTag(CTag tag) {
        View v = inflateView(R.layout.view_ctag_tag2);
        TextView textType = v.findViewById(R.id.text_type);
        TextView text = v.findViewById(R.id.text);
        textType.setText(tag.getTitle());
        text.setText(tag.getText());
        return v;
    }

    public final View createTagItem(CTag tag) {
        // A null return is not an error; it makes rebuildTags skip the tag.
        if (tag == null || TextUtils.isEmpty(tag.getText())) {
            return null;
        }

        if (tag.getItemType() == 1) {
            return createTitleTag(tag);
        } else {
            return createTextTag(tag);
        }
    }

    public final View inflateView(int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        // Every inflated view gets the same layoutParams instance from setupLayout, so inflating
        // before setupLayout would pass null.
        view.setLayoutParams(layoutParams);
        return view;
    }

    public final void setupLayout() {
        setLineCenter(false);
        setSingleLine(true);
        setMultiChecked(false);
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This margin spaces the tags apart; layoutTags removes it from the first tag.
        layoutParams.leftMargin = 8;
        tagViews = new ArrayList<>();
    }


    public final void layoutTags() {
        if (tagViews == null || tagViews.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // The first tag needs its own params object, because the shared one also belongs to
            // every other tag; a zero left margin lets the row start flush.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            p.leftMargin = 0;
            tagViews.get(0).setLayoutParams(p);
            setAllViews(tagViews);
        }
    }

    public void setData(List<CTag> list) {
        this.tags = list;
        rebuildTags();
    }

    public void setINVISIBLE(boolean isINVISIBLE) {
        invisible = isINVISIBLE;
    }

    public final void rebuildTags() {
        // The old children and the cached list are cleared first, so repeated setData calls
        // replace the tags instead of adding to them.
        removeAllViews();
        tagViews.clear();
        if (tags != null && !tags.isEmpty()) {
            for (CTag tag : tags) {
                View view = createTagItem(tag);
                if (view != null) {
                    tagViews.add(view);
                }
            }
        }
        // This runs even for a null or empty list, so the layout is set to GONE.
        layoutTags();
    }
}
