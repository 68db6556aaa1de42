/*
 * Grid adapter over a list of objects that also handles its own item clicks: subclasses build the
 * views, while a click hands the clicked item's text (its toString) to the registered listener.
 */
package com.cylavik.im.livechat.chatpanel.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.cylavik.im.livechat.chatpanel.panelbuilder.IExpressionItemClickListener;

import java.util.List;

public abstract class BaseExpressionGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public List<Object> data;

    public IExpressionItemClickListener expressionItemClickListener;

    public void setData(List<Object> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing before setData is called.
        if(data == null) {
            return 0;
        }else {
            return data.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are dropped when there is no listener or list, or the position is past the end,
        // such as position 5 in a five-item list.
        if(null !=expressionItemClickListener &&data !=null &&data.size() >position) {
            expressionItemClickListener.onItemClick(data.get(position).toString());
        }
    }

    public void setExpressionItemClickListener(IExpressionItemClickListener expressionItemClickListener) {
        this.expressionItemClickListener = expressionItemClickListener;
    }

}
