package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for QMUI's QMUIEmptyView (the QMUI library can't be had here): a view that shows a
 * progress spinner in its centre while loading is showing.
 */
public class QMUIEmptyView extends FrameLayout {
    private final ProgressBar loading;

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds only the spinner; QMUI's view also has title, detail and button.
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLoadingShowing(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
