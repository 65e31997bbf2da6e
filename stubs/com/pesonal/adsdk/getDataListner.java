// Stand-in for the ad SDK (com.pesonal.adsdk), which no registry here serves: the answers that its
// server would give to the splash.
package com.pesonal.adsdk;

import org.json.JSONObject;

public interface getDataListner {

    void onSuccess();

    void onUpdate(String url);

    void onRedirect(String url);

    void onReload();

    void onGetExtradata(JSONObject extraJsonObject);
}
