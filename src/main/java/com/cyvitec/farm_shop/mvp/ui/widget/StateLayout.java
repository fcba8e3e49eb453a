package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.model.base.CodeCaptionValue;
import app.model.base.CodeLabelValue;
import app.model.base.CodeTitleValue;
import app.model.base.FullValue;
import app.model.base.IdNameValue;
import app.model.base.IdOnlyValue;
import app.model.base.IdValue;
import app.model.base.NameValue;
import app.util2.StateViewFactory;

/**
 * Shows either its content (the children declared in the layout) or one state view built by
 * StateViewFactory: empty, error, no network, loading. The state items start from the
 * StateLayout XML attributes and are replaced by the show and set calls. Taps on the error view
 * reach StateListener.onRetry, taps on the empty view's action onEmptyAction.
 */
public class StateLayout extends FrameLayout {
    public final List<View> contentViews = new ArrayList<>();
    public View stateView;
    public StateListener refreshListener;

    public IdNameValue errorItem;
    public IdValue initItem;
    public CodeCaptionValue timeOutItem;
    public FullValue emptyItem;
    public CodeLabelValue noNetworkItem;
    public CodeTitleValue submitItem;
    public NameValue loadingItem;
    public IdOnlyValue emptyImageItem;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateViewFactory.applyAttributes(context, attrs, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void showContent() {
        removeStateView();
        for (View view : contentViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty() {
        showStateView(StateViewFactory.createEmptyView(inflater(), emptyItem, this));
    }

    public void showEmpty(int imageRes, String text) {
        emptyItem = new FullValue(imageRes, text, emptyItem == null ? null : emptyItem.tip);
        showEmpty();
    }

    public void showError(int imageRes, String text) {
        errorItem = new IdNameValue(imageRes, text);
        showStateView(StateViewFactory.createErrorView(inflater(), errorItem, this));
    }

    /** Same as showError: the picture and text of a failed load, tap to retry. */
    public void showStatus(int imageRes, String text) {
        showError(imageRes, text);
    }

    /**
     * Shows the loading state as the given picture, filling the width, until showContent,
     * showEmpty or showError replaces it.
     */
    public void setLoadingImage(int imageRes) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(imageRes);
        showStateView(imageView);
    }

    /** The error view with the picture and text set last (or the layout's own). */
    public void showError() {
        showStateView(StateViewFactory.createErrorView(inflater(), errorItem, this));
    }

    public void showNoNetwork(int imageRes, String text) {
        noNetworkItem = new CodeLabelValue(imageRes, text);
        showStateView(StateViewFactory.createNoNetworkView(inflater(), noNetworkItem, this));
    }

    /** Other names callers use: showErrorState = showError, showLoadingView and showLoading = setLoadingImage. */
    public void showErrorState(int imageRes, String text) {
        showError(imageRes, text);
    }

    public void showLoadingView(int imageRes) {
        setLoadingImage(imageRes);
    }

    public void showLoading(int imageRes) {
        setLoadingImage(imageRes);
    }

    /** Picture of the empty view (the text stays). */
    public void setEmptyImage(int imageRes) {
        emptyItem = new FullValue(imageRes, emptyItem == null ? null : emptyItem.text, emptyItem == null ? null : emptyItem.tip);
    }

    public void setEmptyIcon(int imageRes) {
        setEmptyImage(imageRes);
    }

    public void setRefreshListener(StateListener listener) {
        this.refreshListener = listener;
    }

    public StateListener getRefreshLListener() {
        return refreshListener;
    }

    public void setErrorItem(IdNameValue item) {
        this.errorItem = item;
    }

    public void setInitItem(IdValue item) {
        this.initItem = item;
    }

    public void setTimeOutItem(CodeCaptionValue item) {
        this.timeOutItem = item;
    }

    public void setEmptyItem(FullValue item) {
        this.emptyItem = item;
    }

    public void setNoNetworkItem(CodeLabelValue item) {
        this.noNetworkItem = item;
    }

    public void setSubmitItem(CodeTitleValue item) {
        this.submitItem = item;
    }

    public void setLoadingItem(NameValue item) {
        this.loadingItem = item;
    }

    public void setEmptyImageItem(IdOnlyValue item) {
        this.emptyImageItem = item;
    }

    public final LayoutInflater inflater() {
        return LayoutInflater.from(getContext());
    }

    /**
     * Hides the content and puts the given view in place of the previous state view.
     */
    public final void showStateView(View view) {
        removeStateView();
        for (View content : contentViews) {
            content.setVisibility(View.GONE);
        }
        stateView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final void removeStateView() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }

    /**
     * Taps on the state views. The hooks do nothing unless overridden; onEmptyAction passes on to
     * onEmpty.
     */
    public interface StateListener {
        default void onRetry() {
            onRefresh();
            onRefreshClick();
        }

        /** Names some screens use for the retry tap (onRetry passes on to both). */
        default void onRefresh() {
        }

        default void onRefreshClick() {
        }

        default void onLoadMore() {
        }

        /** Second-button taps some screens listen for; no state view of this layout has one. */
        default void onExtraClick() {
        }

        default void onOtherClick() {
        }

        default void onEmptyAction() {
            onEmpty();
        }

        default void onEmpty() {
        }
    }
}
