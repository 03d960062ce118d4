/*
 * Runs the patient's condition form that comes before a video consultation. getData loads the
 * saved record, and mHandler fills the form from it: name, age, ID card, special-group choice and
 * tag, history tags, allergy, description and pictures. The user edits the form, and each picked
 * image is uploaded, with mImgType deciding whether the returned URL goes to the symptom list or
 * becomes the prescription. editData checks the fields, submits them and, on success, opens
 * TRTCMainActivity with the room id and the name and url extras. mSpecialeList and mIllnessList
 * are only created when a load succeeds, so the tag handlers and editData depend on getData
 * finishing first.
 */
package com.torbetro.hunanyaoxue.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.ChuFangInfoBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.InputFilterUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.photo.ImagePicker;
import com.torbetro.hunanyaoxue.utils.photo.MultiImageChooseUtils;
import com.torbetro.hunanyaoxue.utils.tetc.TRTCGetUserIDAndUserSig;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.FlowLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病症描述
 */

public class DescriptionOfDiseaseActivity extends BaseActivity implements ImagePicker.OnSelectImageCallback {

    //特殊人群标签列表
    @BindView(R.id.flowLayout)
    FlowLayout mFlowLayout;
    //既往病史标签列表
    @BindView(R.id.flowLayoutTwo)
    FlowLayout mFlowLayoutTwo;

    //有无过敏史
    @BindView(R.id.tvNotAllergy)
    TextView mTvNotAllergy;
    /**
     * Paired with mTvNotAllergy as a two-way choice. Clicks and the load handler swap the checked
     * and unchecked icons between the two and keep mIsAllergy in step.
     */
    @BindView(R.id.tvHasAllergy)
    TextView mTvHasAllergy;

    //标题
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    //是否是特殊人群
    @BindView(R.id.tvIsSpecial)
    TextView mTvIsSpecial;
    /**
     * Paired with mTvIsSpecial. Choosing this one also clears any selected special tag and redraws
     * the tags.
     */
    @BindView(R.id.tvNotSpecial)
    TextView mTvNotSpecial;

    //既往病史无
    @BindView(R.id.tvNoIllness)
    TextView mTvNoIllness;

    //姓名
    @BindView(R.id.etName)
    EditText mEtName;
    //年龄
    @BindView(R.id.etAge)
    EditText mEtAge;
    //身份证号
    @BindView(R.id.etIdcard)
    EditText mEtIdcard;
    //详情
    @BindView(R.id.etDetail)
    EditText mEtDetail;

    /**
     * Holds one thumbnail per entry of mDesPics, followed by an add tile. initPic rebuilds it from
     * scratch after every change.
     */
    @BindView(R.id.flowLayoutPic)
    FlowLayout mFlowLayoutPic;

    //处方单图片
    @BindView(R.id.rlPicture2)
    RelativeLayout mRlPicture2;

    /**
     * Shows the uploaded prescription. Its container mRlPicture2 and the add button mImgAdd2 are
     * switched so that only one of them is visible.
     */
    @BindView(R.id.imgCert2)
    ImageView mImgCert2;//图片

    @BindView(R.id.imgAdd2)
    ImageView mImgAdd2;//添加处方单按钮

    /**
     * Placeholder that setDefault shows for any type other than 0. It replaces both the scroll
     * view and the video button.
     */
    @BindView(R.id.llDefaultEmpty)
    LinearLayout mLlDefaultEmpty;

    @BindView(R.id.tvDefaultEmpty)
    TextView mTvDefaultEmpty;

    /**
     * Retry button on the placeholder. Its click runs getData again.
     */
    @BindView(R.id.tvBtnEmpty)
    TextView mTvBtnEmpty;

    @BindView(R.id.imgDefaultEmpty)
    ImageView mImgDefaultEmpty;

    //视频咨询
    @BindView(R.id.tvVideo)
    TextView mTvVideo;

    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    /**
     * Shows the "n/500" counter, updated by the text watcher on mEtDetail.
     */
    @BindView(R.id.tvNum)
    TextView mTvNum;

    /**
     * Created on the first pick once the camera permission is granted, then reused.
     * onActivityResult forwards results to it so it can call back onSelectImage.
     */
    private ImagePicker mImagePicker;

    private LayoutInflater mInflater;

    //服务器交互
    private HttpServiceBaseUtils mHttpServiceBaseUtils;

    /**
     * Message codes for mHandler. DATA is the load and EDIT is the submit; _S marks success and _E
     * marks an error, in which case msg.obj carries the message text.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    private static final int MSG_TYPE_EDIT_S = 2;
    private static final int MSG_TYPE_EDIT_E = 3;

    private CustomDialogUtil mCustomDialogUtil;

    /**
     * The last loaded record. Its special and medical lists are the tags offered for choice, while
     * special_tag and medical_history are the saved selections.
     */
    private ChuFangInfoBean mBean;

    /**
     * Selected history tags. "无" is an exclusive entry that the first tag tap removes. The list is
     * null until a load succeeds.
     */
    private List<String> mIllnessList;//疾病标签列表
    /**
     * Holds at most one element when changed through tag taps, because each new tap clears the
     * list before adding.
     */
    private List<String> mSpecialeList;//特殊人群标签列表

    private List<String> mDesPics;//病情图片集合

    /**
     * URL returned by the prescription upload. While it is null or empty, editData refuses to
     * submit.
     */
    private String mChufangPic;//处方单

    /**
     * Set from the psp_id of a submit response. Once it is non-empty it is sent back with the next
     * submit.
     */
    private String mPsp_id;

    /**
     * Taken from the "id" extra. It is sent as room_id and passed on as ysRoomid.
     */
    private String mRoomId;//房间账号

    //进入房间
    private TRTCGetUserIDAndUserSig mUserInfoLoader;
    /**
     * mUserId is the first configured user id, or "" if there is none. mUserSig is cached by
     * saveUserInfo so that onJoinRoom can reuse it for the same user.
     */
    private String mUserId = "";
    private String mUserSig = "";

    /**
     * Taken from the "name" and "url" extras and passed on unchanged to TRTCMainActivity after a
     * successful submit.
     */
    private String mYSNAme, mYSURL;

    //当前图片是病症还是处方单 0病症 1处方单
    private int mImgType = 0;

    /**
     * The steps run in order: views are bound before any field uses them, mDesPics exists before
     * initPic reads it, and getData starts last. getData shows a progress dialog that mHandler
     * later dismisses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_of_disease);
        ButterKnife.bind(this);

        mTvTitle.setText("病症描述");

        // Any of these is null when its extra is absent. They are passed on as they are.
        mRoomId = getIntent().getStringExtra("id");
        mYSNAme = getIntent().getStringExtra("name");
        mYSURL = getIntent().getStringExtra("url");


        mCustomDialogUtil = new CustomDialogUtil();

        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);

        mInflater = LayoutInflater.from(this);

        mDesPics = new ArrayList<>();

        // With the list still empty, this draws only the add tile.
        initPic();

        //初始化进入房间账号
        mUserInfoLoader = new TRTCGetUserIDAndUserSig(this);
        // 进入房间,先设置userInfo基本信息
        ArrayList<String> userList = mUserInfoLoader.getUserIdFromConfig();
        if (userList != null && userList.size() > 0) {
            mUserId = userList.get(0);
        }

        // The 500 matches the counter's denominator, and 18 is the limit applied to the ID card
        // field.
        InputFilterUtil.editNoEmojiLength(DescriptionOfDiseaseActivity.this, mEtName, 0);
        InputFilterUtil.editNoEmojiLength(DescriptionOfDiseaseActivity.this, mEtDetail, 500);
        InputFilterUtil.editNoEmojiLength(DescriptionOfDiseaseActivity.this, mEtIdcard, 18);

        InputFilterUtil.editIdCard(mEtIdcard);

        mEtDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so surrounding spaces are not counted. For example, "
                // ab " shows "2/500".
                String trim = mEtDetail.getText().toString().trim();
                mTvNum.setText(trim.length() + "/500");
            }
        });

        // The boolean result is ignored. Any answer to the request arrives in
        // onRequestPermissionsResult under REQ_PERMISSION_CODE, which only warns about denials.
        checkPermission();

        getData();
    }

    /**
     * Handles every clickable control by view id. The two drawables are loaded on each click and
     * used as the icons for the two-way choices.
     */
    @Override
    public void onClick(View v) {
        Drawable uncheck = getResources().getDrawable(R.mipmap.icon_uncheck);
        Drawable checked = getResources().getDrawable(R.mipmap.icon_checked);
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // Clears the selection and redraws, so every special tag shows unselected. With
            // mIsClick false, later tag taps are ignored.
            case R.id.tvNotSpecial:
                //不是特殊人群
                mIsClick = false;
                mSpecialeList.clear();
                initFlowLayout(mFlowLayout, mBean.special, true);
                mTvIsSpecial.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                mTvNotSpecial.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                break;
            // Does not redraw the tags; it only allows taps on them to select one.
            case R.id.tvIsSpecial:
                //是特殊人群
                mIsClick = true;
                mTvIsSpecial.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                mTvNotSpecial.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                break;
            // Replaces all selected history tags with the single entry "无". The redraw removes the
            // highlight from tags that were selected before.
            case R.id.tvNoIllness:
                //既往病史无
                mIllnessList.clear();
                mIllnessList.add("无");
                mTvNoIllness.setBackgroundResource(R.drawable.shape_inquiry_rec_bg);
                mTvNoIllness.setTextColor(getResources().getColor(R.color.color_white));

                //标签变换
                if (mBean != null)
                    initFlowLayout(mFlowLayoutTwo, mBean.medical, false);
                break;
            // editData checks the fields first and sends nothing if any check fails.
            case R.id.tvVideo:
                //视频咨询
                editData();
                break;
            case R.id.tvNotAllergy:
                //无过敏史
                mIsAllergy = false;
                mTvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                mTvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                break;
            case R.id.tvHasAllergy:
                //有过敏史
                mIsAllergy = true;
                mTvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                mTvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                break;
            // mImgType must be set before picking, because the upload callback reads it to decide
            // where the returned URL goes.
            case R.id.imgAdd2:
                mImgType = 1;
                requestPermission();
                break;
            // Clearing the URL makes editData refuse to submit until a new prescription is
            // uploaded.
            case R.id.imgDelete2:
                //删除处方单
                mRlPicture2.setVisibility(View.GONE);
                mImgAdd2.setVisibility(View.VISIBLE);
                mChufangPic = null;
                break;
            case R.id.tvBtnEmpty:
                getData();
                break;
        }
    }

    //是否属于特殊人群
    private boolean mIsClick = false;

    //是否有过敏史
    private boolean mIsAllergy = false;

    private final static int PERMISSION_MEDIA_REQUEST_CODE = 1;
    private final static int REQ_PERMISSION_CODE = 4096;
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA};
    AlertDialog dialog3;

    //标签展示
    private void initFlowLayout(final FlowLayout flowlayout, final List<String> list, final boolean isSingle) {
        if (list == null || list.size() < 1)
            return;

        flowlayout.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            final TextView textView = (TextView) mInflater.inflate(R.layout.layout_inquiry_textview, flowlayout, false);
            final String value = list.get(i);
            textView.setText(value);

            if (isSingle) {
                if (mSpecialeList.contains(value)) {
                    textView.setBackgroundResource(R.drawable.shape_inquiry_rec_bg);
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                    textView.setTextColor(Color.parseColor("#04C495"));
                }
            } else {
                if (mIllnessList.contains(value)) {
                    textView.setBackgroundResource(R.drawable.shape_inquiry_rec_bg);
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                    textView.setTextColor(Color.parseColor("#04C495"));
                }
            }

            // The listener captures value, list and flowlayout, so the redraw it triggers uses the
            // same list.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSingle) {
                        //特殊人群标签
                        if (mIsClick) {
                            // For example, with tags A and B and A selected: tapping B gives [B],
                            // and tapping B again gives []. editData rejects an empty list while
                            // special is chosen.
                            if (mSpecialeList.contains(value)) {
                                mSpecialeList.remove(value);
                            } else {
                                //单选
                                mSpecialeList.clear();
                                mSpecialeList.add(value);
                            }

                            initFlowLayout(flowlayout, list, isSingle);
                        }
                    } else {
                        // Any history tap first drops "无" and resets the 无 button's style, so taps
                        // never leave "无" together with other tags.
                        if (mIllnessList.contains("无")) {
                            mIllnessList.remove("无");
                            mTvNoIllness.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                            mTvNoIllness.setTextColor(Color.parseColor("#04C495"));
                        }

                        //病史标签
                        if (mIllnessList.contains(value)) {
                            mIllnessList.remove(value);
                        } else {
                            mIllnessList.add(value);
                        }

                        // For example, starting from [无]: tapping X gives [X], tapping Y gives [X,
                        // Y], and tapping X again gives [Y].
                        initFlowLayout(flowlayout, list, isSingle);
                    }
                }
            });

            flowlayout.addView(textView);
        }
    }

    //病情图片展示
    private void initPic() {
        // Rebuilds the thumbnails from mDesPics. Each delete removes the entry by its index and
        // rebuilds, so the captured indexes always match the current list.
        mFlowLayoutPic.removeAllViews();

        for (int i = 0; i < mDesPics.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) mInflater.inflate(R.layout.layout_picture_item, mFlowLayoutPic, false);
            ImageView imgCert = relativeLayout.findViewById(R.id.imgCert);
            ImageView imgDelete = relativeLayout.findViewById(R.id.imgDelete);

            Glide.with(this)
                    .load(mDesPics.get(i))
                    .into(imgCert);

            // This index stays valid because every removal rebuilds all items before another
            // delete can be tapped.
            final int finalI = i;
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除图片
                    mDesPics.remove(finalI);
                    initPic();
                }
            });
            mFlowLayoutPic.addView(relativeLayout);
        }

        //添加图片
        RelativeLayout relativeLayout = (RelativeLayout) mInflater.inflate(R.layout.layout_picture_item, mFlowLayoutPic, false);
        ImageView imgCert = relativeLayout.findViewById(R.id.imgCert);
        imgCert.setPadding(0, 0, 0, 0);
        ImageView imgDelete = relativeLayout.findViewById(R.id.imgDelete);
        imgDelete.setVisibility(View.GONE);

        imgCert.setImageResource(R.mipmap.icon_add_picture);

        imgCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgType = 0;
                // mImgType is reset to 0 so the upload goes to the symptom list. Once there are 4
                // pictures, a tap only shows the limit toast.
                if (mDesPics.size() >= 4) {
                    ToastUtil.showLong(DescriptionOfDiseaseActivity.this, "最多添加4张图片");
                } else {
                    requestPermission();
                }
            }
        });

        mFlowLayoutPic.addView(relativeLayout);
    }

    /**
     * Gathers whichever of the four permissions are missing and asks for all of them in one
     * request. Below API 23 these are granted at install, so the method returns true. It returns
     * false whenever it has sent a request.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT < 23) {
            //API level 低于 23(Android 6.0) 时无需动态申请
            return true;
        }
        //判断是否具有权限
        List<String> permissions = new ArrayList<String>();//缺少的权限
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.CAMERA);
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.RECORD_AUDIO);
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(this,
                    permissions.toArray(new String[0]),
                    REQ_PERMISSION_CODE);
            return false;
        }
        return true;
    }

    /// 进入房间
    private void onJoinRoom(final int id, final String userId) {
        final Intent intent = new Intent(this, TRTCMainActivity.class);
        intent.putExtra("roomId", id);
        intent.putExtra("userId", userId);
        intent.putExtra("AppScene", 0);
        // 请使用您的 sdkAppId 进行测试
        int sdkAppId = mUserInfoLoader.getSdkAppIdFromConfig();
        if (sdkAppId > 0) {
            // 请使用您的 userId 对应的 userSig 进行测试
            ArrayList<String> userList = mUserInfoLoader.getUserIdFromConfig();
            ArrayList<String> userSignList = mUserInfoLoader.getUserSigFromConfig();
            String userSig = "";
            // The signature list is read in parallel with the user list. For example, the user at
            // position 1 gets the signature at position 1.
            int index = userList.indexOf(userId);
            if (userSignList != null && userSignList.size() > index) {
                userSig = userSignList.get(index);
            }
            intent.putExtra("sdkAppId", sdkAppId);
            intent.putExtra("userSig", userSig);
            startActivity(intent);

        } else {
            // The cache is reused only for the same user, compared without regard to case, and
            // only when a signature was stored.
            if (!TextUtils.isEmpty(mUserId) && mUserId.equalsIgnoreCase(userId)
                    && !TextUtils.isEmpty(mUserSig)) {
                intent.putExtra("sdkAppId", -1);
                intent.putExtra("userSig", mUserSig);
                saveUserInfo(String.valueOf(id), userId, mUserSig);
                startActivity(intent);
            } else {
                // On failure the toast is posted through runOnUiThread. On success the callback
                // fills the intent and starts the activity directly.
                mUserInfoLoader.getUserSigFromServer(-1, id, userId, "12345678", new TRTCGetUserIDAndUserSig.IGetUserSigListener() {
                    @Override
                    public void onComplete(final String userSig, final String errInfo) {
                        if (!TextUtils.isEmpty(userSig)) {
                            intent.putExtra("sdkAppId", -1);
                            intent.putExtra("userSig", userSig);
                            saveUserInfo(String.valueOf(id), userId, userSig);
                            startActivity(intent);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(DescriptionOfDiseaseActivity.this, "从服务器获取userSig失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onSelectImage(Uri uri) {
        if (uri != null) {
            mImgPath = getPhotoPath(uri);
            uploadImage();
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Local path of the image being uploaded, set just before uploadImage runs.
     */
    private String mImgPath;

    /**
     * Shows a dialog that both callbacks dismiss on the UI thread. On success the pic_url from the
     * JSON reply goes where mImgType says. An empty reply or invalid JSON only dismisses the
     * dialog. optString gives "" if the key is missing, and an empty prescription URL still fails
     * the submit check.
     */
    private void uploadImage() {
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.uploadAvatar("upload_pic", mImgPath, HttpUrlUtil.URL_CHUFANG_INFO_UPLOAD_PIC, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(final Object data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomDialogUtil.dismissDialog();
                        String data1 = (String) data;
                        if (!TextUtils.isEmpty(data1)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data1);
                                String pic_url = jsonObject.optString("pic_url");
                                // mImgType is read when the response arrives, so it reflects the
                                // last pick tap made before then.
                                if (mImgType == 0) {
                                    mDesPics.add(pic_url);
                                    initPic();
                                } else {
                                    mChufangPic = pic_url;
                                    mImgAdd2.setVisibility(View.GONE);
                                    mRlPicture2.setVisibility(View.VISIBLE);
                                    Glide.with(DescriptionOfDiseaseActivity.this)
                                            .load(mChufangPic)
                                            .into(mImgCert2);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void error(final String errMsg) {
                super.error(errMsg);
                DescriptionOfDiseaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomDialogUtil.dismissDialog();
                        ToastUtil.showLong(DescriptionOfDiseaseActivity.this, errMsg);
                    }
                });
            }

        });
    }

    private String getPhotoPath(Uri uri) {
        return MultiImageChooseUtils.getPathByUri4kitkat(this, uri);
    }

    /**
     * All results are forwarded, including the one from the settings screen, so the picker can
     * finish a pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mImagePicker != null) {
            mImagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Checks only the camera permission. If it is missing, an explanation dialog comes first.
     * Otherwise the picker is created on first use and opened.
     */
    private void requestPermission() {
        if (!quanxian()) {
            showDialogTipUserRequestPermission();
        } else {
            if (mImagePicker == null) {
                // This path creates the picker with false, while onRequestPermissionsResult uses
                // true. Whichever path runs first decides the flag, since later calls reuse the
                // instance.
                mImagePicker = new ImagePicker(DescriptionOfDiseaseActivity.this, false);
                mImagePicker.setCallback(DescriptionOfDiseaseActivity.this);
            }
            mImagePicker.pickImage();
        }
    }

    /**
     * The positive button asks for the camera permission under PERMISSION_MEDIA_REQUEST_CODE, and
     * the answer comes to onRequestPermissionsResult. The dialog cannot be cancelled, so the user
     * must pick a button.
     */
    private void showDialogTipUserRequestPermission() {
        new AlertDialog.Builder(this)
                .setTitle("照相机权限不可用")
                .setMessage("需要使用照相机权限，您是否允许？（禁止后将无法获取图片）")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(DescriptionOfDiseaseActivity.this, permissions, PERMISSION_MEDIA_REQUEST_CODE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ToastUtil.showToast(DescriptionOfDiseaseActivity.this, "取消授权將不能获取图片", R.mipmap.cuo, 1000);
                    }
                })
                .setCancelable(false).show();
    }

    /**
     * Checks only permissions[0], the camera permission. Below API 23 it returns true.
     */
    private boolean quanxian() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        int checkResult = ContextCompat.checkSelfPermission(this, permissions[0]);
        if (checkResult != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 跳转到应用权限设置界面
     */
    private void showDialogTipUserGoToAppSettting() {

        // Kept in a field so that its negative button can close it, and so it can be dismissed
        // once the permission is granted later.
        dialog3 = new AlertDialog.Builder(this)
                .setTitle("照相机权限不可用")
                .setMessage("请在-应用设置-权限-中，允许" + getResources().getString(R.string.app_name) + "使用照相机权限")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog3.dismiss();
                    }
                })
                .setCancelable(false).show();
    }

    /**
     * Opens this app's details page in system settings. Its result returns through
     * onActivityResult, not onRequestPermissionsResult.
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, PERMISSION_MEDIA_REQUEST_CODE);
    }


    /**
     * The permissions parameter hides the field of the same name. For the media code, if the
     * camera permission is still denied the settings dialog is shown; otherwise any settings
     * dialog is closed and the picker opens. For REQ_PERMISSION_CODE it only warns.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_MEDIA_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserGoToAppSettting();
                } else {
                    if (dialog3 != null && dialog3.isShowing()) {
                        dialog3.dismiss();
                    }
                    if (mImagePicker == null) {
                        mImagePicker = new ImagePicker(DescriptionOfDiseaseActivity.this, true);
                        mImagePicker.setCallback(DescriptionOfDiseaseActivity.this);
                    }
                    mImagePicker.pickImage();
                }
            }
        } else if (requestCode == REQ_PERMISSION_CODE) {
            // Shows one toast per denied permission. For example, two denials queue two toasts.
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "用户没有允许需要的权限，使用可能会受到限制！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 保存前一次登录的结果
     *
     * @param id      房间号
     * @param userId  用户名
     * @param userSig 用户签名
     */
    private void saveUserInfo(String id, String userId, String userSig) {
        try {
            mUserId = userId;
            mUserSig = userSig;
            SharedPreferences preferences = getSharedPreferences("per_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("userId", userId);
            editor.putString("roomId", id);
            editor.putString("userSig", userSig);
            editor.putLong("userTime", System.currentTimeMillis());
            editor.commit();
        } catch (Exception e) {
        }
    }

    //获取数据
    private void getData() {
        // Sends no parameters. The dialog shown here is dismissed in mHandler for either outcome,
        // and both callbacks post to mHandler so that the views are only touched there.
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_USER_CHUFANG_INFO,
                ChuFangInfoBean.class, new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object data) {
                        Message message = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                        message.obj = data;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void error(String errMsg) {
                        super.error(errMsg);
                        Message message = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        message.obj = errMsg;
                        mHandler.sendMessage(message);
                    }

                });
    }

    //提交申请
    private void editData() {
        //姓名
        String name = mEtName.getText().toString().trim();
        // The checks run in order and stop at the first failure with a toast: name, age, ID card
        // (non-empty, then RegularUtil.isNID), a special tag when special is chosen, at least one
        // history tag, and the prescription. The description and symptom pictures are optional.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showLong(this, "请输入姓名");
            return;
        }

        //年龄
        String age = mEtAge.getText().toString().trim();
        if (TextUtils.isEmpty(age)) {
            ToastUtil.showLong(this, "请输入年龄");
            return;
        }

        String idCard = mEtIdcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showLong(this, "请输入身份证号");
            return;
        } else {
            if (!RegularUtil.isNID(idCard)) {
                ToastUtil.showLong(this, "请输入合法的身份证号");
                return;
            }
        }

        // The tag is required only after "is special" is chosen.
        if (mIsClick && mSpecialeList.size() < 1) {
            ToastUtil.showLong(this, "请选择特殊人群标签");
            return;
        }

        // "无" counts as one entry, so choosing it alone passes this check.
        if (mIllnessList.size() < 1) {
            ToastUtil.showLong(this, "请选择病史标签");
            return;
        }


        //疾病描述
        String detail = mEtDetail.getText().toString().trim();

        if (TextUtils.isEmpty(mChufangPic)) {
            ToastUtil.showLong(this, "请上传处方");
            return;
        }

        // Shown only after every check passes. mHandler dismisses it for both outcomes.
        mCustomDialogUtil.showDialog(this);

        Map<String, Object> map = new HashMap<>();

        // Present only after an earlier submit returned a psp_id.
        if (!TextUtils.isEmpty(mPsp_id)) {
            map.put("psp_id", mPsp_id);
        }

        map.put("name", name);
        map.put("age", age);
        map.put("idcard", idCard);
        if (!TextUtils.isEmpty(detail)) {
            map.put("disease", detail);
        }

        // is_special and is_allergy both use 1 for yes and 2 for no. special_tag is sent only with
        // 1.
        if (mIsClick) {
            map.put("is_special", 1);

            map.put("special_tag", mSpecialeList);
        } else {
            map.put("is_special", 2);
        }

        map.put("medical_history", mIllnessList);

        if (mIsAllergy) {
            map.put("is_allergy", 1);
        } else {
            map.put("is_allergy", 2);
        }

        // disease_url is left out when there are no symptom pictures.
        if (mDesPics.size() > 0)
            map.put("disease_url", mDesPics);

        map.put("psp_url", mChufangPic);

        //房间号
        map.put("room_id", mRoomId);

        // On success the psp_id is read before posting EDIT_S. If the reply is empty or its JSON
        // is invalid, mPsp_id is left unchanged and success is still posted.
        mHttpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_EDIT_USER_CHUFANG_INFO, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                String uData = (String) data;
                if (!TextUtils.isEmpty(uData)) {
                    try {
                        JSONObject object = new JSONObject(uData);
                        mPsp_id = object.optString("psp_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mHandler.sendEmptyMessage(MSG_TYPE_EDIT_S);
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                Message message = mHandler.obtainMessage(MSG_TYPE_EDIT_E);
                message.obj = errMsg;
                mHandler.sendMessage(message);
            }

        });

    }

    /**
     * Created when the activity is constructed, so it runs on the main thread's looper. It handles
     * the results of both the load and the submit.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_TYPE_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    // The flow-layout and picture steps below read mBean outside the null check,
                    // so a null result falls back to an empty bean, which shows an empty page.
                    mBean = msg.obj != null ? (ChuFangInfoBean) msg.obj : new ChuFangInfoBean();
                    // The form is shown before its fields are filled in.
                    setDefault(0);
                    if (mBean != null) {
                        if (!TextUtils.isEmpty(mBean.name)) {
                            mEtName.setText(mBean.name);
                        }
                        if (!TextUtils.isEmpty(mBean.age)) {
                            mEtAge.setText(mBean.age);
                        }
                        if (!TextUtils.isEmpty(mBean.idcard)) {
                            mEtIdcard.setText(mBean.idcard);
                        }
                        Drawable uncheck = getResources().getDrawable(R.mipmap.icon_uncheck);
                        Drawable checked = getResources().getDrawable(R.mipmap.icon_checked);
                        // A saved value of 1 restores the chosen tag and the radio icons. Any
                        // other value starts with an empty selection and leaves the icons as the
                        // layout set them.
                        if (mBean.is_special == 1) {
                            if (mBean.special_tag != null) {
                                mSpecialeList = mBean.special_tag;
                            }
                            mIsClick = true;

                            mTvIsSpecial.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                            mTvNotSpecial.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                        } else {
                            mSpecialeList = new ArrayList<>();
                        }

                        // mIllnessList becomes the bean's own list, so tag taps change
                        // mBean.medical_history as well.
                        if (mBean.medical_history != null) {
                            mIllnessList = mBean.medical_history;
                            if (mIllnessList.contains("无")) {
                                mTvNoIllness.setBackgroundResource(R.drawable.shape_inquiry_rec_bg);
                                mTvNoIllness.setTextColor(getResources().getColor(R.color.color_white));
                            }
                        } else {
                            mIllnessList = new ArrayList<>();
                        }

                        // is_allergy uses 1 for "has allergy", as editData sends it.
                        if (mBean.is_allergy == 1) {
                            //有过敏史
                            mIsAllergy = true;

                            mTvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                            mTvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                        }
                    }
                    // Drawn after both selection lists are set, because initFlowLayout reads them
                    // to decide each tag's highlight.
                    initFlowLayout(mFlowLayout, mBean.special, true);
                    initFlowLayout(mFlowLayoutTwo, mBean.medical, false);

                    if (!TextUtils.isEmpty(mBean.disease)) {
                        mEtDetail.setText(mBean.disease);
                    }

                    // mDesPics becomes the bean's own list. initPic then shows the saved pictures
                    // together with the add tile.
                    if (mBean.disease_url != null) {
                        mDesPics = mBean.disease_url;
                    }
                    initPic();
                    break;
                // An exact match on the error text picks the network page (2) over the general
                // failure page (3). Both show the retry button.
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String msgDataString = (String) msg.obj;
                    ToastUtil.showLong(DescriptionOfDiseaseActivity.this, msgDataString);
                    if ("网络连接失败，请检查网络".equals(msgDataString)) {
                        setDefault(2);
                    } else {
                        setDefault(3);
                    }
                    break;
                // Opens the consultation with the extras from the intent and the room id, then
                // finishes, so Back does not return to this form.
                case MSG_TYPE_EDIT_S:
                    mCustomDialogUtil.dismissDialog();
                    mShowWaiting = true;
                    mWaitingTime = 0;

                    // 取消dialog的显示
                    mCustomDialogUtil.dismissDialog();

                    final Intent intent = new Intent(DescriptionOfDiseaseActivity.this, TRTCMainActivity.class);
                    intent.putExtra("AppScene", 0);
                    intent.putExtra("sdkAppId", mUserInfoLoader.getSdkAppIdFromConfig());
                    intent.putExtra("name", mYSNAme);
                    intent.putExtra("url", mYSURL);
                    intent.putExtra("ysRoomid", mRoomId);
                    startActivity(intent);
                    finish();
                    break;
                // The form stays filled in, so the user can submit again.
                case MSG_TYPE_EDIT_E:
                    mCustomDialogUtil.dismissDialog();
                    String msgEditString = (String) msg.obj;
                    ToastUtil.showLong(DescriptionOfDiseaseActivity.this, msgEditString);
                    break;
            }
        }
    };

    //默认加载页面
    private void setDefault(int type) {
        // Type 0 shows the form. Type 1 shows the no-data text without retry, type 2 the network
        // text with retry, and any other type the load-failure text with retry.
        if (type == 0) {
            //正常
            mNestedScrollView.setVisibility(View.VISIBLE);
            mTvVideo.setVisibility(View.VISIBLE);
            mLlDefaultEmpty.setVisibility(View.GONE);
        } else {
            mNestedScrollView.setVisibility(View.GONE);
            mTvVideo.setVisibility(View.GONE);
            mLlDefaultEmpty.setVisibility(View.VISIBLE);

            if (type == 1) {
                //没有数据
                mTvDefaultEmpty.setText("暂无药师信息");
                mTvBtnEmpty.setVisibility(View.GONE);
            } else if (type == 2) {
                //网络连接失败
                mTvDefaultEmpty.setText("网络异常，请检查网络");
                mTvBtnEmpty.setVisibility(View.VISIBLE);
            } else {
                //加载失败
                mTvDefaultEmpty.setText("加载失败");
                mTvBtnEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    private int mWaitingTime = 0;
    private boolean mShowWaiting = true;

}
