/*
 * Adapts a list of Baidu PoiInfo results to ListView rows showing each point's name and address.
 * It also shows a check image on the single row whose index matches mSelectedPos. Calling
 * setSelectedPos moves that mark and refreshes the list. Rows reuse recycled views through a
 * ViewHolder kept in the view's tag.
 */
package com.cylavik.im.dealersdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cylavik.im.dealersdk.R;

import java.util.List;

public class PoiListAdapter extends BaseAdapter {

    private List<PoiInfo> mPois;
    /**
     * Index of the marked row, which defaults to the first row. It is never checked against the
     * list size, so an out-of-range value marks no row.
     */
    private int mSelectedPos = 0;
    private Context mContext;
    private LayoutInflater mInflater;

    public PoiListAdapter(Context context, List<PoiInfo> pois) {
        this.mContext = context;
        this.mPois = pois;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return mPois == null ? 0 : mPois.size();
    }

    @Override
    public Object getItem(int position) {
        // For a non-null list, an out-of-range position makes List.get throw
        // IndexOutOfBoundsException.
        return mPois == null ? null : mPois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        View view = null;
        // A null list, an empty list, or a position past the end falls through, and getView
        // returns a null view.
        if (mPois != null && !mPois.isEmpty() && mPois.size() > position) {
            PoiInfo poi = mPois.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the root layout params from the XML are not
                // applied.
                view = mInflater.inflate(R.layout.list_item_poi_list, null);
                holder.poiNameTv = (TextView) view.findViewById(R.id.poi_name_tv);
                holder.poiAddressTv = (TextView) view.findViewById(R.id.poi_address_tv);
                holder.selectedImg = (ImageView) view.findViewById(R.id.selected_img);
                // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            holder.poiNameTv.setText(poi.name);
            holder.poiAddressTv.setText(poi.address);
            if (position == mSelectedPos) {
                holder.selectedImg.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the image's space reserved, so row text aligns whether or not
                // the row is marked.
                holder.selectedImg.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * For example, moving the mark from 0 to 2 redraws every visible row, which hides the old
     * check and shows the new one.
     */
    public void setSelectedPos(int selectedPos) {
        mSelectedPos = selectedPos;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView poiNameTv;
        TextView poiAddressTv;
        ImageView selectedImg;
    }
}
