/*
 * Checks that once no activity is started, a delayed task on the main looper enables the launcher
 * alias the current date calls for, disables the rest and kills the process, unless an activity
 * comes back before the delay ends or the right alias is already on. setUp installs a security
 * manager that turns System.exit into an exception and clears the killed-process record, and
 * tearDown restores the previous manager. Each lifecycle test first sets the aliases with
 * onlyEnabled, then moves the paused main looper clock by hand. The last test checks the
 * SpringFestivalUtils date ranges directly.
 */
package com.cyvitec.farm_shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Process;

import app.util2.AppIconSwitcher;
import com.cyvitec.farm_shop.mvp.ui.activity.NoShopActivity;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import app.util2.SpringFestivalUtils;

/**
 * The festival launcher icon: 3 s after the last activity stops, App's backgroundRunnable has AppIconSwitcher
 * enable the manifest alias the date calls for (IconDefault / IconNewYear / IconSpring), disable the others and
 * end the process. The date rules are checked on fixed dates.
 */
@RunWith(RobolectricTestRunner.class)
public class AppIconSwitcherTest {
    private App app;
    private PackageManager pm;
    /**
     * The security manager in force before setUp, put back in tearDown so later tests in the same
     * JVM see it unchanged.
     */
    private SecurityManager before;

    /** The switch ends the process with System.exit; the test JVM must survive it. */
    private static final class NoExit extends SecurityManager {
        /**
         * An empty body allows every other permission check, so installing this manager changes
         * only what exit does.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Throwing unwinds the caller of System.exit instead of stopping the test JVM; the
            // status goes into the message.
            throw new SecurityException("exit " + status);
        }
    }

    @Before
    @SuppressWarnings("removal")
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        pm = app.getPackageManager();
        before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        // The killed-process record is static in Robolectric's shadow, so clearing it keeps a kill
        // from an earlier test from making wasKilled true here.
        ShadowProcess.clearKilledProcesses();
    }

    @After
    @SuppressWarnings("removal")
    public void tearDown() {
        System.setSecurityManager(before);
    }

    /**
     * Builds the alias component as package plus "." plus name, e.g. "IconSpring" gives
     * "<package>.IconSpring".
     */
    private ComponentName alias(String name) {
        return new ComponentName(app.getPackageName(), app.getPackageName() + "." + name);
    }

    /** Leaves only the given alias enabled, as an earlier switch would. */
    private void onlyEnabled(String name) {
        // Every alias in iconAliases gets an explicit state, so nothing left by the manifest or an
        // earlier test leaks in.
        for (String a : AppIconSwitcher.iconAliases) {
            pm.setComponentEnabledSetting(alias(a), a.equals(name) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    private String otherThan(String name) {
        // Always returns an alias that differs from the argument: "IconSpring" gives
        // "IconNewYear", and anything else gives "IconSpring".
        return name.equals("IconSpring") ? "IconNewYear" : "IconSpring";
    }

    @Test
    public void lastActivityStoppingSwitchesToTheDatesIconAndEndsTheProcess() {
        // The expected alias comes from today's date, so the test holds on any day; the starting
        // state is made to disagree with it so that a switch has to happen.
        String expected = app.cacheCleaner.getExpectedIcon();
        onlyEnabled(otherThan(expected));

        ActivityController<NoShopActivity> screen = Robolectric.buildActivity(NoShopActivity.class).setup();
        // Pausing and stopping the only activity leaves the app in the background, which is what
        // schedules the delayed switch.
        screen.pause().stop();
        assertFalse(app.isForeground());
        // 2900 ms is just short of the 3 s delay, so the old alias must still be current.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(otherThan(expected), app.cacheCleaner.getCurrentIcon());

        // 200 ms more brings the total to 3100 ms, past the delay, so the switch has run by the
        // checks below.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(expected, app.cacheCleaner.getCurrentIcon());
        for (String a : AppIconSwitcher.iconAliases) {
            assertEquals(a.equals(expected) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias(a)));
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        screen.destroy();
    }

    @Test
    public void anActivityStartingWithinThreeSecondsKeepsTheIcon() {
        String expected = app.cacheCleaner.getExpectedIcon();
        onlyEnabled(otherThan(expected));

        ActivityController<NoShopActivity> first = Robolectric.buildActivity(NoShopActivity.class).setup();
        first.pause().stop();
        // The activity comes back after 2000 ms, inside the delay; the following 5000 ms run far
        // past when the switch would have fired, and the icon and the process must be untouched.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        first.start().resume();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5000, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertTrue(app.isForeground());
        assertEquals(otherThan(expected), app.cacheCleaner.getCurrentIcon());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        first.pause().stop().destroy();
    }

    @Test
    public void iconMatchingTheDateIsLeftAloneAndTheProcessLives() {
        String expected = app.cacheCleaner.getExpectedIcon();
        onlyEnabled(expected);

        // Called directly while the enabled alias already matches the date, so no switch and no
        // kill should follow.
        app.cacheCleaner.switchIconIfNeeded();

        assertEquals(expected, app.cacheCleaner.getCurrentIcon());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void festivalWindowAndSalesPeriodFollowTheTable() throws Exception {
        // No time zone is set, so parsing uses the JVM default. Each pair sits one minute either
        // side of a range end, so a range that is a day too long or too short, or that depends on
        // the time of day, flips one assert.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // 2026 festival 02-16: window 01-17 .. 03-03 both included, whole days
        assertFalse(SpringFestivalUtils.isInSpringFestivalWindow(f.parse("2026-01-16 23:59")));
        assertTrue(SpringFestivalUtils.isInSpringFestivalWindow(f.parse("2026-01-17 00:00")));
        assertTrue(SpringFestivalUtils.isInSpringFestivalWindow(f.parse("2026-03-03 23:59")));
        assertFalse(SpringFestivalUtils.isInSpringFestivalWindow(f.parse("2026-03-04 00:00")));
        // sales period 03-18 included .. 05-01 excluded
        assertFalse(SpringFestivalUtils.isInSpringSalesPeriod(f.parse("2026-03-17 12:00")));
        assertTrue(SpringFestivalUtils.isInSpringSalesPeriod(f.parse("2026-03-18 00:00")));
        assertTrue(SpringFestivalUtils.isInSpringSalesPeriod(f.parse("2026-04-30 23:59")));
        assertFalse(SpringFestivalUtils.isInSpringSalesPeriod(f.parse("2026-05-01 00:00")));
        // outside the table's years neither applies
        assertFalse(SpringFestivalUtils.isInSpringFestivalWindow(f.parse("2050-02-01 12:00")));
        assertFalse(SpringFestivalUtils.isInSpringSalesPeriod(f.parse("2050-04-01 12:00")));
    }
}
