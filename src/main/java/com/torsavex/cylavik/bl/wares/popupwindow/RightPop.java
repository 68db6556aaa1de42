/*
 * A side filter panel: a PopupWindow two thirds of the screen wide that drops down under an anchor
 * view, with a header showing the current car's icon and name above a list of tags. The caller
 * sets the car and the tags, then calls show, which rebuilds the header and the adapter and opens
 * the window unless one is already showing. Tapping a row first saves the car to a recently-used
 * history in SharedPreferences. This code grows that history to at most five entries. The tap then
 * passes the car id and the tag to the listener and dismisses the window, which also clears the
 * dim colour set on the background view.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.BHotCarTypeModel;
import com.torsavex.cylavik.bl.wares.model.BrandOptionModel;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RightPop {
    /**
     * A new PopupWindow replaces this on every showPopup call. show only checks it so it does not
     * open a second window while one is visible.
     */
    public PopupWindow popupWindow;
    private LayoutInflater inflater;
    private List<Tag> tags;
    private ListView listView;
    private BrandOptionModel.Car car;
    private OnRightPopItemClickedListener itemClickedListener;
    /**
     * The first setCar call creates preferences and editor, and later calls reuse them.
     * saveHistoryBrand relies on both being set.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Read once in initViews, so later changes are not picked up by this instance. When it is
     * null, hot rows show the badge view without resizing it or loading its image.
     */
    private BHotCarTypeModel.HotTag hotTag;
    private MyAdapter adapter;

    private View headerView;

    private int screenWidth;
    private final View rootView;

    /**
     * Inflates the root layout once and builds the list with its header. The window itself is not
     * created until showPopup.
     */
    public RightPop(final LayoutInflater inflater) {
        this.inflater = inflater;
        screenWidth = ScreenUtil.g();
        rootView = this.inflater.inflate(R.layout.U0, null);
        initViews();
    }

    protected void initViews() {
        listView = (ListView) rootView.findViewById(R.id.a1);
        headerView = inflater.inflate(R.layout.h, null);
        listView.addHeaderView(headerView);
        hotTag = BHotCarTypeModel.getHotTag();
    }

    /**
     * Must be called before show. refreshContent and the row click handler dereference car, and
     * saveHistoryBrand needs the preferences and editor created here.
     */
    public void setCar(BrandOptionModel.Car car) {
        this.car = car;
        if (preferences == null) {
            preferences = SharePreferenceManager.d(Common.Y0().v()).h();
        }
        if (editor == null) {
            editor = preferences.edit();
        }
    }

    public void setOnItemClickedListener(OnRightPopItemClickedListener l) {
        itemClickedListener = l;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    //寻找保存的位置
    private int findInsertIndex(JSONArray jsonArray, int index) {
        // Scans at most the first five entries. A match on value returns its position. Otherwise
        // the index ends one past the last scanned entry, capped at 4. For example, three entries
        // with no match give 3, an append slot. Five or more entries with no match give 4, so the
        // fifth entry is overwritten. An empty array returns the passed-in index unchanged.
        int max = 5;
        if (jsonArray.length() < 5) {
            max = jsonArray.length();
        }
        for (int i = 0; i < max; i++) {
            if (car.mValue.equals(jsonArray.optJSONObject(i).optString("value"))) {
                index = i;
                break;
            } else {
                index = i < 4 ? i + 1 : 4;
            }
        }
        return index;
    }

    private void saveHistoryBrand() {
        // Stored under history_brand as a JSON array string, newest entry first.
        String json = preferences.getString("history_brand", null);
        try {
            JSONObject jsonObject = new JSONObject(JsonUtil.c(car));
            JSONArray array;
            if (!TextUtils.isEmpty(json)) {
                array = new JSONArray(json);
                // -1 comes back only for an empty stored array. In that case the shift loop below
                // does not run.
                int insertIdx = findInsertIndex(array, -1);
                //后移指定位置
                for (int i = insertIdx; i > 0; i--) {
                    // Copies each entry down one slot, from insertIdx back to 1, to free slot 0.
                    // The entry that was at insertIdx is overwritten, which removes an older copy
                    // of this car or drops the fifth entry. Example: [A,B,C] with car B gives
                    // insertIdx 1, then [A,A,C], and slot 0 then becomes B, giving [B,A,C].
                    array.put(i, array.optJSONObject(i - 1));
                }
            } else {
                array = new JSONArray();
            }
            // Overwrites slot 0, or for an empty array adds the first entry.
            array.put(0, jsonObject);
            json = array.toString();
            editor.putString("history_brand", json);
            editor.apply();
        } catch (JSONException e) {
            // On a parse failure nothing is written and the previous history stays as it was.
            e.printStackTrace();
            DLog.c("RightPop", e.getMessage());
        }
    }

    private void refreshContent() {
        if (headerView != null) {
            SimpleDraweeView icon = (SimpleDraweeView) headerView.findViewById(R.id.c0);
            TextView name = (TextView) headerView.findViewById(R.id.q2);
            // An empty icon leaves whatever image the reused header already showed.
            if (!TextUtils.isEmpty(car.mIcon)) {
                icon.setImageURI(Uri.parse(car.mIcon));
            }
            name.setText(car.mName);
        }
        // A new adapter each time makes the list reflect the tags set since the last show.
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
    }

    public View show(final View content, View bg) {
        refreshContent();
        // If the window is already visible, only its content is refreshed. The same rootView is
        // returned in both cases.
        if (popupWindow == null || !popupWindow.isShowing()) {
            showPopup(rootView, content, bg);
        }
        return rootView;
    }


    public void showPopup(View v, final View content, final View dimView) {
        if (dimView != null) {
            // 0x60000000 is black at alpha 0x60, about 38 percent. It is reset to fully
            // transparent when the window is dismissed.
            dimView.setBackgroundColor(0x60000000);
        }
        //筛选控件弹层宽度为屏幕2/3
        popupWindow = new PopupWindow(v, (int) (screenWidth * 2 * (1f / 3f)), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.b);
        // Runs on every dismissal, including the one after a row tap, so the dim is removed
        // however the window closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (dimView != null) {
                    dimView.setBackgroundColor(0x00000000);
                }
            }
        });
        // Only this API level sets the height to the screen height minus the anchor's global
        // bottom. All levels drop down directly under the anchor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) { //7.0手机
            /** 获取锚点视图的可见区域 **/
            Rect frame = new Rect();
            content.getGlobalVisibleRect(frame);
            /** 获取屏幕的高度 **/
            int screenHeight = content.getResources().getDisplayMetrics().heightPixels;
            // Example: on a screen 1920 pixels high, an anchor whose visible bottom is at 400
            // gives a 1520-pixel window that reaches the screen bottom.
            int popHeight = screenHeight - frame.bottom;

            popupWindow.setHeight(popHeight);
            // The x offset of one third of screenWidth, added to the two-thirds width, makes the
            // window end one screen width to the right of the anchor's left edge. For a width of
            // 1080 the window is 720 wide and shifted 360.
            popupWindow.showAsDropDown(content, (int) (screenWidth * (1f / 3f)), 0);
        } else {
            popupWindow.showAsDropDown(content, (int) (screenWidth * (1f / 3f)), 0);
        }

    }

    /**
     * Reads the outer tags, hotTag and listener while binding and clicking, so a listener set
     * after show still applies on the next tap.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null tag list shows only the header.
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
            // The four child views are looked up only when a row is first inflated. Recycled rows
            // get them from the holder stored in the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.O0, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.q2);
                holder.subtitle = (TextView) convertView.findViewById(R.id.G2);
                holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.i0);
                holder.hotIcon = (SimpleDraweeView) convertView.findViewById(R.id.l0);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Tag tag = tags.get(position);
            NValue licenseDate = Options.e().g().get("license_date");
            if (licenseDate != null && licenseDate.name.equals(tag.mName) && !licenseDate.equals("-1")) {
                holder.title.setTextColor(0xff21b500);
            } else {
                holder.title.setTextColor(0xff333333);
            }
            holder.title.setText(tag.mName);
            holder.subtitle.setText("");
            // A value of -1 hides the row icon. Any other value loads tag.mIcon.
            if (tag.mValue.equals("-1")) {
                holder.subtitle.setText("");
                holder.icon.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageURI(Uri.parse(tag.mIcon));
            }

            // 热门
            if (BHotCarTypeModel.isHot(tag.mId)) {
                holder.hotIcon.setVisibility(View.VISIBLE);
                if (hotTag != null) {
                    try {
                        int dp16 = ScreenUtil.a(16f);
                        // Keeps the badge's aspect ratio at the fixed height. A 60 by 20 hot tag
                        // with a height of 48 gives a width of 144, and integer division
                        // truncates. A zero height, or a parent that is not a LinearLayout,
                        // throws. The catch swallows that and leaves the badge visible with its
                        // old size and image.
                        int width = hotTag.width * dp16 / hotTag.height;     // 计算宽度
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.hotIcon.getLayoutParams();
                        // Layout params are reassigned only when they differ, so a rebind does not
                        // request a new layout.
                        if (layoutParams.width != width || layoutParams.height != dp16) {
                            layoutParams.width = width;
                            layoutParams.height = dp16;
                            holder.hotIcon.setLayoutParams(layoutParams);
                        }
                        holder.hotIcon.setImageURI(Uri.parse(hotTag.icon));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.hotIcon.setVisibility(View.GONE);
            }
            //筛选控件 筛选更多 选中checked 变色处理
            NValue oldOption = Options.e().g().get("tag");
            // Green when the row's id or value matches the stored tag option, grey otherwise.
            // TextUtils.equals also counts two nulls as equal.
            if (oldOption != null && (TextUtils.equals(tag.mId, oldOption.id) || TextUtils.equals(tag.mValue, oldOption.value))) {
                holder.title.setTextColor(Color.parseColor("#22AC38"));
            } else {
                holder.title.setTextColor(Color.parseColor("#5F6670"));
            }
            // The handler is set again on every bind, so a recycled row acts on its current tag.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing: no history is saved and the window
                    // stays open. Otherwise the history is saved before the listener is notified,
                    // and dismiss runs last, which also clears the dim.
                    if (itemClickedListener != null) {
                        saveHistoryBrand();
                        itemClickedListener.a(car.mId, tag);
                        popupWindow.dismiss();
                    }
                }
            });
            return convertView;
        }
    }

    class ViewHolder {
        TextView title;
        TextView subtitle;
        SimpleDraweeView icon;
        SimpleDraweeView hotIcon;
    }

}
