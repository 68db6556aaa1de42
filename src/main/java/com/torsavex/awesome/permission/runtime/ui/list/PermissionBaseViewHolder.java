/*
 * Wraps a RecyclerView row view with small helpers that look up a child view by id and set its
 * text, visibility, image or text color. The setters do nothing when the id is missing or the view
 * is of the wrong type, which lets one holder class serve every row layout.
 */
package com.torsavex.awesome.permission.runtime.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("all")
public class PermissionBaseViewHolder extends RecyclerView.ViewHolder {
    public PermissionBaseViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Searches the whole row on every call; nothing is cached.
     */
    public View findChildView(int id) {
        return itemView.findViewById(id);
    }


    /**
     * Hidden views use GONE, so they take no space in the row.
     */
    public void setVisible(int id, boolean visible) {
        View view = findChildView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setText(int id, CharSequence text) {
        View view = findChildView(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setImageDrawable(int id, Drawable drawable) {
        View view = findChildView(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }

    /**
     * Resolves a color resource to an ARGB int, without a theme. The adapter passes the result to
     * setTextColor and to the icon tint.
     */
    public int getColor(int colorRes) {
        return itemView.getResources().getColor(colorRes);
    }

    public void setTextColor(int id, int color) {
        View view = findChildView(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public String getString(int id) {
        return getContext().getString(id);
    }
}
