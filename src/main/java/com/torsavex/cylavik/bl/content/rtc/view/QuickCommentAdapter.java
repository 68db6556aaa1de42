/*
 * Binds a horizontal row of quick-comment strings and sizes spacer views so the first and last
 * rows get wider outer margins than the 10dp gaps between rows. Wide mode, set from outside,
 * widens those outer margins: 20dp at both ends instead of 12dp on the left and 10dp on the right.
 * The insert and remove helpers change the data and then report a single-row change, so the
 * RecyclerView can animate it.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomQuickCommentItemBinding;

public class QuickCommentAdapter extends SingleTypeAdapter<String> {
    /**
     * Selects the wider edge margins and is read on every bind, so a change only reaches rows
     * bound after it unless the data is refreshed.
     */
    private boolean wideMode;

    public QuickCommentAdapter(Context context) {
        super(context, R.layout.rtc_room_quick_comment_item);
    }

    public void setWideMode(boolean b) {
        this.wideMode = b;
    }

    /**
     * The item always goes to index 0 of the data; position only tells the RecyclerView which row
     * to animate, so callers pass 0 to keep the two in step.
     */
    public void insertAtTop(int position, String item) {
        addData(0, item);
        notifyItemInserted(position);
    }

    /**
     * Removes by value and then notifies at the given position, so the caller must pass the row
     * where that value currently sits.
     */
    public void removeItem(int position, String item) {
        removeData(item);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        if (holder == null || s == null) {
            return;
        }
        // Storing the string on the holder lets the click listener read it back without indexing
        // into the data.
        holder.setItem(s);
        RtcRoomQuickCommentItemBinding binding = (RtcRoomQuickCommentItemBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // Holders are recycled, so every branch writes a width and a reused first-row view never
        // keeps its wider margin; for example, in narrow mode position 0 gets 12dp and position 3
        // gets 10dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.leftSpace.getLayoutParams();
        if (this.wideMode) {
            if (position == 0) {
                layoutParams.width = ScreenUtil.dp2px(20f);
            } else {
                layoutParams.width = ScreenUtil.dp2px(10f);
            }
        } else {
            if (position == 0) {
                layoutParams.width = ScreenUtil.dp2px(12f);
            } else {
                layoutParams.width = ScreenUtil.dp2px(10f);
            }
        }
        binding.leftSpace.setLayoutParams(layoutParams);
        // Only the last row shows a right spacer, which gives the list a trailing margin; every
        // other row hides it with GONE so it takes no space.
        if (position == getItemCount() - 1) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.rightSpace.getLayoutParams();
            if (wideMode) {
                layoutParams1.width = ScreenUtil.dp2px(20f);
            } else {
                layoutParams1.width = ScreenUtil.dp2px(10f);
            }
            binding.rightSpace.setLayoutParams(layoutParams1);
            binding.rightSpace.setVisibility(View.VISIBLE);
        } else {
            binding.rightSpace.setVisibility(View.GONE);
        }
        binding.setWideMode(wideMode);
        binding.setPosition(position);
        binding.setItem(s);
        // Applies the bound values now rather than on the next frame, so the row lays out with the
        // current mode and position.
        binding.executePendingBindings();
    }
}
