package com.cyvitec.farm_shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.MockLocation;
import com.cyvitec.farm_shop.app.App;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.velvidor.entry.IpEntry;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.ImageIpManager;
import app.velvidor.manager.IpManager;
import shopserver.ShopServer;

/**
 * The host's part of running the app under Robolectric, shared by the launch and the tests: the replacement server
 * on a loopback port, the app's own server-address setting pointed at it, activities started as Android would
 * start them, and the main looper run until the screen settles.
 */
public final class AppHost {
    public final ShopServer server;
    public final App app;

    private AppHost(ShopServer server) {
        this.server = server;
        this.app = (App) RuntimeEnvironment.getApplication();
    }

    /** Starts the server and points the app's stored addresses (base, image, analytics) at it, as the server-switch screen does. */
    public static AppHost start() throws Exception {
        AppHost host = new AppHost(ShopServer.start());
        URI base = URI.create(host.server.baseUrl());
        IpManager.addEntry(host.app, entry(base));
        ImageIpManager.addEntry(host.app, entry(base));
        EventIpManager.addEntry(host.app, entry(base));
        host.app.initServerUrls();
        return host;
    }

    private static IpEntry entry(URI base) {
        IpEntry e = new IpEntry();
        e.setHead(base.getScheme() + "://");
        e.setIp(base.getHost());
        e.setPort(String.valueOf(base.getPort()));
        return e;
    }

    /** Where the location stand-in says the device is: the first seed shop's neighbourhood. */
    public static void locateAtPeoplesSquare() {
        MockLocation.set(31.2330, 121.4740, "上海市", "上海市", "黄浦区", "上海市黄浦区南京东路120号", "南京东路");
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper in 100 ms steps for the given time, letting background requests answer. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the given one asked for, if any; returns it, or the given activity. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return from;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The texts a person sees: visible TextViews of the activity's window, then of each dialog still showing. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
