/*
 * Shows a query-style message: a tips line, a list of car rows and an optional "view more" entry.
 * bind stores the values, sets the tips text, grows the car list to fit, then binds each row
 * through a nested holder kept in that row's tag. Tracking events are sent when the holder is set
 * up, when rows are added and on each click. setItemParam must be called before bind whenever the
 * car list is non-empty, because each row gets a copy of that parameter.
 */
package com.cylavik.message.show;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.MessagePushListBean;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.message.R;
import com.cylavik.message.show.v2.MessageDataCarItemParam;
import com.cylavik.message.track.MessageQueryCarItemClick;
import com.cylavik.message.track.MessageQueryCarItemShow;
import com.cylavik.message.track.MessageQueryViewMoreClick;
import com.cylavik.message.track.MessageQueryViewMoreShow;
import com.cylavik.message.track.ViewMoreClickTrack;

public class QueryViewHolder extends MessageShowViewHolder {

    private TextView tipsView;
    private TextView viewMoreView;
    private LinearLayout carListLayout;

    /**
     * Shared tracking parameter; bindCarItems copies it per row rather than changing it, so it
     * must be non-null before a non-empty list is bound.
     */
    private MessageDataCarItemParam itemParam;
    private String trackSource;
    private String pushId;
    private MessagePushListBean pushListBean;
    private String tipsText;

    @Override
    public void init(Context context, View view) {
        super.init(context, view);
        // The show event is sent once per init. The context is cast to Activity, so init needs an
        // Activity context.
        new MessageQueryViewMoreShow((Activity) context).submit();
        tipsView = this.view.findViewById(R.id.tv_tips);
        carListLayout = this.view.findViewById(R.id.ll_car_list);
        viewMoreView = this.view.findViewById(R.id.view_more);
        // The listener reads the fields set by the most recent bind, so it opens whatever pushId
        // was last bound.
        viewMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点
                new MessageQueryViewMoreClick((Activity) QueryViewHolder.this.context).fillParam(itemParam).submit();
                new ViewMoreClickTrack((Activity) QueryViewHolder.this.context, trackSource).submit();
                Common.getInstance().getService(OpenAPIService.class)
                        .openPageWithParams(QueryViewHolder.this.context, pushId, "", "");
            }
        });
    }

    public void setItemParam(MessageDataCarItemParam itemParam) {
        this.itemParam = itemParam;
    }

    /**
     * bind can be called again on the same holder; rows are reused, and only the missing ones are
     * inflated.
     */
    public void bind(String trackSource, String pushId, String tipsText, MessagePushListBean pushListBean) {
        this.trackSource = trackSource;
        this.pushId = pushId;
        this.tipsText = tipsText;
        this.pushListBean = pushListBean;

        tipsView.setText(tipsText);
        // The car list is shown only when the bean and its list exist and the list holds at least
        // one car.
        boolean bindCarList = pushListBean != null && pushListBean.mList != null && pushListBean.mList.size() > 0;
        if (bindCarList) {
            carListLayout.setVisibility(View.VISIBLE);
            // addCarViews only ever adds rows and never removes them, so bindCarItems hides any
            // rows beyond the current list size.
            addCarViews(pushListBean.mList.size());
            bindCarItems();
        } else {
            carListLayout.setVisibility(View.GONE);
        }

        // "View more" needs a non-empty pushId and mShowMore equal to 1; a null bean hides it.
        boolean showMore = !TextUtils.isEmpty(pushId)
                && pushListBean != null
                && pushListBean.mShowMore == 1;
        if (showMore) {
            viewMoreView.setVisibility(View.VISIBLE);
        } else {
            viewMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates only the missing rows, e.g. 2 existing rows and size 4 add 2 rows. The show event
     * fires only when rows are actually added.
     */
    private void addCarViews(int size) {
        if (carListLayout.getChildCount() < size) {
            int needAddCount = size - carListLayout.getChildCount();
            // 埋点
            new MessageQueryCarItemShow((Activity)context).submit();

            for (int i = 0; i < needAddCount; i++) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_query_car, null);
                QueryCarInfoViewHolder holder = new QueryCarInfoViewHolder();
                holder.init(context, itemView);
                // The row's holder is kept in its tag so bindCarItems can fetch it later without
                // looking it up again.
                itemView.setTag(holder);
                carListLayout.addView(itemView);
            }
        }
    }

    private void bindCarItems() {
        int carSize = pushListBean.mList.size();
        // Walks every child row, not only the current cars. With 5 rows and 3 cars, rows 0 to 2
        // are bound and rows 3 and 4 are hidden.
        for (int i = 0; i < carListLayout.getChildCount(); i++) {
            View itemView = carListLayout.getChildAt(i);
            if (i < carSize) {
                itemView.setVisibility(View.VISIBLE);
                MessagePushListBean.MessagePushListCarBean carBean = pushListBean.mList.get(i);
                QueryCarInfoViewHolder holder = (QueryCarInfoViewHolder) itemView.getTag();
                // Each row gets its own copy, with its index and clue id set, so the tracking
                // values of different rows stay separate.
                MessageDataCarItemParam carItemParam = itemParam.copy();
                carItemParam.carIndex = i;
                carItemParam.clueId = carBean.mClueId;
                holder.setItemParam(carItemParam);
                holder.bind(trackSource, carBean);
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One car row inside a query message. It shows the thumbnail, title, licence and mileage, and
     * prices, and opens the car's detail page when the row is tapped.
     */
    public static class QueryCarInfoViewHolder extends MessageShowViewHolder {
        private SimpleDraweeView carImage;
        private TextView brandView;
        private TextView msgView;
        private TextView priceView;
        private TextView newPriceView;

        private MessageDataCarItemParam itemParam;
        private MessagePushListBean.MessagePushListCarBean carBean;

        @Override
        public void init(Context context, View view) {
            super.init(context, view);
            carImage = this.view.findViewById(R.id.iv_car_pic);
            brandView = this.view.findViewById(R.id.tv_car_brand);
            msgView = this.view.findViewById(R.id.tv_car_msg);
            priceView = this.view.findViewById(R.id.tv_car_price);
            newPriceView = this.view.findViewById(R.id.tv_new_price);

            this.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 埋点
                    new MessageQueryCarItemClick((Activity) QueryCarInfoViewHolder.this.context)
                            .fillParam(itemParam).submit();

                    // Uses the car from the latest bind, so a tap on a reused row opens the car
                    // that row now shows.
                    DetailUtil.openDetailByPuidOnly(QueryCarInfoViewHolder.this.context, carBean.mPuid);
                }
            });
        }

        public void setItemParam(MessageDataCarItemParam itemParam) {
            this.itemParam = itemParam;
        }

        public void bind(String trackSource, MessagePushListBean.MessagePushListCarBean carBean) {
            this.carBean = carBean;
            this.view.setVisibility(View.VISIBLE);

            // With an empty thumbnail string, the image view is left as it was.
            if (!TextUtils.isEmpty(this.carBean.mThumbImg)) {
                carImage.setImageURI(Uri.parse(this.carBean.mThumbImg));
            }
            brandView.setText(this.carBean.mTitle);

            bindLicenseInfo();
            bindPrice();
        }

        private void bindLicenseInfo() {
            // Both the licence date and the mileage are needed for the second line. With it, the
            // title is limited to one line; without it, the title may take two lines.
            boolean hasLicense = !TextUtils.isEmpty(carBean.mLicenseDate)
                    && !TextUtils.isEmpty(carBean.mRoadHaul);
            if (hasLicense) {
                brandView.setMaxLines(1);
                msgView.setVisibility(View.VISIBLE);
                msgView.setText(Utils.join("/",
                        carBean.mLicenseDate, carBean.mRoadHaul));
            } else {
                brandView.setMaxLines(2);
                msgView.setVisibility(View.GONE);
            }
        }

        private void bindPrice() {
            priceView.setText(carBean.mPrice);
            boolean hasNewPrice = !TextUtils.isEmpty(carBean.mMsrp);

            if (hasNewPrice) {
                String newPriceText = carBean.mMsrp;
                String text = "新车" + newPriceText;
                SpannableString spannableString = new SpannableString(text);
                // The strikethrough starts after the two-character prefix and stops before the
                // last character. For example, mMsrp "20万" gives "新车20万" (length 5), so the span
                // [2,4) strikes "20" but leaves "万" plain.
                spannableString.setSpan(new StrikethroughSpan(),
                        2, spannableString.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                newPriceView.setText(spannableString);
            } else {
                // An empty string clears the text left over from an earlier car in this reused
                // row.
                newPriceView.setText("");
            }
        }
    }
}
