/*
 * Title bar for the debug screens. It inflates its own layout, takes its title and right-side text
 * from XML attributes, and passes back and right-text clicks to one optional listener. The title
 * can be changed later and fades in by default.
 */
package com.torsavex.awesome.wvcache.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 离线包标题栏
 *
 */
public class TitleBar extends FrameLayout {

    private TextView titleView;
    private TextView rightTextView;

    private OnTitleBarClickListener clickListener;

    private ImageView backView;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the bar, so touches on its empty area
        // do not pass through to views behind it.
        return true;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs for every way the bar is created.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attaches the layout to this view; the findViewById calls below need it inflated first.
        LayoutInflater.from(context).inflate(R.layout.wvcache_debug_title_bar, this, true);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = typedArray.getString(R.styleable.TitleBar_wvcacheTitle);
        String rightText = typedArray.getString(R.styleable.TitleBar_wvcacheRightText);
        // A TypedArray must be recycled after use, so both strings are read before this call.
        typedArray.recycle();
        backView = findViewById(R.id.wvcacheDebugHeaderBackIv);
        titleView = findViewById(R.id.wvcacheDebugHeaderTitleTv);
        rightTextView = findViewById(R.id.wvcacheDebugHeaderCmdTv);

        backView.setOnClickListener(this::onBackClicked);
        rightTextView.setOnClickListener(this::onRightTextClicked);

        // Attribute values may be null when not set in XML; both setters handle empty values.
        setRightText(rightText);
        setTitle(title);
    }


    private void onBackClicked(View view) {
        // Clicks made before a listener is set are ignored.
        if (clickListener != null) {
            clickListener.onBack();
        }
    }

    private void onRightTextClicked(View view) {
        if (clickListener != null) {
            clickListener.onRightClick();
        }
    }

    public void setTitle(String title) {
        setTitleWithAnimation(title, true);
    }

    public void setTitleWithAnimation(String title, boolean showAnim) {
        // An empty title clears the text but leaves the view's visibility unchanged.
        if (TextUtils.isEmpty(title)) {
            titleView.setText("");
        } else {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
            // Alpha is reset to 0 and then animated back to 1, giving a fade-in each time.
            if (showAnim) {
                titleView.setAlpha(0F);
                titleView.animate().alpha(1F).start();
            }
        }
    }

    public void setTitle(int res) {
        setTitle(getResources().getString(res));
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.clickListener = listener;
    }

    public void setRightText(String text) {
        // Empty text is ignored, so earlier text is not cleared and the view keeps the visibility
        // the layout gives it.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        rightTextView.setText(text);
        rightTextView.setVisibility(View.VISIBLE);
    }

    public interface OnTitleBarClickListener {

        void onBack();

        void onRightClick();
    }
}
