/*
 * A list adapter for the debug panel that shows each key and value of a JexlContext as one row.
 * The rows are copied once, at construction, so later changes to the context don't appear. Only a
 * MapContext gives rows: its private map field is read by reflection. Any other context gives an
 * empty list, and a failure during the read keeps only the rows copied so far.
 */
package com.torsavex.awesome.gzflexbox.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavex.awesome.gzflexbox.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.MapContext;

/**
 * 显示JexlContext内信息的Adapter
 * JexlContext 必须是 org.apache.commons.jexl3.MapContext 类型
 */
public class JexlContentDebugListAdapter extends BaseAdapter
{

    private List<JexlContextDebugInfo> datas;

    private LayoutInflater inflater;

    public JexlContentDebugListAdapter(JexlContext jexlContext, Context context)
    {
        initDatas(jexlContext);
        inflater = LayoutInflater.from(context);
    }

    /**
     * 初始化数据，仅仅针对MapContext类型获取map
     * @param jexlContext 表达式数据容器
     */
    private void initDatas(JexlContext jexlContext) {
        datas = new ArrayList<>();
        if (jexlContext instanceof MapContext) {
            MapContext mapContext = (MapContext)jexlContext;
            Field temp = null;
            try {
                // If MapContext has no declared field named map, this throws, the catch below
                // handles it, and the list stays empty.
                temp = MapContext.class.getDeclaredField("map");
                temp.setAccessible(true);
                Map m = (Map) temp.get(mapContext);
                Set<Map.Entry> entrySet = m.entrySet();
                for (Map.Entry entry: entrySet) {
                    JexlContextDebugInfo info = new JexlContextDebugInfo();
                    // A non-String key throws ClassCastException here; the catch ends the loop,
                    // keeping the rows added before it.
                    info.key = (String) entry.getKey();
                    // A null value shows as empty text; other values are turned into strings at
                    // copy time.
                    info.value =  entry.getValue() == null ? "" : entry.getValue().toString();
                    datas.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Inflates a row only when no recycled view is given.
            convertView = inflater.inflate(R.layout.jexl_info_item,parent,false);
        }
        TextView key = (TextView) convertView.findViewById(R.id.jexlKey);
        TextView value = (TextView) convertView.findViewById(R.id.jexlValue);
        key.setText(datas.get(position).key);
        value.setText(datas.get(position).value);
        return convertView;
    }
}
