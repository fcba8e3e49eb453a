package ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;

/**
 * Views of the no-network view that StateLayout shows (built by StateViewFactory).
 */
public class IconTitleHolder {
    public final ImageView icon;
    public final TextView title;

    public IconTitleHolder(View view) {
        this.icon = view.findViewById(R.id.icon);
        this.title = view.findViewById(R.id.title);
    }
}
