package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

/** Stand-in for the XPopup library (it can't be had here): builds a popup shown as a dialog. */
public class XPopup {

    /**
     * Only two options exist here; XPopup's Builder offers many more, such as shadow and animation
     * settings.
     */
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public CenterPopupView asCustom(CenterPopupView popup) {
            popup.dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            popup.dialog.setCancelable(dismissOnBackPressed);
            return popup;
        }
    }
}
