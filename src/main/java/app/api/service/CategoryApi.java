/*
 * Retrofit endpoints for category lists and shop ads. Each sends the Domain-Name: search header
 * and returns an RxJava Observable that emits the parsed body.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CategoryApi {

    @GET("/gateXdApi/xdSearch/recipe/cates/d")
    @Headers("Domain-Name: search")
    Observable<List<SecondCategory>> getSecondCategories(@QueryMap Map<String, String> maps);

    /**
     * Uses the same path as getSecondCategories and differs only in the declared element type, so
     * the query map alone tells the two requests apart.
     */
    @GET("/gateXdApi/xdSearch/recipe/cates/d")
    @Headers("Domain-Name: search")
    Observable<List<FirstCategory>>  getFirstCategories(@QueryMap Map<String, String> maps);

    @POST("/gateXdApi/xdCms/ad/findByShopIdAndCategoryIds")
    @Headers("Domain-Name: search")
    Observable<List<AD>> getAds(@Body Map<String, Object> params);

}
