/*
 * Declares the Retrofit endpoints behind search and discovery: hot terms, autocomplete, shortcut
 * rules, recipe search results, recommendations and ranking positions, plus the app version-update
 * check. Each returns an RxJava Observable that calls only on subscription and carries the shared
 * Domain-Name header.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.RankingInfoBean;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;
import com.cyvitec.farm_shop.mvp.model.entity.SearchRuleBean;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SearchApi {
    /**
     * 获取热门搜索词
     */
    @GET("/gateXdApi/xdCms/recipe/s/h")
    @Headers({"Domain-Name: search"})
    Observable<List<HotBean>> getHotSearches();

    /**
     * Each map entry becomes a query parameter, with Object values turned into strings; a null key
     * or value makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @GET("/gateXdApi/xdRecommend/recommend")
    @Headers({"Domain-Name: search"})
    Observable<PageInfoObj<List<CategoryCommodity>>> getRecommendations(@QueryMap Map<String,Object> params);

    /**
     * Unlike the other lookups, the criteria travel as a POST body, and the raw Map is not
     * type-checked.
     */
    @POST("/gateXdApi/xdCms/xdRank/front/getPosition")
    @Headers({"Domain-Name: search"})
    Observable<List<RankingInfoBean>> getRankingPositions(@Body Map  params);

    /**
     * Accepts only String values, so numbers such as page size must be turned into strings before
     * they are added.
     */
    @GET("/gateXdApi/xdSearch/cloud/recipe/autocomplete")
    @Headers({"Domain-Name: search"})
    Observable<PageInfoObj<KeyShopBean>>getAutocomplete(@QueryMap Map<String, String> params);

    /**
     * 检查更新
     */
    @GET("/gateXdApi/common/appVersion/xd/full/update")
    @Headers({"Domain-Name: search"})
    Observable<VersionBean> getVersionUpdate(@Query("versionCode") String versionCode);

    @GET("/gateXdApi/xdCms/recipe/s/shortCut")
    @Headers({"Domain-Name: search"})
    Observable<List<SearchRuleBean>> getSearchShortcuts(@QueryMap Map<String, String> params);

    @GET("/gateXdApi/xdSearch/recipe/s")
    @Headers({"Domain-Name: search"})
    Observable<PageInfoObj<SearchBean>> searchRecipes(@QueryMap Map<String, Object> params);

}
