/*
 * A tappable label for one CarEntity that shows the entity's text and a delete icon. A tap either
 * hands the label to the remove listener or, when removal does not apply, switches the label to
 * the highlighted style and shows the delete icon.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.cylavik.buy.IOnLableRemove;
import com.cylavik.buy.R;

public class LableLayout extends RelativeLayout implements View.OnClickListener {

    public RelativeLayout wrapper;
    public TextView textView;
    public ImageView deleteButton;
    public CarEntity entity;
    public IOnLableRemove removeListener;
    /**
     * Starts true, so when a listener is set the first tap removes the label; each tap that takes
     * the other branch flips this flag.
     */
    public boolean selectable = true;

    public LableLayout(Context context, CarEntity item, IOnLableRemove removeListener) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.order_label, this, true);
        wrapper = (RelativeLayout) findViewById(R.id.lable_wraper);
        textView = (TextView) findViewById(R.id.order_lable_text);
        deleteButton = (ImageView) findViewById(R.id.delet_img_btn);
        this.removeListener = removeListener;
        this.entity = item;

        if (entity != null) {
            textView.setText(entity.mText);
        }

        setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        // 已选项时的删除功能
        if (removeListener != null && selectable) {
            removeListener.onLableRemoved(LableLayout.this);
        } else {
            // 选中最后一个如何保持一致和其他lable一致的padding
            selectable = !selectable;
            // Padding is read before the new background is set and applied again afterwards,
            // because setting a drawable background can replace the view's padding with the
            // drawable's own. The left and right values end up back on their original sides.
            int dpDown = textView.getPaddingBottom();
            int dpUp = textView.getPaddingTop();
            int dpLeft = textView.getPaddingRight();
            int dpRight = textView.getPaddingLeft();

            setBackgroundRes(textView, R.drawable.arc_rect_selected);
            textView.setPadding(dpRight, dpUp, dpLeft, dpDown);
            deleteButton.setVisibility(View.VISIBLE);

            textView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Applies the drawable only on API 16 and later, where View.setBackground exists; on older
     * versions the view keeps its current background.
     */
    @SuppressWarnings("deprecation")
    public void setBackgroundRes(final View view, final int resourceID) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(getResources().getDrawable(resourceID));
        }
    }
}
