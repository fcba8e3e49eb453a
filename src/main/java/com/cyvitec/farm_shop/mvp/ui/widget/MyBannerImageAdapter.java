package com.cyvitec.farm_shop.mvp.ui.widget;

import com.youth.banner.adapter.BannerImageAdapter;

import java.util.List;

/**
 * Image banner adapter for the home header banner; the caller binds each image in onBindView.
 */
public abstract class MyBannerImageAdapter<T> extends BannerImageAdapter<T> {

    public MyBannerImageAdapter(List<T> data) {
        super(data);
    }
}
