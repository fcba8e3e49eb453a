package ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;

/**
 * Views of the loading view that StateLayout shows (built by StateViewFactory).
 */
public class TitleFrameHolder {
    public final FrameLayout frame;
    public final TextView title;

    public TitleFrameHolder(View view) {
        this.frame = view.findViewById(R.id.frame);
        this.title = view.findViewById(R.id.title);
    }
}
