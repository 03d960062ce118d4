package com.torbetro.hunanyaoxue.utils;

/**
 * How much of a lesson has been watched, as the directory shows it.
 */
public class VideoLookProgressUtils {

    /**
     * @param duration length of the lesson in seconds
     * @param schedule seconds watched
     */
    public static String getLookState(int duration, int schedule) {
        if (schedule <= 0) {
            return "未学习";
        }
        // Progress on a lesson with no known length counts as finished.
        if (duration <= 0 || schedule >= duration) {
            return "已学完";
        }
        // Multiplying first keeps the percent exact before truncating: 59 of 60 seconds gives
        // "已学习98%".
        return "已学习" + schedule * 100 / duration + "%";
    }
}
