package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's CenterPopupView (the XPopup library can't be had here): shows the layout
 * of getImplLayoutId() in a dialog, then calls onCreate().
 */
public abstract class CenterPopupView extends FrameLayout {
    public final Dialog dialog;

    public CenterPopupView(Context context) {
        super(context);
        dialog = new Dialog(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public CenterPopupView show() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
        dialog.setContentView(this);
        onCreate();
        dialog.show();
        return this;
    }

    /**
     * Closes the dialog at once; XPopup first plays the popup's dismiss animation.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
