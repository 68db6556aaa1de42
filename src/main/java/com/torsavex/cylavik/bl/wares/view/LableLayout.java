/*
 * Shows a removable label chip with the text of a CarEntity. The constructor inflates the label
 * layout and listens for clicks on the whole chip. While a listener is set and isClicked is true,
 * a click hands the chip to listener.clearLabels. Otherwise the click flips isClicked and applies
 * the selected look: the selected background, white text and a visible delete icon.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavex.cylavik.bl.wares.IOnLableRemove;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.api.SearchService;

public class LableLayout extends RelativeLayout implements View.OnClickListener {
    public RelativeLayout lableWraper;
    public TextView lableText;
    public ImageView deleteBtn;
    public SearchService.CarEntity mCarEntity;
    public IOnLableRemove listener;
    /**
     * Starts true, so with a listener the first click goes straight to clearLabels. The
     * selected-look branch runs only without a listener or after isClicked was set false from
     * outside.
     */
    public boolean isClicked = true;
    public boolean isChecked;

    public LableLayout(Context context, SearchService.CarEntity carEntity, IOnLableRemove listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.order_label, this, true);
        lableWraper = (RelativeLayout) findViewById(R.id.lable_wraper);
        lableText = (TextView) findViewById(R.id.order_lable_text);
        deleteBtn = (ImageView) findViewById(R.id.delet_img_btn);

        this.listener = listener;
        mCarEntity = carEntity;
        if (carEntity != null) {
            lableText.setText(mCarEntity.mText);
        }

        setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    public void setViewBackground(View view, int avail) {
        view.setBackground(getResources().getDrawable(avail));
    }

    @Override
    public void onClick(View v) {
        if (listener != null && isClicked) {
            listener.clearLabels(this);
        } else {
            // Without a listener, isClicked toggles on each click but the selected look is
            // reapplied every time and never reverted.
            isClicked = !isClicked;
            // Padding is saved because setting a background drawable can replace the view's
            // padding with the drawable's own; it is restored right after.
            int paddingButtom = lableText.getPaddingBottom();
            int paddingTop = lableText.getPaddingTop();
            int paddingRight = lableText.getPaddingRight();
            int paddingLeft = lableText.getPaddingLeft();
            setViewBackground(lableText, R.drawable.arc_rect_selected);
            lableText.setPadding(paddingLeft, paddingTop, paddingRight, paddingButtom);
            deleteBtn.setVisibility(View.VISIBLE);
            lableText.setTextColor(Color.WHITE);
        }
    }
}
