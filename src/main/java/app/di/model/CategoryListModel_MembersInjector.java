/*
 * Assigns Gson and Application into an existing CategoryListModel. Each setter writes one field
 * and the two can be called in either order; nothing here creates the model.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.cyvitec.farm_shop.mvp.model.CategoryListModel;

/**
 * Static setters that CategoryListModelFactory calls after the constructor.
 */
public final class CategoryListModel_MembersInjector {
    public static void injectGson(CategoryListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(CategoryListModel instance, Application application) {
        instance.application = application;
    }
}
