/*
 * Lets the user edit the receipt heading and delivery details of their address and send them to
 * the server. initView prefills the form from an optional serialized AddressBean in the intent
 * extra "bean". onClick toggles two pairs of radio-like labels that set mHeadType and mNeedType.
 * submitData validates the fields, fills the shared map and posts it with HttpServiceBaseUtils.
 * The result comes back as a message to mHandler, which hides the wait dialog, shows a toast, and
 * on success finishes with RESULT_OK after one second, while back presses and the back icon both
 * go through a confirm dialog.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.MemberInfoBean;
import com.torbetro.hunanyaoxue.bean.User;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.ViewStateChangeUtil;
import com.torbetro.hunanyaoxue.utils.http.MessageObserver;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/*
收件地址修改界面
 */
public class DeliverityAddressActivity extends BaseActivity implements View.OnFocusChangeListener{
    /**
     * Message codes handed to MessageObserver and handled by mHandler: submit succeeded, submit
     * failed, and the delayed close that follows a success.
     */
    private static final int MSG_TYPE_SUBMIT_S = 0;
    private static final int MSG_TYPE_SUBMIT_E = 1;
    private static final int MSG_TYPE_FINISH = 2;
    TextView mTvTitle;
    EditText mEtAd;
    TextView mTvUnit;
    TextView mTvPerson;
    EditText mEtName;
    TextView mTvNeedMail;
    TextView mTvSelf;
    EditText mEtAdName;
    EditText mEtAdPhone;
    EditText mEtAdCode;
    EditText mEtAdDetail;
    RelativeLayout mRlTaxpayersNum;
    EditText mEtTaxpayersNum;
    /**
     * Receipt heading choice, where -1 means nothing chosen yet and submitData rejects it. The
     * value 2 also shows the taxpayer number row and makes that number required.
     */
    private int mHeadType=-1;//1是个人,2是单位
    /**
     * Delivery choice, where -1 blocks submission and 2 (self pickup) turns off the checks on
     * recipient name, phone, postal code and address.
     */
    private int mNeedType=-1;//1是邮寄，2是自取

    /**
     * 用户信息提交等待dialog
     */
    private CustomDialogUtil mCustomDialogUtil;

    /**
     * Built on the main thread together with the activity, so handleMessage runs on the UI thread
     * and may touch views and dialogs directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_SUBMIT_S: {//提交信息成功
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(DeliverityAddressActivity.this, "提交成功", R.mipmap.dui, 1000);
                    // The 1000 ms delay matches the success toast's duration, so the toast is
                    // shown before MSG_TYPE_FINISH closes the screen.
                    mHandler.sendEmptyMessageDelayed(MSG_TYPE_FINISH, 1000);
                }
                break;

                case MSG_TYPE_SUBMIT_E: {//提交信息失败
                    mCustomDialogUtil.dismissDialog();
                    // msg.obj is read as the error text; if it is null or empty the dialog is
                    // dismissed and no toast is shown.
                    String msgStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(msgStr)) {
                        ToastUtil.showToast(DeliverityAddressActivity.this, msgStr, R.mipmap.cuo, 2000);
                    }
                }
                break;

                case MSG_TYPE_FINISH: {
                    // Reports RESULT_OK to the starting activity before closing.
                    setResult(RESULT_OK);
                    finish();
                }
                break;

                default:
                    break;
            }
        }
    };
    /**
     * Request parameters built by submitData; the same map instance is reused on every submit, so
     * each call writes over its keys.
     */
    private Map<String, Object> map=new HashMap<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which fills the view fields through
        // DeliverityAddressActivity_ViewBinding; any field used before this would still be null.
        setContentView(R.layout.activity_deliverity_address);
        ButterKnife.bind(this);
        mTvTitle.setText("收件地址");
        mCustomDialogUtil=new CustomDialogUtil();
        // Existing address passed by the caller under the key "bean"; when it is absent the form
        // starts empty and both choices stay at -1.
        MemberInfoBean.AddressBean addressBean=(MemberInfoBean.AddressBean)getIntent().getSerializableExtra("bean");
        if(addressBean!=null){//传递过来的有数据
            //设置抬头
            final Drawable drawableUn = getResources().getDrawable(R.mipmap.icon_unkown);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here; with no bounds the icon would not appear.
            drawableUn.setBounds(0, 0, drawableUn.getMinimumWidth(), drawableUn.getMinimumHeight());
            final Drawable drawableKn = getResources().getDrawable(R.mipmap.icon_kown);
            drawableKn.setBounds(0, 0, drawableKn.getMinimumWidth(), drawableKn.getMinimumHeight());
            // A header other than 1 or 2 leaves mHeadType at -1 and the icons unchanged, so the
            // user still has to pick one before submitting.
            if(addressBean.header==1){//个人
                mHeadType=1;
                mTvUnit.setCompoundDrawables(drawableUn, null, null, null);
                mTvPerson.setCompoundDrawables(drawableKn, null, null, null);
                mRlTaxpayersNum.setVisibility(View.GONE);
            }else if(addressBean.header==2){//单位
                mHeadType=2;
                mTvUnit.setCompoundDrawables(drawableKn, null, null, null);
                mTvPerson.setCompoundDrawables(drawableUn, null, null, null);
                mRlTaxpayersNum.setVisibility(View.VISIBLE);
            }
            //设置是否邮寄
            if(addressBean.is_poster==1){//邮寄
                mNeedType=1;
                mTvNeedMail.setCompoundDrawables(drawableKn, null, null, null);
                mTvSelf.setCompoundDrawables(drawableUn, null, null, null);
            }else if(addressBean.is_poster==2){
                mNeedType=2;
                mTvSelf.setCompoundDrawables(drawableKn, null, null, null);
                mTvNeedMail.setCompoundDrawables(drawableUn, null, null, null);
            }
            //设置数据
            mEtTaxpayersNum.setText(addressBean.taxpayers_num);
            mEtAdName.setText(addressBean.address_name);
            mEtAdPhone.setText(addressBean.address_phone);
            mEtAdCode.setText(addressBean.code);
            mEtAdDetail.setText(addressBean.detail_address);
            // address_company fills mEtName, the heading name field that submitData checks first.
            mEtName.setText(addressBean.address_company);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // These four fields report focus changes to onFocusChange; the postal code and taxpayer
        // number fields are not registered.
        mEtName.setOnFocusChangeListener(this);
        mEtAdName.setOnFocusChangeListener(this);
        mEtAdPhone.setOnFocusChangeListener(this);
        mEtAdDetail.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks arrive from the listeners set in DeliverityAddressActivity_ViewBinding. Each
        // option pair acts like a radio group: tapping the unselected side swaps the check icons
        // and updates the state field, and tapping the selected side does nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                clickBackTip();
                break;
            case R.id.tvUnit:
                // Choosing the company heading (2) shows the taxpayer number row, which submitData
                // then requires.
                if(mHeadType!=2){
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_kown);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvUnit.setCompoundDrawables(drawable, null, null, null);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_unkown);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    mTvPerson.setCompoundDrawables(drawable1, null, null, null);
                    mHeadType=2;
                    mRlTaxpayersNum.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvPerson:
                // Choosing a personal heading (1) hides the row; text already typed there stays in
                // the field but submitData does not read it.
                if(mHeadType!=1){
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_kown);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvPerson.setCompoundDrawables(drawable, null, null, null);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_unkown);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    mTvUnit.setCompoundDrawables(drawable1, null, null, null);
                    mHeadType=1;
                    mRlTaxpayersNum.setVisibility(View.GONE);
                }
                break;
            case R.id.tvNeedMail:
                if(mNeedType!=1){
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_kown);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvNeedMail.setCompoundDrawables(drawable, null, null, null);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_unkown);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    mTvSelf.setCompoundDrawables(drawable1, null, null, null);
                    mNeedType=1;
                }
                break;
            case R.id.tvSelf:
                if(mNeedType!=2){
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_kown);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvSelf.setCompoundDrawables(drawable, null, null, null);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_unkown);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    mTvNeedMail.setCompoundDrawables(drawable1, null, null, null);
                    mNeedType=2;
                }
                break;
            case R.id.btnSubmit:
                submitData();
                    break;
            // etAd is also wired to this method and has no case, so its clicks end here.
            default:
                break;
        }
    }

    /*
    提交修改后的内容
     */
    private void submitData() {
        //抬头
        if(mHeadType==-1){
            // Checks run in form order and stop at the first failure with a short toast, so only
            // one problem is reported per tap.
            ToastUtil.showShort(this, "请选择收据抬头");
            return;
        }
        //单位或者人名称
        String companyName=mEtName.getText().toString().trim();
        // The value is trimmed, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(companyName)){
            ToastUtil.showShort(this, "单位或者人名称不能为空");
            return;
        }
        //税号
        String taxpayersNum=null;
        // The taxpayer number is only read and required for a company heading; otherwise it stays
        // null and the key is not put in the map.
        if(mHeadType==2){
            taxpayersNum=mEtTaxpayersNum.getText().toString();
            if(TextUtils.isEmpty(taxpayersNum)){
                ToastUtil.showShort(this, "纳税人识别号不能为空");
                return;
            }
        }
        //是否需要邮寄
        if (mNeedType==-1) {
            ToastUtil.showShort(this, "请选择是否需要邮寄");
            return;
        }
        //收件人
        String adName=mEtAdName.getText().toString().trim();
        // With self pickup (2) the recipient checks are skipped, but the fields are still read and
        // sent, possibly empty.
        if (TextUtils.isEmpty(adName)&&mNeedType!=2) {
            ToastUtil.showShort(this, "收件人不能为空");
            return;
        }
        //收件人联系方式
        String adPhone=mEtAdPhone.getText().toString().trim();
        if (TextUtils.isEmpty(adPhone)&&mNeedType!=2) {
            ToastUtil.showShort(this, "收件人电话不能为空");
            return;
        }
        // The phone format is checked with RegularUtil.isMobileNO only for mail delivery; for self
        // pickup any text or none passes.
        if (!RegularUtil.isMobileNO(adPhone)&&mNeedType!=2) {
            ToastUtil.showShort(this, "收件人电话格式不对");
            return;
        }
        //邮政编码
        String adCode=mEtAdCode.getText().toString().trim();
        if (TextUtils.isEmpty(adCode)&&mNeedType!=2) {
            ToastUtil.showShort(this, "邮政编码不能为空");
            return;
        }
        //联系地址
        String adDetail=mEtAdDetail.getText().toString().trim();
        if (TextUtils.isEmpty(adDetail)&&mNeedType!=2) {
            ToastUtil.showShort(this, "详细地址不能为空");
            return;
        }
        // The user name comes from the User singleton, not from the form.
        map.put("name", User.getInstance().getName());
        map.put("header", mHeadType);
        map.put("address_company", companyName);
        if(!TextUtils.isEmpty(taxpayersNum)){
            map.put("taxpayers_num", taxpayersNum);
        }
        map.put("is_poster", mNeedType);
        map.put("address_name", adName);
        map.put("address_phone", adPhone);
        map.put("code", adCode);
        map.put("detail_address", adDetail);
        // The wait dialog is shown before the request, and mHandler dismisses it on both the
        // success and the failure message.
        mCustomDialogUtil.showDialog(this);
        // MessageObserver gets mHandler and both codes; mHandler expects MSG_TYPE_SUBMIT_S, or
        // MSG_TYPE_SUBMIT_E with a String error in obj.
        new HttpServiceBaseUtils(this).getDataByServiceReturnData(map, HttpUrlUtil.URL_EDIT_MEMBER_ADDRESS, new MessageObserver(mHandler, MSG_TYPE_SUBMIT_S, MSG_TYPE_SUBMIT_E));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release and true is returned, so the confirm dialog runs instead
        // of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBackTip();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops a pending MSG_TYPE_FINISH or a late submit result so none is handled after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Every field takes the default branch, which passes the focus flag and the view to
        // ViewStateChangeUtil.changeState.
        switch (v.getId()) {
            default:
                ViewStateChangeUtil.changeState(hasFocus, v);
                break;
        }
    }

    /**
     * 返回确认对话框
     */
    private void clickBackTip() {
        // Shown on every back attempt, whether anything changed or not. Confirming sets RESULT_OK
        // before finishing, the same result a successful submit gives; cancel only closes the
        // dialog.
        new DialogFactory.TipDialogBuilder(this)
                .message("修改的信息还未保存，确定返回吗？")
                .showCloseIcon(true)
                .positiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }
                        })
                .negativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build().create();
    }
}
