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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.media.download.AppPrefs;

/**
 * J10: the defaults MainActivity parses from res/xml/remote_config_defaults.xml survive the fetch
 * and activate of onStart, and become the user agent of Trending's list request.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void xmlDefaultBecomesTrendingUserAgentAfterFetchAndActivate() throws Exception {
        TestSupport.prepareDevice();
        // A backend that only records the trending request's form and answers with an empty list.
        AtomicReference<String> form = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/1/fetch", exchange -> {
            form.set(read(exchange.getRequestBody()));
            byte[] reply = "[]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            AppPrefs.INSTANCE.editor.putString("KEY_BASE_URL",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            MainActivity activity = TestSupport.launch().get();
            TestSupport.waitFor(() -> ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream()
                    .anyMatch(l -> l.msg.startsWith("Fetch:")), "the remote config fetch");
            TestSupport.idle();

            TestSupport.click(activity.getWindow().getDecorView(), R.id.iv_trade_app);
            Intent trending = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(TrendingActivity.class.getName(), trending.getComponent().getClassName());
            Robolectric.buildActivity(TrendingActivity.class, trending).setup();
            TestSupport.waitFor(() -> form.get() != null, "the trending request");

            String ua = null;
            for (String pair : form.get().split("&")) {
                String[] kv = pair.split("=", 2);
                String value = URLDecoder.decode(kv[1], "UTF-8");
                if (value.startsWith("Mozilla")) {
                    ua = value;
                }
            }
            assertTrue(form.get(), ua != null && ua.startsWith("Mozilla/5.0 (Linux; Android/1.10/")
                    && ua.endsWith("(com.brivadex.video.downloader.tt)"));
        } finally {
            server.stop(0);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
