/*
 * Model contract with one parameterless load returning a String-to-Object map as an Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 杂项数据
 */

public interface MiscDataModel extends IModel {
    Observable<Map<String, Object>> loadExtraParams();
}
