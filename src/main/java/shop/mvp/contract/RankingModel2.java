/*
 * Model contract that fetches a Ranking from a map of request parameters as an Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.Ranking;

import io.reactivex.Observable;

import java.util.Map;

public interface RankingModel2 extends IModel {
    Observable<Ranking> getRanking(Map<String, Object> map);
}
