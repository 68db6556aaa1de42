/*
 * A list adapter for the debug panel that shows the recorded expression calls, newest first. It
 * reads the live record list of a FunctionDebugCache. For each row, it formats the function name,
 * time and parsed text from string resources, then lists each variable path as a dotted name with
 * its current value looked up in the JexlContext. Rows cycle through three translucent background
 * colours.
 */
package com.torsavex.awesome.gzflexbox.debug;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.gzflexbox.R;

import java.util.List;

import org.apache.commons.jexl3.JexlContext;

public class FunctionDebugListAdapter extends BaseAdapter
{
    private String[] background;
    /**
     * The cache's own list, not a copy, so new records appear on the next redraw.
     */
    private List<FunctionDebugInfo> datas;
    private LayoutInflater inflater;

    private JexlContext jexlContext;


    public FunctionDebugListAdapter(FunctionDebugCache cache,Context context, JexlContext jexlContext)
    {
        datas = cache.getResult();
        inflater = LayoutInflater.from(context);
        this.jexlContext = jexlContext;
        background = new String[] {"#55ee0000", "#5500ee00", "#550000ee"};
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

    /**
     * For a non-empty path, joins the segments with dots and then trims the trailing dot: [item,
     * title] gives "item.title".
     */
    public String getKey(List<String> data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size();i++) {
            sb.append(data.get(i));
            sb.append(".");
        }
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    /**
     * The first segment is looked up in the context, and each later segment indexes into a
     * JSONObject. Once a non-JSON value is reached, it becomes its string and later segments leave
     * it unchanged. For example, [item, title] with item holding title "Hello" gives "Hello"; a
     * missing key gives an empty string.
     */
    public String getValue(List<String> data) {
        if (data == null) {
            return "";
        }
        Object result = null;
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                result = jexlContext.get(data.get(i));
            } else if (result instanceof JSONObject)  {
                result = ((JSONObject) result).get(data.get(i));
            } else if (result != null) {
                result = result.toString();
            }
        }
        return result != null ? result.toString() : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Inflates a row only when no recycled view is given; the child views are looked up by
            // id on every call.
            convertView = inflater.inflate(R.layout.debug_list_item,parent,false);
        }
        // Reverses the index so the newest record shows first: with 3 records, position 0 shows
        // index 2.
        FunctionDebugInfo info = datas.get(datas.size() - 1 - position);
        TextView functionName = (TextView) convertView.findViewById(R.id.functionName);
        TextView functionDate = (TextView) convertView.findViewById(R.id.functionDate);
        TextView functionStr = (TextView) convertView.findViewById(R.id.functionParseInfo);
        TextView functionInfo = (TextView) convertView.findViewById(R.id.functionSourceInfo);
        Resources res = parent.getContext().getResources();
        functionName.setText(String.format(res.getString(R.string.functionName), info.functionName));
        functionDate.setText(String.format(res.getString(R.string.functionDate), info.infoDate));
        functionStr.setText(String.format(res.getString(R.string.functionStr), info.parsedText));
        StringBuilder sb = new StringBuilder();
        if (info.paramsInfo != null) {
            for (int i = 0; i < info.paramsInfo.size();i++) {
                sb.append(String.format(res.getString(R.string.functionParamName), i, getKey(info.paramsInfo.get(i))));
                sb.append("\n");
                sb.append(String.format(res.getString(R.string.functionParamValue),i , getValue(info.paramsInfo.get(i))));
                sb.append("\n");
                sb.append("\n");
            }
        }

        functionInfo.setText(String.format(res.getString(R.string.functionParam), sb.toString()));
        // position % 3 cycles the colours: rows 0, 1, 2, 3 get the first, second, third and first
        // colour.
        convertView.setBackgroundColor(Color.parseColor(background[position % 3]));
        return convertView;
    }
}
