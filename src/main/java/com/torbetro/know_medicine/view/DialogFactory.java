/*
 * Builds AlertDialogs with a transparent window background from a layout resource and returns a
 * holder bundling the activity, the dialog and a cached view lookup. LoginDialogBuilder calls
 * createDialog with a fixed toast-style layout, then fills its title text and image and, if asked,
 * starts the loaded animation on the image. The builder's setters must be called before create,
 * because initView reads those fields after the dialog has already been shown.
 */
package com.torbetro.know_medicine.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sobot.chat.R;

import java.util.HashMap;
import java.util.Map;

public class DialogFactory {
    /**
     * Show is skipped when the activity is finishing, but the dialog is still styled and returned
     * unshown; isCanceled governs both back-key and outside-touch cancelling.
     */
    public static ViewHolder createDialog(Activity activity, int viewId, boolean isCanceled) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(viewId, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(isCanceled);
        dialog.setCancelable(isCanceled);
        return new ViewHolder(activity, dialog, new ContentView(view));
    }

    public static class LoginDialogBuilder {
        protected Activity activity;
        protected String message;
        protected int imageId;
        protected Animation animation;
        protected boolean hasAnimation = false;
        public LoginDialogBuilder(Activity activity) {
            this.activity = activity;
            // The animation is loaded eagerly, even when hasAnimation stays false.
            animation = AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.dialog_loading_animation);
        }

        public LoginDialogBuilder imageViewId(int imageId){
            this.imageId = imageId;
            return this;
        }

        public LoginDialogBuilder message(String str) {
            this.message = str;
            return this;
        }

        public LoginDialogBuilder hasAnimation(boolean hasAnimation){
            this.hasAnimation = hasAnimation;
            return this;
        }

        /**
         * Returns the same instance with no validation or copying, so create can be called on the
         * builder directly.
         */
        public LoginDialogBuilder build() {
            return this;
        }

        public AlertDialog create() {
            return create(true);
        }

        /**
         * Fields never set keep their defaults, so message is null and imageId is 0.
         */
        public AlertDialog create(boolean isCanceled) {
            ViewHolder viewHolder = createDialog(activity, R.layout.layout_toast_dialog, isCanceled);
            initView(viewHolder);
            return viewHolder.dialog;
        }

        protected void initView(ViewHolder viewHolder) {
            setShowMessage1((TextView) viewHolder.contentView.findViewById(R.id.tv_title));
            ImageView img = (ImageView) viewHolder.contentView.findViewById(R.id.iv_content);
            setShowImg(img);
            if(hasAnimation){
                img.startAnimation(animation);
            }
        }

        protected void setShowMessage1(TextView tvTitle) {
            tvTitle.setText(message);
        }

        protected void setShowImg(ImageView view) {
            view.setImageResource(imageId);
        }

    }

    public static class ViewHolder {
        public Activity activity;
        public ContentView contentView;
        public AlertDialog dialog;

        public ViewHolder(Context context, AlertDialog dialog, ContentView contentView) {
            // The cast makes any non-Activity context throw ClassCastException; createDialog
            // always passes an Activity.
            this.activity = (Activity) context;
            this.dialog = dialog;
            this.contentView = contentView;
        }
    }

    public static class ContentView {
        private View root;
        private Map<Integer, View> views;

        public ContentView(View root) {
            this.root = root;
            this.views = new HashMap<>();
        }

        /**
         * Looks up each id on the root once and caches the result, including null for an absent
         * id, so later calls skip the tree search; the cast to T is unchecked.
         */
        public <T extends View> T findViewById(int viewId) {
            if (!views.containsKey(viewId)) {
                views.put(viewId, root.findViewById(viewId));
            }
            return (T) views.get(viewId);
        }
    }
}
