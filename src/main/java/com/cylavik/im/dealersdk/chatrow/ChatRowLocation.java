/*
 * Renders a location message as a chat bubble. The message content is parsed from JSON into a
 * Location. Its address fills a text view, and its coordinates are put into a static map image URL
 * that is loaded at a fixed size. The sent or received layout is chosen by whether the sender is
 * the current user, so both layouts must contain the same view ids. Tapping the map opens a
 * location screen, or forwards the message in multi-select mode, and a long press hands the
 * message to the item listener.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavik.im.dealersdk.LocationActivity;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.entity.Location;
import com.cylavik.im.dealersdk.utils.ScreenUtil;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.utils.GsonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChatRowLocation extends BaseChatRow {
    private RoundedImageView mLocationImg;
    private TextView mAddressTv;
    private Location mLocation;
    /**
     * The "{lng,lat}" token appears twice in the template, once for the map center and once for
     * the marker, and both are filled from the same coordinates.
     */
    private String STATIC_IMAGE_URL = "http://api.map.baidu.com/staticimage?center={lng,lat}&&" +
            "markers={lng,lat}&markerStyles=l,A,0xFF0000&width=250&height=160&zoom=18&scale=2";

    public ChatRowLocation(Context context, ChatMsgEntity message, int position, BaseAdapter adapter,
                           int unReadCount, long chatId) {
        super(context, message, position, adapter, unReadCount, chatId);
    }

    private String getStaticImageUrl(){
        // String.replace swaps every occurrence and puts longitude first, so lng 116.4 and lat
        // 39.9 give "116.4,39.9" in both places.
        String staticUrl = STATIC_IMAGE_URL.replace("{lng,lat}", mLocation.getLng() + "," + mLocation.getLat());
        return staticUrl;
    }

    private void showImage() {
        // The 240x153 dp size is converted to pixels so the requested image matches the bubble on
        // any screen density.
        int width = ScreenUtil.getInstance().dip2px(240);
        int height = ScreenUtil.getInstance().dip2px(153);
        String mImgUrl = getStaticImageUrl();
        mLocationImg.setVisibility(View.VISIBLE);
        ImageManager.loadImageWithSize(mContext, mImgUrl, mLocationImg, width, height);
    }

    @Override
    protected void onFindViewById() {
        mLocationImg = (RoundedImageView) findViewById(R.id.location_img);
        mAddressTv = (TextView) findViewById(R.id.address_tv);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_row_sent_location : R.layout.item_row_received_location,
                this);
    }

    @Override
    public void onSetUpView() {
        // If the content does not parse to a Location, an empty one is used so the address and
        // coordinate reads below still have an object to call.
        mLocation = GsonUtil.getInstance().toBean(mMessage.getContent(), Location.class);
        if (mLocation == null) {
            mLocation = new Location();
        }
        mAddressTv.setText(mLocation.getAddress());
        showImage();
        updateState();
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list through the adapter rather than just this row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        mLocationImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsMultiSelected) {
                    handleMultiForward();
                } else {
                    LocationActivity.startActivity(mContext,mLocation);
                }
            }
        });

        mLocationImg.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }
}
