/*
 * Shows the company-join layout through the base class's two-argument setContentView;
 * handleSuccessResponse takes no action, so request results reaching it change nothing.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;

public class CompanyJoinActivity extends BaseFragmentActivity {


    @Override
    public void handleSuccessResponse(String requestCode, BaseResponseEntity result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_join, 1);

    }
}
