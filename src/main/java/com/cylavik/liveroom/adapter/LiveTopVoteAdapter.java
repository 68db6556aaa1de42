/*
 * Multi-type adapter for the top vote list whose only added behaviour is resetting a row as it
 * leaves the window.
 */
package com.cylavik.liveroom.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.liveroom.R;

public class LiveTopVoteAdapter extends MultiTypeAdapter {

    public LiveTopVoteAdapter(Context context){
        super(context);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.detachHolder((ViewHolder) holder);
        // vote_show_tv is hidden on each detach, so a row that is later reattached starts with it
        // gone.
        holder.itemView.findViewById(R.id.vote_show_tv).setVisibility(View.GONE);
    }
}
