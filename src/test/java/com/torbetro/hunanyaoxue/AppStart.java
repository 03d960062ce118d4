package com.torbetro.hunanyaoxue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.activity.LoginActivity;
import com.torbetro.hunanyaoxue.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start on the Robolectric host (README, "Start the app"): runs the application and the
 * launcher against the backend at hnyx.baseurl, steps past the 3 s splash, prints the texts of the
 * screen then shown and writes its screenshot to target/start.png; with -Dhnyx.login=phone:password
 * it logs in on the login screen and shows the main screen. Not a test: surefire runs it only when
 * named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 3100 ms of looper time runs past the splash's 3 s delay, so it has started its next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // The next screen is taken from the splash's started intent, not launched by the system.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = show(next);
        String login = System.getProperty("hnyx.login"); // "phone:password" logs in on the login screen
        if (login != null && shown instanceof LoginActivity) {
            ((TextView) shown.findViewById(R.id.etNumber)).setText(login.split(":")[0]);
            ((TextView) shown.findViewById(R.id.etPwd)).setText(login.split(":")[1]);
            shown.findViewById(R.id.btnLogin).performClick();
            // Gives the login reply time to arrive and the next screen time to be started.
            settle();
            next = shadowOf(shown).getNextStartedActivity();
            if (next != null) {
                shown = show(next);
            }
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        print(root);
        // The qualifiers make a 360x640 dp screen at xhdpi, 2 px per dp, so the view is laid out
        // at about 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory, which under Maven is the
        // module's directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static Activity show(Intent intent) throws Exception {
        // The class is read from the intent's component, so the intent must be explicit.
        Activity shown = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return shown;
    }

    /** Lets the backend's replies arrive. */
    private static void settle() throws InterruptedException {
        // 50 rounds of 40 ms give about 2 s of real time. Background HTTP threads can reply while
        // the main looper runs the callbacks they post.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(View view) {
        // Hidden or gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Shows the text, or the hint in brackets when the text is empty. Neither yields no
            // line.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
