package com.cylavik.detail.module;

import android.view.View;

/**
 * module ViewHolder基类
 *
 * @param <P> host 宿主
 * @param <M> model 数据
 */
public class BaseModuleViewHolder<P, M> implements View.OnClickListener {
    protected View view;
    protected P host;
    protected M model;

    /**
     * Views must be found before afterBind runs, since listeners there may use them.
     */
    public void bind(P host, View view) //bind view和监听事件
    {
        this.host = host;
        this.view = view;
        findViews();
        afterBind();
    }

    /**
     * refresh runs on every setData, so subclasses should rebuild their view state in full each
     * time.
     */
    public void setData(M model) {
        this.model = model;
        refresh();
    }

    protected void findViews() {
    }//bind view

    protected void afterBind() {
    }//bind 监听事件

    protected void refresh() {
    }//引用View更新数据

    @Override
    public void onClick(View v) {
    }
}
