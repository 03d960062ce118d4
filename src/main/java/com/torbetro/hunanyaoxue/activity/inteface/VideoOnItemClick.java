/*
 * Two callbacks, onVideo and onContinuePlay, each passing a course directory detail bean together
 * with its list position.
 */
package com.torbetro.hunanyaoxue.activity.inteface;

import com.torbetro.hunanyaoxue.bean.CourseDirecotryBean;

public interface VideoOnItemClick {
    void onVideo(CourseDirecotryBean.CourseDirecotryDetainBean courseDirecotryDetainBean, int position);

    void onContinuePlay(CourseDirecotryBean.CourseDirecotryDetainBean courseDirecotryDetainBean, int position);
}
