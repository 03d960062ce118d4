package com.torbetro.know_medicine.acitvity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torbetro.hunanyaoxue.R;

/**
 * Only inflates activity_scanner; it adds no logic.
 */
public class ScannerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

    }

}
