/*
 * Binds a live-list card whose layout depends on the item's play status: status 3 shows the live
 * frame with a comment popup, status 5 shows the ended frame, status 2 shows the notice frame with
 * a reminder button, and any other value shows the live frame without the icon or comments. Two
 * exposure trackers, one for the card and one for the reminder button, are created from the
 * fragment and report only on the living tab. One liveState LiveData, set to false at
 * construction, is handed to every message view created for a card. Reminder taps go to a listener
 * that is read when the tap happens.
 */
package com.cylavik.liveroom.adapter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.exposure.auto.ExposureTrack$LiveListItem;
import com.torsavex.galaxy.exposure.auto.ExposureTrack$LiveListItemReminder;
import com.torsavex.galaxy.exposure.view.ExpRecyclerView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.liveroom.LiveListItemModel;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemListLiveBinding;
import com.cylavik.liveroom.databinding.ItemListLivePlayingBinding;
import com.cylavik.liveroom.fragment.LiveListLivingFragment;
import com.cylavik.liveroom.view.LiveListMessagesView;

public class LiveListItemViewType implements ItemViewType {

    private Context context;
    public ExposureTrack$LiveListItem exposureTrack;
    public ExposureTrack$LiveListItemReminder reminderExposureTrack;
    /**
     * Shared by every LiveListMessagesView this type creates, so one value update reaches all
     * visible cards.
     */
    public MutableLiveData<Boolean> liveState = new MutableLiveData<>();
    private AddReminderClickListener reminderClickListener;

    public LiveListItemViewType(Context context, ExpandFragment expandFragment) {
        this.context = context;
        liveState.setValue(false);
        exposureTrack = new ExposureTrack$LiveListItem(expandFragment, PageType.LIVE_LIST);
        reminderExposureTrack = new ExposureTrack$LiveListItemReminder(expandFragment, PageType.LIVE_LIST);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_live;
    }

    @Override
    public boolean isForViewType(Object dataObj, int position) {
        return dataObj instanceof LiveListItemModel;
    }

    @Override
    public void bindViewHolder(final ViewHolder viewHolder, Object dataObj, final int position) {
        if (viewHolder == null || dataObj == null) {
            return;
        }

        // The item is stored on the holder before the type check, so even a non-matching object is
        // recorded.
        viewHolder.setItem(dataObj);

        if (dataObj instanceof LiveListItemModel) {
            final LiveListItemModel item = (LiveListItemModel) dataObj;

            ItemListLiveBinding binding = (ItemListLiveBinding) viewHolder.getBinding();

            if (binding != null) {
                bindItem(binding, item, position);
                // Bindings are flushed before exposure binding, so the tracked view already shows
                // this item's content.
                binding.executePendingBindings();

                if (isLivingFragment()) {
                    DLog.debug(ExpRecyclerView.TAG, "mExposureTrack$LiveListItem bind data,pos is " + position);
                    // The play status goes to the tracker as a string, for example "3" for a live
                    // card.
                    exposureTrack.bind(binding.getRoot(), position, item.sceneId, item.groupId, item.playStatus + "");
                }
            }
        }
    }

    private boolean isLivingFragment() {
        return exposureTrack != null
                && exposureTrack.fragment instanceof LiveListLivingFragment;
    }

    private void bindItem(ItemListLiveBinding binding, final LiveListItemModel item, final int position) {
        if (binding == null || item == null) {
            return;
        }

        // Each case sets all three frame visibilities explicitly because recycled holders keep the
        // previous item's state.
        switch (item.playStatus) {
            case 3: {
                binding.livePlayingBinding.frameContainer.setVisibility(View.VISIBLE);
                binding.liveNoticeBinding.noticeFrame.setVisibility(View.GONE);
                binding.liveEndBinding.endFrame.setVisibility(View.GONE);

                binding.livePlayingBinding.setItem(item);
                binding.livePlayingBinding.includedLiving.setItem(item);

                // Only status 3 loads the playing tag icon and comments; the default case shows
                // the same frame without them.
                DraweeViewBindingAdapter.loadResourceImage(binding.livePlayingBinding.includedLiving.livingIcon, R.drawable.icon_live_playing_tag, true);

                bindPlayingMessages(binding.livePlayingBinding, item);
            }
            break;
            case 5: {
                binding.livePlayingBinding.frameContainer.setVisibility(View.GONE);
                binding.liveNoticeBinding.noticeFrame.setVisibility(View.GONE);
                binding.liveEndBinding.endFrame.setVisibility(View.VISIBLE);
                binding.liveEndBinding.setItem(item);
                binding.liveEndBinding.endInfo.setItem(item);
            }
            break;
            case 2: {
                binding.livePlayingBinding.frameContainer.setVisibility(View.GONE);
                binding.liveNoticeBinding.noticeFrame.setVisibility(View.VISIBLE);
                binding.liveEndBinding.endFrame.setVisibility(View.GONE);
                binding.liveNoticeBinding.setItem(item);
                binding.liveNoticeBinding.noticeInfo.setItem(item);
                binding.liveNoticeBinding.reminderButton.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // The flags are read from the captured item at tap time, so only a shown
                        // notice (mNoticeShow 1) that is not yet reminded (noticeState 0) forwards
                        // the tap.
                        if (reminderClickListener != null
                                && item.mNoticeShow == 1 && item.noticeState == 0) {
                            reminderClickListener.onAddReminderClick(item, position);
                        }
                    }
                });

                if (isLivingFragment()) {
                    DLog.debug(ExpRecyclerView.TAG, "mExposureTrack$LiveListItemReminder bind data,pos is " + position);
                    // The reminder button is tracked on its own, with noticeState as its value.
                    reminderExposureTrack.bind(binding.liveNoticeBinding.reminderButton, position, item.sceneId, item.groupId, String.valueOf(item.noticeState));
                }
            }
            break;
            default:
                binding.livePlayingBinding.frameContainer.setVisibility(View.VISIBLE);
                binding.liveNoticeBinding.noticeFrame.setVisibility(View.GONE);
                binding.liveEndBinding.endFrame.setVisibility(View.GONE);

                binding.livePlayingBinding.setItem(item);
                binding.livePlayingBinding.includedLiving.setItem(item);
                break;
        }
    }

    private void bindPlayingMessages(ItemListLivePlayingBinding playingBinding, LiveListItemModel item) {
        // The message view is cached on the container's tag, so each card view creates it once and
        // reuses it on later binds.
        LiveListMessagesView messagesView = (LiveListMessagesView) playingBinding.popContainer.getTag();
        if (messagesView == null) {
            messagesView = new LiveListMessagesView(playingBinding, liveState);
            playingBinding.popContainer.setTag(messagesView);
        }

        // Called on every bind, including rebinds of a cached view, so comments switch to the new
        // item's sceneId.
        messagesView.showComments(item.sceneId, item.comments);
    }

    public interface AddReminderClickListener {
        void onAddReminderClick(LiveListItemModel item, int position);
    }

    public void setReminderClickListener(AddReminderClickListener listener) {
        this.reminderClickListener = listener;
    }
}
