// Stand-in for the ad SDK (com.pesonal.adsdk), which no registry here serves: it loads and shows no
// ad, and an interstitial hands straight on to its callback.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AppManage {

    public static String ADMOB_I1 = "";
    public static String FACEBOOK_I1 = "";
    public static String ADMOB_N1 = "";
    public static String FACEBOOK_N1 = "";
    public static String ADMOB_B1 = "";
    public static String FACEBOOK_B1 = "";
    public static int app_mainClickCntSwAd = 0;

    private static AppManage instance;

    public interface MyCallback {
        void callbackCall();
    }

    public static AppManage getInstance(Context context) {
        if (instance == null) {
            instance = new AppManage();
        }
        return instance;
    }

    public void loadInterstitialAd(Activity activity, String admobId, String facebookId) {
    }

    public void showInterstitialAd(Activity activity, MyCallback callback, String tag, int clickCount) {
        callback.callbackCall();
    }

    public void showNative(ViewGroup container, String admobId, String facebookId) {
    }

    public void showBanner(ViewGroup container, String admobId, String facebookId) {
    }
}
