package com.cyvitec.farm_shop;

import android.app.Activity;

import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's run command (not a test: surefire runs it only when named): the replacement server on this machine,
 * the real App and its launcher activity under Robolectric, the app's server setting pointed at the server, the
 * location stand-in set where a person would stand, the main looper run until the screen settles; then it prints
 * what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        AppHost host = AppHost.start();
        AppHost.locateAtPeoplesSquare();
        try {
            Activity screen = Robolectric.buildActivity(InitActivity.class).setup().get();
            for (int step = 0; step < 5; step++) {
                AppHost.settle(4000);
                System.out.println("== " + screen.getClass().getSimpleName() + " (server " + host.server.baseUrl() + ")");
                for (String text : AppHost.visibleTexts(screen)) System.out.println("   " + text);
                Activity next = AppHost.follow(screen);
                if (next == screen) break;
                screen = next;
            }
        } finally {
            host.stop();
        }
    }
}
