/*
 * Model contract that submits a report from a raw Map and emits a String.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface SubmitModel extends IModel {
    Observable<String> submitReport(Map map,boolean update);
}
