/*
 * Builds the placeholder views a StateLayout shows for its empty, error, init, loading,
 * no-network, submit and timeout states, and reads their settings from XML attributes. Each create
 * method inflates its layout without a parent and, only when its item is non-null, attaches a view
 * holder as the tag, fills text that is non-empty and images whose id is not -1. Retry and
 * empty-action clicks go to the layout's refresh listener, looked up at click time so a listener
 * set later still receives them. applyAttributes builds the items that the create methods take,
 * using -1 as the missing-image value they test for.
 */
package app.util2;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import app.model.base.CodeCaptionValue;
import app.model.base.CodeLabelValue;
import app.model.base.CodeTitleValue;
import app.model.base.FullValue;
import app.model.base.IdNameValue;
import app.model.base.IdOnlyValue;
import app.model.base.IdValue;
import app.model.base.NameValue;
import ui.holder.FrameTitleHolder;
import ui.holder.IconHolder;
import ui.holder.IconTitleHolder;
import ui.holder.ImageHolder;
import ui.holder.ImageTitleHolder;
import ui.holder.TitleFrameHolder;
import ui.holder.TitleImageHolder;
import ui.holder.TitleSubtitleImageHolder;

public class StateViewFactory {

    public StateViewFactory() {
    }

    public static View createEmptyImageView(LayoutInflater inflater, IdOnlyValue viewItem) {
        // Inflated without a parent, so the root's layout attributes are not applied here.
        View emptyView = inflater.inflate(R.layout.view_empty_image, null);
        // A null item returns the bare inflated layout with no tag.
        if (viewItem != null) {
            ImageHolder holder = new ImageHolder(emptyView);
            emptyView.setTag(holder);
            holder.setIconResource(viewItem.getImageRes());
        }
        return emptyView;
    }

    public static View createEmptyView(LayoutInflater inflater, FullValue viewItem, final StateLayout stateLayout) {
        View emptyView = inflater.inflate(R.layout.view_empty, null);
        if (viewItem != null) {
            TitleSubtitleImageHolder holder = new TitleSubtitleImageHolder(emptyView);
            emptyView.setTag(holder);

            // Empty text keeps whatever the layout declares.
            if (!TextUtils.isEmpty(viewItem.getText())) {
                holder.title.setText(viewItem.getText());
            }

            // -1 means no image was configured, matching the applyAttributes default.
            if (viewItem.getImageRes() != -1) {
                holder.image.setImageResource(viewItem.getImageRes());
            }

            // Only the subtitle is clickable here, and it calls onEmptyAction rather than onRetry;
            // a null listener makes the click do nothing.
            holder.subtitle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (stateLayout.getRefreshLListener() != null) {
                        stateLayout.getRefreshLListener().onEmptyAction();
                    }
                }
            });
        }
        return emptyView;
    }

    public static View createErrorView(LayoutInflater inflater, IdNameValue viewItem, final StateLayout stateLayout) {
        View errorView = inflater.inflate(R.layout.view_error, null);
        if (viewItem != null) {
            TitleImageHolder holder = new TitleImageHolder(errorView);
            errorView.setTag(holder);
            if (!TextUtils.isEmpty(viewItem.getText())) {
                holder.title.setText((viewItem).getText());
            }
            if (viewItem.getImageRes() != -1) {
                holder.image.setImageResource(viewItem.getImageRes());
            }

            // The whole error view is the retry target.
            errorView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (stateLayout.getRefreshLListener() != null) {
                        stateLayout.getRefreshLListener().onRetry();
                    }
                }
            });
        }
        return errorView;
    }

    public static View createInitView(LayoutInflater inflater, IdValue viewItem, final StateLayout stateLayout) {
        View errorView = inflater.inflate(R.layout.view_init, null);
        // The init view has no click handling; only its icon is set.
        if (viewItem != null) {
            IconHolder holder = new IconHolder(errorView);
            errorView.setTag(holder);
            if (viewItem.getImageRes() != -1) {
                holder.icon.setImageResource(viewItem.getImageRes());
            }
        }
        return errorView;
    }

    public static View createLoadingView(LayoutInflater inflater, NameValue viewItem) {
        View loadingView = inflater.inflate(R.layout.view_loading, null);
        if (viewItem != null) {
            TitleFrameHolder frame = new TitleFrameHolder(loadingView);
            loadingView.setTag(frame);

            // The progress bar is built in code and added into the holder's frame, so it exists
            // only when an item is given.
            ProgressBar progressBar = new ProgressBar(loadingView.getContext());
            progressBar.setIndeterminateDrawable(loadingView.getResources().getDrawable(R.drawable.org_progress_style));
            frame.frame.addView(progressBar);

            if (!TextUtils.isEmpty(viewItem.getText())) {
                frame.title.setText((viewItem).getText());
            }
        }
        return loadingView;
    }

    public static View createNoNetworkView(LayoutInflater inflater, CodeLabelValue viewItem, final StateLayout stateLayout) {
        View errorView = inflater.inflate(R.layout.view_no_network, null);
        if (viewItem != null) {
            IconTitleHolder holder = new IconTitleHolder(errorView);
            errorView.setTag(holder);
            if (!TextUtils.isEmpty(viewItem.getText())) {
                holder.title.setText(viewItem.getText());
            }
            if (viewItem.getImageRes() != -1) {
                holder.icon.setImageResource(viewItem.getImageRes());
            }

            // As with the error view, a tap anywhere on it calls onRetry.
            errorView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (stateLayout.getRefreshLListener() != null) {
                        stateLayout.getRefreshLListener().onRetry();
                    }
                }
            });
        }

        return errorView;
    }

    public static View createSubmitView(LayoutInflater inflater, CodeTitleValue viewItem) {
        View submiteView = inflater.inflate(R.layout.view_submit, null);
        // Submit and loading views differ only in layout and holder type.
        if (viewItem != null) {
            FrameTitleHolder frame = new FrameTitleHolder(submiteView);
            submiteView.setTag(frame);

            // Same progress bar setup as the loading view.
            ProgressBar progressBar = new ProgressBar(submiteView.getContext());
            progressBar.setIndeterminateDrawable(submiteView.getResources().getDrawable(R.drawable.org_progress_style));
            frame.frame.addView(progressBar);

            if (!TextUtils.isEmpty(viewItem.getText())) {
                frame.title.setText((viewItem).getText());
            }
        }
        return submiteView;
    }

    public static View createTimeoutView(LayoutInflater inflater, CodeCaptionValue viewItem, final StateLayout stateLayout) {
        View errorView = inflater.inflate(R.layout.view_error_timeout, null);
        if (viewItem != null) {
            ImageTitleHolder holder = new ImageTitleHolder(errorView);
            errorView.setTag(holder);
            if (!TextUtils.isEmpty(viewItem.getText())) {
                holder.title.setText((viewItem).getText());
            }
            if (viewItem.getImageRes() != -1) {
                holder.icon.setImageResource(viewItem.getImageRes());
            }

            // Timeout retries go through the same onRetry callback as error and no-network taps.
            errorView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (stateLayout.getRefreshLListener() != null) {
                        stateLayout.getRefreshLListener().onRetry();
                    }
                }
            });
        }
        return errorView;
    }

    // 从 XML 属性读取各状态视图的配置
    public static void applyAttributes(Context context, AttributeSet attrs, StateLayout layout) {
        // Attributes come from the theme-resolved StateLayout styleable with no default style
        // attribute or resource.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StateLayout, 0, 0);
        try {
            // Numbers are positions in the StateLayout styleable array, so each must match the
            // order of the declared attributes; getResourceId falls back to -1 when absent, which
            // the create methods skip.
            int idx = ta.getResourceId(6, -1);
            String msg = ta.getString(7);
            layout.setErrorItem(new IdNameValue(idx, msg));
            idx = ta.getResourceId(8, -1);
            layout.setInitItem(new IdValue(idx));
            idx = ta.getResourceId(12, -1);
            msg = ta.getString(13);
            layout.setTimeOutItem(new CodeCaptionValue(idx, msg));
            idx = ta.getResourceId(4, -1);
            String msg2 = ta.getString(5);
            // The empty item takes two strings, index 5 and index 2, in that order.
            String msg0 = ta.getString(2);
            layout.setEmptyItem(new FullValue(idx, msg2, msg0));

            idx = ta.getResourceId(10, -1);
            msg = ta.getString(11);
            layout.setNoNetworkItem(new CodeLabelValue(idx, msg));
            idx = ta.getResourceId(0, -1);
            msg = ta.getString(1);
            layout.setSubmitItem(new CodeTitleValue(idx, msg));
            msg = ta.getString(9);
            // The loading item carries text only, since its image comes from the progress
            // drawable.
            layout.setLoadingItem(new NameValue(msg));
            idx = ta.getResourceId(3, -1);
            layout.setEmptyImageItem(new IdOnlyValue(idx));
        } finally {
            // recycle runs in finally so the TypedArray is returned even if a setter throws.
            ta.recycle();
        }
    }
}
