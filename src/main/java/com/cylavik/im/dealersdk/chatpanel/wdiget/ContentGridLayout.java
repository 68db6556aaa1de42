/*
 * Shows the chat panel's function buttons in a grid inflated from content_gridlayout and fills it
 * through an ActionGridAdapter. The layout listens for item clicks itself, looks up the tapped
 * ActionItemData in the adapter, logs it and forwards it to the IActionItemClickListener given at
 * construction.
 */
package com.cylavik.im.dealersdk.chatpanel.wdiget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatpanel.adapter.ActionGridAdapter;
import com.cylavik.im.dealersdk.chatpanel.data.ActionItemData;
import com.cylavik.im.dealersdk.listener.IActionItemClickListener;
import com.cylavik.im.dealersdk.utils.LogUtils;

import java.util.List;

/**
 * 新聊天框，按钮布局
 *
 */
public class ContentGridLayout extends LinearLayout implements AdapterView.OnItemClickListener {

    private View mcontentview;

    private GridView mGridView;

    private List<ActionItemData> list;



    private IActionItemClickListener mActionItemClickListener;


    public ContentGridLayout(Context context, List<ActionItemData> list, int column,IActionItemClickListener listener) {
        super(context);
        this.list = list;
        LayoutInflater mInflater = LayoutInflater.from(context);
        mcontentview = mInflater.inflate(R.layout.content_gridlayout, null);
        mGridView = (GridView) mcontentview.findViewById(R.id.gridview_content);
        // The grid uses half of the given column value with integer division; for example, 8 gives
        // 4 columns and 5 gives 2.
        mGridView.setNumColumns(column/2);
        ActionGridAdapter adapter = new ActionGridAdapter(context);
        adapter.setData(list);
        mGridView.setAdapter(adapter);
        mActionItemClickListener = listener;
        // A ColorDrawable with no color is transparent, so tapped cells show no selection
        // highlight.
        mGridView.setSelector(new ColorDrawable());
        this.addView(mcontentview);
        mGridView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items the adapter returns as null are ignored; a null listener only skips the callback.
        ActionItemData item = (ActionItemData)parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        LogUtils.i("test", "click item="+item.toString());
        if (mActionItemClickListener != null) {
            mActionItemClickListener.onActionClicked(item);
        }
    }
}
