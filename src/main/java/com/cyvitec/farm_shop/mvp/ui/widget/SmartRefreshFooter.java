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

import d.q.a.b.b.a.c_2;
import d.q.a.b.b.a.e_2;
import d.q.a.b.b.a.f_2;
import d.q.a.b.b.b.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Footer whose text and icon follow the load states passed to p. The other interface methods are
 * empty or return fixed values.
 */
public class SmartRefreshFooter extends LinearLayout implements c_2 {

    public TextView statusText;
    public ImageView loadingIcon;

    /**
     * Every constructor inflates the layout, so statusText and loadingIcon are set whether the
     * view comes from XML or code.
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
    public d.q.a.b.b.b.c_2 getSpinnerStyle() {
        return d.q.a.b.b.b.c_2.a;
    }

    @Override
    public void a(@NonNull @NotNull f_2 refreshLayout, int height, int extra) {

    }

    @Override
    public void d(float v, int i, int i1) {
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public void n(boolean b, float v, int i, int i1, int i2) {
    }

    @Override
    public void o(@NonNull @NotNull e_2 e, int i, int i1) {
    }

    @Override
    public void q(@NonNull @NotNull f_2 refreshLayout, int height, int extra) {
    }

    @Override
    public void p(@NonNull @NotNull f_2 refreshLayout, @NonNull @NotNull b_2 oldState, @NonNull @NotNull b_2 newState) {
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
                // Only Loading starts the rotation. The two pull states show the icon standing
                // still.
                startRotation(loadingIcon);
                loadingIcon.setVisibility(View.VISIBLE);
                break;
            // Any other state leaves the text and icon as they were.
            default:
                break;
        }
    }

    public final void initView() {
        // With this as the parent, the inflated children become children of this layout, where
        // bindViews looks them up.
        inflate(getContext(), R.layout.common_footer_layout, this);
        bindViews(getRootView());
    }

    @Override
    public int m(@NonNull @NotNull f_2 refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public boolean c(boolean noMoreData) {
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

    /**
     * Spins v about its own centre (pivot 0.5 of its width and height): one turn per 1000 ms at
     * constant speed, repeating until cancelled. A null view is ignored.
     */
    public void startRotation(View v) {
        if (v == null) {
            return;
        }
        // Cancel any running animation first so the new rotation starts again from 0 degrees.
        cancelAnimation(v);
        RotateAnimation animation = new RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000L);
        animation.setRepeatCount(Animation.INFINITE);
        v.startAnimation(animation);
    }

    /**
     * Null views and views without an animation are left alone.
     */
    public final void cancelAnimation(View v) {
        if (v == null) {
            return;
        }
        Animation animation = v.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

}
