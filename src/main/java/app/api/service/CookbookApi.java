/*
 * Retrofit endpoints for cookbooks: toggling a favourite, loading a detail for a given shop,
 * paging the full list or the favourited list, and listing categories. The paged calls send a
 * request body. The others pass values as query parameters, including the favourite-update POST,
 * which carries no body.
 */
package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.PageRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged results come back as DiscoveryFragmentDataPageInfo, the type DiscoveryApi caches, so these
 * loaders match its provider parameters. collectStatus goes out as a plain int query value, and no
 * range is checked here.
 */
public interface CookbookApi {
    /**
     * 更新食谱收藏/取消收藏
     *
     * @param collectStatus 收藏状态
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xdCms/xdCookbookFront/updateCookbookCollect")
    Observable<Integer> updateCookbookCollect(@Query(value = "cookbookId") String cookbookId, @Query(value = "collectStatus") int collectStatus);


    /**
     * 查询食谱详情
     */
    @GET("/gateXdApi/xdCms/xdCookbookFront/queryCookbookDetail")
    @Headers("Domain-Name: search")
    Observable<CookbookInfoEntry> getCookbookDetail(@Query(value = "cookbookId") String cookbookId, @Query(value = "shopId") String shopId);

    /**
     * 分页查询食谱
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xdCms/xdCookbookFront/queryCookbookPage")
    Observable<DiscoveryFragmentDataPageInfo> getCookbookPage(@Body DiscoveryFragmentDataBody discoveryfragmentdatabody);

    /**
     * 查询食谱收藏列表
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCollectPage")
    Observable<DiscoveryFragmentDataPageInfo> getCookbookCollectPage(@Body PageRequest pageRequest);

    /**
     * 查询食谱分类
     */
    @GET("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCategoryList")
    @Headers("Domain-Name: search")
    Observable<List<DiscoveryCategory>> getCookbookCategories();

}
