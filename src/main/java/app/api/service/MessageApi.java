/*
 * Endpoints for paging app messages and marking one message read.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MessageApi {
    //查询消息列表
    @POST("/gateXdApi/msg/queryXdAppMessageList")
    @Headers("Domain-Name: search")
    Observable<PageInfo<NewsEntity>> getMessageList(@Body Map params);

    //更新消息阅读标识
    @POST("/gateXdApi/msg/updateAppMessageReadStatus")
    @Headers("Domain-Name: search")
    @FormUrlEncoded
    Observable<NullBean> updateReadStatus(@Field("msgId") String id);

}
