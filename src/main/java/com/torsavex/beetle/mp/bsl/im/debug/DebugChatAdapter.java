/*
 * Adapts the recorded chat messages, each a field map, for a ListView with the newest message
 * first. Each row is a reused or newly built TextView that shows every field as "key: value" on
 * its own line.
 */
package com.torsavex.beetle.mp.bsl.im.debug;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * List of the recorded chat messages in ImMessageDebugHelper's debug dialog, newest first; each
 * row prints the message's fields, one "key: value" a line.
 */
public class DebugChatAdapter extends BaseAdapter {

    /**
     * Holds the caller's list without copying it, so messages added there appear after
     * notifyDataSetChanged.
     */
    private final List<Map<String, Object>> messages;
    private final Context context;

    public DebugChatAdapter(List<Map<String, Object>> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        // Reverses the order: with 5 messages, position 0 reads index 4, the last one recorded.
        return messages.get(messages.size() - 1 - position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it refers to a different message after new ones arrive.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new row is built.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createRow(context);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : getItem(position).entrySet()) {
            // A separator goes before every entry except the first, so the text has no trailing
            // newline.
            if (text.length() > 0) {
                text.append('\n');
            }
            // Fields appear in the map's own iteration order, and a null value prints as "null".
            text.append(entry.getKey()).append(": ").append(entry.getValue());
        }
        textView.setText(text);
        return textView;
    }

    static TextView createRow(Context context) {
        TextView textView = new TextView(context);
        // Converts 12dp to pixels, with half that padding above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.DKGRAY);
        // Selectable text lets the debug output be copied.
        textView.setTextIsSelectable(true);
        return textView;
    }
}
