/*
 * Shows the home page's used-car module from the fragment's arguments: a titled grid of cells, up
 * to five hot-car tag images, and an optional child banner fragment for middle ads. displayUsedCar
 * runs on view creation and on every refresh, and rebuilds everything from the same argument
 * bundle. The view binding must be inflated in onCreateViewImpl before any of it runs. Taps on
 * grid cells, tag images and the title's more button are logged only when the item has a non-empty
 * ge value, and then open the item's link through OpenPageHelper. Grid cells with a fixed title
 * and the more button also reset shared filter state first.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentHomeUsedCarBinding;
import com.oblalor.android.haoche_c.databinding.LayoutHomeAdForUsedBinding;
import com.oblalor.android.haoche_c.databinding.LayoutHomeUsedCarItemBinding;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.home.BaseModuleItem;
import com.oblalor.android.network.model.home.CellItem;
import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.PlaceholderDrawable;

import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeUsedCarFragment extends BaseUiFragment {
    /**
     * 热门车标签的图片数量
     */
    private static final int IMAGE_COUNT = 5;

    /**
     * Assigned in onCreateViewImpl; every display method reads views through it, so none may run
     * before the view is created.
     */
    private FragmentHomeUsedCarBinding mUsedCarBinding;

    /**
     * Argument key for the middle-ad list; the list is repacked under "key_data" for the child
     * banner fragment.
     */
    public static final String KEY_MIDDLE_AD = "key_middle_ad";

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup root, Bundle savedInstance) {
        // attachToRoot is false because the framework attaches the returned root itself.
        mUsedCarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_used_car, root, false);
        return mUsedCarBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        displayUsedCar();
    }

    @Override
    public void onRefreshImpl() {
        displayUsedCar();
    }

    private void displayUsedCar() {
        // Without arguments nothing is shown, not even the banner frame.
        Bundle bundle = getArguments();
        if (bundle != null) {
            CommonModule data = bundle.getParcelable("key_data");
            if (data != null) {
                // The cast requires the title text's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mUsedCarBinding.moduleTitleLayout.titleText.getLayoutParams();
                params.setMargins(DisplayUtil.dip2px(20), 0, 0, 0);
                mUsedCarBinding.moduleTitleLayout.titleText.setLayoutParams(params);
                mUsedCarBinding.moduleTitleLayout.titleText.setTextColor(getResource().getColor(R.color.common_sub_title));
                mUsedCarBinding.moduleTitleLayout.titleText.getPaint().setFakeBoldText(true);
                // Routes the title layout's clicks, including the more button, to onClickImpl.
                mUsedCarBinding.moduleTitleLayout.setClickListener(this);
                mUsedCarBinding.moduleTitleLayout.setItem(data);
                GridAapter aapter = new GridAapter(data.items);
                mUsedCarBinding.carGrid.setAdapter(aapter);
                //add hot sale
                displayHotLabel(data.banners);
            }

            // The list may be null or empty; Utils.isEmpty treats both the same in the margin,
            // visibility and child-fragment checks below.
            ArrayList<Parcelable> list = bundle.getParcelableArrayList(KEY_MIDDLE_AD);
            LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams) mUsedCarBinding.carHotModule.getRoot().getLayoutParams();
            // The bottom margin is 10dp when ads follow and 16dp when they don't, e.g. an empty
            // list gives 16dp.
            tempParams.setMargins(DisplayUtil.dip2px(10), DisplayUtil.dip2px(24), DisplayUtil.dip2px(10), DisplayUtil.dip2px(!Utils.isEmpty(list) ? 10 : 16));
            mUsedCarBinding.bannerFrame.setVisibility(Utils.isEmpty(list) ? View.GONE : View.VISIBLE);
            if (!Utils.isEmpty(list)) {
                // A fresh bundle is built so the fragment's own arguments stay unchanged; "from"
                // is passed as true to the banner fragment.
                bundle = new Bundle();
                bundle.putParcelableArrayList("key_data", list);
                bundle.putBoolean("from", true);
                showChildFragment((HomeTopBannerFragment) ExpandFragment.newFragment(getActivity(), HomeTopBannerFragment.class, bundle), R.id.used_car_banner);
            }
        }
    }

    /**
     * Adapter over the module's cell list; each row is an inflated item layout bound to one
     * CellItem.
     */
    private final class GridAapter extends BaseAdapter {
        /**
         * Holds whichever row binding getView handled most recently; it is reassigned on every
         * call.
         */
        private LayoutHomeUsedCarItemBinding binding;

        private final List<CellItem> items;

        private final LayoutInflater inflater;

        GridAapter(List<CellItem> dataList) {
            items = dataList;
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            // A null list gives a count of 0, so getCellItem is never reached with a null list.
            return Utils.isEmpty(items) ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return getCellItem(position);
        }

        public CellItem getCellItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The binding is stored as the view's tag so that recycled views reuse it instead of
            // inflating again.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_home_used_car_item, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (LayoutHomeUsedCarItemBinding) convertView.getTag();
            }
            final CellItem item = getCellItem(position);
            binding.setCellItem(item);
            // The listener is set again on every bind so that a recycled row opens its current
            // item, not the one it first showed.
            binding.getRoot().setOnClickListener(v -> openCellItem(item));
            return convertView;
        }

        private void openCellItem(CellItem item) {
            if (item != null) {
                // Only a cell whose title exactly matches this literal clears filters before
                // opening.
                if (TextUtils.equals("更多", item.title)) {
                    clearOptions();
                }
                if (!TextUtils.isEmpty(item.ge)) {
                    // Uses the parent fragment's class as the tracked page, so this fragment must
                    // be hosted inside another fragment.
                    new CommonClickTrack(PageType.INDEX, getParentFragment().getClass())
                            .setEventId(item.ge)
                            .commit();
                }
                OpenPageHelper.open(getSafeActivity(), item.link, item.title, "");
            }
        }
    }

    /**
     * Clears the Options singleton's params and the selected district in CityInfoHelper, both of
     * which outlive this fragment.
     */
    private void clearOptions() {
        Options.getInstance().clearParams();
        CityInfoHelper.getInstance().setSelectedDistrict((CityDistrictAndNearModel) null);
    }

    @Override
    public boolean onClickImpl(View v) {
        // Only the more button is handled here; every click still goes on to the base
        // implementation.
        if (v.getId() == R.id.used_car_more) {
            clearOptions();
            Object tag = v.getTag();
            // Navigates only when the view's tag is a BaseModuleItem, using its more url and name.
            if (tag instanceof BaseModuleItem) {
                BaseModuleItem item = (BaseModuleItem) tag;
                OpenPageHelper.open(getSafeActivity(), item.more.url, item.more.name, "");
            }
        }
        return super.onClickImpl(v);
    }

    /**
     * Binds the five tag slots, found by resource name: slot 3 looks up the id "hot_car_tag3" in
     * the app package.
     */
    private void displayHotLabel(List<CellItem> banners) {
        final GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResource());
        for (int i = 0; i < IMAGE_COUNT; i++) {
            String position = "hot_car_tag" + String.valueOf(i);
            int resId = getResource().getIdentifier(position, "id", getContext().getPackageName());
            LayoutHomeAdForUsedBinding binding = DataBindingUtil.bind(mUsedCarBinding.carHotModule.getRoot().findViewById(resId));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.container.getLayoutParams();
            // Slots 0 and 1 get 16dp left and top margins and their gravity cleared; slots 2 to 4
            // get only an 18dp top margin.
            if (i < 2) {
                params.setMargins(DisplayUtil.dip2px(16), DisplayUtil.dip2px(16), 0, 0);
                binding.container.setGravity(Gravity.NO_GRAVITY);
            } else {
                params.setMargins(0, DisplayUtil.dip2px(18), 0, 0);
            }
            binding.container.setLayoutParams(params);
            final SimpleDraweeView imageView = binding.imageView;
            if (imageView != null) {
                // One builder is reused, but each call sets the placeholder and FIT_XY again and
                // builds a new hierarchy per image.
                imageView.setHierarchy(builder.setPlaceholderImage(new PlaceholderDrawable(getContext()))
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
                // A slot with no matching banner keeps its placeholder and gets no click listener.
                final CellItem item = getTargetBanner(i, banners);
                if (item != null) {
                    binding.setItem(item);
                    imageView.setOnClickListener(v -> {
                        String ge = item.ge;
                        if (!TextUtils.isEmpty(ge)) {
                            new CommonClickTrack(PageType.INDEX, getParentFragment().getClass())
                                    .setEventId(ge)
                                    .commit();
                        }
                        OpenPageHelper.open(getSafeActivity(), item.link, item.title, "");
                    });
                    DraweeViewBindingAdapter.loadImage(imageView, item.imgUrl, 3, "usedcar_home");
                }
            }
        }
    }

    /**
     * Picks the first banner whose position string equals the slot index as text, so index 2
     * matches "2" but not "02"; returns null for a null or empty list or when nothing matches.
     */
    private CellItem getTargetBanner(int index, List<CellItem> list) {
        if (Utils.isEmpty(list)) {
            return null;
        }
        for (CellItem item : list) {
            if (TextUtils.equals(String.valueOf(index), item.position)) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
}
