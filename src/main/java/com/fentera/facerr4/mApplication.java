/*
 * Application subclass that only runs the default startup and adds nothing.
 */
package com.fentera.facerr4;

import android.app.Application;

public class mApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
