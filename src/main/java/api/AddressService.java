package api;

import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AddressService {

    /**
     * Resolves the shop (and the user's matching address) for a position: any of
     * {latitude, longitude}, plus manualPosition, shopId, addressId or poiTitle.
     */
    @POST("/gateXdApi/address/addressAndShop")
    @Headers("Domain-Name: search")
    Observable<AddressAndShop> fetchAddressAndShop(@Body Map<String, Object> params);
}
