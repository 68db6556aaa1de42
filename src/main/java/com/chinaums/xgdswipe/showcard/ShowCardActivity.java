/*
 * Shows a payment amount and a card number that arrive as Intent extras, on a title-less screen.
 * The layout and each view are looked up by resource name through ResourceUtils, not through
 * generated R ids. onCreate sets the content view first and only then calls populateViews, which
 * fills the two text views and attaches the confirm and cancel click listeners.
 */
package com.chinaums.xgdswipe.showcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import unnamed.Logger2;
import unnamed.ResourceUtils;

/**
 *  显示金额和卡号的界面。
 */
public class ShowCardActivity extends Activity {
    private final String tag = "ShowCardActivity";
    /**
     * Resource names resolved at runtime; each must match a layout or view id name in the app's
     * resources or the lookup will not find the view.
     */
    String layoutName = "show_card_number_layout";
    String amountKey = "amount";
    String cardNoKey = "cardno";
    String confirmButtonKey = "btn_confirm";
    String cancelButtonKey = "btn_cancle";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtils.getResId(this, ResourceUtils.ResType.LAYOUT, layoutName));

        // Has to follow setContentView, since findViewById searches only the content view that was
        // just set.
        populateViews();
    }

    /**
     * 控件引用、设置数据、设置点击响应.
     */
    private void populateViews() {
        TextView amountTV = (TextView)findViewById(ResourceUtils.getResId(this, ResourceUtils.ResType.ID, amountKey));
        TextView cardNoTV = (TextView)findViewById(ResourceUtils.getResId(this, ResourceUtils.ResType.ID, cardNoKey));
        Button confirmButton = (Button)findViewById(ResourceUtils.getResId(this, ResourceUtils.ResType.ID, confirmButtonKey));
        Button cancleButton = (Button)findViewById(ResourceUtils.getResId(this, ResourceUtils.ResType.ID, cancelButtonKey));
        Intent intent = getIntent();
        String amount = intent.getStringExtra("amount");
        // The extra keys here ("amount", "cardNum") are separate from the view-name fields above;
        // a missing extra gives null.
        String cardnum = intent.getStringExtra("cardNum");
        Logger2.log(tag, "传入的金额：" + amount + "    卡号：" + cardnum);
        amountTV.setText(amount);
        cardNoTV.setText(cardnum);

        confirmButton.setOnClickListener(confirmListener);
        cancleButton.setOnClickListener(cancelListener);
    }

    View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };
}
