/*
 * Stand-in for the CC live module's player screen (com.bokecc.livemodule.live.LivePlayActivity),
 * a video service: plain stand-in. It shows the title of the room it was opened for.
 */
package com.bokecc.livemodule.live;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LivePlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        setContentView(title);
    }
}
