package com.cyvitec.farm_shop.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;

import common.shop.core.mvp.view.SettlementView;

import javax.inject.Inject;

/**
 * Presenter of the (deprecated) settlement screen. Nothing calls into it, so it holds only the view
 * and no model.
 */
@ActivityScope
public class SettlementPresenter extends BasePresenter<IModel, SettlementView> {

    @Inject
    public SettlementPresenter(SettlementView view) {
        super(null, view);
    }
}
