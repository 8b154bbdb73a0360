/*
 * Checks that requests made through RetrofitManager.INSTANCE carry the headers the client adds,
 * and that they go to whatever base URL was set last. Each test starts real HTTP servers on the
 * loopback interface through serve, which records every request's headers in a list the test owns,
 * and tearDown stops them all. setUp must run first, because the expected channel header comes
 * from the application meta-data it installs.
 */
package com.zalmelin.common.http.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.zalmelin.common.util.UserUtils;
import com.zalmelin.common.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    /**
     * A single GET on the relative path ping, resolved against the base URL, so it reaches the
     * /ping context that serve registers.
     */
    interface PingApi {
        @GET("ping")
        Call<ResponseBody> ping();
    }

    /**
     * Every server that serve has started, so tearDown can stop them even when an assertion fails
     * midway.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Bundle metaData = new Bundle();
        metaData.putString("UMENG_CHANNEL", "store");
        // Replaces the package's meta-data with a bundle holding only the channel key set to
        // store; the first test expects that value back in the cn header.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @After
    public void tearDown() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    /** A server on 127.0.0.1 that answers {} and keeps each request's headers. */
    private String serve(List<Headers> received) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/ping", exchange -> {
            received.add(exchange.getRequestHeaders());
            byte[] body = "{}".getBytes("UTF-8");
            // The length is that of the encoded body, 2 bytes for {}, so the client reads exactly
            // those bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        servers.add(server);
        // The trailing slash matters, because Retrofit rejects a base URL that does not end in
        // one.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void requestCarriesTokenVersionDeviceSystemAndChannel() throws Exception {
        List<Headers> received = new ArrayList<>();
        RetrofitManager.INSTANCE.setBaseUrl(serve(received));
        UserUtils.getInstance().setToken("t0k3n");

        assertTrue(RetrofitManager.INSTANCE.create(PingApi.class).ping().execute().isSuccessful());

        Headers headers = received.get(0);
        assertEquals("bearer t0k3n", headers.getFirst("Authorization"));
        assertEquals("1.0.0", headers.getFirst("version"));
        // For dv the test only requires a value that is not empty.
        assertFalse(headers.getFirst("dv").isEmpty());
        assertEquals("Android", headers.getFirst("sys"));
        assertEquals("store", headers.getFirst("cn"));
    }

    @Test
    public void loggedOutRequestCarriesNoTokenToANewBaseUrl() throws Exception {
        List<Headers> first = new ArrayList<>();
        List<Headers> second = new ArrayList<>();
        RetrofitManager.INSTANCE.setBaseUrl(serve(first));
        RetrofitManager.INSTANCE.create(PingApi.class).ping().execute();
        RetrofitManager.INSTANCE.setBaseUrl(serve(second));

        RetrofitManager.INSTANCE.create(PingApi.class).ping().execute();

        assertFalse(UserUtils.getInstance().isLogin());
        // Exactly one request reached the first server, so the second call went to the new base
        // URL only.
        assertEquals(1, first.size());
        // With no login, the Authorization header is the scheme word alone.
        assertEquals("bearer", second.get(0).getFirst("Authorization"));
    }
}
