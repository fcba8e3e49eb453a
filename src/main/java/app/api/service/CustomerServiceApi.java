/*
 * Retrofit GET endpoints for a Qa list and detail, a bot setting read from a dictionary entry by a
 * fixed code, and display-position info.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.AiBot;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerBean;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.FileInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CustomerServiceApi {

    @GET("/gateXdApi/xdCms/xdAppQaFront/detail")
    @Headers("Domain-Name: search")
    Observable<CustomerDetailBean> getQaDetail(@Query("id")String id);

    /**
     * Every map entry becomes a query parameter, and Retrofit converts each value to its string
     * form.
     */
    @GET("/gateXdApi/xdCms/xdAppQaFront/list")
    @Headers("Domain-Name: search")
    Observable<CustomerBean> getQaList(@QueryMap Map<String,Object> params);

    /**
     * The dictionary code is fixed in the path, so this call takes no arguments.
     */
    @GET("/gateXdApi/common/dictionary/detailByCode/pinShangAiBot")
    @Headers("Domain-Name: search")
    Observable<AiBot> getAiBot();

    @GET("/gateXdApi/xdCms/homeInfo/queryDisplayPositionInfo?")
    @Headers("Domain-Name: search")
    Observable<FileInfo> getDisplayPositionInfo(@QueryMap Map<String,Object> params);
}
