package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the OneSignal push service, which can't be had here: it only logs what it is
 * given.
 */
public class OneSignal {

    public static void initWithContext(Context context) {
        Log.i("OneSignal", "initWithContext " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i("OneSignal", "setAppId " + appId);
    }
}
