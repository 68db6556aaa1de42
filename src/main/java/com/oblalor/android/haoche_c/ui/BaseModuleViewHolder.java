/*
 * Base holder: bind stores the data and view, then runs initView before initData; bindModel stores
 * a model and then calls refreshView.
 */
package com.oblalor.android.haoche_c.ui;

import android.view.View;

public class BaseModuleViewHolder<P, M> implements View.OnClickListener {
    protected View view;
    protected M model;
    public P data;

    public void bind(P data, View view) {
        this.data = data;
        this.view = view;
        // Both hooks run after the fields are set, so overrides can read view and data.
        initView();
        initData();
    }

    protected void initView() {

    }

    protected void initData() {

    }

    public void bindModel(M model) {
        this.model = model;
        refreshView();
    }

    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }
}
