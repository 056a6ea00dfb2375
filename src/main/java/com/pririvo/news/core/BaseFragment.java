/*
 * Base for fragments whose view comes from one layout: onCreateView inflates getLayoutId() without
 * attaching it to the container, binds ButterKnife fields to that view, and only then calls
 * initViews, so bound fields are ready there.
 */
package com.pririvo.news.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
