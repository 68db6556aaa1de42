/*
 * ViewHolder base that keeps the item bound to it and forwards a click on the whole row to
 * onItemClick with that item.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsViewBinder<T> extends RecyclerView.ViewHolder {

    private T data;
    private View rootView;

    public AbsViewBinder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Runs inside the superclass constructor, so subclass field initialisers have not run yet
        // when initView executes.
        initView();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data at click time, which is whatever setData last stored, or null if
                // nothing was stored.
                onItemClick(itemView,data);
            }
        });
    }

    protected void onItemClick(@NonNull View itemView,T data) {
    }

    /**
     * The default ignores position; override this to use it.
     */
    public void bindItem(T data,int position){
        bindData(data);
    }

    public abstract void bindData(T data);

    protected abstract void initView();


    protected final void setData(T data){
        this.data = data;
    }

    public final <V extends View> V getView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    protected final Context getContext() {
        return rootView.getContext();
    }

}
