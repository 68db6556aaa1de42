/*
 * Horizontal strip of ordering controls for the online car list, bound through data binding to an
 * OrderObservableModel and the owning OnlineNativeBuyFragment. A touch listener on the scroll view
 * lets ancestors intercept only once a drag proves mostly vertical. A click on the reset button
 * asks the fragment to remove a label. bindData has to run before any reset click, because onClick
 * reads the fragment from the binding.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.OnlineOrderLayoutBinding;
import com.torsavex.cylavik.bl.wares.model.OrderObservableModel;

public class OnlineCarListOrderView extends LinearLayout implements View.OnClickListener {

    private Context context;

    private OnlineOrderLayoutBinding binding;

    public OnlineCarListOrderView(Context context) {
        super(context);
        initView(context);
    }

    public OnlineCarListOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineCarListOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.online_order_layout, this, true);
        // Passes this view to the layout as its click handler variable; onClick below filters by
        // view id.
        binding.setOnClickListener(this);
        // Returns false so the scroll view still handles every event; it only toggles whether
        // ancestors may intercept. The first move where the axes differ sets the direction:
        // horizontal keeps ancestors out, and vertical hands the gesture back.
        binding.hsv.setOnTouchListener(new OnTouchListener() {

            private float moveStartX;
            private float moveStartY;
            private boolean isMoving;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        moveStartX = event.getX();
                        moveStartY = event.getY();
                        getParent().requestDisallowInterceptTouchEvent(true);
                        isMoving = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isMoving) {
                            float distanceX = Math.abs(event.getX() - moveStartX);
                            float distanceY = Math.abs(event.getY() - moveStartY);
                            if (distanceX > distanceY) {
                                isMoving = true;
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else if (distanceY > distanceX) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Restores interception for the next gesture.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public void bindData(OrderObservableModel model, OnlineNativeBuyFragment fragment) {
        binding.setOrderModel(model);
        binding.setFragment(fragment);
    }

    @Override
    public void onClick(View view) {
        // Only the reset button is handled, with the clicked view passed to removeLabel; other ids
        // do nothing.
        if (view.getId() == R.id.reset_btn) {
            binding.getFragment().removeLabel(view);
        }
    }
}
