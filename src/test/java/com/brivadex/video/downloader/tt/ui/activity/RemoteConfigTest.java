/*
 * Checks that the user agent of Trending's request carries the remote-config defaults once
 * MainActivity has started. A loopback HttpServer stands in for the backend, and its address goes
 * into AppPrefs before launch. The test waits for the fetch log line, taps Home's trending icon,
 * and builds TrendingActivity from the intent that tap starts. It then waits on the server thread
 * for the request to arrive and inspects the header it recorded.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.media.download.AppPrefs;

/**
 * The defaults MainActivity parses from res/xml/remote_config_defaults.xml survive onStart's
 * fetch and activate (no server here: nothing new) and start the user agent of Trending's request.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void xmlDefaultBecomesTrendingUserAgentAfterFetchAndActivate() throws Exception {
        TestSupport.prepareDevice();
        // A backend that only records the trending request's user agent and answers with an empty list.
        AtomicReference<String> agent = new AtomicReference<>();
        // Port 0 asks the system for a free loopback port; the real port is read back later to
        // build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only the trending path is served. The handler runs on the server's thread and hands the
        // first User-Agent header to the test thread through the AtomicReference.
        server.createContext("/1/fetch", exchange -> {
            agent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] reply = "[]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            // commit writes synchronously, so the base URL is stored before the activity is
            // launched.
            AppPrefs.INSTANCE.editor.putString("KEY_BASE_URL",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            MainActivity activity = TestSupport.launch().get();
            // The "Fetch:" line under FirebaseRemoteConfig's tag marks the fetch; idling
            // afterwards lets the activate step run before the click.
            TestSupport.waitFor(() -> ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream()
                    .anyMatch(l -> l.msg.startsWith("Fetch:")), "the remote config fetch");
            TestSupport.idle();

            TestSupport.click(activity.getWindow().getDecorView(), R.id.iv_trade_app);
            // The click only records the started intent, so the test builds TrendingActivity from
            // it by hand.
            Intent trending = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(TrendingActivity.class.getName(), trending.getComponent().getClassName());
            Robolectric.buildActivity(TrendingActivity.class, trending).setup();
            TestSupport.waitFor(() -> agent.get() != null, "the trending request");
            String ua = agent.get();
            // Only the two ends are compared. TrendingActivityTest pins the part between them to
            // the device's IP address.
            assertTrue(ua, ua.startsWith("Mozilla/5.0 (Linux; Android/1.10/")
                    && ua.endsWith("/(com.brivadex.video.downloader.tt)"));
        } finally {
            // Stopping in finally with no delay frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
