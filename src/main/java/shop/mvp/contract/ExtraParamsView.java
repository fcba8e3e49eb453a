/*
 * View contract that receives a String-to-Object map, the type MiscDataModel emits.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.Map;

/**
 * 杂项数据
 */

public interface ExtraParamsView extends IView {
    void showExtraParams(Map<String, Object> map);
}
