/*
 * Renders each action button of one favorite entry as a list row and handles its taps. convert
 * sets the button model on the row's binding and attaches a click handler. It then applies a fixed
 * corner radius and text and border colors, with defaults when none are given. A tap on a type-2
 * button opens an IM chat for the entry's clueId; any other button opens its url through
 * OpenAPIService when one is set. Every tap then commits a click-tracking event. All buttons share
 * the one entry passed to the constructor, and the activity and fragment are held through weak
 * references.
 */
package com.cylavik.mine.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bl.customer.communicate.im.network.NativeImInterceptor;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.FavoritesCFragment;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteOptionBtnItemBinding;

import java.lang.ref.WeakReference;

/**
 * 收藏操作按钮adapter
 */
public class FavoriteOptionAdapter extends SingleTypeAdapter<NewFavoritesModel.DataBean.BtnModel> {

    /**
     * Weak references let the activity and fragment be collected while rows still point at this
     * adapter; each is read back with get() when it is needed.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<ExpandFragment> fragmentRef;

    /**
     * The entry shared by every button: its clueId, status and carType feed the chat call and the
     * tracking event.
     */
    private NewFavoritesModel.DataBean favoriteData;
    public FavoriteOptionAdapter(Activity cxt, ExpandFragment fragment, NewFavoritesModel.DataBean data) {
        super(cxt, R.layout.favorite_option_btn_item);
        activityRef = new WeakReference<>(cxt);
        fragmentRef = new WeakReference<>(fragment);
        favoriteData = data;
    }

    /**
     * Returns without binding on a null holder, a null model, a missing entry or an activity
     * already collected, so the row keeps whatever it showed before.
     */
    @Override
    protected void convert(ViewHolder viewHolder, NewFavoritesModel.DataBean.BtnModel model, final int position) {
        if (viewHolder == null) {
            return;
        }
        if (model == null) {
            return;
        }
        if (activityRef == null || fragmentRef == null || favoriteData == null) {
            return;
        }
        // The activity is read once here and kept by the click listener for openUrl.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        viewHolder.setItem(model);
        // The cast holds because the row layout is favorite_option_btn_item, the one passed to
        // super.
        final FavoriteOptionBtnItemBinding binding = (FavoriteOptionBtnItemBinding) viewHolder.getBinding();
        binding.setBtnModel(model);
        //点击
        binding.getRoot().setOnClickListener((view)->{
            //im聊天
            if (model.type == 2) {
                // Type 2 means chat; the fragment is read from its weak reference when the tap
                // happens, not when the row is bound.
                new NativeImInterceptor(fragmentRef.get(), favoriteData.clueId, "", "").intercept("", "", favoriteData.clueId);
            } else {
                //点击跳转
                if (!TextUtils.isEmpty(model.url)) {
                    // A button with an empty url does nothing on tap apart from the tracking event
                    // below.
                    OpenAPIService service = Common.getInstance().getService(OpenAPIService.class);
                    service.openUrl(activity, model.url, "", "");
                }
            }
            //埋点
            String eventCode = MtiTrackCarExchangeConfig.FAVORITE_OPTION_OTHER_STATUS;
            // Status 0 picks the normal-status code; any other status keeps the other-status code.
            if (favoriteData.status == 0) {
                eventCode = MtiTrackCarExchangeConfig.FAVORITE_OPTION_NORMAL_STATUS;
            }
            // The row position is appended, so with status 0 the button at position 2 sends
            // FAVORITE_OPTION_NORMAL_STATUS followed by "2".
            eventCode = eventCode + position;
            // Tracked under the favorites page with the button text, the entry's clueId and its
            // carType as text.
            new CommonClickTrack(PageType.NEW_FAVORITES, FavoritesCFragment.class)
                    .setEventId(eventCode)
                    .putParams("anls_info", "button_name=" + model.text)
                    .putParams("carid", favoriteData.clueId)
                    .putParams("title", String.valueOf(favoriteData.carType))
                    .asyncCommit();
        });

        binding.btnText.setRoundRadius(8);

        // Color.parseColor throws on a non-empty string it cannot parse, so textColor must be a
        // valid color string.
        if (!TextUtils.isEmpty(model.textColor)) {
            int color = Color.parseColor(model.textColor);
            binding.btnText.setTextColor(color);
        } else {
            binding.btnText.setTextColor(Color.parseColor("#303741"));
        }
        // frameColor is passed on as a string and falls back to "#BEC5CF" when empty.
        if (!TextUtils.isEmpty(model.frameColor)) {
            binding.btnText.setPaintColor(model.frameColor);
        } else {
            binding.btnText.setPaintColor("#BEC5CF");
        }
        // Applies the binding at once, so the row shows the new model right away instead of
        // waiting for the next scheduled pass.
        binding.executePendingBindings();
    }
}
