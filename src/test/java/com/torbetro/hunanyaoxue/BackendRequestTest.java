/*
 * A local HttpServer, new for each test, records the path and body of every post and answers with
 * whatever reply holds. send() makes one HttpServiceBaseUtils call with {phone, page}. It waits on
 * the observer, then undoes the form encoding (strip data=, URL-decode, Base64-decode) to get the
 * JSON object the app sent. The tests check the signing fields for a logged-in and a logged-out
 * user, and that codes 1000, 425 and 430 each log out and open LoginActivity.
 */
package com.torbetro.hunanyaoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.torbetro.hunanyaoxue.activity.LoginActivity;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * What every HttpServiceBaseUtils call sends and the forced re-login on an expired session.
 */
public class BackendRequestTest extends AppTestCase {
    private HttpServer fake;
    private String fakeUrl;
    /**
     * The three volatile fields are written on the HttpServer's handler thread and read on the
     * test thread.
     */
    private volatile String reply;
    private volatile String postedPath;
    private volatile String postedBody;
    private Activity activity;
    /**
     * Filled by the observer; send() clears both so waitFor sees only the current call's outcome.
     */
    private String result;
    private String error;

    @Before
    public void setUp() throws Exception {
        // A fake backend that records what it got and answers with the reply a test sets.
        fake = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Port 0 lets the system pick a free port, which is read back here; the path is fixed so
        // postedPath can be compared with it.
        fakeUrl = "http://127.0.0.1:" + fake.getAddress().getPort() + "/api/User/register";
        fake.createContext("/", exchange -> {
            postedPath = exchange.getRequestURI().getPath();
            postedBody = read(exchange.getRequestBody());
            // The handler reads reply on every request, so each test sets it before calling
            // send().
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        fake.start();
        // A plain Activity serves as the context, so the login screen started on an expired
        // session shows up in its shadow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        fake.stop(0);
    }

    @Test
    public void sendsParamsSignedWithAppidThenTokenAndUserId() throws Exception {
        // Logging in first makes IS_LOGIN true and gives Usertest the token and userId that the
        // request is expected to carry.
        Usertest user = login();
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":5}}";
        JSONObject sent = send();
        assertEquals("{\"id\":5}", result);
        assertEquals("/api/User/register", postedPath);
        assertEquals("13800138000", sent.getString("phone"));
        assertEquals(2, sent.getIntValue("page"));
        assertEquals("YOUR_APP_ID", sent.getString("appid"));
        // The signed text holds appid, page and phone in key order as key=value joined by &; token
        // and u_id are not part of it.
        assertEquals(md5("appid=YOUR_APP_ID&page=2&phone=13800138000"), sent.getString("sign"));
        assertEquals(user.getToken(), sent.getString("token"));
        assertEquals(user.getUserId(), sent.getString("u_id"));

        // When logged out, the token is sent as an empty string and u_id is left out entirely.
        SPUtil.setShareBooleanData("IS_LOGIN", false);
        sent = send();
        assertEquals("", sent.getString("token"));
        assertFalse(sent.containsKey("u_id"));
    }

    @Test
    public void expiredSessionCodesLogOutAndOpenLogin() throws Exception {
        for (int code : new int[]{1000, 425, 430}) {
            // A fresh login each round, because the previous round's code logged the user out.
            login();
            reply = "{\"code\":" + code + ",\"message\":\"expired\"}";
            send();
            // The data never reaches result; the observer gets only the generic failure text.
            assertNull(result);
            assertEquals("数据请求失败", error);
            assertFalse(SPUtil.getShareBooleanData("IS_LOGIN"));
            // The stored user is wiped to an empty string along with the login flag.
            assertEquals("", SPUtil.getShareStringData("USER_INFO"));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Sends {phone, page} and returns the decoded data field the server got. */
    private JSONObject send() throws Exception {
        result = null;
        error = null;
        postedBody = null;
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800138000");
        params.put("page", 2);
        new HttpServiceBaseUtils(activity).getDataByServiceReturnData(params, fakeUrl,
                new CacheManager.SingleBeanResultObserver<String>() {
                    @Override
                    public void result(String s) {
                        result = s;
                    }

                    @Override
                    public void error(String msg) {
                        error = msg;
                    }
                });
        waitFor(() -> result != null || error != null);
        // The body has the form data=<URL-encoded Base64 of JSON>, so the prefix is stripped
        // before decoding.
        String data = URLDecoder.decode(postedBody.substring("data=".length()), "UTF-8");
        return JSON.parseObject(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032X keeps the leading zeros that BigInteger drops, e.g. a digest starting 0x0A prints
        // as "0A…", giving 32 uppercase hex digits like the app's sign.
        return String.format("%032X", new BigInteger(1, digest));
    }
}
