/*
 * Renders a template 18 chat card that shows one product at a time from a list, with a card title
 * and a next button that cycles through the products. Each product has an image, title, subtitle,
 * price, down payment, up to three bottom lines and up to two buttons. onSetUpView parses the
 * message, resets selectIndex to 0, stores the product list and wires the next button only when
 * there is more than one product. showProduct then reads the item at selectIndex and binds every
 * product view. Product taps, bottom buttons and the next button each pass their action with the
 * parsed message to the base row's click handling.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.text.StringUtil;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.SingleClickUtil;
import com.cylavik.im.gallery.ImageManager;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.ComponentBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template18MsgBean;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class CarSingleSelectCardRow extends BaseCardRow {

    private static final String TAG = "CarSingleSelectCardRow";

    private TextView title;
    private View     btnNext;

    private ImageView productImage;
    private TextView  productTitle;
    private TextView  productSubTitle;
    private TextView  productPrice;
    private TextView  downPayment;
    private TextView  section1;
    private TextView  section2;
    private TextView  section3;
    private TextView  btnSubmit1;
    private TextView  btnSubmit2;
    private View      carInfoContainer;

    /**
     * Position in productItems of the product currently shown; advanced by the next button and
     * wrapped back to 0.
     */
    private int                                 selectIndex;
    /**
     * Coupon badge that showPrice attaches to the right side of the price text.
     */
    Drawable                                    productPriceCoupon;
    List<Template18MsgBean.SingleProductItem>   productItems;

    public CarSingleSelectCardRow(Context context, ChatMsgEntity chatMsgEntity, int i, BaseAdapter baseAdapter, int i1, long uniqueId) {
        super(context, chatMsgEntity, i, baseAdapter, i1, uniqueId);
    }

    /**
     * 底部按钮显示，按钮为空时隐藏
     */
    private void setBtnOrHidden(ComponentBean btn, TextView btnView, MsgContentBean msgBean) {
        // A null component hides the button; otherwise its text (null shown as empty) and a
        // listener for this component's action are set.
        if (btn == null) {
            btnView.setVisibility(GONE);
        }
        else {
            btnView.setText(textNullEmpty(btn.getText()));
            btnView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that SingleClickUtil reports as too fast are ignored without sending
                    // the action.
                    if (SingleClickUtil.isFastClick()) {//快速点击判断
                        return;
                    }
                    handleClickAction(btn.getAction(), msgBean);
                }
            });
            btnView.setVisibility(VISIBLE);
        }
    }

    private void setTextOrHidden(TextView textView, String text) {
        // Empty or missing text hides the view rather than leaving a blank line.
        if (StringUtil.isEmpty(text)) {
            textView.setVisibility(GONE);
        }
        else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
    }

    private void showPrice(String text, boolean hasCoupon) {
        // The drawable is cleared explicitly when there is no coupon, because the same view is
        // rebound each time the next button switches products.
        if (hasCoupon) {
            productPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, productPriceCoupon, null);
        }
        else {
            productPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        productPrice.setText(text);
        // Long prices get a smaller font: an 8-character text such as "123456.7" is drawn at 14dp,
        // while "12.58" stays at 16dp.
        if (text.length() > 6) {
            productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        else {
            productPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    /**
     * 展示当前选中的商品
     */
    private void showProduct(MsgContentBean msgBean) {
        // A null or empty list binds nothing and leaves the views as they were.
        if (CollectionUtil.isEmpty(productItems)) return;

        // An index greater than the list size falls back to the first product.
        if (productItems.size() < selectIndex) {
            selectIndex = 0;
        }

        Template18MsgBean.SingleProductItem data = productItems.get(selectIndex);
        List<ComponentBean> bottomTexts = data.getBottomText();
        int textLength = CollectionUtil.isEmpty(bottomTexts) ? 0 : bottomTexts.size();
        // Each optional component is null-checked and read as null text; textNullEmpty later turns
        // null text into an empty string before it reaches a view.
        String imgUrl = data.getLeftImg() == null ? null : data.getLeftImg().getUrl();
        ActionBean action = data.getAction();
        String productTitle = data.getTitle() == null ? null : data.getTitle().getText();
        String carMark = data.getMark() == null ? null : data.getMark().getText();
        String price = data.getProductPrice() == null ? null : data.getProductPrice().getText();
        // 0: 无优惠 ; 1: 有优惠
        boolean priceCoupon = data.getCoupon() != null && "1".equals(data.getCoupon().getText());
        String downPayment = data.getDownPayment() == null ? null : data.getDownPayment().getText();
        // At most three bottom lines are used; missing ones become empty strings so
        // setTextOrHidden hides them, and entries after the third are ignored.
        String textA = textLength > 0 ? bottomTexts.get(0).getText() : "";
        String textB = textLength > 1 ? bottomTexts.get(1).getText() : "";
        String textC = textLength > 2 ? bottomTexts.get(2).getText() : "";
        ComponentBean btnLeft = data.getBottomLeftBtn();
        ComponentBean btnRight = data.getBottomRightBtn();

        ImageManager.c(getContext(), imgUrl, productImage);
        this.productTitle.setText(textNullEmpty(productTitle));
        productSubTitle.setText(textNullEmpty(carMark));
        showPrice(textNullEmpty(price), priceCoupon);
        this.downPayment.setText(textNullEmpty(downPayment));
        setTextOrHidden(section1, textA);
        setTextOrHidden(section2, textB);
        setTextOrHidden(section3, textC);
        setBtnOrHidden(btnLeft, btnSubmit1, msgBean);
        setBtnOrHidden(btnRight, btnSubmit2, msgBean);
        // The product area is bound through setOnClickAction to the action of the product now
        // shown.
        setOnClickAction(action, msgBean, carInfoContainer);
    }

    /**
     * Maps null to an empty string so setText and the length check in showPrice never see null.
     */
    private String textNullEmpty(String text) {
        return text == null ? "" : text;
    }

    @Override
    protected void onFindViewById() {
        title               = (TextView)findViewById(R.id.txt_title);
        btnNext             = findViewById(R.id.btn_next);
        productImage        = (ImageView)findViewById(R.id.img_product);
        productTitle        = (TextView)findViewById(R.id.txt_product_title);
        productSubTitle     = (TextView)findViewById(R.id.txt_product_sub_title);
        productPrice        = (TextView)findViewById(R.id.txt_price);
        downPayment         = (TextView)findViewById(R.id.txt_down_payment);
        section1            = (TextView)findViewById(R.id.txt_sectio1);
        section2            = (TextView)findViewById(R.id.txt_sectio2);
        section3            = (TextView)findViewById(R.id.txt_sectio3);
        btnSubmit1          = (TextView)findViewById(R.id.btn_submit_1);
        btnSubmit2          = (TextView)findViewById(R.id.btn_submit_2);
        carInfoContainer    = findViewById(R.id.car_info_container);
        productPriceCoupon  = getResources().getDrawable(R.drawable.card_coupon);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(R.layout.item_car_single_select_card_row, this);
    }

    @Override
    protected void onSetUpView() {
        try {

            // Final so the next button's listener can capture the parsed message.
            final MsgContentBean msgBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            if (msgBean.getTemplateId() == 18) {
                Template18MsgBean data = JSON.parseObject(msgBean.getCardData(), Template18MsgBean.class);
                String titleText = data.getTitle().getText();
                title.setText(titleText);
                selectIndex = 0;
                productItems = data.getList();
                // The next button appears only for two or more products; with one product it stays
                // hidden and gets no listener.
                boolean showNext = !CollectionUtil.isEmpty(productItems) && productItems.size() > 1;
                btnNext.setVisibility(showNext ? VISIBLE : GONE);
                if (showNext) {
                    btnNext.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectIndex++;
                            // Wraps after the last product: with 3 products, index 2 becomes 3 and
                            // is reset to 0.
                            if (productItems.size() <= selectIndex) {
                                selectIndex = 0;
                            }
                            showProduct(msgBean);
                            // Runs after showProduct, so the change action sent belongs to the
                            // product just shown, not the one left.
                            handleClickAction(productItems.get(selectIndex).getChangeAction(), msgBean);
                        }
                    });
                }
                showProduct(msgBean);
            }

        } catch (Exception e) {
            // A parse failure or missing title stops binding and is only logged; updateSendState
            // below still runs.
            Log.printErrStackTrace(TAG, e, "");
        }
        updateSendState();
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }
}
