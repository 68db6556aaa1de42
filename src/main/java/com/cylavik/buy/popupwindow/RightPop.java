/*
 * Shows a list of car tags in a PopupWindow that takes up the right two thirds of the screen and
 * drops down below an anchor view, with a header for the current car. Callers pass the car with
 * setCar and the tags with setTags, then call show, which rebuilds the adapter and opens the
 * window if it is not already showing. Tapping a row moves the car to the front of a JSON history
 * kept in SharedPreferences under "history_brand", reports the car id and tag to the listener, and
 * dismisses the window.
 */
package com.cylavik.buy.popupwindow;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.torsavex.cylavik.bls.common.utils.JsonUtil;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.R;
import com.cylavik.buy.model.BrandOptionModel;
import com.cylavik.buy.model.Tag;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RightPop {

    /**
     * Width in pixels, read once in the constructor; it sets both the window width and its
     * horizontal offset.
     */
    private int screenWidth;

    private List<Tag> tags;

    private View headerView;

    private MyAdapter adapter;

    /**
     * Holds the list layout for the window's whole life; each show call places this same view in a
     * new PopupWindow.
     */
    private final View rootView;

    private LayoutInflater inflater;

    /**
     * Needed by the header, by row highlighting, by the history save and by the click callback, so
     * it must be set before show.
     */
    private BrandOptionModel.Car car;

    private ListView listView;

    /**
     * Replaced by a new PopupWindow on every showPopupWindow call; show checks it to avoid opening
     * a second window.
     */
    public PopupWindow popupWindow;

    private OnRightPopItemClickedListener itemClickListener;

    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;

    /**
     * Inflates the content once and adds the header row, so the list and header exist before any
     * setCar or show call.
     */
    public RightPop(LayoutInflater inflater) {
        this.inflater = inflater;
        screenWidth = ScreenUtil.getScreenWidth();
        rootView = this.inflater.inflate(R.layout.pop_right_list, null);
        initView();
    }

    /**
     * Besides storing the car, this creates the preferences and editor on first use;
     * saveHistoryBrand uses both, so a row click before any setCar call would fail.
     */
    public void setCar(BrandOptionModel.Car car) {
        this.car = car;
        if (preferences == null) {
            preferences = SharePreferenceManager.getInstance(Common.getInstance().getApplication()).getPreferences();
        }
        if (editor == null) {
            editor = preferences.edit();
        }
    }

    /**
     * Returns the content view whether or not a new window was opened, so a caller can reach the
     * list either way.
     */
    public View show(View parentView, View grayView) {
        updateHeader();
        if (popupWindow == null || !popupWindow.isShowing()) {
            showPopupWindow(rootView, parentView, grayView);
        }
        return rootView;
    }

    /**
     * headerView is always set by initView, so the car's name is always read here and the car must
     * not be null. The icon is only replaced when mIcon is non-empty, so an empty icon keeps the
     * previous image.
     */
    private void updateHeader() {
        if (headerView != null) {
            SimpleDraweeView imageView = (SimpleDraweeView) headerView.findViewById(R.id.image);
            TextView textView = (TextView) headerView.findViewById(R.id.text);
            if (!TextUtils.isEmpty(car.mIcon)) {
                imageView.setImageURI(Uri.parse(car.mIcon));
            }
            textView.setText(car.mName);
        }
        // A new adapter on every show makes the rows read the latest tags and the car's current
        // selection.
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
    }

    public void showPopupWindow(View contentView, View anchorView, final View grayView) {
        if (grayView != null) {
            // Alpha 0x60 over black dims the view behind the popup; the dismiss listener resets
            // it.
            grayView.setBackgroundColor(0x60000000);
        }
        // Two thirds of the screen wide and full height. On a 1080 px screen this gives a width of
        // 720 and an x offset of 360 below, so the window fills the right part of the screen.
        popupWindow = new PopupWindow(contentView,
                (int) (screenWidth * 2 * 0.33333333f), ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets the window be dismissed by touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.anim_photo_select);
        // Clear the gray background once the window is dismissed
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (grayView != null) {
                    // 0x000000 has zero alpha, so this makes the view fully transparent again.
                    grayView.setBackgroundColor(0x000000);
                }
            }
        });
        // On API 24 the window is sized to the space below the anchor and drops down directly below it
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            // rect.bottom is the anchor's lower edge in screen coordinates; subtracting it from
            // the display height leaves the space below the anchor.
            anchorView.getGlobalVisibleRect(rect);
            final int height = (anchorView.getResources().getDisplayMetrics().heightPixels - rect
                    .bottom);
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchorView, (int) (screenWidth * (1f / 3f)), 0);
        } else {
            popupWindow.showAsDropDown(anchorView, (int) (screenWidth * (1f / 3f)), 0);
        }
    }

    public void setOnItemClickedListener(OnRightPopItemClickedListener listener) {
        itemClickListener = listener;
    }

    /**
     * The list is added as a header row, so it stays above the tag rows and survives each adapter
     * swap in updateHeader.
     */
    protected void initView() {
        listView = rootView.findViewById(R.id.list_right_brand);
        headerView = inflater.inflate(R.layout.header_car_type, null);
        listView.addHeaderView(headerView);
    }

    /**
     * Only read when an adapter is built, so new tags show up on the next show call.
     */
    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Binds one row per tag. It reads tags, car, inflater, itemClickListener and popupWindow
     * straight from the outer RightPop.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives an empty list instead of a crash.
            return tags == null ? 0 : tags.size();
        }

        @Override
        public Object getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new view keeps its child views in a ViewHolder tag, and a
            // reused view gets them back from that tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.pop_list_item_right_layout, parent, false);
                holder.titleView = (TextView) convertView.findViewById(R.id.text);
                holder.countView = (TextView) convertView.findViewById(R.id.tv_car_count);
                holder.iconView = (SimpleDraweeView) convertView.findViewById(R.id.iv_brand);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The "license_date" entry of the shared Options params picks the title color used
            // here.
            final Tag tag = tags.get(position);
            NValue licensedate = Options.getInstance().getParams().get("license_date");
            if (licensedate != null && licensedate.name.equals(tag.mName) && !licensedate.equals("-1")) {
                holder.titleView.setTextColor(Color.parseColor("#21b500"));
            } else {
                holder.titleView.setTextColor(Color.parseColor("#333333"));
            }
            holder.titleView.setText(tag.mName);
            holder.countView.setText("");
            // A tag value of "-1" gets no icon; every other tag shows its mIcon.
            if (tag.mValue.equals("-1")) {
                holder.countView.setText("");
                holder.iconView.setVisibility(View.GONE);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageURI(Uri.parse(tag.mIcon));
            }
            // A row counts as selected when its id matches car.selTagId or its value matches
            // car.selTagValue; either match is enough.
            if (TextUtils.equals(tag.mId, car.selTagId)
                    || TextUtils.equals(tag.mValue, car.selTagValue)) {
                holder.titleView.setTextColor(Color.parseColor("#22AC38"));
            } else {
                holder.titleView.setTextColor(Color.parseColor("#5F6670"));
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens without a listener: no history is saved and the window stays
                    // open.
                    if (itemClickListener != null) {
                        saveHistoryBrand();
                        itemClickListener.onItemClicked(car.mId, tag);
                        popupWindow.dismiss();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * The history is a JSON array of serialized cars with the newest first. Entries before this
     * car's slot move down one place and the car is written at index 0. For [A,B,C] with the car
     * equal to B, findInsertIndex gives 1, the loop writes A over B, and the result is [car,A,C].
     * With a new car it gives 3, and the array becomes [car,A,B,C].
     */
    private void saveHistoryBrand() {
        String json = preferences.getString("history_brand", null);
        try {
            JSONArray brands;
            JSONObject brand = new JSONObject(JsonUtil.toJson(car));
            if (!TextUtils.isEmpty(json)) {
                brands = new JSONArray(json);
                // With an empty array the count is 0 and -1 is returned, so the loop is skipped
                // and only index 0 is written.
                int index = findInsertIndex(brands, -1);
                while (index > 0) {
                    brands.put(index, brands.optJSONObject(index - 1));
                    index--;
                }
            } else {
                brands = new JSONArray();
            }
            brands.put(0, brand);
            String savedJson = brands.toString();
            editor.putString("history_brand", savedJson);
            // apply writes the preferences asynchronously; a JSON parse failure is only logged and
            // leaves the stored history as it was.
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
            DLog.d("RightPop", e.getMessage());
        }
    }

    // Index of the current car among the first five history entries, or the slot after the last one checked (at most 4)
    private int findInsertIndex(JSONArray brands, int index) {
        // Only the first five entries are checked, and a missing car gets slot 4 at most, so when
        // there are five or more entries the shift overwrites the entry at index 4 and the first
        // five places hold no more than five cars.
        int count = brands.length() < 5 ? brands.length() : 5;
        for (int i = 0; i < count; i++) {
            String brandValue = brands.optJSONObject(i).optString("value");
            // Matching is on car.mValue against each entry's "value" string.
            if (car.mValue.equals(brandValue)) {
                index = i;
                break;
            } else {
                index = i < 4 ? (i + 1) : 4;
            }
        }
        return index;
    }

    class ViewHolder {
        TextView titleView;
        TextView countView;
        SimpleDraweeView iconView;
    }
}
