package common.shop.client.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * 显示更多门店 (MoreShopActivity): the shops come with the address, so the view asks for nothing.
 */
public interface MoreShopView extends IView {
}
