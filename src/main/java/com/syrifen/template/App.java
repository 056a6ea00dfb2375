/*
 * Application start-up that hands ARouterUtil a config-URL supplier once; the lambda reads the
 * system property on every call, falling back to BuildConfig.URL_APP_CONFIG.
 */
package com.syrifen.template;

import android.app.Application;

import com.template.user.utils.ARouterUtil;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // app.config.url points the config at another server, such as the stand-in in stubs/
        ARouterUtil.INSTANCE.init(this, () -> System.getProperty("app.config.url", BuildConfig.URL_APP_CONFIG));
    }
}
