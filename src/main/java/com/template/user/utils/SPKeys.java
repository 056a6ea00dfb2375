/*
 * Builds the privacy flag's preferences key from the package name: for package a.b it is
 * a.b.privacy_agreed.
 */
package com.template.user.utils;

import android.content.Context;

public final class SPKeys {
    public static final SPKeys INSTANCE = new SPKeys();

    private SPKeys() {
    }

    public String getPrivacyKey(Context context) {
        return context.getPackageName() + ".privacy_agreed";
    }
}
