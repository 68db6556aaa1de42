/*
 * Shows a right-hand list of one car brand's tags: a header with the brand image and name, then
 * one row per tag with a logo, a count text and a highlight for the selected tag. The root view
 * and header are inflated once in the constructor; setCarBean, setTags and setShowCount set the
 * state, and show() rebuilds the adapter from it and opens the popup if none is showing. Tapping a
 * row hands the brand id and tag to the item listener and then dismisses the popup. The show-count
 * flag is read both when binding the header and when filling each row.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.video_pop;

import android.arch.lifecycle.MutableLiveData;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.model.BrandTagsCountRepository;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.home.VideoBrandBean;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.Utils;
import com.cylavik.android.network.Model;

import common.base.Common;
import common.mvvm.model.Resource;

import java.util.List;
import java.util.Map;

public class VideoRightPop {
    private MyAdapter adapter;
    private VideoBrandBean.CarBean carBean;
    private List<VideoBrandBean.CarBean.TagsBean> tags;
    private LayoutInflater inflater;
    private ListView listView;
    private int screenWidth;
    public PopupWindow popupWindow;
    private View headerView;
    /**
     * Defaults to true; when false, every row's count text is blank.
     */
    private boolean showCount = true;
    private BrandTagsCountRepository tagsCountRepository = new BrandTagsCountRepository();
    private final MutableLiveData<Resource<Model<Map<String, String>>>> resultLiveData = new MutableLiveData<>();
    private final View rootView;
    private OnRightPopItemClickedListener itemClickListener;

    public VideoRightPop(LayoutInflater layoutInflater) {
        this.inflater = layoutInflater;
        WindowManager mWindowManager = (WindowManager) Common.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, read once here; showPopup derives the popup width and x offset
        // from it.
        this.screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        rootView = inflater.inflate(R.layout.pop_right_list, null);
        initViews();
    }

    /**
     * Must be set before show(): bindHeader reads its image and name, and every row compares its
     * tag id with selTagId.
     */
    public void setCarBean(VideoBrandBean.CarBean carBean) {
        this.carBean = carBean;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    /**
     * Returns the same root view on every call; when a popup is already showing, only the header
     * and adapter are refreshed and no second window opens.
     */
    public View show(View anchorView, View outsideView) {
        bindHeader();
        if (popupWindow == null || !popupWindow.isShowing()) {
            showPopup(this.rootView, anchorView, outsideView);
        }
        return this.rootView;
    }

    private void bindHeader() {
        if (headerView != null) {
            SimpleDraweeView imageView = headerView.findViewById(R.id.image);
            TextView text = headerView.findViewById(R.id.text);
            imageView.setImageURI(Uri.parse(carBean.image));
            text.setText(carBean.name);
        }
        // A new adapter is set on each show, so the list reflects whatever tags were set since the
        // last call.
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        String cityId;
        // A selected city id of -1 falls back to the current city id; when counts are shown, the
        // near city ids from the district data are then appended after a comma.
        if ("-1".equals(CityInfoHelper.getInstance().getSelectCityId())) {
            cityId = CityInfoHelper.getInstance().getCityId();
        } else {
            cityId = CityInfoHelper.getInstance().getSelectCityId();
        }
        if (showCount) {
            CityDistrictAndNearModel model = CityInfoHelper.getInstance().getDistrictAndNear(cityId);
            if (model != null && !Utils.isEmpty(model.mNear)) {
                String nearCityIds = CityUtil.getCityIds(model.mNear);
                cityId = cityId + "," + nearCityIds;
            }
        }
    }

    /**
     * 将菜单展示出来。
     *
     * @param rightPopView 菜单的根View。
     * @param parent       PopupWindow显示的容器。
     */
    public void showPopup(View rightPopView, View parent, View outsideView) {
        if (outsideView != null) {
            // Tints the outside view while the popup is up; the dismiss listener below sets it
            // back to transparent.
            outsideView.setBackgroundColor(0x60000000);
        }
        // Width is two thirds of the screen and height fills the parent: with screenWidth 1080 the
        // width is 720 and the popup is shifted right by 360, so with an anchor at the left edge
        // it ends at the screen's right edge.
        popupWindow = new PopupWindow(rightPopView, (int) (0.33333334f * screenWidth * 2), ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A fully transparent background is set; together with setOutsideTouchable below it lets a
        // touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.anim_photo_select);// 动画效果
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (outsideView != null) {
                    outsideView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        // API 24: limit the height to the space below the anchor
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            // On API 24 the height is the screen height minus the anchor's bottom edge, and the
            // popup drops down directly below the anchor.
            int height = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // E.g. heightPixels 1920 and an anchor bottom at 300 give a popup height of 1620.
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(parent, (int) (0.33333334f * screenWidth), 0);
        } else {
            popupWindow.showAsDropDown(parent, (int) (0.33333334f * screenWidth), 0); //设置layout在PopupWindow中显示的位置
        }
    }

    public void setItemClickListener(OnRightPopItemClickedListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Called once from the constructor; the header is added here, before bindHeader sets any
     * adapter.
     */
    protected void initViews() {
        listView = this.rootView.findViewById(R.id.list_right_brand);
        headerView = inflater.inflate(R.layout.header_car_type_video, null);
        listView.addHeaderView(headerView);
    }

    public void setTags(List<VideoBrandBean.CarBean.TagsBean> tags) {
        this.tags = tags;
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null tag list gives no rows, leaving only the header.
            return VideoRightPop.this.tags == null ? 0 : VideoRightPop.this.tags.size();
        }

        @Override
        public Object getItem(int position) {
            return VideoRightPop.this.tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VideoBrandBean.CarBean.TagsBean tag;
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.pop_list_item_right_layout, parent, false);
                holder.titleView = convertView.findViewById(R.id.text);
                holder.countView = convertView.findViewById(R.id.tv_car_count);
                holder.logoView = convertView.findViewById(R.id.iv_brand);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            tag = VideoRightPop.this.tags.get(position);
            holder.titleView.setText(tag.name);
            // Every row starts with a dash placeholder that the checks below may clear.
            holder.countView.setText("-");
            // Rows whose tag id is -1 get no count and no logo; all other rows show the tag image
            // as their logo.
            if (tag.id.equals("-1")) {
                holder.countView.setText("");
                holder.logoView.setVisibility(View.GONE);
            } else {
                holder.logoView.setVisibility(View.VISIBLE);
                holder.logoView.setImageURI(Uri.parse(tag.image));
            }
            // Hidden counts override the dash for every row.
            if (!VideoRightPop.this.showCount) {
                holder.countView.setText("");
            }
            // TextUtils.equals treats two nulls as equal, so a tag with a null id is highlighted
            // when selTagId is also null.
            if (TextUtils.equals(tag.id, VideoRightPop.this.carBean.selTagId)) {
                holder.titleView.setTextColor(Color.parseColor("#22AC38"));
            } else {
                holder.titleView.setTextColor(Color.parseColor("#5F6670"));
            }
            final VideoBrandBean.CarBean.TagsBean finalTag = tag;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing and the popup stays open.
                    if (itemClickListener != null) {
                        itemClickListener.onRightPopItemClicked(carBean.id, finalTag);
                        popupWindow.dismiss();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the three row views in the row's tag so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        SimpleDraweeView logoView;
        TextView titleView;
        TextView countView;
    }
}
