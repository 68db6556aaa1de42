/*
 * Binds one car row in a v2 message: sale status badge, thumbnail, title, licence and mileage, and
 * prices. The price shown depends on a price code passed to bind. A tap sends a tracking event and
 * asks a repository for the car's detail URL, writing into this holder's LiveData. The observer
 * registered in init shows a progress dialog, opens the detail page from the returned URL, or
 * dismisses the dialog, depending on the status value. Views are reused, so price styling is reset
 * on each bind.
 */
package com.cylavik.message.show.v2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseActivity;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.detail.model.GetDetailUrlRepository;
import com.oblalor.android.network.model.ModelDetailUrl;
import com.cylavik.message.R;
import com.cylavik.message.model.MessageBodyV2;
import com.cylavik.message.show.MessageShowViewHolder;
import com.cylavik.message.track.MessageDataCarItemClick;

public class CarInfoViewHolder extends MessageShowViewHolder {

    private SimpleDraweeView carImage;
    private RelativeLayout statusLayout;
    private TextView statusText;
    private TextView brandView;
    private TextView msgView;
    private TextView priceView;
    private TextView newPriceView;
    private TextView dealPriceView;

    private MessageDataCarItemParam itemParam;
    private MessageBodyV2.MessageCarSourceBean carSource;
    /**
     * The price colour and new-price visibility are read from the layout once in init. bindPrice
     * uses them to undo the 1000196 styling.
     */
    private int defaultPriceColor;
    private int defaultNewPriceVisibility;

    /**
     * One LiveData per holder. The click handler passes it to the repository, and the observer
     * added in init reacts to each value the repository writes.
     */
    private MutableLiveData<Resource<Model<ModelDetailUrl>>> detailUrlLiveData = new MutableLiveData<>();

    @Override
    public void init(Context context, View view) {
        super.init(context, view);
        carImage = this.view.findViewById(R.id.iv_car_pic);
        statusLayout = this.view.findViewById(R.id.layout_status);
        statusText = this.view.findViewById(R.id.tv_status_tip);
        brandView = this.view.findViewById(R.id.tv_car_brand);
        msgView = this.view.findViewById(R.id.tv_car_msg);
        priceView = this.view.findViewById(R.id.tv_car_price);
        newPriceView = this.view.findViewById(R.id.tv_new_price);
        dealPriceView = this.view.findViewById(R.id.tv_deal_price_text);
        defaultPriceColor = priceView.getCurrentTextColor();
        defaultNewPriceVisibility = newPriceView.getVisibility();

        // The observer is registered only for a LifecycleOwner context, so it follows that owner's
        // lifecycle. For other contexts, a tap still sends the request but nothing reacts to the
        // result.
        if (context instanceof LifecycleOwner) {
            detailUrlLiveData.observe((LifecycleOwner) context, new BaseObserver<Resource<Model<ModelDetailUrl>>>() {
                @Override
                protected void onValue(Resource<Model<ModelDetailUrl>> resource) {
                    int status = resource.status;
                    // A status of 1 shows the progress dialog; 2 opens the detail page with
                    // resource.data.data.url and then dismisses the dialog. Any other value only
                    // dismisses it. The dialog calls apply only when the context is a
                    // BaseActivity.
                    if (status == 1) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).showProgressDialog();
                        }
                    } else if (status == 2) {
                        // 跳转车辆详情页
                        DetailUtil.openDetailWithOpenApi(context,
                                resource.data.data.url);
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).dismissDialog();
                        }
                    } else {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).dismissDialog();
                        }
                    }
                }
            });
        }


        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点
                new MessageDataCarItemClick((Activity) CarInfoViewHolder.this.context)
                        .fillParam(itemParam).submit();

                // Starts a request for the detail URL of the bound car's puid; the result arrives
                // through detailUrlLiveData.
                new GetDetailUrlRepository().requestDetailUrl(detailUrlLiveData, carSource.mPuid);
            }
        });
    }

    public void setItemParam(MessageDataCarItemParam itemParam) {
        this.itemParam = itemParam;
    }

    /**
     * Expects a non-null carSource, since bindStatus, the title and the price steps all read its
     * fields.
     */
    public void bind(String priceCode, String carStatusStr, MessageBodyV2.MessageCarSourceBean carSource) {
        this.carSource = carSource;
        this.view.setVisibility(View.VISIBLE);

        bindStatus(carSource);

        if (carSource != null && !TextUtils.isEmpty(carSource.mThumbImg)) {
            carImage.setImageURI(Uri.parse(carSource.mThumbImg));
        }
        brandView.setText(carSource.mTitle);

        bindLicenseInfo(carSource);
        bindPrice(priceCode, carSource);
    }

    private void bindLicenseInfo(MessageBodyV2.MessageCarSourceBean bean) {
        boolean hasLicense = !TextUtils.isEmpty(bean.mLicenseDate)
                && !TextUtils.isEmpty(bean.mRoadHaul);
        if (hasLicense) {
            brandView.setMaxLines(1);
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(Utils.join("/",
                    bean.mLicenseDate, bean.mRoadHaul));
        } else {
            brandView.setMaxLines(2);
            msgView.setVisibility(View.GONE);
        }
    }

    private void bindPrice(String priceCode, MessageBodyV2.MessageCarSourceBean bean) {
        // The 1000196 branch below changes priceView's color and newPriceView's visibility, so
        // both are restored to their layout defaults here before each bind.
        priceView.setTextColor(defaultPriceColor);
        newPriceView.setVisibility(defaultNewPriceVisibility);
        priceView.setText(bean.mPrice);
        boolean hasNewPrice = !TextUtils.isEmpty(bean.mNewPrice);

        if (hasNewPrice) {
            String newPriceText = bean.mNewPrice;
            String text = "新车" + newPriceText;
            SpannableString spannableString = new SpannableString(text);
            // The strikethrough runs from after "新车" to one character before the end. For example,
            // "新车15万" (length 5) strikes [2,4), which is "15", and leaves "万" plain.
            spannableString.setSpan(new StrikethroughSpan(),
                    2, spannableString.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            newPriceView.setText(spannableString);
        } else {
            newPriceView.setText("");
        }

        int colorPrice = context.getResources().getColor(R.color.message_price);
        int colorFollow = context.getResources().getColor(R.color.message_car_follow_num);
        int colorPriceName = context.getResources().getColor(R.color.message_content);
        // 根据 priceCode 展示不同的辅助价格文案
        if ("1000218".equals(priceCode) || "1000219".equals(priceCode)) {
            setPriceText(dealPriceView, "已降", bean.mPromotePrice, colorPrice, true);
        } else if ("1000217".equals(priceCode)) {
            setPriceText(dealPriceView, "成交价", bean.mDealPrice, colorPrice,  true);
        } else if ("1000223".equals(priceCode)) {
            // The follow count is set with the number in front, larger and coloured, e.g. "35人关注".
            setPriceText(dealPriceView, "人关注", bean.mFollowNum, colorFollow, false);
        } else if ("1000196".equals(priceCode)) {
            // This branch applies only when a bargain price exists. The main price then reads "出价
            // " followed by the bargain price, the new price is hidden, and dealPriceView shows
            // the listed price as "原价".
            if (!TextUtils.isEmpty(bean.mBargainPrice)) {
                priceView.setTextColor(colorPriceName);
                setPriceText(priceView, "出价 ", bean.mBargainPrice, colorPrice, true);
                newPriceView.setVisibility(View.GONE);
                setPriceText(dealPriceView, "原价", bean.mPrice, colorPrice, true);
            }
        }
    }

    private void bindStatus(MessageBodyV2.MessageCarSourceBean bean) {
        // mShowStatus is compared as a string: "2" shows 已售, "1" or "5" shows 已定, and "3" shows
        // 已下架. Any other value, including null, hides the badge.
        if (String.valueOf(2)
                .equals(bean.mShowStatus)) {
            statusLayout.setVisibility(View.VISIBLE);
            statusText.setText("已售");
        } else if (String.valueOf(1)
                .equals(bean.mShowStatus)
                || String.valueOf(5)
                .equals(bean.mShowStatus)) {
            statusLayout.setVisibility(View.VISIBLE);
            statusText.setText("已定");
        } else if (String.valueOf(3)
                .equals(bean.mShowStatus)) {
            statusLayout.setVisibility(View.VISIBLE);
            statusText.setText("已下架");
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With isSufix true, the text is symbol then price, with only the price tail coloured. For
     * example, "成交价" and "12万" give "成交价12万", coloured over [3,6). With isSufix false, the text is
     * price then symbol, and the price at the start is coloured and enlarged 1.2 times. An empty
     * or null price clears the view.
     */
    private void setPriceText(TextView textView, String symbol, String price, int color, boolean isSufix) {
        if (!TextUtils.isEmpty(price)) {
            if (isSufix) {
                SpannableString spannableString = new SpannableString(symbol + price);
                spannableString.setSpan(new ForegroundColorSpan(color),
                        spannableString.length() - price.length(),
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(price + symbol);
                spannableString.setSpan(new ForegroundColorSpan(color),
                        0,
                        price.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(1.2f),
                        0,
                        price.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        } else {
            textView.setText("");
        }
    }
}
