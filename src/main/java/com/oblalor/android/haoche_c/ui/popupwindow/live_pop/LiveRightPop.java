/*
 * Shows one brand's tags in a PopupWindow laid over the right two thirds of the screen, below an
 * anchor view. The owner sets the tags, the brand and, optionally, the selected tag id and a
 * listener, then calls show. show rebinds the header and list on every call but opens a new window
 * only when none is visible. A tag tap reports the brand id and the tag to the listener and closes
 * the window.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.live_pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsavex.galaxy.common.base.Common;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.network.model.options.Tag;

import java.util.List;

/**
 * 选车页筛选页面右侧车型列表
 */
public class LiveRightPop {
    private int screenWidth;
    private final View rootView;                        // 布局容器
    private ListView listView;                          // 右侧标签列表
    private View headerView;                            // 车型头信息
    private MyAdapter adapter;                          // Adapter
    private LayoutInflater inflater;
    private List<Tag> tags;                             // 车标签
    private BrandOptionModel.Car car;                   // 品牌
    public PopupWindow popupWindow;
    private OnLiveRightPopItemClickedListener itemListener;
    private String selectedId;

    public LiveRightPop(LayoutInflater inflater) {
        this.inflater = inflater;
        WindowManager wm = (WindowManager) Common.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE);
        // The screen width is read once here; the window's width and horizontal offset are both
        // derived from it.
        screenWidth = wm.getDefaultDisplay().getWidth();
        rootView = this.inflater.inflate(R.layout.pop_right_list, null);
        initViews();
    }

    public void setCar (BrandOptionModel.Car car){
        this.car = car;
    }

    /**
     * setCar has to come first, because refreshContent reads the brand's icon and name.
     */
    public View show(View view, View background) {
        refreshContent();
        if (null == popupWindow || !popupWindow.isShowing()) {
            showPopupWindow(rootView, view, background);
        }
        return rootView;
    }

    private void refreshContent() {
        if(headerView != null){
            SimpleDraweeView imageViewIcon = (SimpleDraweeView) headerView.findViewById(R.id.image);
            TextView textViewCarName = (TextView) headerView.findViewById(R.id.text);
            imageViewIcon.setImageURI(Uri.parse(car.mIcon));
            textViewCarName.setText(car.mName);
        }
        // A new adapter on each show makes the list reflect the latest tags and selected id.
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
    }

    public void showPopupWindow(View contentView, View attachedView, View backgoundView) {

        if(backgoundView != null) {
            // The optional background view stays tinted while the window is open; the dismiss
            // listener clears the tint.
            backgoundView.setBackgroundColor(0x60000000);
        }

        // For a 1080 px wide screen this gives a width of 720, and the drop-down below is offset
        // by 360, which puts the window against the right edge.
        popupWindow = new PopupWindow(contentView, (int) (screenWidth * 2 * 0.33333334F), WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.anim_photo_select);
        popupWindow.setOnDismissListener(() -> resetBackground(backgoundView));
        popupWindow.setOutsideTouchable(true);

        // On API 24 a full-height drop-down is placed wrongly, so the height is limited to the
        // space below the anchor, and the drop-down sits directly below it. For a 1920 px display with
        // the anchor ending at 300, the height is 1620.
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            attachedView.getGlobalVisibleRect(rect);
            int h = attachedView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(attachedView, (int) (screenWidth * 0.33333334F), 0);
        } else {
            popupWindow.showAsDropDown(attachedView, (int) (screenWidth * 0.33333334F), 0);
        }
    }

    private static void resetBackground(View view){
        if(view != null){
            view.setBackgroundColor(0x00000000);// 黑色透明
        }
    }

    public void setItemListener(OnLiveRightPopItemClickedListener itemListener) {
        this.itemListener = itemListener;
    }

    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Null tags give an empty list instead of an error.
            return tags == null ? 0 : tags.size();
        }

        @Override
        public Object getItem(int i) {
            return tags.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.pop_list_item_right_layout, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.text);
                holder.carCount = (TextView) convertView.findViewById(R.id.tv_car_count);
                holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.iv_brand);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Tag tag = tags.get(position);
            holder.name.setText(tag.mName);
            holder.carCount.setText("-");
            // A tag with id "-1" shows no count and no icon; every other tag shows "-" and its
            // icon.
            if (tag.mId.equals("-1")) {
                holder.carCount.setText("");   // 不限车款
                holder.icon.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageURI(Uri.parse(tag.mIcon));
            }

            // TextUtils.equals tolerates a null selectedId, which leaves every row in the
            // unselected colour.
            if (TextUtils.equals(tag.mId, selectedId)) {
                holder.name.setTextColor(Color.parseColor("#22AC38"));
            } else {
                holder.name.setTextColor(Color.parseColor("#5F6670"));
            }

            convertView.setOnClickListener(view -> onItemClicked(tag, view));
            return convertView;
        }

        private void onItemClicked(final Tag tag, View view) {
            // With no listener set, a tap does nothing and the window stays open.
            if (itemListener != null) {
                itemListener.onItemClicked(car.mId, tag);
                popupWindow.dismiss();
            }

        }
    }

    protected void initViews() {
        listView = (ListView) rootView.findViewById(R.id.list_right_brand);
        // The header is inflated once and added before any adapter is set; refreshContent fills it
        // on each show.
        headerView = inflater.inflate(R.layout.header_car_type_video, null);
        listView.addHeaderView(headerView);
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    class ViewHolder {
        TextView name;
        TextView carCount;
        SimpleDraweeView icon;
    }
}
