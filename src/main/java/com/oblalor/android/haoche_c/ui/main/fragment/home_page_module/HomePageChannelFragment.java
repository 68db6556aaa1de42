/*
 * Builds a block of channel images from the "channels" list passed in the fragment arguments.
 * onViewCreated reads that list, picks the image height from the number of channels, and adds one
 * image view per channel to the inflated root, which it treats as a LinearLayout. generate sets up
 * each image with a placeholder and FIT_XY scaling, records a show event for channels that carry
 * an mGe value, and opens the channel link in Html5Activity when tapped. A click event is recorded
 * first if mGe is set.
 */
package com.oblalor.android.haoche_c.ui.main.fragment.home_page_module;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageload.ImageLoaderHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.html5.Html5Activity;
import com.oblalor.android.network.model.ChannelModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.event.StatisticEventBuilder;
import com.oblalor.android.util.DensityUtils;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.statistic.event.EventType;

import java.util.ArrayList;

public class HomePageChannelFragment extends Fragment {
    // Image height resource keyed by the number of channels shown in the row
    private SparseIntArray mImageHeight = new SparseIntArray(3);

    {
        // Only counts 1 to 3 have entries; SparseIntArray.get returns 0 for any other key, and
        // onViewCreated passes that value straight to getDimensionPixelOffset.
        mImageHeight.put(1, R.dimen.home_page_channel_image_height_1);
        mImageHeight.put(2, R.dimen.home_page_channel_image_height_2);
        mImageHeight.put(3, R.dimen.home_page_channel_image_height_3);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page_channel, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, or with a null or empty list, the root layout is left with no
        // children.
        Bundle arguments = getArguments();
        if (null != arguments) {
            ArrayList<ChannelModel> channels = arguments.getParcelableArrayList("channels");
            if (null != channels && !channels.isEmpty()) {
                SimpleDraweeView imageItem;
                // One LayoutParams object is shared by every image, so all images get the same
                // height. With 2 channels the height comes from home_page_channel_image_height_2.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelOffset(mImageHeight.get(channels.size())));
                // Equal weights split the parent's free space evenly among the images.
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                // The 2dp margins on each side leave a 4dp gap between neighbouring images.
                params.leftMargin = DensityUtils.dp2px(2.0f);
                params.rightMargin = DensityUtils.dp2px(2.0f);
                for (final ChannelModel model : channels) {
                    imageItem = generate(model);
                    ((LinearLayout) view).addView(imageItem, params);
                }
            }
        }

    }

    private SimpleDraweeView generate(final ChannelModel model) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        SimpleDraweeView item = new SimpleDraweeView(getContext());
        item.setHierarchy(hierarchy);
        item.setImageURI(model.mImgUrl);
        // The show event is committed when the view is built in onViewCreated, not when the image
        // scrolls into view.
        if (!TextUtils.isEmpty(model.mGe)) {
            new StatisticEventBuilder(
                    this, EventType.SHOW, PageType.INDEX).setGe(model.mGe).commit();
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is opened even when mGe is empty; only the click statistic depends on
                // it.
                if (null != model && !TextUtils.isEmpty(model.mGe)) {
                    new StatisticEventBuilder(
                            HomePageChannelFragment.this, EventType.CLICK, PageType.INDEX).setGe(model.mGe).submit();
                }
                Html5Activity.start(getContext(), model.mTitle, model.mLink);
            }
        });
        // Registers the image with the image-load monitor under the "channel@home" tag, using the
        // same URL the view is loading.
        ImageLoaderHelper.monitor(item, model.mImgUrl, 0, "channel@home");
        return item;
    }
}
