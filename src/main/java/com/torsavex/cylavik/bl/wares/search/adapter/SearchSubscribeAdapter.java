/*
 * Builds and binds the subscription keyword tags shown in a flow layout. createView inflates a tag
 * view and stores its model as the view tag. bindView sets the name, an optional right icon and
 * the click handler. A click first requests the subscribe flag for the tag's thirdId. It then
 * either opens the tag's link or passes a filter entity to the search click listener, depending on
 * mFilterType, and tracks the click with the tag's position.
 */
package com.torsavex.cylavik.bl.wares.search.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;

import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bl.wares.search.RepositoryGetSubscribeFlag;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.flow.FlowAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 订阅标签adapter
 */
public class SearchSubscribeAdapter extends FlowAdapter<SearchService.SearchSuggestionModel.HotKeyWordTag> {

    /**
     * May be null; each branch checks it before calling, but tracking still runs.
     */
    private NewSearchAdapter.SearchClickListener clickListener;

    public SearchSubscribeAdapter(NewSearchAdapter.SearchClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public View createView(ViewGroup viewGroup, SearchService.SearchSuggestionModel.HotKeyWordTag nameTagModel, int pos) {
        // Inflated without a root; the flow layout hosting the view decides its placement.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_subscribe_item, null);
        view.setTag(nameTagModel);
        return view;
    }

    @Override
    public void bindView(View view, SearchService.SearchSuggestionModel.HotKeyWordTag tag, int pos) {
        // A null tag leaves the view unbound and without a click handler.
        if (tag == null) return;
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(tag.mDisplayName);
        SimpleDraweeView imageView = view.findViewById(R.id.view_icon);
        // The icon is shown only when rightIcon is non-empty, and is hidden again for recycled
        // views whose new tag has none.
        if (TextUtils.isEmpty(tag.rightIcon)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            DraweeViewBindingAdapter.bindSrcWithDefaultCarId(imageView, tag.rightIcon, 3, "search_subscribe");
        }
        ((LinearLayout) view.findViewById(R.id.ll_subscribe_item)).setOnClickListener((v) -> onSubscribeTagClick(tag, pos, v));
    }

    private void onSubscribeTagClick(SearchService.SearchSuggestionModel.HotKeyWordTag tag, int pos, View v) {
        if (null == tag) return;
        // The subscribe-flag request is made before the type check, so it runs for every non-null
        // tag, including types other than 1 and 2.
        new RepositoryGetSubscribeFlag().requestSubscribeFlag(new MediatorLiveData<>(), String.valueOf(tag.thirdId));
        // Type 1 always goes to mLinkUrl. Type 2 uses the link only when it is non-empty, and
        // otherwise runs a filter search. Any other type only gets the flag request.
        if(tag.mFilterType == 1) {
            // openAPI走openAPI
            if (clickListener != null) {
                clickListener.onOpenAPiItemClick(tag.mLinkUrl);
            }
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.SEARCH.getName(), "", SearchSubscribeAdapter.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("search", "subscribe", "keyword", String.valueOf(pos)))
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                    .put("type",tag.mDisplayName)
                    .getParams());
        } else if (tag.mFilterType == 2) {
            // The tag's filter fields are copied into a CarEntity in the same way the rank
            // adapter's type 2 rows do.
            SearchService.CarEntity carEntity = new SearchService.CarEntity();
            carEntity.mText = tag.mDisplayName;
            carEntity.mType = tag.mFieldName;
            carEntity.mValue = tag.mFilterValue;
            carEntity.mSelectType = tag.mSelectType;
            carEntity.mIntentionOptions = tag.mIntentionOptions;
            // pos is the tag's index in the flow layout and becomes the last mti segment.
            String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "subscribe", "keyword", String.valueOf(pos));
            if (clickListener != null) {
                // A non-empty link takes precedence over the filter search.
                if (!TextUtils.isEmpty(tag.mLinkUrl)) {
                    clickListener.onOpenAPiItemClick(tag.mLinkUrl);
                } else {
                    clickListener.onGuessLikeItemClick(null, carEntity, true);
                }
            }
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.SEARCH.getName(), "", SearchSubscribeAdapter.class.getSimpleName())
                    .setMti(mti)
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                    // 点击标签
                    .put("type",tag.mDisplayName)
                    .getParams());
        }

    }
}
