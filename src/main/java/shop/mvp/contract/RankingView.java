/*
 * View callback that displays the Ranking emitted by the model.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.Ranking;

public interface RankingView extends IView {
    void showRanking(Ranking ranking);
}
