/*
 * Renders a chat message that carries a user's health details into a message row, and opens a
 * bottom sheet where the user can edit name, age, a special-group tag, medical history tags and an
 * allergy flag. Both the sheet's click handlers and initFlowLayout read and write the shared
 * selection state: mSpecialeList, mIllnessList, mIsClick and mIsAllergy. On confirm, the
 * selections are copied into mBean and posted with OkHttp. A reply with code 200 passes mBean to
 * the listener and closes the sheet. setInquiryInfo should be called before the sheet opens,
 * because confirming writes into mBean.char_info.
 */
package com.sobot.chat.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sobot.chat.R;
import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.bean.InquiryInfoBean;
import com.sobot.chat.utils.CommonUtils;
import com.sobot.chat.utils.HttpServiceBaseUtils;
import com.sobot.chat.utils.InputFilterUtil;
import com.sobot.chat.utils.LoadingDialog;
import com.sobot.chat.utils.ResourceUtils;
import com.sobot.chat.utils.SobotBitmapUtil;
import com.sobot.chat.utils.ToastUtil;
import com.sobot.chat.viewHolder.base.MessageHolderBase;
import com.sobot.chat.widget.FlowLayout;
import com.sobot.chat.widget.SobotImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class SobotHealthCartAdapter extends MessageHolderBase {

    /**
     * Views looked up once in the constructor and reused each time bindData binds a new message.
     */
    private TextView mTvDetail;
    private SobotImageView mImgHead;
    private TextView mTvName;
    private TextView mTvTip;
    private TextView mTvChange;

    /**
     * Selected special-group tags. Tag clicks keep it to at most one entry. It may be swapped for
     * the bean's own special_tag list object, so later edits change that list directly.
     */
    private List<String> mSpecialeList = new ArrayList<>();
    /**
     * Selected medical-history tags. The entry "无" acts as an exclusive choice: picking it clears
     * the rest, and picking any other tag removes it.
     */
    private List<String> mIllnessList = new ArrayList<>();
    /**
     * Notified with the updated bean only after the server answers with code 200.
     */
    private HearthCartChangeListener mListener;
    private LayoutInflater mInflater;

    /**
     * Supplies the tag options (special, medical), the prefill values in char_info and the token
     * used for the request. The sheet reads this each time it opens.
     */
    public void setInquiryInfo(InquiryInfoBean bean) {
        mBean = bean;
    }

    private InquiryInfoBean mBean;

    /**
     * True when "is special" is chosen. It gates clicks on special tags, makes a tag mandatory on
     * confirm, and is sent as is_special 1, or 2 when false.
     */
    private boolean mIsClick = false;
    /**
     * Sent as is_allergy 1 when true and 2 when false.
     */
    private boolean mIsAllergy = false;

    /**
     * Created on the first confirm and reused for later submissions.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Binds the row's views. Tapping mTvChange opens the edit sheet, unless bindData has made it
     * unclickable or hidden.
     */
    public SobotHealthCartAdapter(Context context, View convertView, HearthCartChangeListener listener) {
        super(context, convertView);
        mListener = listener;
        mInflater = LayoutInflater.from(context);
        mTvChange = convertView.findViewById(R.id.tvChange);
        mTvDetail = convertView.findViewById(R.id.sobot_keyword_detail_msg);
        mImgHead = convertView.findViewById(R.id.sobot_imgHead);
        mTvName = convertView.findViewById(R.id.sobot_name);
        mTvTip = convertView.findViewById(R.id.sobot_keyword_tips_msg);
        mTvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseBootomDialog(mContext);
            }
        });
    }

    @Override
    public void bindData(Context context, ZhiChiMessageBase message) {
        Log.e("---------", "-----显示------" + message.toString());
        mTvName.setText(message.getAname());
        // The default head drawable is looked up by name. It serves both as the placeholder and as
        // the image shown when the message has no avatar URL.
        int iconRes = ResourceUtils.getIdByName(context, "drawable", "sobot_chatting_default_head");
        mImgHead.setVisibility(View.VISIBLE);
        String url = message.getAface();
        if (TextUtils.isEmpty(url)) {
            SobotBitmapUtil.displayRound(context, iconRes, mImgHead, iconRes);
        } else {
            SobotBitmapUtil.displayRound(context, CommonUtils.encode(url), mImgHead, iconRes);
        }
        String msg = message.getAnswer().getMsg();
        Log.e("------", "----121212----" + msg);
        // A "**" prefix makes the change button unclickable. The prefix is stripped and the rest
        // is parsed as HTML.
        if (!TextUtils.isEmpty(msg) && msg.startsWith("**")) {
            mTvChange.setClickable(false);
            msg = msg.substring(2, msg.length());
            Log.e("------", "----222221213----" + msg);
            // A fixed-length header is cut off the front: 15 characters when the text starts with
            // "修改为", otherwise 12. The text must be at least that long.
            if (msg.startsWith("修改为")) {
                mTvDetail.setText(Html.fromHtml(msg.substring(15, msg.length())));
            } else {
                mTvDetail.setText(Html.fromHtml(msg.substring(12, msg.length())));
            }
        } else {
            // Without the prefix, the text is shown as plain characters, with no HTML parsing.
            mTvChange.setClickable(true);
            if (msg.startsWith("修改为")) {
                mTvDetail.setText(msg.substring(15, msg.length()));
            } else {
                mTvDetail.setText(msg.substring(12, msg.length()));
            }
        }
        // This test uses msg after any "**" was stripped, so "**修改为…" also counts as an
        // already-changed message. That case hides the change button and shows the "changed" tip.
        if (!TextUtils.isEmpty(msg) && msg.startsWith("修改为")) {
            mTvChange.setVisibility(View.GONE);
            mTvTip.setText("您好，您的健康消息已修改为以下:");
        } else {
            mTvChange.setVisibility(View.VISIBLE);
            mTvTip.setText("您好，为了给您提供更加精准的用药，请认真确认以下健康信息");
        }

        // Send state 0 shows the status view and its frame. State 1 hides all three. Any other
        // value shows the frame with the progress bar.
        if (message.getSendSuccessState() == 0) {
            msgStatus.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            msgProgressBar.setVisibility(View.GONE);
        } else if (message.getSendSuccessState() == 1) {
            msgStatus.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            msgProgressBar.setVisibility(View.GONE);
        } else {
            msgStatus.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            msgProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh sheet on every call, prefills it from mBean, wires the radio pairs and tag
     * grids to the shared fields, and submits on confirm.
     */
    private void chooseBootomDialog(final Context cxt) {
        final Dialog dialogButtom = new Dialog(cxt, R.style.Dialog_Fullscreen);
        dialogButtom.setCanceledOnTouchOutside(true);
        View v = LayoutInflater.from(cxt).
                inflate(R.layout.layout_sobot_confire_info_pop, null);
        final Window window = dialogButtom.getWindow();

        // The large minimum width, together with MATCH_PARENT width and bottom gravity, makes the
        // sheet span the screen and sit on the bottom edge.
        v.setMinimumWidth(10000);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialogButtom.setContentView(v, lp);
        final EditText etName = v.findViewById(R.id.etName);
        final EditText etAge = v.findViewById(R.id.etAge);
        final TextView tvIsSpecial = v.findViewById(R.id.tvIsSpecial);
        final TextView tvNotSpecial = v.findViewById(R.id.tvNotSpecial);
        final TextView tvNoIllness = v.findViewById(R.id.tvNoIllness);
        final TextView tvHasAllergy = v.findViewById(R.id.tvHasAllergy);
        final TextView tvNotAllergy = v.findViewById(R.id.tvNotAllergy);
        FlowLayout flowLayout = v.findViewById(R.id.flowLayout);
        FlowLayout flowLayoutTwo = v.findViewById(R.id.flowLayoutTwo);
        InputFilterUtil.editNoEmojiLength(cxt, etName, 0);

        // Prefill runs only when a bean is set. Without one, the grids stay empty and only the
        // radio and text fields work.
        if (mBean != null) {
            Log.e("------", "-----傳过来的值------" + mBean.toString());
            if (mBean.char_info != null) {
                if (!TextUtils.isEmpty(mBean.char_info.name)) {
                    etName.setText(mBean.char_info.name);
                }
                if (!TextUtils.isEmpty(mBean.char_info.age)) {
                    etAge.setText(mBean.char_info.age);
                }

                // With is_special 1, the bean's tag list (when present) becomes the working list
                // and "is special" is shown checked. Otherwise the working list starts empty.
                // mIsClick is not changed in that case.
                if (mBean.char_info.is_special == 1) {
                    if (mBean.char_info.special_tag != null) {
                        mSpecialeList = mBean.char_info.special_tag;
                    }
                    mIsClick = true;
                    Drawable dUnClick = mContext.getResources().getDrawable(R.drawable.icon_uncheck);
                    Drawable dClick = mContext.getResources().getDrawable(R.drawable.icon_checked);
                    tvIsSpecial.setCompoundDrawablesWithIntrinsicBounds(dClick, null, null, null);
                    tvNotSpecial.setCompoundDrawablesWithIntrinsicBounds(dUnClick, null, null, null);
                } else {
                    mSpecialeList = new ArrayList<>();
                }

                // The bean's history list becomes the working list. If it contains "无", the none
                // button is drawn highlighted.
                if (mBean.char_info.medical_history != null) {
                    mIllnessList = mBean.char_info.medical_history;
                    if (mIllnessList.contains("无")) {
                        tvNoIllness.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                        tvNoIllness.setTextColor(mContext.getResources().getColor(R.color.sobot_bg_white));
                    }
                }

                // Sets both the flag and the radio pair from is_allergy, so reopening the sheet
                // shows the stored choice.
                if (mBean.char_info.is_allergy == 1) {
                    mIsAllergy = true;
                    Drawable dUnClick = mContext.getResources().getDrawable(R.drawable.icon_uncheck);
                    Drawable dClick = mContext.getResources().getDrawable(R.drawable.icon_checked);
                    tvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(dUnClick, null, null, null);
                    tvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(dClick, null, null, null);
                } else {
                    mIsAllergy = false;
                    Drawable dUnClick = mContext.getResources().getDrawable(R.drawable.icon_uncheck);
                    Drawable dClick = mContext.getResources().getDrawable(R.drawable.icon_checked);
                    tvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(dClick, null, null, null);
                    tvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(dUnClick, null, null, null);
                }
            }
            // The special grid is single-select (true) and the medical grid is multi-select
            // (false). Both share the none button so medical clicks can reset it.
            initFlowLayout(flowLayout, mBean.special, tvNoIllness, true);
            initFlowLayout(flowLayoutTwo, mBean.medical, tvNoIllness, false);
        }

        // Only marks "is special". Previously chosen tags remain selected.
        tvIsSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsClick = true;
                Drawable dUnClick = mContext.getResources().getDrawable(R.drawable.icon_uncheck);
                Drawable dClick = mContext.getResources().getDrawable(R.drawable.icon_checked);
                tvIsSpecial.setCompoundDrawablesWithIntrinsicBounds(dClick, null, null, null);
                tvNotSpecial.setCompoundDrawablesWithIntrinsicBounds(dUnClick, null, null, null);
            }
        });

        // Choosing "not special" empties the tag list and redraws the grid, so no special tag
        // stays highlighted.
        tvNotSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsClick = false;
                //初始化选中的特殊人群
                mSpecialeList.clear();
                initFlowLayout(flowLayout, mBean.special, tvNoIllness, true);
                Drawable dUnClick = mContext.getResources().getDrawable(R.drawable.icon_uncheck);
                Drawable dClick = mContext.getResources().getDrawable(R.drawable.icon_checked);
                tvIsSpecial.setCompoundDrawablesWithIntrinsicBounds(dUnClick, null, null, null);
                tvNotSpecial.setCompoundDrawablesWithIntrinsicBounds(dClick, null, null, null);
            }
        });

        // The allergy pair behaves as radio buttons: each click sets mIsAllergy and swaps the two
        // check icons.
        tvHasAllergy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsAllergy = true;
                Drawable dUnClick = mContext.getResources().getDrawable(R.drawable.icon_uncheck);
                Drawable dClick = mContext.getResources().getDrawable(R.drawable.icon_checked);
                tvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(dUnClick, null, null, null);
                tvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(dClick, null, null, null);
            }
        });

        tvNotAllergy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsAllergy = false;
                Drawable dUnClick = mContext.getResources().getDrawable(R.drawable.icon_uncheck);
                Drawable dClick = mContext.getResources().getDrawable(R.drawable.icon_checked);
                tvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(dUnClick, null, null, null);
                tvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(dClick, null, null, null);
            }
        });

        // Sets the history to exactly ["无"] and redraws the medical grid, so every other tag loses
        // its highlight.
        tvNoIllness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIllnessList.clear();
                mIllnessList.add("无");
                tvNoIllness.setBackgroundResource(R.drawable.shape_inquiry_rec_bg);
                tvNoIllness.setTextColor(mContext.getResources().getColor(R.color.sobot_bg_white));
                //初始化选中的病史
                if (mBean != null) {
                    initFlowLayout(flowLayoutTwo, mBean.medical, tvNoIllness, false);
                }
            }
        });

        // Checks run in this order: trimmed name, untrimmed age, a special tag only when mIsClick
        // is true, then at least one history entry. The first failure shows a toast and returns,
        // and the sheet stays open.
        v.findViewById(R.id.tvConfire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断姓名
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(mContext, "请输入姓名");
                    return;
                }
                //判断年龄
                String age = etAge.getText().toString();
                if (TextUtils.isEmpty(age)) {
                    ToastUtil.showToast(mContext, "请输入年龄");
                    return;
                }
                //判断特殊人群标签
                if (mIsClick) {
                    if (mSpecialeList.size() < 1) {
                        ToastUtil.showToast(mContext, "请选择特殊人群标签");
                        return;
                    }
                }
                //判断病史信息
                if (mIllnessList.size() < 1) {
                    ToastUtil.showToast(mContext, "请选择病史标签");
                    return;
                }

                // The loading dialog is shown before the network check, so every exit path below
                // dismisses it.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog();
                }
                mLoadingDialog.showDialog(mContext);

                // The request map and mBean.char_info are filled together. The bean therefore
                // already holds the edited values even if the network check below stops the
                // request.
                Map<String, Object> map = new HashMap<>();
                map.put("name", name);
                map.put("age", age);
                mBean.char_info.name = name;
                mBean.char_info.age = age;
                // special_tag is sent only with is_special 1. With 2, the key is left out of the
                // map.
                if (mIsClick) {
                    map.put("is_special", 1);
                    map.put("special_tag", mSpecialeList);
                    mBean.char_info.is_special = 1;
                } else {
                    map.put("is_special", 2);
                    mBean.char_info.is_special = 2;
                }
                // The bean keeps the working list object itself, whatever the special choice.
                mBean.char_info.special_tag = mSpecialeList;
                map.put("medical_history", mIllnessList);
                mBean.char_info.medical_history = mIllnessList;
                if (mIsAllergy) {
                    map.put("is_allergy", 1);
                    mBean.char_info.is_allergy = 1;
                } else {
                    map.put("is_allergy", 2);
                    mBean.char_info.is_allergy = 2;
                }
                // With no connection, the loading dialog is closed, a toast is shown and nothing
                // is posted. The sheet stays open.
                if (!CommonUtils.isNetWorkConnected(cxt)) {
                    mLoadingDialog.dismissDialog();
                    ToastUtil.showToast(cxt, "网络连接失败，请检查网络");
                    return;
                }
                // The request is authenticated with the bean's token and posts the map built
                // above.
                HttpServiceBaseUtils httpServiceBaseUtils = new HttpServiceBaseUtils(mContext, mBean.token);
                httpServiceBaseUtils.postData(map, "https://inquiry-api.example/api/Yschat/editInquiryChat", new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // OkHttp callbacks run on a background thread. Posting to mTvChange moves
                        // the dialog and toast work to the main thread.
                        mTvChange.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("------", "---返回的数据-----" + e.getMessage());
                                mLoadingDialog.dismissDialog();
                                ToastUtil.showToast(mContext, "提交失败");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // The body is read here, off the main thread; the posted runnable only
                        // handles the text.
                        String body = null;
                        // If reading the body fails, result stays null, and the runnable treats
                        // that the same as an empty reply.
                        try {
                            body = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final String result = body;
                        mTvChange.post(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingDialog.dismissDialog();
                                // isError stays true unless code is 200. An empty body gives
                                // "提交失败", another code gives the server's "message" (or "提交失败" if
                                // that is empty), and a parse exception gives "数据异常".
                                boolean isError = true; //是否出错，提交成功后置为false
                                String errorMsg = null;
                                try {
                                    Log.e("------", "---返回的数据-----" + result);
                                    //判断是否返回错误了
                                    if (!TextUtils.isEmpty(result)) { //假如返回的数据为空。也认为是错误的
                                        JSONObject jsonObject = new JSONObject(result);
                                        int code = jsonObject.optInt("code");
                                        if (code == 200) {
                                            ToastUtil.showToast(mContext, "提交成功");
                                            isError = false;
                                            if (mListener != null) {
                                                mListener.change(mBean);
                                            }
                                            dialogButtom.dismiss();
                                        } else {
                                            errorMsg = jsonObject.optString("message");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    errorMsg = "数据异常";
                                }
                                if (isError) {
                                    if (TextUtils.isEmpty(errorMsg)) {
                                        errorMsg = "提交失败";
                                    }
                                    ToastUtil.showToast(mContext, errorMsg);
                                }
                            }
                        });
                    }
                });
            }
        });
        // Shown last, after every listener is attached.
        dialogButtom.show();
    }

    // 初始化标签(flowlayout)
    private void initFlowLayout(FlowLayout flowLayout, final List<String> list, final TextView tvNoIllness, final boolean isSingle) {
        // Rebuilds one tag grid from list, colouring each tag green (#04C495) when it is in the
        // matching working list and grey (#444444) otherwise. A null or empty list returns early
        // and leaves any existing tags in place.
        Log.e("-------", "-------显示的选项---" + list);
        if (list == null || list.size() < 1) {
            return;
        }
        Log.e("-------", "-------显示的选项---" + list.size());
        // All children are removed first. Each tag click calls this method again, so a full
        // rebuild is how a selection change gets repainted.
        flowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) mInflater.inflate(
                    R.layout.layout_inquiry_textview, flowLayout, false);
            final String value = (String) list.get(i);
            textView.setText(value);
            // isSingle chooses which working list decides the highlight: special tags for true,
            // history for false.
            if (isSingle) {
                //说明是特殊人群标签，设置为单选
                if (mSpecialeList.contains(value)) {
                    textView.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                    textView.setTextColor(Color.parseColor("#04C495"));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_inquiry_rec_normal_bg);
                    textView.setTextColor(Color.parseColor("#444444"));
                }
            } else {
                if (mIllnessList.contains(value)) {
                    textView.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                    textView.setTextColor(Color.parseColor("#04C495"));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_inquiry_rec_normal_bg);
                    textView.setTextColor(Color.parseColor("#444444"));
                }

            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignored until "is special" is chosen. Clicking the selected tag clears it;
                    // any other tag replaces it. Example: ["A"], click B gives ["B"]; click B
                    // again gives [].
                    if (isSingle) {
                        if (!mIsClick) {
                            return;
                        }
                        if (mSpecialeList.contains(value)) {
                            mSpecialeList.remove(value);
                        } else {
                            mSpecialeList.clear();
                            mSpecialeList.add(value);
                        }
                        initFlowLayout(flowLayout, list, tvNoIllness, isSingle);
                    } else {
                        // Any medical tag click first drops "无" and resets the none button, then
                        // toggles the tag. Example: ["无"], click X gives ["X"]; click X again
                        // gives [], which confirm rejects.
                        if (mIllnessList.contains("无")) {
                            mIllnessList.remove("无");
                            tvNoIllness.setBackgroundResource(R.drawable.shape_inquiry_rec_normal_bg);
                            tvNoIllness.setTextColor(Color.parseColor("#444444"));
                        }
                        if (mIllnessList.contains(value)) {
                            mIllnessList.remove(value);
                        } else {
                            mIllnessList.add(value);
                        }
                        initFlowLayout(flowLayout, list, tvNoIllness, isSingle);
                    }
                }
            });
            flowLayout.addView(textView);
        }
    }

    /**
     * Implemented by the screen that hosts the message row, which receives the bean after a
     * successful save.
     */
    public interface HearthCartChangeListener {
        public void change(InquiryInfoBean bean);
    }
}
