/*
 * Renders one favorited car entry in a multi-type list and turns taps on it into navigation,
 * selection toggles or button actions. The list asks isForViewType about each item, and only
 * entries with status 0 and a non-empty clueId are bound here. convert fills the data binding,
 * rebuilds the title only when it changes, and rebuilds the action buttons through bindButtons.
 * The shared ObservableBoolean editMode decides what a row tap does. Outside edit mode the tap
 * opens the entry's url and sends a click track. In edit mode it flips the item's isSelect flag
 * and tells the FavoritesItemListener, so the owner can react to the new selection.
 */
package com.cylavik.mine.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.im.chatPresenter.NativeImInterceptor;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.FavoritesCFragment;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.ItemCFavoritesLayoutBinding;
import com.cylavik.mine.databinding.ItemColloctButtonBinding;

import java.util.List;

public class FavoritesItemCViewType implements ItemViewType<NewFavoritesModel.DataBean> {
    /**
     * Shared with the owning screen and read at click time, so switching mode changes what a row
     * tap does without rebinding.
     */
    ObservableBoolean editMode;
    private Activity activity;
    /**
     * Handed to NativeImInterceptor when a type 2 button is tapped.
     */
    ExpandFragment fragment;
    /**
     * Supplies the checked state for each position and is told of every selection toggle; convert
     * calls isItemSelected without a null check, so it must be set before rows are bound.
     */
    FavoritesItemListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_c_favorites_layout;
    }

    public FavoritesItemCViewType(Activity activity, ExpandFragment fragment, ObservableBoolean editMode, FavoritesItemListener listener) {
        this.activity = activity;
        this.editMode = editMode;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(NewFavoritesModel.DataBean item, int position) {
        // Items with any other status, or without a clueId, are left for the other registered view
        // types.
        return item != null && item.status == 0 && !TextUtils.isEmpty(item.clueId);
    }

    @Override
    public void convert(ViewHolder holder, final NewFavoritesModel.DataBean bean, final int position) {
        // A missing holder or bean leaves the row untouched.
        if (holder == null || bean == null) {
            return;
        }
        holder.setItem(bean);
        final ItemCFavoritesLayoutBinding binding = (ItemCFavoritesLayoutBinding) holder.getBinding();
        binding.setFavoritesItem(bean);
        binding.setSelectedState(editMode);
        binding.setChecked(listener.isItemSelected(position));
        //填充标题
        Object titleTag = binding.bottomText.getTag();
        // The last title shown is kept in the view's tag, so a recycled view that shows the same
        // title skips rebuilding the spannable. A new view has no tag, and it or a different title
        // triggers a rebuild and stores the new title.
        if (titleTag == null || !TextUtils.equals((String) titleTag, bean.title)) {
            SpannableStringUtils.setSpannableTextWithLogo(bean.titleTag, bean.title,
                    4, 48, 18, (spannableStringBuilder) -> setTitleText(binding, spannableStringBuilder));
            binding.bottomText.setTag(bean.title);
        }
        // The icon takes the model's isSelect, so a recycled row shows the selection of the item
        // now bound to it, not of the previous one.
        binding.icon.setSelected(bean.isSelect);

        bindButtons(bean.buttons, binding.tagLayout, position, bean.clueId);
        // A new listener is set on every bind so that it captures the current bean and position;
        // item_ll and layout_checkbox are told apart by view id.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.item_ll) {
                    if (!editMode.get()) {
                        // Opens the entry's detail page from its url. The track records the list
                        // position in the mti, plus the car's status and clueId.
                        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, bean.url, "", "");
                        //跳转详情
                        new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                                .setMti(MtiTrackCarExchangeConfig.CAR_LIST_CAR + (position))
                                .putParams("car_status", bean.status + "")
                                .putParams("carid", bean.clueId).setEventId("901577075514").asyncCommit();
                    } else {
                        // In edit mode a row tap acts like the checkbox: the icon and the bean's
                        // isSelect are flipped together so that view and model stay in step.
                        binding.icon.setSelected(!binding.icon.isSelected());
                        bean.isSelect = !bean.isSelect;
                        if (listener != null) {
                            listener.onSelectionChanged();
                        }
                    }
                } else if (id == R.id.layout_checkbox) {
                    binding.icon.setSelected(!binding.icon.isSelected());
                    bean.isSelect = !bean.isSelect;
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                }
            }
        });
        // Applies the pending binding values now instead of on the next frame, so the row shows
        // the new item's data at once.
        binding.executePendingBindings();
    }

    private static void setTitleText(ItemCFavoritesLayoutBinding binding, SpannableStringBuilder str) {
        binding.bottomText.setText(str);
    }

    /**
     * 最多3个按钮
     */
    public void bindButtons(List<NewFavoritesModel.DataBean.BtnModel> dataBeans, LinearLayout linearLayout, final int position, final String clueId) {
        // Old buttons are removed first because the layout may come from a recycled row. When
        // EmptyUtil reports the list empty, the whole button row is hidden.
        linearLayout.removeAllViews();
        if (EmptyUtil.isEmpty(dataBeans)) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        // Buttons past the third are ignored; for example, five buttons give size 3 and two give
        // size 2.
        int size = Math.min(dataBeans.size(), 3);
        for (int i = 0; i < size; i++) {
            final NewFavoritesModel.DataBean.BtnModel btnModel = dataBeans.get(i);
            ItemColloctButtonBinding buttonBinding = ItemColloctButtonBinding.inflate(LayoutInflater.from(activity));
            buttonBinding.setBtnModel(btnModel);
            // The click handler reads the button model back from the clicked view's tag rather
            // than from the loop variable.
            buttonBinding.getRoot().setTag(btnModel);
            buttonBinding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object obj = v.getTag();
                    if (obj != null && obj instanceof NewFavoritesModel.DataBean.BtnModel) {
                        //点击事件
                        NewFavoritesModel.DataBean.BtnModel dataModel = (NewFavoritesModel.DataBean.BtnModel) obj;
                        // Type 2 buttons start an IM request for the car's clueId. Any other type
                        // opens its url when one is set and does nothing otherwise. The track with
                        // the button text is sent in both cases.
                        if (dataModel.type == 2) {
                            new NativeImInterceptor(fragment, null, clueId, "", "")
                                    .requestUriWithSource("", "", clueId);
                        } else {
                            if (!TextUtils.isEmpty(dataModel.url)) {
                                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, dataModel.url, "", "");
                            }
                        }
                        new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                                .setMti(MtiTrackCarExchangeConfig.CAR_LIST_ORDER + (position))
                                .putParams("anls_info", ("button_name=" + dataModel.text))
                                .asyncCommit();
                    }
                }
            });
            // Type 2 buttons wrap their content (-2 is WRAP_CONTENT); the others get a fixed width
            // of 72dp converted to pixels.
            int width = dataBeans.get(i).type == 2 ? -2 : DisplayUtil.dip2px(72.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -2);
            // Only the first button sits flush left and each later one gets a 10dp gap, so three
            // buttons get margins 0, 10dp and 10dp.
            params.leftMargin = i == 0 ? 0 : DisplayUtil.dip2px(10.0F);
            linearLayout.addView(buttonBinding.getRoot(), params);
        }
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the owner: isItemSelected feeds the checked binding, and onSelectionChanged
     * fires after every toggle from a row tap in edit mode or from the checkbox.
     */
    public interface FavoritesItemListener {
        boolean isItemSelected(int position);

        void onSelectionChanged();
    }
}
