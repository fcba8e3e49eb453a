package com.cyvitec.farm_shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's run command (not a test: surefire runs it only when named): the replacement server on this machine,
 * the real App and its launcher activity under Robolectric, the app's server setting pointed at the server, the
 * location stand-in set where a person would stand, the main looper run until the screen settles; then it prints
 * what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch extends AppHost {

    @Test
    public void run() {
        Activity screen = open(InitActivity.class);
        for (int step = 0; step < 5; step++) {
            settle(4000);
            System.out.println("== " + screen.getClass().getSimpleName() + " (server " + server.baseUrl() + ")");
            for (String text : texts(screen)) System.out.println("   " + text);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            screen = open(next);
        }
    }
}
