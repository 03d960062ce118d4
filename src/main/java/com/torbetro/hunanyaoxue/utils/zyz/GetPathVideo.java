package com.torbetro.hunanyaoxue.utils.zyz;

import android.content.Context;
import android.net.Uri;

import com.torbetro.hunanyaoxue.utils.photo.MultiImageChooseUtils;

/**
 * The file path behind a picked or captured media Uri (see MultiImageChooseUtils).
 */
public class GetPathVideo {

    /**
     * Only forwards to MultiImageChooseUtils.getPathByUri4kitkat, with no handling of its own.
     */
    public static String getPath(Context context, Uri uri) {
        return MultiImageChooseUtils.getPathByUri4kitkat(context, uri);
    }
}
