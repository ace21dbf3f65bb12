// Stand-in for vivo's union SDK: it keeps what the game hands it and shows nothing.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

public class VivoUnionSDK {
    public static Context context;
    public static String appId;
    public static VivoConfigInfo config;
    public static VivoAccountCallback accountCallback;
    public static FillRealNameCallback realNameCallback;
    public static VivoExitCallback exitCallback;
    public static int logins;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.context = context;
        VivoUnionSDK.appId = appId;
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo config) {
        initSdk(context, appId, debug);
        VivoUnionSDK.config = config;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Only counts calls here, whereas vivo's SDK starts its account login flow and reports to the
     * registered account callback.
     */
    public static void login(Activity activity) {
        logins++;
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        realNameCallback = callback;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        exitCallback = callback;
    }
}
