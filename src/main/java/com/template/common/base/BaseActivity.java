/*
 * Base for activities built from one layout: onCreate sets getLayoutId() as content, then calls
 * initView before initData, so data setup can rely on views already found.
 */
package com.template.common.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
