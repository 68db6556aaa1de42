/*
 * Base holder that message views keep in their tag. init stores the context and the root view,
 * which subclasses then search for their child views; setType and setModel keep the latest values.
 */
package com.cylavik.message.show;

import android.content.Context;
import android.view.View;

import com.cylavik.message.model.PackMessagelistModel;

public class MessageShowViewHolder {
    protected Context context;
    protected View view;
    /**
     * The same view as {@link #view}, under the name the v2 holders use.
     */
    protected View rootView;
    protected PackMessagelistModel model;
    protected int type;



    /**
     * Subclasses call this first, because their child lookups go through the stored view.
     */
    public void init(Context context, View view){
        this.context =  context;
        this.view = view;
        this.rootView = view;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setModel(PackMessagelistModel model) {
        this.model = model;
    }
}
