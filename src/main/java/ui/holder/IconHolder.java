package ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.cyvitec.farm_shop.R;

/**
 * Views of the init view that StateLayout shows (built by StateViewFactory).
 */
public class IconHolder {
    public final ImageView icon;

    public IconHolder(View view) {
        this.icon = view.findViewById(R.id.icon);
    }
}
