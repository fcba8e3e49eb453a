package app.api.service;

import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;
import com.cyvitec.farm_shop.mvp.model.entity.PickUpShopBean;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Shops;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Addresses, shops and cities (paths as the replacement server answers them, stubs/shopserver/PATHS.md).
 */
public interface AddressApi {
    /** 收货地址列表 */
    @GET("/gateXdApi/address/list")
    @Headers("Domain-Name: search")
    Observable<List<Address>> getAddressList();

    /** 新增收货地址，返回新地址 id */
    @POST("/gateXdApi/address/add")
    @Headers("Domain-Name: search")
    Observable<Integer> addAddress(@Body Address address);

    /** 修改收货地址 */
    @POST("/gateXdApi/address/update")
    @Headers("Domain-Name: search")
    Observable<AddressAndShop> updateAddress(@Body Map<String, Object> map);

    /** 删除收货地址 */
    @POST("/gateXdApi/address/delete")
    @Headers("Domain-Name: search")
    Observable<AddressAndShop> deleteAddress(@Body Map<String, Object> map);

    /** 按门店区分可配送的地址 */
    @POST("/gateXdApi/address/possible")
    @Headers("Domain-Name: search")
    Observable<AddressToBean> getDeliveryAddressByParams(@Body Map map);

    /** 可配送地址及门店 */
    @GET("/gateXdApi/address/delivery")
    @Headers("Domain-Name: search")
    Observable<AddressToBean> getDeliveryAddress();

    /** 订单门店可配送的地址 */
    @GET("/gateXdApi/address/toShop")
    @Headers("Domain-Name: search")
    Observable<AddressToBean> getAddressToShop(@Query("shopId") String id);

    /** 当前门店可配送的地址（自提） */
    @GET("/gateXdApi/address/pickToShop")
    @Headers("Domain-Name: search")
    Observable<AddressToBean> getPickAddressToShop(@Query("shopId") String id);

    /** 骑行距离 */
    @POST("/gateXdApi/address/ridingDistance")
    @Headers("Domain-Name: search")
    Observable<String> getRidingDistance(@Body Map<String, Object> params);

    /** 按名称查城市 */
    @GET("/gateXdApi/address/city")
    @Headers("Domain-Name: search")
    Observable<CityData> searchCity(@Query("cityName") String cityName);

    /** 全国城市 */
    @GET("/gateXdApi/address/cities")
    @Headers("Domain-Name: search")
    Observable<CityData> getNationalCities();

    /** 配送到该地址的门店 */
    @GET("/gateXdApi/address/shops")
    @Headers("Domain-Name: search")
    Observable<List<Shop>> getShopsByAddress(@Query("addressId") String addressId, @Query("shopId") String shopId);

    /** 自提门店列表 */
    @POST("/gateXdApi/address/pickupShops")
    @Headers("Domain-Name: search")
    Observable<PickUpShopBean> getSelfPickShopList(@Body Map<String, Object> params);

    /** 门店信息及距离 */
    @POST("/gateXdApi/address/shopInfo")
    @Headers("Domain-Name: search")
    Observable<ShopInfo> getGroupbuyReturnShop(@Body Map params);

    /** 门店列表：keyword 过滤名称或地址；带 addressId 时只返回配送到该地址的门店 */
    @POST("/gateXdApi/address/shopList")
    @Headers("Domain-Name: search")
    Observable<Shops> searchShops(@Body Map<String, Object> params);
}
