package ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;

/**
 * Views of the submit view that StateLayout shows (built by StateViewFactory).
 */
public class FrameTitleHolder {
    public final FrameLayout frame;
    public final TextView title;

    public FrameTitleHolder(View view) {
        this.frame = view.findViewById(R.id.frame);
        this.title = view.findViewById(R.id.title);
    }
}
