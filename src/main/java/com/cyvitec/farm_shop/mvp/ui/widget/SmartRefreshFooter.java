/*
 * Supplies the load-more view a SmartRefreshLayout shows below its content when pulled up. Any
 * constructor inflates common_footer_layout into this LinearLayout and binds the prompt text and
 * icon, so both fields are set before the layout starts calling back. The layout then reports drag
 * progress through the RefreshFooter methods. On the loading state the icon goes to startRotation,
 * which clears any earlier animation through cancelAnimation before it starts a new endless spin.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvitec.farm_shop.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.jetbrains.annotations.NotNull;

/**
 * Footer whose text and icon follow the load states passed to onStateChanged. The other
 * interface methods are empty or return fixed values.
 */
public class SmartRefreshFooter extends LinearLayout implements RefreshFooter {

    /**
     * Prompt label and spinner icon, found by id in the inflated layout. They stay null if the
     * layout lacks status_text or loading_icon, and onStateChanged would then throw.
     */
    public TextView statusText;
    public ImageView loadingIcon;

    /**
     * Every constructor ends with initView, so the child views exist as soon as the object does,
     * whether it is built in code or from XML.
     */
    public SmartRefreshFooter(Context context) {
        super(context);
        initView();
    }

    public SmartRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SmartRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @NonNull
    @NotNull
    @Override
    public View getView() {
        //返回自身
        return this;
    }

    @NonNull
    @NotNull
    @Override
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // Translate makes the layout move this view together with the content as it is dragged.
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull @NotNull RefreshLayout refreshLayout, int height, int extra) {

    }

    @Override
    public void onHorizontalDrag(float v, int i, int i1) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onMoving(boolean b, float v, int i, int i1, int i2) {
    }

    @Override
    public void onInitialized(@NonNull @NotNull RefreshKernel e, int i, int i1) {
    }

    @Override
    public void onStartAnimator(@NonNull @NotNull RefreshLayout refreshLayout, int height, int extra) {
    }

    @Override
    public void onStateChanged(@NonNull @NotNull RefreshLayout refreshLayout, @NonNull @NotNull RefreshState oldState, @NonNull @NotNull RefreshState newState) {
        // States not listed, such as the idle or finished ones, fall to default and leave the text
        // and icon as they were.
        switch (newState) {
            case PullUpToLoad:
                statusText.setText("上拉加载");
                loadingIcon.setVisibility(View.VISIBLE);
                break;
            case ReleaseToLoad:
                statusText.setText("松开加载");
                loadingIcon.setVisibility(View.VISIBLE);
                break;
            case Loading:
                statusText.setText("正在加载");
                // The spin starts before the icon is made visible. startRotation cancels any
                // earlier animation first, so entering Loading twice does not stack spins.
                startRotation(loadingIcon);
                loadingIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public final void initView() {
        // Passing this as the root attaches the layout's children directly to this view.
        inflate(getContext(), R.layout.common_footer_layout, this);
        // While the constructor runs the view has no parent, so getRootView returns this view and
        // the lookups search only the freshly inflated children.
        bindViews(getRootView());
    }

    @Override
    public int onFinish(@NonNull @NotNull RefreshLayout refreshLayout, boolean success) {
        // Returns 0 and leaves the text and icon as they are.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void setPrimaryColors(int... primaryColors) {
    }

    /**
     * 设置空间绑定
     *
     * @param view
     */
    public final void bindViews(View view) {
        statusText = view.findViewById(R.id.status_text);
        loadingIcon = view.findViewById(R.id.loading_icon);
    }

    public void startRotation(View v) {
        if (v == null) {
            return;
        }
        cancelAnimation(v);
        // A pivot of 0.5 of the view's own width and height turns the icon about its centre, from
        // 0 to 360 degrees.
        RotateAnimation animation = new RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        // Linear timing, 1000 ms per turn and INFINITE repeats give a steady one turn per second
        // until cancelAnimation stops it.
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000L);
        animation.setRepeatCount(Animation.INFINITE);
        v.startAnimation(animation);
    }

    public final void cancelAnimation(View v) {
        if (v == null) {
            return;
        }
        // Does nothing when the view is null or has no animation attached.
        Animation animation = v.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

}
