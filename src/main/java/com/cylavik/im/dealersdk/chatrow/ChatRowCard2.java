/*
 * Message row built on the item_dealer_row_card_2 layout. Tapping its intention label passes the
 * context, the group for mConvId and the adapter's extra data to the dealer listener registered
 * with ImSdkManager.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ChatRowCard2 extends BaseChatRow
{
	private static final String TAG = ChatRowCard2.class.getSimpleName();
	
	private LinearLayout mBottomBtnLayout;
	private TextView   mPayIntentionTv;
	
	public ChatRowCard2(Context context, ChatMsgEntity message, int position,
                        BaseAdapter adapter,int convType,long convId) {
		super(context, message, position, adapter,convType,convId);
	}

	@Override
	protected void onInflatView() 
	{
		mInflater.inflate(R.layout.item_dealer_row_card_2, this);
	}

	@Override
	protected void onFindViewById() 
	{
		mBottomBtnLayout = (LinearLayout)findViewById(R.id.bottom_btn_layout);
		// The layout must contain intention_tv, because setClickListener uses this view without a
		// null check.
		mPayIntentionTv = (TextView)findViewById(R.id.intention_tv);
	}

	/**
	 * Nothing is bound per message; the row shows the layout content and the base header.
	 */
	@Override
	public void onSetUpView()
	{

	}

	@Override
	protected void setClickListener() 
	{
		super.setClickListener();

		mPayIntentionTv.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				// Nothing happens when no dealer listener is registered, and the group passed on
				// is null when DataManager has no entry for mConvId.
				if(ImSdkManager.getInstance().getDealerListener() != null)
					ImSdkManager.getInstance().getDealerListener().onIntentionClicked(mContext,
							DataManager.getInstance().getGroup(mConvId),getExtraData());
			}
		});
	}

	@Override
	protected void onUpdateView() 
	{
		// Refreshes the whole list rather than just this row.
		mAdapter.notifyDataSetChanged();
	}

	
}
