// Stand-in for the ad SDK (com.pesonal.adsdk), which no registry here serves: the base class of the
// splash screens. With no ad server to ask, ADSinit answers onSuccess at once.
package com.pesonal.adsdk;

import android.app.Activity;

public class ADS_SplashActivity extends Activity {

    public void ADSinit(Activity activity, int versionCode, getDataListner listner) {
        listner.onSuccess();
    }
}
