package ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;

/**
 * Views of the empty view that StateLayout shows (built by StateViewFactory).
 */
public class TitleSubtitleImageHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;

    public TitleSubtitleImageHolder(View view) {
        this.title = view.findViewById(R.id.title);
        this.subtitle = view.findViewById(R.id.subtitle);
        this.image = view.findViewById(R.id.image);
    }
}
