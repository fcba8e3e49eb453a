/*
 * Turns hot search keywords into TextInfo entries for display; the result is never empty, since a
 * null or empty input yields one placeholder entry with default text.
 */
package app.util2;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.TextInfo;

import java.util.ArrayList;
import java.util.List;

public class HotWordConverter {
    public static List<TextInfo> convertHotWords(List<HotBean> beans) {
        List<TextInfo> infos = new ArrayList<>();
        if (beans == null || beans.isEmpty()) {
            TextInfo info = new TextInfo();
            info.setDefaultText("搜索商品");
            infos.add(info);
        } else {
            for (HotBean bean : beans) {
                TextInfo info = new TextInfo();
                info.setText(bean.getKw());
                // Only status 1 gets the fire icon; any other status stores resource id 0.
                if (bean.getEffectStatus() == 1) {
                    info.setImageRes(R.mipmap.fire);
                } else {
                    info.setImageRes(0);
                }
                infos.add(info);
            }
        }
        return infos;
    }
}
