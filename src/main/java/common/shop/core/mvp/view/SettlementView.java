package common.shop.core.mvp.view;

import com.jess.arms.mvp.IView;

/**
 * View side of the settlement screen: only the IView callbacks SettlementActivity implements.
 */
public interface SettlementView extends IView {
}
