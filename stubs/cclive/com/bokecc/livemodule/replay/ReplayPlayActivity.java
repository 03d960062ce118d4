/*
 * Stand-in for the CC live module's replay screen (com.bokecc.livemodule.replay.ReplayPlayActivity),
 * a video service: plain stand-in, showing the title of the recording it was opened for.
 */
package com.bokecc.livemodule.replay;

import com.bokecc.livemodule.live.LivePlayActivity;

public class ReplayPlayActivity extends LivePlayActivity {
}
