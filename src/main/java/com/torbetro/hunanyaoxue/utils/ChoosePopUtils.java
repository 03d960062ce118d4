/*
 * Builds and shows the app's popups: one drop-down list anchored under a view, and several dialogs
 * for certificates, points notices, list pickers and a leave-room prompt. Each dialog method
 * follows one sequence. It creates a Dialog with the Dialog_Fullscreen style, allows closing by an
 * outside touch, inflates a layout and stretches the view. It then sets window gravity,
 * MATCH_PARENT width, WRAP_CONTENT height and the PickerAnim animation, wires any buttons, and
 * calls setContentView with those same attributes before show. List pickers dismiss themselves
 * before passing the tapped row to the caller's listener, and a null listener is allowed.
 */
package com.torbetro.hunanyaoxue.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.TopChoosePopAdapter;
import com.torbetro.hunanyaoxue.base.EventCenter;
import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

public class ChoosePopUtils {
    /**
     * Shows dataList as a full-width, wrap-height drop-down under anchor through PopWindowLoader.
     * Tapping a row first dismisses the popup, then forwards the row's view, type and position to
     * listener when it is not null.
     */
    public static void showPopAsView(final Context ctx, View anchor,
                                     final List<String> dataList, final OnItemClickListener listener) {
        final PopWindowLoader popWindowLoader = new PopWindowLoader(ctx, R.layout.layout_top_choose_pop);
        popWindowLoader.init(ctx, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) popWindowLoader.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        TopChoosePopAdapter adapter = new TopChoosePopAdapter(ctx, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                popWindowLoader.dismiss();
                if (null != listener) {
                    listener.onItemClick(itemView, viewType, position);
                }
            }
        });
        popWindowLoader.showAsDropDown(anchor);
    }

    /**
     * Centered dialog showing a certificate image, type and number. Glide loads the image only
     * when certImage is non-empty, so a null or empty URL leaves the ImageView as the layout
     * defines it.
     */
    public static void showPopCertCenter(final Activity ctx, String certImage,String certName,String certCode) {
        final Dialog dialogButtom = new Dialog(ctx, R.style.Dialog_Fullscreen);
        dialogButtom.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.layout_look_cert_pop, null);
        Window window = dialogButtom.getWindow();
        // A minimum width far above any screen width makes the content take all the width the
        // MATCH_PARENT window allows instead of wrapping its children.
        v.setMinimumWidth(10000);
        window.setGravity(Gravity.CENTER);
        // The window's own attributes are edited and written back. The same object is passed again
        // at setContentView, so window and content share the width and height rules.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PickerAnim);

        ImageView imgCert = (ImageView) v.findViewById(R.id.imgCert);
        if (!TextUtils.isEmpty(certImage)) {
            Glide.with(ctx).load(certImage).into(imgCert);
        }
        TextView tvCertName = (TextView)v.findViewById(R.id.tvCertName);
        // certName carries a type code: only "1" selects the Chinese-medicine pharmacist
        // certificate text. Any other value, including null, selects the Western-medicine one,
        // since "1".equals does not throw on null.
        if ("1".equals(certName)) {
            tvCertName.setText("资质名称：执业中药师资格证书");
        }else {
            tvCertName.setText("资质名称：执业西药师资格证书");
        }
        TextView tvCertNum = (TextView)v.findViewById(R.id.tvCertNum);
        tvCertNum.setText("资质编号："+certCode);

        // tvKnow only dismisses; an outside touch or the back key also closes this dialog.
        v.findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogButtom.dismiss();
            }
        });

        dialogButtom.setContentView(v, lp);
        dialogButtom.show();
    }

    /**
     * Centered guide dialog. No listeners are attached here, so the user closes it by touching
     * outside or pressing back.
     */
    public static void showPopDruggistVideoCenter(final Activity ctx) {
        final Dialog dialogButtom = new Dialog(ctx, R.style.Dialog_Fullscreen);
        dialogButtom.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.layout_druggist_video_guide_pop, null);
        Window window = dialogButtom.getWindow();
        v.setMinimumWidth(10000);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PickerAnim);

        dialogButtom.setContentView(v, lp);
        dialogButtom.show();
    }

    /**
     * Centered notice of points earned; a non-positive getIntegral falls back to 10. For example,
     * 0 or -5 shows "成功获取+10积分!", while 20 shows +20.
     */
    public static void showPopCourseIntegralCenter(final Activity ctx, int getIntegral) {
        int integral = getIntegral;
        if (integral <= 0) {
            integral = 10;
        }
        final int finalIntegral = integral;
        final Dialog dialogButtom = new Dialog(ctx, R.style.Dialog_Fullscreen);
        dialogButtom.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.layout_course_integral_tip_pop, null);
        Window window = dialogButtom.getWindow();
        v.setMinimumWidth(10000);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PickerAnim);

        TextView tvIntegral = (TextView)v.findViewById(R.id.tvIntegral);
        tvIntegral.setText("成功获取+"+finalIntegral+"积分!");


        v.findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gotoMyExam event is posted on the default EventBus before dismissing.
                // Subscribers therefore hear of it only when tvKnow is tapped, not when the dialog
                // is closed by an outside touch or back press.
                EventBus.getDefault().post(new EventCenter.gotoMyExam());
                dialogButtom.dismiss();
            }
        });

        dialogButtom.setContentView(v, lp);
        dialogButtom.show();
    }

    /**
     * Centered notice of points added, whose whole text comes from the caller.
     */
    public static void showPopIntegralAddCenter(final Activity ctx,String integral) {
        final Dialog dialogButtom = new Dialog(ctx, R.style.Dialog_Fullscreen);
        dialogButtom.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.layout_integral_add_pop, null);

        TextView tvIntegral = (TextView)v.findViewById(R.id.tvIntegral);
        // integral is parsed as HTML, so the caller may pass markup such as font tags, and the
        // rendered text is shown rather than the raw tags.
        tvIntegral.setText(Html.fromHtml(integral));

        Window window = dialogButtom.getWindow();
        v.setMinimumWidth(10000);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PickerAnim);



        v.findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogButtom.dismiss();
            }
        });

        dialogButtom.setContentView(v, lp);
        dialogButtom.show();
    }

    /**
     * Centered notice of points spent on an offline gift exchange, with the balance left.
     */
    public static void showPopIntegralPlusCenter(final Activity ctx,String inte,String total) {
        final Dialog dialogButtom = new Dialog(ctx, R.style.Dialog_Fullscreen);
        dialogButtom.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.layout_integral_plus_pop, null);
        Window window = dialogButtom.getWindow();
        v.setMinimumWidth(10000);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PickerAnim);


        v.findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogButtom.dismiss();
            }
        });

        TextView tvPlus = (TextView)v.findViewById(R.id.tvPlus);
        // inte is placed after a minus sign inside a colored font span. For example, inte "50" and
        // total "120" give "-50" in color and "当前剩余120积分".
        tvPlus.setText(Html.fromHtml("线下兑换礼品已消耗 <font color='#00C892'>-"+inte+"</font> 积分"));

        TextView tvTotal = (TextView)v.findViewById(R.id.tvTotal);
        tvTotal.setText("当前剩余"+total+"积分");

        dialogButtom.setContentView(v, lp);
        dialogButtom.show();
    }

    /**
     * Bottom-anchored list picker built from dataList. btnCancel only dismisses, and a row tap
     * dismisses before calling listener.
     */
    public static void showPopPersonalInfoBottom(final Activity ctx, final List<String> dataList, final OnItemClickListener listener) {
        final Dialog dialogButtom = new Dialog(ctx, R.style.Dialog_Fullscreen);
        dialogButtom.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.layout_personal_info_pop, null);
        Window window = dialogButtom.getWindow();
        v.setMinimumWidth(10000);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LinearLayout llBg = (LinearLayout)v.findViewById(R.id.llBg);
        // Beyond six items the background height is fixed at 350dp, converted to pixels by
        // DensityUtil, so a long list stays within that height. A null list, or six items or
        // fewer, keeps the layout's own height. The cast requires llBg's parent in this layout to
        // be a RelativeLayout.
        if (null != dataList && dataList.size() > 6) {
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) llBg.getLayoutParams();
            lps.height = DensityUtil.dp2px(ctx, 350);
            llBg.setLayoutParams(lps);
        }


        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PickerAnim);

        v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogButtom.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        TopChoosePopAdapter adapter = new TopChoosePopAdapter(ctx, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                dialogButtom.dismiss();
                if (null != listener) {
                    listener.onItemClick(itemView, viewType, position);
                }
            }
        });
        dialogButtom.setContentView(v, lp);
        dialogButtom.show();
    }

    /**
     * Bottom-anchored drugstore picker closed by imgClose, an outside touch or a row tap; a row
     * tap dismisses before calling listener. It accepts any Context, unlike the Activity-based
     * dialogs here.
     */
    public static void showPopChooseDrugstoreBottom(Context ctx,final List<String> dataList, final OnItemClickListener listener) {
        final Dialog dialogButtom = new Dialog(ctx, R.style.Dialog_Fullscreen);
        dialogButtom.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.layout_choose_drugstore_pop, null);
        Window window = dialogButtom.getWindow();
        v.setMinimumWidth(10000);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PickerAnim);

        v.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogButtom.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        // Nested scrolling is turned off, so this RecyclerView does not pass its scroll events to
        // a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        TopChoosePopAdapter adapter = new TopChoosePopAdapter(ctx, dataList,1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                dialogButtom.dismiss();
                if (null != listener) {
                    listener.onItemClick(itemView, viewType, position);
                }
            }
        });
        dialogButtom.setContentView(v, lp);
        dialogButtom.show();
    }

    /**
     * Centered leave-room prompt, returned so the caller can keep it and dismiss it later. tvKnow
     * dismisses first, then calls listener with the tapped view when it is not null.
     */
    public static Dialog showLeaveRoomCenter(final Activity ctx, final View.OnClickListener listener) {
        final Dialog dialogButtom = new Dialog(ctx, R.style.Dialog_Fullscreen);
        dialogButtom.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.layout_leave_rom_pop, null);
        Window window = dialogButtom.getWindow();
        v.setMinimumWidth(10000);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PickerAnim);


        v.findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogButtom.dismiss();
                if (null != listener) {
                    listener.onClick(view);
                }
            }
        });

        dialogButtom.setContentView(v, lp);
        // Dialog honors an outside touch only while it is cancelable. Setting cancelable to false
        // here therefore overrides the earlier outside-touch setting and also blocks the back key,
        // so in this code only tvKnow or the returned reference close it.
        dialogButtom.setCancelable(false);
        dialogButtom.show();
        return dialogButtom;
    }
}
