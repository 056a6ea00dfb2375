/*
 * App implements this with a lambda that reads the app.config.url property on each call.
 */
package com.template.user.utils;

/** What the app side hands to the user module. */
public interface AppInteract {
    String getAppConfigUrl();
}
