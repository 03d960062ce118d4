/*
 * Collects a qualification submission made of a name, a qualification number, a phone number and
 * three photos shown in idcardfront, idcardback and qaimg. Each photo is picked with the image
 * selector once camera and storage permissions are granted. It is then shown in its view and
 * uploaded at once, and the returned pic_url is kept in frontUrl, backUrl or qaUrl depending on
 * the slot. The submit button is enabled only while all six values are non-empty, and this is
 * rechecked after every text edit and every finished upload. Pressing it checks the phone format
 * and sends an AddYaoShiRequest; a success response for that path shows a toast and closes the
 * screen.
 */
package com.torbetro.hunanyaoxue.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.PermissionUtils;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.request.AddYaoShiRequest;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.know_medicine.util.RegularUtil;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadInfoActivity extends BaseFragmentActivity implements TextWatcher {
    private TextView button;
    private EditText name;
    private EditText qacode;
    private EditText phone;
    private ImageView idcardfront;
    private ImageView idcardback;
    private ImageView qaimg;
    /**
     * Created lazily on the first image upload and reused for every later upload.
     */
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * These three stay null until the matching upload returns, and updataStatus treats null as
     * empty, so the button stays disabled until all three are filled.
     */
    private String frontUrl;
    private String backUrl;
    private String qaUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_info);
        initView();
        // title comes from the base class, not from initView.
        title.setText("资质认证");
    }

    @Override
    public void handleSuccessResponse(String url, BaseResponseEntity response) {
        // Only the add request's path is handled; success responses for any other path are ignored
        // here.
        if (url.equals("/api/Yaoshi/addYaoShi")) {
            ToastUtil.showLong(UploadInfoActivity.this,"信息上传成功");
            finish();
        }
    }

    private void initView() {
        name = (EditText) findViewById(R.id.name);
        qacode = (EditText) findViewById(R.id.qa_code);
        phone = (EditText) findViewById(R.id.phone);
        idcardfront = (ImageView) findViewById(R.id.id_card_front);
        idcardback = (ImageView) findViewById(R.id.id_card_back);
        qaimg = (ImageView) findViewById(R.id.qa_img);
        button = (TextView) findViewById(R.id.button);
        // All three fields share this activity as their TextWatcher, so an edit in any of them
        // rechecks whether the button can be enabled.
        name.addTextChangedListener(this);
        qacode.addTextChangedListener(this);
        phone.addTextChangedListener(this);
        idcardfront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot number 0, 1 or 2 is used as the selector's request code and comes back
                // in onActivityResult, where it picks the view to fill and the URL field to set.
                selectImage(0);
            }
        });
        idcardback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(1);
            }
        });
        qaimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(2);
            }
        });
        // A disabled view gets no clicks, so this runs only after updataStatus has enabled the
        // button; checkData then adds the phone-format check before anything is sent.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkData()) {
                    uploadRequest();
                }
            }
        });
    }


    /**
     * Sends the typed text unchanged together with the three server URLs; the reply arrives
     * through handleSuccessResponse.
     */
    private void uploadRequest() {
        AddYaoShiRequest shiRequest=new AddYaoShiRequest();
        shiRequest.setYs_name(name.getText().toString());
        shiRequest.setYs_phone(phone.getText().toString());
        shiRequest.setYs_zizhi_num(qacode.getText().toString());
        shiRequest.setYs_idcard_face(frontUrl);
        shiRequest.setYs_idcard_ne(backUrl);
        shiRequest.setYs_zizhi_proof(qaUrl);
        makeRequest(shiRequest);
    }

    /**
     * Only the phone number is validated here; empty fields are already covered by the button's
     * enabled state. On failure a toast is shown and false keeps uploadRequest from running.
     */
    private boolean checkData() {
        boolean b = true;
        if (!RegularUtil.isPhoneNumber(phone.getText().toString())) {
            b = false;
            ToastUtil.showLong(UploadInfoActivity.this, "请输入正确手机号");
            return b;
        }
        return b;
    }

    /**
     * Asks for camera and external-storage write permission under request code 100; the outcome
     * reaches the listener only because onRequestPermissionsResult forwards it to PermissionUtils.
     */
    private void selectImage(final int type) {
        PermissionUtils.requestPermissions(this, 100, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Opens the selector for a single image and starts it for a result, with type as
                // the request code.
                MultiImageSelector.create(UploadInfoActivity.this)
                        .showCamera(false)
                        .multi().single()
                        .showCamera(true)
                        .start(UploadInfoActivity.this, type);
            }

            @Override
            public void onPermissionDenied() {
                ToastUtil.showLong(UploadInfoActivity.this, "尚未获取拍照权限, 请在设置中开通权限");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, PermissionUtils would never call onPermissionGranted or
        // onPermissionDenied for the request it started.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after each edit in any of the three fields.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updataStatus();
    }

    /**
     * All six values must be non-empty. For example, after only two uploads qaUrl is still null,
     * so the button stays disabled even when every text field is filled.
     */
    private void updataStatus() {
        if (!TextUtils.isEmpty(name.getText().toString())
                &&!TextUtils.isEmpty(qacode.getText().toString())
                &&!TextUtils.isEmpty(phone.getText().toString())
                &&!TextUtils.isEmpty(frontUrl)
                &&!TextUtils.isEmpty(backUrl)
                &&!TextUtils.isEmpty(qaUrl)

                ) {
            button.setEnabled(true);}
        else {button.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection returns here and leaves the previous image and URL for that slot
        // in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Each branch shows the first chosen path in its view right away, but the URL field
        // changes only when the upload callback returns.
        if (requestCode == 0) {
            List<String> path = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            ImageLoader.loadImageView(this,path.get(0),idcardfront);
            uploadImage(path.get(0),requestCode);
        } else if (requestCode == 1) {
            List<String> path = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            ImageLoader.loadImageView(this,path.get(0),idcardback);
            uploadImage(path.get(0),requestCode);
        } else if (requestCode == 2) {
            List<String> path = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            ImageLoader.loadImageView(this,path.get(0),qaimg);
            uploadImage(path.get(0),requestCode);
        }
    }

    /**
     * Uploads the file under the field name "img" and reads pic_url from the JSON reply.
     * requestCode is final so the callback can use it to choose which URL field to set before
     * re-evaluating the button.
     */
    private void uploadImage(String path, final int requestCode) {
        if (mHttpServiceBaseUtils == null) {
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        }
        mHttpServiceBaseUtils.uploadAvatar("img", path, HttpUrlUtil.URL_PUBLIC_UPLOAD_IMAGE, new CacheManager. SingleBeanResultObserver() {
            @Override
            public void result(Object result) {
                try {
                    // A reply that is not JSON or has no pic_url throws JSONException; the
                    // exception is only printed and the URL field keeps its old value.
                    JSONObject obj=new JSONObject(result.toString());
                    String data = obj.getString("pic_url");
                    if(requestCode==0){
                        frontUrl=data;
                    }else if(requestCode==1){
                        backUrl=data;
                    }else if(requestCode==2){
                        qaUrl=data;
                    }
                    updataStatus();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void error(String error) {
                super.error(error);
                HNYXApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }
}
