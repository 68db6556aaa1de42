/*
 * Custom title bar for a hosted web page. It inflates its layout through data binding, reads
 * immersive, padding and shadow options from XML attributes, and tints the status bar to match its
 * background. setup must be called before the buttons work, because it stores the WebViewWrapper
 * and FinishListener that the click handlers use. setTitleBar then applies page-provided data:
 * title text and colour, background colour, a close icon or close text, and a right button chosen
 * by config type that also reports clicks back to the page. The back button asks the web view to
 * handle back first, and onResult closes the page through the FinishListener when the page does
 * not. A progress bar animates forward only and hides at 100.
 */
package com.torsavex.awesome.hybrid.webview.expend;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.webview.expend.databinding.TitlebarBinding;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class TitleBar extends FrameLayout implements WebViewWrapper.BackDelegateCallback {
    private TitlebarBinding binding;

    //沉浸式
    private boolean enableImmersive = true;

    //沉浸式内容是否顶下去
    private boolean retainPadding = false;

    //沉浸式的时候，底色是暗色还是亮色
    private boolean isLightTitleBar = true;

    private boolean enableShadow = true;

    /**
     * Coloured view placed behind the status bar on pre-M devices; it is created once and then
     * reused.
     */
    private View statusBarView;
    private WebViewWrapper webview;
    private FinishListener listener;


    public interface FinishListener {
        void onFinish();
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Missing attributes fall back to the same defaults as the field initialisers, and the
            // array is recycled in finally even if a read throws.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HybridTitleBar);
            try {
                enableImmersive = array.getBoolean(R.styleable.HybridTitleBar_enableImmersive, true);
                retainPadding = array.getBoolean(R.styleable.HybridTitleBar_retainPadding, false);
                isLightTitleBar = array.getBoolean(R.styleable.HybridTitleBar_isLightTitleBar, true);
                enableShadow= array.getBoolean(R.styleable.HybridTitleBar_enableShadow,true);
            } finally {
                array.recycle();
            }
        }
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.titlebar, this, true);
    }

    public void setup(WebViewWrapper webview, final FinishListener listener) {
        this.webview = webview;
        this.listener = listener;
        // Back is routed to the web view with this bar as the callback, so the page can intercept
        // it; onResult then decides whether to close.
        binding.back.setOnClickListener(v -> {
            webview.backDelegate(TitleBar.this);
        });

        // Only a plain colour background can be read back, so the status bar is tinted at setup
        // only for a ColorDrawable; other backgrounds leave it alone until setTitleBar supplies a
        // colour.
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            setStatusBarView(((ColorDrawable) background).getColor());
        }
    }

    public void setTitleBar(final NativeApi.TitleBarData titleBarData) {
        //标题
        binding.title.setText(titleBarData.title);

        if (!TextUtils.isEmpty(titleBarData.frontColor)) {
            // Color.parseColor throws on an unrecognised string; the exception is swallowed, so a
            // bad value keeps the current text colour.
            try {
                binding.title.setTextColor(Color.parseColor(titleBarData.frontColor));
            } catch (Exception e) {
            }
        }

        if (!TextUtils.isEmpty(titleBarData.backgroundColor)) {
            try {
                // The same colour drives both the bar and the status bar, and an invalid string
                // skips both.
                setBackgroundColor(Color.parseColor(titleBarData.backgroundColor));

                setStatusBarView(Color.parseColor(titleBarData.backgroundColor));
            } catch (Exception e) {
            }
        }

        if (titleBarData.showCloseBtn) {
            // An empty closeBtnContent shows the icon button, and any text shows the text button
            // instead, so this method never leaves both visible.
            if (TextUtils.isEmpty(titleBarData.closeBtnContent)) {
                binding.close.setVisibility(View.VISIBLE);
                binding.close.setOnClickListener(v -> {
                    finish();
                });

                binding.tvClose.setVisibility(View.GONE);
            } else {
                binding.tvClose.setText(titleBarData.closeBtnContent);
                binding.tvClose.setVisibility(View.VISIBLE);

                binding.tvClose.setOnClickListener(v -> {
                    finish();
                });


                binding.close.setVisibility(View.GONE);
            }
        } else {
            binding.close.setVisibility(View.GONE);
            binding.tvClose.setVisibility(View.GONE);
        }

        final NativeApi.TitleBarData.RightBtnConfig rightBtnConfig = titleBarData.rightBtnConfig;
        // A null config or the type "none" hides the icon button.
        if (rightBtnConfig != null && !TextUtils.equals(rightBtnConfig.type, "none")) {
            // Text takes precedence over type: the text button only reports the type to the page
            // and runs no built-in action.
            if (!TextUtils.isEmpty(rightBtnConfig.text)) {
                binding.tvRight.setText(rightBtnConfig.text);
                binding.tvRight.setVisibility(View.VISIBLE);
                binding.btnRight.setVisibility(View.GONE);

                binding.tvRight.setOnClickListener(v -> {
                    webview.onTitleBarRightClick(rightBtnConfig.type);

                });
            } else {

                binding.tvRight.setVisibility(View.GONE);
                binding.btnRight.setVisibility(View.VISIBLE);
                // Clears any listener left by an earlier config, so a type not matched below still
                // shows the button, but clicking it does nothing.
                binding.btnRight.setOnClickListener((v) -> {
                });

                // Switching on a null String would throw NullPointerException, so null is mapped
                // to an empty string, which matches no case.
                switch (rightBtnConfig.type == null ? "" : rightBtnConfig.type) {
                    case "refresh":
                        binding.btnRight.setImageResource(R.drawable.icon_refresh_black);

                        binding.btnRight.setOnClickListener(new ClickWrapper(v -> {
                            webview.reload();

                        }, rightBtnConfig));
                        break;

                    case "close":
                        binding.btnRight.setImageResource(R.drawable.icon_close_black);

                        binding.btnRight.setOnClickListener(new ClickWrapper(v -> {
                            finish();

                        }, rightBtnConfig));
                        break;

                    case "copy-link":
                        binding.btnRight.setImageResource(R.drawable.icon_link_black);

                        binding.btnRight.setOnClickListener(new ClickWrapper(v -> {
                            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the web view's current URL as plain text with a null label.
                            cmb.setPrimaryClip(ClipData.newPlainText(null, webview.getUrl()));

                            Toast.makeText(getContext(), "已复制到剪切板", Toast.LENGTH_LONG).show();

                        }, rightBtnConfig));
                        break;

                    case "custom":
                        // With no built-in action, the wrapper only forwards the click type to the
                        // page.
                        binding.btnRight.setOnClickListener(new ClickWrapper(null, rightBtnConfig));
                        if (!TextUtils.isEmpty(rightBtnConfig.icon)) {

                            // The icon is fetched over the network on a pool thread and applied on
                            // the UI thread. Any exception while opening or decoding falls back to
                            // the default more icon.
                            Utils.runOnPool(() -> {
                                InputStream input = null;
                                try {
                                    try {
                                        input = new URL(rightBtnConfig.icon).openStream();
                                        Bitmap icon = BitmapFactory.decodeStream(input);

                                        Utils.runOnUi(() -> {
                                            binding.btnRight.setImageBitmap(icon);
                                        });
                                    } catch (Exception e) {
                                        Utils.runOnUi(() -> {
                                            binding.btnRight.setImageResource(R.drawable.icon_more_black);
                                        });
                                    }
                                } finally {
                                    // The stream is closed whether or not loading succeeded, and
                                    // an error on close is ignored.
                                    if (input != null) {
                                        try {
                                            input.close();
                                        } catch (IOException e) {
                                        }
                                    }
                                }
                            });

                        } else {
                            binding.btnRight.setImageResource(R.drawable.icon_more_black);
                        }
                        break;
                }
            }
        } else {
            binding.btnRight.setVisibility(View.GONE);
        }

    }

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    public void setProgressVisibility(int visibility) {
        binding.progress.setVisibility(visibility);
        // Resetting to 0 on GONE lets the next page load animate from the start instead of being
        // blocked by the forward-only rule in setProgress.
        if (visibility == View.GONE) {
            progress = 0;
        }
    }

    /**
     * Last target progress; setProgress ignores any value below it.
     */
    private int progress = 0;

    public void setProgress(int progress) {
        // Progress only moves forward: at 30, setProgress(80) animates from 30 to 80, and a later
        // setProgress(50) is dropped.
        if (progress < this.progress) {
            return;
        }

        binding.progress.setVisibility(View.VISIBLE);
        // Animates from the previous target to the new one over 500 ms. The field is updated right
        // after start, so a call made during the animation starts from the new target, not from
        // the value on screen.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(this.progress, progress).setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            binding.progress.setProgress((Integer) animation.getAnimatedValue());
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Here progress is the method parameter, which shadows the field, so the bar hides
                // only when this animation's own target was 100.
                if (progress == 100) {
                    binding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        valueAnimator.start();
        this.progress = progress;
    }

    private void finish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * false means the page left the back press to native handling, which closes the page.
     */
    @Override
    public void onResult(boolean state) {
        // A true state means the page consumed back, so nothing closes.
        onBack(!state);
    }

    public void onBack(boolean finish) {
        if (finish) {
            finish();
        }
    }


    /**
     * Wraps a right-button action so that every click first reports the config type to the page
     * through the web view, then runs the optional built-in action.
     */
    private class ClickWrapper implements OnClickListener {
        final OnClickListener iner;
        final NativeApi.TitleBarData.RightBtnConfig config;


        public ClickWrapper(OnClickListener iner, NativeApi.TitleBarData.RightBtnConfig config) {
            this.iner = iner;
            this.config = config;
        }

        @Override
        public void onClick(View v) {
            webview.onTitleBarRightClick(config.type);

            if (iner != null) {
                iner.onClick(v);
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 状态栏
    ///////////////////////////////////////////////////////////////////////////
    private void setStatusBarView(int color) {
        // Window access needs an Activity; in any other context neither the status bar nor the
        // padding is changed.
        if (!(getContext() instanceof Activity)) {
            return;
        }

        int statusBarHeight = getStatusBarHeight();
        if (enableImmersive) {
            Activity activity = (Activity) getContext();
            activity.getWindow().setStatusBarColor(color);

            // From Android M, the light status bar flag gives dark icons over light colours, and
            // the bit operations keep the other system UI flags as they were.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int oldUi = activity.getWindow().getDecorView().getSystemUiVisibility();
                int newUi;
                if (colorIsLight(color)) {
                    newUi = oldUi | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    newUi = oldUi & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }

                activity.getWindow().getDecorView().setSystemUiVisibility(newUi);
            } else {
                // Before M there is no light status flag, so a coloured view of status bar height
                // is added to the content view. The bar is pushed down by the same height unless
                // retainPadding is set, and that case pads it below anyway.
                ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
                if (statusBarView == null) {
                    statusBarView = new View(activity);
                }

                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                statusBarView.setBackgroundColor(color);
                decorView.addView(statusBarView, lp);

                if(!retainPadding) {
                    setPadding(0, statusBarHeight, 0, 0);
                }
            }
        }

        // With retainPadding, the bar is padded by the status bar height in every case, including
        // when immersive is off.
        if (retainPadding) {
            setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Reads the platform status_bar_height dimension; it stays 0 when the resource is not
        // found, which makes the padding a no-op.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static int colorToGrey(@ColorInt int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // The weights 38, 75 and 15 sum to 128, so shifting right by 7 divides by 128 and gives a
        // luminance from 0 to 255. White gives 255, pure red gives 38*255>>7 = 75, and pure blue
        // gives 15*255>>7 = 29.
        return (38 * r + 75 * g + 15 * b) >> 7;
    }

    private static boolean colorIsLight(@ColorInt int color) {
        // With threshold 50, pure red (75) counts as light and pure blue (29) as dark; a grey of
        // exactly 50 counts as dark.
        return colorIsLight(color, 50);
    }

    private static boolean colorIsLight(@ColorInt int color, int colorThreshold) {
        return colorToGrey(color) > colorThreshold;
    }
}
