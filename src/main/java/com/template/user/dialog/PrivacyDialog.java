/*
 * Centre popup inflating dialog_privacy; each of its two buttons first dismisses the popup and
 * then reports the choice to the listener given at construction. The owner decides what each
 * choice leads to; SplashJavaActivityTest expects cancel to finish the splash and agree to be
 * remembered.
 */
package com.template.user.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.template.user.R;

/** Asks the user to agree to the privacy terms before the app goes on. */
public class PrivacyDialog extends CenterPopupView {
    private final PrivacyListener listener;

    public PrivacyDialog(Context context, PrivacyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            dismiss();
            listener.onAgreed();
        });
    }

    public interface PrivacyListener {
        void onCancel();

        void onAgreed();
    }
}
