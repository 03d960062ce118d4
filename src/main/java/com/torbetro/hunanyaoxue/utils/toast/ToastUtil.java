package com.torbetro.hunanyaoxue.utils.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;

/**
 * Toasts: plain long and short ones, a centred one with an icon for a given time, and the short
 * prompt the forms use for input errors.
 */
public class ToastUtil {

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message under the icon in the middle of the screen and takes it away after
     * millis (at most the long toast time).
     */
    public static void showToast(Context context, String message, int icon, long millis) {
        // Toast only has two fixed durations, so any millis over 2000 picks the long one and the
        // delayed cancel below can only shorten it.
        final Toast toast = Toast.makeText(context, message,
                millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // Inflated without a parent, so the layout must itself contain toast_icon and toast_text.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_icon_toast, null);
        ((ImageView) view.findViewById(R.id.toast_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.toast_text)).setText(message);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // The cancel after millis sets the real shown time, e.g. millis 1500 gives a short toast
        // taken away at 1500 ms.
        HNYXApplication.postDelay(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, millis);
    }

    /**
     * The short input prompt; shown as a plain short toast.
     */
    public static void snakeBarToast(Context context, String message) {
        showShort(context, message);
    }
}
