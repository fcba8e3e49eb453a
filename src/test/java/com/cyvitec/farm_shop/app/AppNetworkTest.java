/*
 * Runs two of the app's models through the repository manager against the server that AppHost
 * starts. One test expects a success envelope to arrive as a list of entities. The other expects a
 * failure envelope to arrive as an error carrying the server's code and message.
 */
package com.cyvitec.farm_shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.mvp.model.HomeModel;
import com.cyvitec.farm_shop.mvp.model.PoiSearchModel;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.AppConfig;
import app.core.ApiErrorSubscriber;
import app.util2.ErrorUtils;

/**
 * The app's request path: App builds the framework from GlobalConfiguration, takes its server from
 * the stored address list, and a model's request goes through GlobalHttpHandlerImpl (token, then
 * the envelope unwrapped) to the replacement server on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNetworkTest extends AppHost {

    @Test
    public void modelRequestIsUnwrappedIntoEntities() {
        // This equality shows that the requests below go to the local server and not to a stored
        // address.
        assertEquals(server.baseUrl(), AppConfig.baseUrl);
        AppComponent component = app.getAppComponent();

        // blockingFirst waits on the calling thread for the first emission, so the test needs no
        // scheduler handling.
        List<HotBean> words = new HomeModel(component.repositoryManager()).loadHotBeans(false).blockingFirst();

        assertFalse(words.isEmpty());
        assertFalse(TextUtils.isEmpty(words.get(0).getKw()));
        // the handler fetched a token before the first request
        assertFalse(TextUtils.isEmpty(app.getCachedToken()));
    }

    @Test
    public void failureEnvelopeReachesOnError() {
        AppComponent component = app.getAppComponent();
        // AtomicReferences let the anonymous subscriber record its callbacks into effectively
        // final locals.
        AtomicReference<CityData> data = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();

        // The server does not know this city name, so it answers with a failure envelope.
        new PoiSearchModel(component.repositoryManager()).loadCityByName("没有这个城市")
                .subscribe(new ApiErrorSubscriber<CityData>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(CityData cityData) {
                        data.set(cityData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super keeps the app's own error handling in the path while the
                        // test records the throwable.
                        super.onError(t);
                        error.set(t);
                    }
                });

        assertNull(data.get());
        assertNotNull(error.get());
        // A failure envelope surfaces as IllegalStateException, and ErrorUtils.toErrorEntity
        // recovers the code and the message from it.
        assertTrue(error.get() instanceof IllegalStateException);
        ParseErrorThrowableEntity entity = ErrorUtils.toErrorEntity(error.get());
        assertEquals("W0021", entity.getCode());
        assertTrue(entity.getMsg().contains("没有这个城市"));
    }
}
