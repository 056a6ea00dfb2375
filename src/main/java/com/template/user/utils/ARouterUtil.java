/*
 * Singleton that App.onCreate fills with the application context and an AppInteract; init must
 * come first, since before it toMainActivity hits a null context and newInteract returns null.
 * Keeping the application context avoids holding an activity, and starting from it needs
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.template.user.utils;

import android.content.Context;
import android.content.Intent;

/** Routes within the app; ARouter can't run here, so routes are opened by class name. */
public final class ARouterUtil {
    public static final ARouterUtil INSTANCE = new ARouterUtil();
    private static final String MAIN_ACTIVITY = "com.syrifen.template.MainActivity";

    private Context context;
    private AppInteract interact;

    private ARouterUtil() {
    }

    public void init(Context context, AppInteract interact) {
        this.context = context.getApplicationContext();
        this.interact = interact;
    }

    public AppInteract newInteract() {
        return interact;
    }

    public void toMainActivity() {
        context.startActivity(new Intent().setClassName(context, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
