package com.torbetro.hunanyaoxue.utils.tetc;

import android.content.Context;
import android.text.TextUtils;

import com.torbetro.hunanyaoxue.bean.Usertest;

import java.util.ArrayList;

/**
 * The account a video review enters its TRTC room with: the app's sdkAppId, and the logged-in user
 * as the room user, whose login token is the user signature.
 */
public class TRTCGetUserIDAndUserSig {

    /**
     * One fixed app id for every room.
     */
    private static final int SDK_APP_ID = 1400000001;

    private final Context mContext;

    public TRTCGetUserIDAndUserSig(Context context) {
        mContext = context;
    }

    public int getSdkAppIdFromConfig() {
        return SDK_APP_ID;
    }

    /** The logged-in user's id, or an empty list when nobody is logged in. */
    public ArrayList<String> getUserIdFromConfig() {
        // The list holds at most one entry, so index 0 pairs the id with the token from
        // getUserSigFromConfig.
        return one(Usertest.getInstance(mContext).getUserId());
    }

    /** The signatures matching getUserIdFromConfig, by index. */
    public ArrayList<String> getUserSigFromConfig() {
        return one(Usertest.getInstance(mContext).getToken());
    }

    /** There is no signature server: a known user gets its signature from the config, others an error. */
    public void getUserSigFromServer(int sdkAppId, int roomId, String userId, String pwd, IGetUserSigListener listener) {
        // Only the logged-in user's own id matches; any other id, or nobody logged in, reports
        // "用户未登录".
        int index = getUserIdFromConfig().indexOf(userId);
        if (index < 0) {
            listener.onComplete(null, "用户未登录");
        } else {
            listener.onComplete(getUserSigFromConfig().get(index), null);
        }
    }

    /**
     * A null or empty value gives an empty list, so an unset id matches nothing.
     */
    private static ArrayList<String> one(String value) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
        return list;
    }

    /**
     * Exactly one of userSig and errInfo is non-null.
     */
    public interface IGetUserSigListener {
        void onComplete(String userSig, String errInfo);
    }
}
