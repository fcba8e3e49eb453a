/*
 * Runs under a plain Application instead of App, so only the packed resources and the generated
 * binding are exercised. The inflater gets a ContextThemeWrapper with AppTheme so that the
 * layout's theme attributes resolve.
 */
package com.cyvitec.farm_shop.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.cyvitec.farm_shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own resources, as aapt packs them, serve a first-commit binding's pinned layout and view ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingResourcesTest {

    @Test
    public void bindingInflatesItsPinnedLayoutAndFindsItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        ActivitySettingAccountBinding binding = ActivitySettingAccountBinding.inflate(
                LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)));

        // The raw integers are the ids pinned in the binding; matching them to entry names and to
        // R.id.titleBar shows that the packed resources still give them the same ids.
        assertEquals("activity_setting_account", res.getResourceEntryName(2131492960));
        assertSame(binding.titleBar, binding.getRoot().findViewById(2131297647));
        assertEquals("titleBar", res.getResourceEntryName(binding.titleBar.getId()));
        assertEquals("itemOne", res.getResourceEntryName(binding.itemOne.getId()));
        assertEquals(R.id.titleBar, 2131297647);
    }
}
