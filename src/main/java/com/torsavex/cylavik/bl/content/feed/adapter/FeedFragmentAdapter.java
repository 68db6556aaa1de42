/*
 * Supplies ViewPager2 with one page fragment per feed item, picking a live, image or video
 * fragment from each item's media type. Two parallel lists back it. feedItems holds the data, and
 * fragments holds plain BaseFeedFragment placeholders that are never displayed; their hash codes
 * serve as page item ids. getItemCount reads the placeholder list while createFragment reads the
 * item list, so setData, appendItems and the remove methods must keep both lists the same length.
 * Callers fill the adapter through setData or appendItems before the pager asks for pages.
 */
package com.torsavex.cylavik.bl.content.feed.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.feed.BaseFeedFragment;
import com.torsavex.cylavik.bl.content.feed.FeedImageFragment;
import com.torsavex.cylavik.bl.content.feed.FeedLiveFragment;
import com.torsavex.cylavik.bl.content.feed.FeedVideoFragment;
import com.torsavex.cylavik.bl.content.feed.config.FeedConstants;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;

import java.util.ArrayList;
import java.util.List;

public class FeedFragmentAdapter extends FragmentStateAdapter {
    /**
     * 列表数据
     */
    private final List<FeedItemModel> feedItems = new ArrayList<>();
    /**
     * Holds one placeholder per item at the same index as feedItems; getItemId turns its hash code
     * into the page's item id.
     */
    private final List<BaseFeedFragment> fragments = new ArrayList<>();
    /**
     * Kept so getFragment and getFragments can look fragments up in the manager passed to the
     * constructor.
     */
    private FragmentManager fragmentManager;

    public FeedFragmentAdapter(@NonNull FragmentManager fragmentManager,
                               @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean containsItem(long itemId) {
        return super.containsItem(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FeedItemModel item = feedItems.get(position);
        // Image and video pages also receive the preview of the following item. With three items,
        // position 1 gets item 2's preview, and position 2 gets null because a size of 3 is not
        // greater than 3.
        FeedItemModel.FeedPreviewModel preItem = null;
        if (feedItems.size() > position + 1) {
            FeedItemModel nextItem = feedItems.get(position + 1);
            preItem = nextItem.feedPreviewModel;
        }
        // The live check is case-sensitive and the image check ignores case. A null item, or any
        // other type including video, falls through to FeedVideoFragment.
        if (item != null && FeedConstants.MEDIA_TYPE_LIVE.equals(item.mediaType)) {
            return FeedLiveFragment.newInstance(item, position);
        }
        if (item != null && FeedConstants.MEDIA_TYPE_IMAGE.equalsIgnoreCase(item.mediaType)) {
            return FeedImageFragment.newInstance(item, position, preItem);
        }
        return FeedVideoFragment.newInstance(item, position, preItem);
    }

    public void appendItems(List<FeedItemModel> items) {
        if (EmptyUtil.isEmpty(items)) {
            return;
        }
        // This is the size before appending; zero means the list was empty, so a full refresh is
        // sent instead of a range notification.
        int mListDataSize = feedItems.size();
        List<BaseFeedFragment> fragments1 = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // One new placeholder per appended item keeps fragments as long as feedItems.
            BaseFeedFragment fragment = new BaseFeedFragment();
            fragments1.add(fragment);
        }
        feedItems.addAll(items);
        fragments.addAll(fragments1);
        if (mListDataSize > 0) {
            notifyItemRangeChanged(mListDataSize - 1, feedItems.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public List<FeedItemModel> getItems() {
        return feedItems;
    }

    public FeedItemModel getFeedItem(int position) {
        if (EmptyUtil.isEmpty(feedItems) || position < 0 || position >= feedItems.size()) {
            return null;
        }
        return feedItems.get(position);
    }

    @Override
    public int getItemCount() {
        // The count comes from the placeholder list, so it matches feedItems only while every
        // mutator changes both lists together.
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The placeholder's hash code stands for the page, and getFragment rebuilds the fragment
        // tag from this same value.
        return fragments.get(position).hashCode();
    }

    public List<Fragment> getFragments() {
        // The result is every fragment the manager holds, not only this adapter's pages. It is
        // null only when no manager was kept.
        return fragmentManager == null ? null : fragmentManager.getFragments();
    }

    public Fragment getFragment(int index) {
        if (EmptyUtil.isEmpty(fragments) || index < 0 || index >= fragments.size()) {
            return null;
        }
        // FragmentStateAdapter tags its fragments with "f" + item id
        return fragmentManager == null ? null : fragmentManager.findFragmentByTag("f" + getItemId(index));
    }

    public FeedItemModel.FeedPreviewModel getFeedPreview(int position) {
        // Returns null for an empty list, for a position at or past the end, or for a null item.
        if (EmptyUtil.isEmpty(feedItems) || feedItems.size() <= position) {
            return null;
        }
        FeedItemModel currentItem = feedItems.get(position);
        return currentItem == null ? null : currentItem.feedPreviewModel;
    }

    public void removeItem(int position) {
        if (EmptyUtil.isEmpty(feedItems) || position < 0 || position >= feedItems.size()) {
            return;
        }
        // Removing at the same index in both lists keeps each item paired with its placeholder;
        // notifyDataSetChanged then refreshes every page.
        feedItems.remove(position);
        fragments.remove(position);
        notifyDataSetChanged();
    }

    public void removeItemById(String feedId, int position) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        if (EmptyUtil.isEmpty(feedItems) || position < 0 || position >= feedItems.size()) {
            return;
        }
        // The scan starts at the given position, so a matching item before it is left in place.
        for (int i = position; i < feedItems.size(); i++) {
            FeedItemModel model = feedItems.get(i);
            if (model == null || !feedId.equals(model.feedId)) {
                continue;
            }
            feedItems.remove(i);
            fragments.remove(i);
            notifyDataSetChanged();
        }
    }

    public void setData(List<FeedItemModel> list) {
        // Replaces all data; a null or empty list leaves the adapter with no pages.
        feedItems.clear();
        if (!EmptyUtil.isEmpty(list)) {
            feedItems.addAll(list);
        }
        // Every placeholder is recreated, so after setData each page has a new item id.
        fragments.clear();
        for (int i = 0; i < feedItems.size(); i++) {
            BaseFeedFragment fragment = new BaseFeedFragment();
            fragments.add(fragment);
        }
        notifyDataSetChanged();
    }
}
