/*
 * Collects a feedback message, up to four pictures and an optional phone number, and passes them
 * with the intent's py_name and drug_mane extras to FeedBackMvpPresenter.submitFeedBack. The first
 * picture path arrives in the launching intent and seeds PicSelectAdapter. Two TextWatchers keep
 * the submit button in one state: clickable only when the message is non-empty and the phone is
 * either empty or accepted by RegularUtil.isPhoneNumber. Taps on picture cells go to the
 * presenter, and pictures picked in the gallery come back through onActivityResult. The
 * FeedBackMvpView methods at the end are the callbacks this screen offers the presenter: toast,
 * open the picker, loading dialog and close.
 */
package com.torbetro.know_medicine.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.know_medicine.Impl.PicListener;
import com.torbetro.know_medicine.adapter.PicSelectAdapter;
import com.torbetro.know_medicine.mvppresenter.FeedBackMvpPresenter;
import com.torbetro.know_medicine.mvpview.FeedBackMvpView;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.know_medicine.util.GridSpacingItemDecoration;
import com.torbetro.know_medicine.util.RegularUtil;
import com.yuyh.library.imgsel.ISNav;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackActivity extends BaseActivity<FeedBackMvpView, FeedBackMvpPresenter> implements View.OnClickListener, FeedBackMvpView {

    private ImageView mImgState;
    private LinearLayout mLlPhone;
    private EditText mEtPhone;
    private TextView mTvSubmit;
    private TextView mTvImageNum;
    private EditText mEtTip;
    private TextView mTvEditNum;
    private RecyclerView mRecyclerView;
    private PicSelectAdapter mAdapter;
    /**
     * Request code for the gallery picker opened in addPic; onActivityResult only handles results
     * carrying it.
     */
    private final int REQUEST_CODE = 0;
    private String mPy_name;
    private String mDrug_name;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Picture handed in by the launching screen; it becomes adapter entry 0, which the adapter
     * never shows a delete icon for.
     */
    private String mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call
        // cannot move below it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feed_back);
        mImagePath = getIntent().getStringExtra("path");
        mPy_name = getIntent().getStringExtra("py_name");
        mDrug_name = getIntent().getStringExtra("drug_mane");
        mCustomDialogUtil = new CustomDialogUtil();
        findViewById(R.id.imgBack).setOnClickListener(this);
        mLlPhone = (LinearLayout) findViewById(R.id.llPhone);
        mImgState = (ImageView) findViewById(R.id.imgState);
        mImgState.setOnClickListener(this);
        //确认提交
        mTvSubmit = (TextView) findViewById(R.id.tvSubmit);
        mTvSubmit.setOnClickListener(this);
        // Must come after setOnClickListener, because setting a click listener makes the view
        // clickable again.
        mTvSubmit.setClickable(false);
        mTvImageNum = (TextView) findViewById(R.id.tvImageNum);
        mEtTip = (EditText) findViewById(R.id.etTip);
        mEtPhone = (EditText) findViewById(R.id.etPhone);
        //编辑内容的字数
        mTvEditNum = (TextView) findViewById(R.id.tvEditNum);

        //添加图片的RecyclerView
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(FeedBackActivity.this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(this,11), true));
        List<String> list = new ArrayList<>();
        // Seeds the grid, so the picture counter starts from one picture rather than zero.
        list.add(mImagePath);
        mAdapter = new PicSelectAdapter(list, FeedBackActivity.this);
        mAdapter.setListener(new PicListener() {
            @Override
            public void onListner(boolean isAdd, int num, String toast) {
                // The adapter decides isAdd, the free slot count and any toast text; the presenter
                // receives them unchanged.
                mPresenter.addPic(isAdd, num, toast);
            }

            @Override
            public void onDeleteListner(int num) {
                // num is the adapter's count after the removal: with 3 pictures, deleting one
                // shows "2/4".
                mTvImageNum.setText(num + "/4");
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        //编辑内容监听
        mEtTip.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        // mEtTip's filters run inputFilter first and then LengthFilter(200), so an emoji insertion
        // is dropped before any length cut.
        mEtTip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The button is reset to disabled on every change and enabled again only if the
                // rules below pass, so there is one path to each state.
                mTvSubmit.setClickable(false);
                mTvSubmit.setBackgroundResource(R.drawable.shape_background_gray);
                // Stays 0 for empty text, so clearing the field shows "0/200".
                int num = 0;
                String phone;
                String tip = mEtTip.getText().toString();
                if (!TextUtils.isEmpty(tip)) {
                    num = tip.length();
                    phone = mEtPhone.getText().toString();
                    // Same rule as the phone watcher; both watchers check it because either field
                    // can be the last one edited.
                    if (TextUtils.isEmpty(phone) || RegularUtil.isPhoneNumber(phone)) {
                        mTvSubmit.setClickable(true);
                        mTvSubmit.setBackgroundResource(R.drawable.selector_background_click_effect);
                    }
                }
                // The counter counts chars: typing "abc" shows "3/200".
                mTvEditNum.setText(num + "/200");
            }
        });
        mEtTip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the parent container from taking the gesture while the multi-line field
                // scrolls its own text; ACTION_UP hands scrolling back.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer-index bits, so multi-touch up events compare
                // correctly.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the EditText itself, so cursor placement and
                // scrolling still work.
                return false;
            }
        });

        //手机号监听
        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Input here is capped at 11 characters by the LengthFilter set just above.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTvSubmit.setClickable(false);
                mTvSubmit.setBackgroundResource(R.drawable.shape_background_gray);
                String phone = mEtPhone.getText().toString();
                String tip = mEtTip.getText().toString();
                // An empty phone counts as valid because the number is optional: neutral
                // background, no status icon.
                if (TextUtils.isEmpty(phone)) {
                    mLlPhone.setBackgroundResource(R.drawable.shape_backgrounf_white);
                    mImgState.setVisibility(View.GONE);
                    //可以操作提交按钮
                    if (!TextUtils.isEmpty(tip)) {
                        mTvSubmit.setClickable(true);
                        mTvSubmit.setBackgroundResource(R.drawable.selector_background_click_effect);
                    }
                } else {
                    mImgState.setVisibility(View.VISIBLE);
                    // For an invalid number the button stays disabled from the reset at the top of
                    // this method.
                    if (RegularUtil.isPhoneNumber(phone)) {
                        mImgState.setImageResource(R.mipmap.icon_right);
                        mLlPhone.setBackgroundResource(R.drawable.shape_background_right);
                        if (!TextUtils.isEmpty(tip)) {
                            mTvSubmit.setClickable(true);
                            mTvSubmit.setBackgroundResource(R.drawable.selector_background_click_effect);
                        }
                    } else {
                        // The delete icon marks an invalid number; tapping it (imgState in
                        // onClick) clears the field.
                        mImgState.setImageResource(R.mipmap.icon_delete);
                        mLlPhone.setBackgroundResource(R.drawable.shape_background_error);
                    }
                }
            }
        });
    }

    /**
     * Rejects any insertion that contains a character matched by the pattern below and warns when
     * text passes 200 chars.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            Matcher emojiMatcher = emoji.matcher(charSequence);
            if (emojiMatcher.find()) {
                Toast.makeText(FeedBackActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                // Returning "" replaces the whole inserted text, so one matching character drops
                // the entire paste.
                return "";
            }
            // i1 is the end of the inserted text and i3 the end of the replaced range, so pasting
            // 50 chars at the end of 180 gives 230 and a toast. Null accepts the text, and
            // LengthFilter(200) then keeps only 20 of them.
            if ((i1 + i3) > 200) {
                Toast.makeText(FeedBackActivity.this, "最多輸入200字", Toast.LENGTH_SHORT).show();
                return null;
            }
            return null;
        }
    };


    @Override
    protected FeedBackMvpPresenter initPresenter() {
        return new FeedBackMvpPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvSubmit:
                // Both strings are trimmed. getData passes the adapter's own list, including the
                // picture from the intent.
                mPresenter.submitFeedBack(mEtTip.getText().toString().trim(), mAdapter.getData(),mEtPhone.getText().toString().trim(),mPy_name,mDrug_name);
                break;
            case R.id.imgState:
                String phone = mEtPhone.getText().toString();
                // Clears the field only when it is empty or invalid, when the icon is the delete
                // mark; tapping the valid-number tick does nothing.
                if (TextUtils.isEmpty(phone) || !RegularUtil.isPhoneNumber(phone)) {
                    mEtPhone.setText("");
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("result");
            // Picked paths are appended after the pictures already in the grid, and the counter is
            // refreshed from the adapter's total.
            mAdapter.addData(paths);
            if(paths != null){
                mTvImageNum.setText(mAdapter.getPicNum() + "/4");
            }
        }

    }

    private int getWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    public void showMeeage(String strings) {
        Toast.makeText(FeedBackActivity.this, strings, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addPic(int num) {
        // Opens the picker with the app-wide HNYXApplication.config; the result returns to
        // onActivityResult under REQUEST_CODE.
        ISNav.getInstance().toListActivity(FeedBackActivity.this, HNYXApplication.config, REQUEST_CODE);
    }

    @Override
    public void backLastActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading; one CustomDialogUtil instance shows and dismisses the same
        // dialog.
        mCustomDialogUtil.showDialog(FeedBackActivity.this,"提交中");
    }

    @Override
    public void hideLoading() {
        mCustomDialogUtil.dismissDialog();
    }
}
