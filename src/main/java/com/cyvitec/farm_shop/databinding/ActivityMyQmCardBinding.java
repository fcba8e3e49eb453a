/*
 * Binds a card details screen laid out in a LinearLayout: a title bar, a divider view and six text
 * fields for name, number, level, points, date and status. inflate feeds the new tree to bind,
 * which looks up the eight ids, throws with the name of the first missing one, and otherwise
 * builds the binding. The divider's id comes from butterknife.R rather than the app's R, so the
 * layout's divider must carry that line1 id for the lookup to succeed.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMyQmCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    /**
     * Parameter order follows the order in which bind looks the views up.
     */
    public ActivityMyQmCardBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
                                    @NonNull CommonTitleBar titleBar, @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView levelText, @NonNull TextView pointsText, @NonNull TextView dateText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.numberText = numberText;
        this.levelText = levelText;
        this.pointsText = pointsText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyQmCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyQmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the returned root is the layout's own LinearLayout, which bind
        // casts.
        View root = inflater.inflate(R.layout.activity_my_qm_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyQmCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId:
        {
            // findViewById matches on the int value alone, so this lookup succeeds when the
            // layout's divider carries the id that butterknife.R.id.line1 holds.
            id = butterknife.R.id.line1;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The id is tv_card_name while the field is nameText; search by the id when tracing
            // this view in the layout.
            id = R.id.tv_card_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView numberText = rootView.findViewById(id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView levelText = rootView.findViewById(id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView pointsText = rootView.findViewById(id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The cast to LinearLayout happens last, after the eight lookups.
            return new ActivityMyQmCardBinding((LinearLayout) rootView, dividerLine, titleBar, nameText,
                    numberText, levelText, pointsText, dateText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id appears in the message, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
