package com.template.user.utils;

import android.content.Context;

public final class SPKeys {
    public static final SPKeys INSTANCE = new SPKeys();

    private SPKeys() {
    }

    /** The key under which the user's consent to the privacy terms is kept. */
    public String getPrivacyKey(Context context) {
        return context.getPackageName() + ".privacy_agreed";
    }
}
