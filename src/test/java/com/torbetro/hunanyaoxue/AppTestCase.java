package com.torbetro.hunanyaoxue;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.SPUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Base of the screen tests: starts the stand-in backend in-process on a free port and points the
 * app at it before any app class reads the base URL; logs fresh users in; waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static, so the server is started and hnyx.baseurl set when the class loads, before any test
     * starts an app class. Port 0 takes a free port.
     */
    protected static final StubServer server = startServer();
    /**
     * Seeded from the clock so numbers differ between runs. The counter makes them differ within a
     * run.
     */
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private static StubServer startServer() {
        try {
            StubServer s = StubServer.start(0);
            System.setProperty("hnyx.baseurl", s.baseUrl());
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ButterKnife re-enables clicks through a posted task, which a test ending early leaves unrun. */
    @Before
    public void enableClicks() throws Exception {
        // Depends on the private static field name "enabled". If ButterKnife renames it, every
        // test fails here with NoSuchFieldException.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A phone number no earlier test has used. */
    protected static String newPhone() {
        // "139" plus the counter padded to 8 digits, e.g. counter 42 gives 13900000042, an
        // 11-digit number.
        return String.format("139%08d", phones.incrementAndGet());
    }

    /** Registers a new user with this password on the backend and returns its phone. */
    protected static String register(String password) {
        String phone = newPhone();
        post("/api/User/sendCode", "phone", phone);
        // The code is read from the server's record for this phone, so sendCode must come first.
        post("/api/User/register", "phone", phone, "vcode", server.lastSmsCode(phone), "password", password);
        return phone;
    }

    /** Registers a new user and stores it as the logged-in user, as the login screens do. */
    protected static Usertest login() {
        return login(register("123456"));
    }

    /** Stores this registered user (password 123456) as the logged-in user. */
    protected static Usertest login(String phone) {
        String reply = post("/api/User/loginByPhoneAndPassword", "phone", phone, "password", "123456");
        // The reply's "data" field is itself JSON text holding the user.
        Usertest user = JSON.parseObject(JSON.parseObject(reply).getString("data"), Usertest.class);
        Usertest.setUser(user);
        // The same flag BackendRequestTest clears to test a logged-out request.
        SPUtil.setShareBooleanData("IS_LOGIN", true);
        return user;
    }

    /** Posts plain form fields to the backend and returns the reply text. */
    protected static String post(String path, String... keyValues) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            StringBuilder body = new StringBuilder();
            // keyValues must be key/value pairs. An odd count throws
            // ArrayIndexOutOfBoundsException. Keys go out as given, values URL-encoded as UTF-8.
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // A non-2xx status makes getInputStream throw. That becomes IllegalStateException and
            // fails the test.
            try (InputStream in = c.getInputStream()) {
                return read(in);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rest of the stream as UTF-8 text. */
    protected static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops at -1, end of stream. read never returns 0 for a non-empty buffer.
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds (the backend's reply has been shown). */
    protected static void waitFor(BooleanSupplier condition) {
        // A 10 s deadline. fail throws, which is the only way out of the loop besides the
        // condition holding.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper runs first, so callbacks posted by reply threads are applied before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the screen to update");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The class of the next activity this one started, or null. */
    protected static Class<?> nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // An implicit intent has no component and also gives null.
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the click settle (bound clicks ignore a second tap until the looper runs). */
    protected static void click(View view) {
        view.performClick();
        // Idling runs the posted re-enable, so the next click is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the row at this position. */
    protected static View row(RecyclerView list, int position) {
        // An exact 1080x4000 layout binds the rows. A position that falls outside 4000 px has no
        // holder, and this throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
