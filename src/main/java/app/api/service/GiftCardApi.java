package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardAccountBean;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBillsBean;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

//清美卡服务
public interface GiftCardApi {
    //绑定清美卡
    @POST("gateXdApi/xsUser/appFrontGift/giftBindNew")
    @Headers({"Domain-Name: search"})
    Observable<NullBean> bindGift(@Body Map<String, Object> param);

    //校验清美卡
    @POST("gateXdApi/xsUser/appFrontGift/giftCheckNew")
    @Headers({"Domain-Name: search"})
    Observable<QmCardBean> checkGiftNew(@Body Map<String, Object> param);

//    获取清美卡账户信息
    @POST("gateXdApi/xsUser/appFrontGift/queryGiftAccount")
    @Headers({"Domain-Name: search"})
    Observable<QmCardAccountBean> queryGiftAccount();

//    验证清美卡支付密码
    @POST("gateXdApi/xsUser/appPay/qingMeiPay")
    @Headers({"Domain-Name: search"})
    Observable<VerifyPayPwdBean> qingMeiPay(@Body Map<String, Object> param);

//    设置清美卡支付密码
    @POST("gateXdApi/xsUser/appPay/setPayPassword")
    @Headers({"Domain-Name: search"})
    Observable<Boolean> setPayPassword(@Body Map<String, Object> param);

    //查询清美卡列表
    @POST("gateXdApi/xsUser/appFrontGift/queryGiftList")
    @Headers({"Domain-Name: search"})
    Observable<PageInfo<QmCardBean>> queryGiftList(@Body Map<String, Object> param);

    //查询清美卡流水
    @POST("gateXdApi/xsUser/appFrontGift/queryGiftCardWater")
    @Headers({"Domain-Name: search"})
    Observable<PageInfo<QmCardBillsBean>> queryGiftCardWater(@Body Map<String, Object> param);

}
