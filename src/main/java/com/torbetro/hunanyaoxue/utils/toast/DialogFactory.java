/*
 * Builds dialogs from a layout resource and hands back a ViewHolder that bundles the dialog, its
 * Activity and a caching view lookup. createDialog inflates the layout, creates an AlertDialog in
 * the NoBackDialog style with no dimming, shows it unless the Activity is finishing, then sets a
 * transparent background and the cancel flags. LoginDialogBuilder and TipDialogBuilder gather
 * settings through chained setters, and their create() calls createDialog with a fixed layout
 * before filling its views. Because showing happens inside createDialog, the builders fill views
 * on a dialog that is already on screen.
 */
package com.torbetro.hunanyaoxue.utils.toast;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds dialogs from a layout and returns them already shown, together with a cached view lookup.
 */
public class DialogFactory {

    /**
     * Defaults cancel to false, so the dialog ignores both the back key and outside touches; the
     * builders' create() defaults to true instead.
     */
    public static ViewHolder createDialog(Context context, int resId) {
        return createDialog(context, resId, false);
    }

    /**
     * context must be an Activity: it is cast both here and in ViewHolder.
     */
    public static ViewHolder createDialog(Context context, int resId, boolean cancel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.NoBackDialog);
        // Inflated with a null parent, so the layout's root layout_* attributes are not applied.
        View dialogView = LayoutInflater.from(context).inflate(resId, null);

        AlertDialog dialog = builder.create();
        //去掉背景变暗
        dialog.getWindow().setDimAmount(0);
        dialog.setView(dialogView);

        // Showing a dialog on a finishing activity would fail, so the show is skipped; the dialog
        // is returned unshown.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        // The background is set after show(), since the window decor exists only from that point.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Dialog reads these flags only when back is pressed or the outside is touched, so setting
        // them after show still takes effect.
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(cancel);

        // Returned whether or not the dialog was shown; ViewHolder casts the context to Activity
        // again.
        return new ViewHolder(context, dialog, new ContentView(dialogView));
    }

    /**
     * Builds the loading dialog: a message above an image that can spin. The protected fields and
     * the setShowMessage1 and setShowImg hooks let a subclass change how the text and image are
     * applied.
     */
    public static class LoginDialogBuilder{
        protected String message;
        protected int imageId;
        protected Animation animation;
        private Context mContext;
        /**
         * False by default, so the loaded animation is never started unless hasAnimation(true) is
         * called.
         */
        protected boolean hasAnimation = false;


        public LoginDialogBuilder(Context context) {
            this.mContext = context;
            if (mContext != null) {
                // A null context leaves animation null, and initView then skips it.
                animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_loading_animation);
            }
        }


        /**
         * Stays 0 when never set, and that value is passed as is to setImageResource.
         */
        public LoginDialogBuilder imageViewId(int id) {
            this.imageId = id;
            return this;
        }

        public LoginDialogBuilder message(String text) {
            this.message = text;
            return this;
        }

        public LoginDialogBuilder hasAnimation(boolean hasAnimation){
            this.hasAnimation = hasAnimation;
            return this;
        }

        /**
         * Defaults to cancellable, unlike DialogFactory.createDialog(context, resId).
         */
        public AlertDialog create(){
            return create(true);
        }

        public AlertDialog create(boolean cancel){
            // Always uses layout_toast_dialog, which has to contain tv_title and iv_content.
            ViewHolder holder = DialogFactory.createDialog(mContext,R.layout.layout_toast_dialog,cancel);
            // Runs after createDialog has already shown the dialog, so text and image are filled
            // into a visible dialog.
            initView(holder);
            return holder.dialog;
        }

        protected void initView(ViewHolder holder){
            TextView tv = holder.contentView.findViewById(R.id.tv_title);
            setShowMessage1(tv);
            ImageView iv = holder.contentView.findViewById(R.id.iv_content);
            setShowImg(iv);

            // Both checks are needed: hasAnimation can be true while animation is still null.
            if (hasAnimation && animation != null){
                iv.startAnimation(animation);
            }
        }

        protected void setShowMessage1(TextView tv) {
            // A null message shows empty text rather than hiding the view, unlike
            // TipDialogBuilder.
            tv.setText(message);
        }

        protected void setShowImg(ImageView iv) {
            iv.setImageResource(imageId);
        }

        /**
         * Returns the same builder; create() is what actually builds and shows the dialog.
         */
        public LoginDialogBuilder build(){
            return this;
        }
    }



    /**
     * A tip with a title line, an optional second line, an optional close icon and up to two
     * buttons; create() shows it (through createDialog), so callers never call show().
     */
    public static class TipDialogBuilder {
        /**
         * Text fields left null end up hidden, since setText hides any view whose text is null or
         * empty.
         */
        private Context mContext;
        private String message;
        private String message2;
        /**
         * False by default, so the close icon is hidden unless showCloseIcon(true) is called.
         */
        private boolean showCloseIcon;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public TipDialogBuilder(Context context) {
            this.mContext = context;
        }

        public TipDialogBuilder message(String text) {
            this.message = text;
            return this;
        }

        public TipDialogBuilder message2(String text) {
            this.message2 = text;
            return this;
        }

        public TipDialogBuilder showCloseIcon(boolean show) {
            this.showCloseIcon = show;
            return this;
        }

        public TipDialogBuilder positiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public TipDialogBuilder negativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public TipDialogBuilder build() {
            return this;
        }

        public AlertDialog create() {
            return create(true);
        }

        public AlertDialog create(boolean cancel) {
            // The layout must contain tip_message, tip_message2, tip_close, tip_positive and
            // tip_negative; a missing id yields null, and the calls below then throw.
            final ViewHolder holder = DialogFactory.createDialog(mContext, R.layout.layout_tip_dialog, cancel);
            setText(holder.contentView.<TextView>findViewById(R.id.tip_message), message);
            setText(holder.contentView.<TextView>findViewById(R.id.tip_message2), message2);
            View close = holder.contentView.findViewById(R.id.tip_close);
            close.setVisibility(showCloseIcon ? View.VISIBLE : View.GONE);
            // The icon dismisses the dialog even when cancel is false, because the cancel flags
            // only govern the back key and outside touches.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.dialog.dismiss();
                }
            });
            setButton(holder, R.id.tip_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(holder, R.id.tip_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return holder.dialog;
        }

        /**
         * Example: message2 never set gives null, so tip_message2 is GONE and takes no space; ""
         * behaves the same.
         */
        private static void setText(TextView tv, String text) {
            tv.setText(text);
            tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        /**
         * A button without text stays hidden; one without a listener just closes the dialog.
         */
        private static void setButton(final ViewHolder holder, int id, String text,
                                      final DialogInterface.OnClickListener listener, final int which) {
            // The button id is passed as a TextView lookup, so the view behind each id must be a
            // TextView or a subclass such as Button.
            TextView button = holder.contentView.findViewById(id);
            setText(button, text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener gets the dialog and which (BUTTON_POSITIVE or
                        // BUTTON_NEGATIVE) and the dialog is not dismissed for it, so the listener
                        // must dismiss it itself if it should close.
                        listener.onClick(holder.dialog, which);
                    } else {
                        holder.dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Plain public holder; the constructor throws ClassCastException when the context is not an
     * Activity.
     */
    public static class ViewHolder {
        public AlertDialog dialog;
        public Activity activity;
        public ContentView contentView;

        public ViewHolder(Context context, AlertDialog dialog, ContentView view) {
            this.activity = (Activity) context;
            this.dialog = dialog;
            this.contentView = view;
        }
    }


    /**
     * Wraps the inflated root and memoises findViewById results by id.
     */
    public static class ContentView {
        private View root;
        private Map<Integer, View> views;

        public ContentView(View view) {
            this.root = view;
            this.views = new HashMap<>();
        }

        /**
         * The cast to T is unchecked, so asking for the wrong view type fails with
         * ClassCastException only where the caller uses the result.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findViewById(int id) {
            // Results are cached even when null, so a missing id is looked up only once.
            if (!views.containsKey(id)) {
                View view = root.findViewById(id);
                views.put(id, view);
            }
            return (T) views.get(id);
        }
    }

}
