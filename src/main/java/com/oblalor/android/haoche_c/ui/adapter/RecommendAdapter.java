/*
 * Binds a list of CarModel items into recycled data-binding rows. getView inflates a row once and
 * caches its binding in the view tag. bindItem then fills the title, subtitle, price, rounded
 * thumbnail, new-post badge, transfer city and hot tags. Each row's listItem carries an
 * ItemClickModel tag, so one shared click listener can recover the position and car from the
 * clicked view.
 */
package com.oblalor.android.haoche_c.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemRecommendCarBinding;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.utils.HotTagsUtil;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

    /**
     * Stored as the tag of each row's listItem; a click handler reads it with getTag to learn
     * which car was tapped.
     */
    public class ItemClickModel {
        public int position;
        public CarModel car;

        public ItemClickModel(int pos, CarModel car) {
            this.position = pos;
            this.car = car;
        }
    }

    private View.OnClickListener clickListener;
    /**
     * When true, bindPrice shows the formatted price with an optional struck-through MSRP; when
     * false, it shows the raw price string.
     */
    private boolean showMsrp;

    private final Context context;
    private final LayoutInflater inflater;
    private List<CarModel> cars;

    public RecommendAdapter(Context context, List<CarModel> cars, View.OnClickListener listener) {
        this.context = context;
        this.cars = cars;
        this.clickListener = listener;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return cars != null ? cars.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getCar(position);
    }

    public CarModel getCar(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRecommendCarBinding binding;
        View view;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_recommend_car, parent, false);
            view = binding.getRoot();
            // The binding is kept in the tag so a recycled convertView can reuse it without
            // inflating or looking up views again.
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (ItemRecommendCarBinding) view.getTag();
        }
        // Flushes pending data-binding updates before the fields are set by hand below.
        binding.executePendingBindings();
        // 设置信息
        bindItem(position, binding);
        return view;
    }


    private void bindItem(int position, ItemRecommendCarBinding binding) {
        CarModel carModel = cars.get(position);
        // Null entries are skipped and no field of the row is touched.
        if (carModel == null) {
            return;
        }
        ItemClickModel clickModel = new ItemClickModel(position, carModel);
        binding.listItem.setTag(clickModel);
        if (clickListener != null) {
            binding.listItem.setOnClickListener(clickListener);
        }
        binding.carBrandText.setText(carModel.getTitle());
        String date = buildSubtitle(carModel);
        binding.priceText.setText(TextUtils.isEmpty(date) ? "" : date);
        bindPrice(binding, carModel);
        bindThumbnail(binding, carModel);
        binding.newTagIcon.setVisibility(carModel.isNewPost() ? View.VISIBLE : View.GONE);
        // 城市名为空或为 "0" 时不显示过户信息
        if (TextUtils.isEmpty(carModel.getCarCityName()) || "0".equals(carModel.getCarCityName())) {
            binding.smallPictureBinding.transferCityText.setVisibility(View.GONE);
        } else {
            binding.smallPictureBinding.transferCityText.setVisibility(View.VISIBLE);
            binding.smallPictureBinding.transferCityText.setText(carModel.getCarCityName() + "过户");
        }
        HotTagsUtil.bindHotTags(context, binding.tagFlowLayout, carModel.hotPamars);

        binding.divLine.setVisibility(View.VISIBLE);
    }

    private void bindPrice(ItemRecommendCarBinding binding, CarModel carModel) {
        if (!TextUtils.isEmpty(carModel.getPrice())) {
            if (showMsrp) {
                Spannable text;
                // msrp 不为空
                if (!TextUtils.isEmpty(carModel.getMsrp())) {
                    // The strike runs from the first occurrence of the MSRP text to the end of the
                    // string. Any text the resource places after the MSRP is therefore struck as
                    // well.
                    text = ((Spannable) Html.fromHtml(context.getString(R.string.item_car_price_singleLine, carModel.getPrice(), carModel.getMsrp())));
                    String totalText = text.toString();
                    int priceIndex = totalText.indexOf(carModel.getMsrp());
                    text.setSpan(new StrikethroughSpan(), priceIndex, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    text = ((Spannable) Html.fromHtml(context.getString(R.string.item_car_price_only_price, carModel.getPrice())));
                }
                binding.firstPayText.setText(text);
            } else {
                binding.firstPayText.setText(carModel.getPrice());
            }
        } else {
            binding.firstPayText.setText("");
        }
    }

    private void bindThumbnail(ItemRecommendCarBinding binding, CarModel carModel) {
        // A fresh hierarchy with 6 px rounded corners and FIT_XY scaling is applied on every bind,
        // including for recycled rows.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(6f);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getAppContext().getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setRoundingParams(roundingParams)
                .build();
        binding.smallPictureBinding.thumbImage.setHierarchy(hierarchy);
        binding.smallPictureBinding.thumbImage.setImageURI(carModel.getThumbImg());
    }

    /**
     * 生成第二行label
     */
    private String buildSubtitle(CarModel carModel) {
        // Joins license date, mileage and city with "/" and skips empty parts, so no leading or
        // doubled slash appears. Example: license "A", empty mileage and city "C" give "A/C".
        String date = "";
        if (carModel == null) {
            return date;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(carModel.getLicenseDate())) {
            builder.append(carModel.getLicenseDate());
        }
        if (!TextUtils.isEmpty(carModel.getRoadHaul())) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append("/");
                builder.append(carModel.getRoadHaul());
            } else {
                builder.append(carModel.getRoadHaul());
            }
        }
        if (!TextUtils.isEmpty(carModel.getCityName())) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append("/");
                builder.append(carModel.getCityName());
            } else {
                builder.append(carModel.getCityName());
            }
        }
        date = builder.toString();
        return date;
    }
}
