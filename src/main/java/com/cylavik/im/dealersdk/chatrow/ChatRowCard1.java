/*
 * Message row built on the item_dealer_row_card_1 layout that hides its bottom button area on
 * every bind and adds no click handling beyond the base row's.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ChatRowCard1 extends BaseChatRow
{
	private static final String TAG = ChatRowCard1.class.getSimpleName();
	
	private LinearLayout mBottomBtnLayout;
	
	public ChatRowCard1(Context context, ChatMsgEntity message, int position,
                        BaseAdapter adapter,int convType,long convId) {
		super(context, message, position, adapter,convType,convId);
	}

	@Override
	protected void onInflatView() 
	{
		mInflater.inflate(R.layout.item_dealer_row_card_1,this);
	}
	

	@Override
	protected void onFindViewById() 
	{
		mBottomBtnLayout = (LinearLayout)findViewById(R.id.bottom_btn_layout);
	}

	@Override
	public void onSetUpView() 
	{
		// Runs on each bind, so the layout must contain bottom_btn_layout, or this throws
		// NullPointerException.
		mBottomBtnLayout.setVisibility(View.GONE);
	}

	@Override
	protected void setClickListener() 
	{
		super.setClickListener();
	}

	@Override
	protected void onUpdateView() 
	{
		// Refreshes the whole list rather than just this row.
		mAdapter.notifyDataSetChanged();
	}
}
