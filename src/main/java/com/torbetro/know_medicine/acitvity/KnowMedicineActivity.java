package com.torbetro.know_medicine.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.know_medicine.mvppresenter.SplashMvpPresenter;
import com.torbetro.know_medicine.mvpview.SplashMvpView;
import com.torbetro.know_medicine.util.ConfigUtil;

/**
 * Entry of the know-medicine module (the home tab's 识药): on the first visit an intro with a start
 * button, later straight on to the recognition screen (ScannerActivity).
 */
public class KnowMedicineActivity extends BaseActivity<SplashMvpView, SplashMvpPresenter> implements SplashMvpView, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set in onCreate: setContentView happens only when the presenter calls
        // setLayout().
        mPresenter.init();
    }

    @Override
    protected SplashMvpPresenter initPresenter() {
        return new SplashMvpPresenter(this);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_know_medicine);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.tvStart).setOnClickListener(this);
    }

    @Override
    public void clickRecognition() {
        // The intro is shown once: from now on init() goes straight to recognition.
        SPUtil.setShareBooleanData(ConfigUtil.SPUTIL_FIRST_IN, false);
        startActivity(new Intent(this, ScannerActivity.class));
        // Finishing means Back from the recognition screen does not return to the intro.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvStart:
                mPresenter.clickRecognition();
                break;
        }
    }
}
