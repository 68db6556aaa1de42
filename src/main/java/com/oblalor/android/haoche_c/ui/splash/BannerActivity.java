/*
 * Splash-ad screen shown before the main screen. start passes a push message type, a data URL and
 * a show-banner flag. onCreate either binds the splash ad through BannerHolder or hides the banner
 * and goes straight to MainActivity, and on both paths it then asks SplashAdManager to reload.
 * While the ad is shown, CountdownHandler ticks once a second, updates the remaining-time text and
 * calls startMain when the count reaches zero. Of the click targets, only detail and skip take any
 * action, and each cancels the countdown first. startMain passes the push extras on to
 * MainActivity and finishes this screen.
 */
package com.oblalor.android.haoche_c.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.html5.Html5Activity;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.openapi.OpenApiAction;
import com.oblalor.android.openapi.OpenApiDispatcher;
import com.oblalor.android.openapi.OpenApiRequest;
import com.oblalor.android.util.SplashAdManager;

public class BannerActivity extends BaseActivity {

    public static final String EXTRA_SHOW_BANNER = "show_banner";
    public static final String EXTRA_PUSH_DATA_URL = "extra_push_data_url";
    public static final String EXTRA_PUSH_MSG_TYPE = "extra_msg_type";

    public static void start(Context context, int msgType, String dataUrl, Boolean showBanner) {
        Intent intent = new Intent(context, BannerActivity.class);
        intent.putExtra(EXTRA_PUSH_MSG_TYPE, msgType);
        intent.putExtra(EXTRA_PUSH_DATA_URL, dataUrl);
        intent.putExtra(EXTRA_SHOW_BANNER, showBanner);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        showBanner();

    }

    private void showBanner() {
        // A missing extra reads as false, which skips the ad.
        boolean showBanner = getIntent().getBooleanExtra(EXTRA_SHOW_BANNER, false);
        if (showBanner) {
            BannerHolder holder = new BannerHolder(findViewById(R.id.main_banner));
            holder.bind(SplashAdManager.getInstance(this));
        } else {
            View banner = findViewById(R.id.main_banner);
            banner.setVisibility(View.GONE);
            startMain();
        }
        // Runs after bind has already read the current bitmap, so the reload does not change what
        // is shown now.
        SplashAdManager.getInstance(this).reload();
    }

    private void startMain() {
        // A missing message type is passed on as 0.
        MainActivity.start(this, getIntent().getIntExtra(EXTRA_PUSH_MSG_TYPE, 0), getIntent().getStringExtra(EXTRA_PUSH_DATA_URL));
        // Finishing removes this screen from the back stack.
        finish();
    }

    private class BannerHolder implements View.OnClickListener {
        private View rootView;
        private ImageView imageView;
        private TextView timeText;
        private View timeLayout;
        private View detailView;

        private BannerHolder(View view) {
            this.rootView = view;
            imageView = ((ImageView) view.findViewById(R.id.main_banner_image));
            timeText = (TextView) view.findViewById(R.id.main_banner_time_text);
            timeLayout = view.findViewById(R.id.main_banner_time);
            detailView = view.findViewById(R.id.main_banner_detail);

            imageView.setOnClickListener(this);
            view.findViewById(R.id.main_banner_detail).setOnClickListener(this);
            view.findViewById(R.id.main_banner_skip).setOnClickListener(this);
        }

        /**
         * Created only in bind when a usable bitmap exists; the click handlers call cancelTick on
         * it.
         */
        private CountdownHandler countdown;

        public void bind(SplashAdManager item) {
            Bitmap banner = item.getBitmap();
            // A recycled bitmap leaves the root visible but still goes directly to startMain
            // below.
            this.rootView.setVisibility(banner == null ? View.GONE : View.VISIBLE);
            if (banner != null && !banner.isRecycled()) {
                countdown = new CountdownHandler(timeText, item.getShowSeconds());
                countdown.showTime(item.getShowSeconds());
                imageView.setImageBitmap(banner);
                timeLayout.setVisibility(View.VISIBLE);
                detailView.setVisibility(item.isDetailEnabled() ? View.VISIBLE : View.GONE);
                // Example with 3 seconds: 3 is shown, and the first tick a second later shows 3
                // again and drops the count to 2. Later ticks show 2, then 1, and the tick after
                // that finds 0 and calls startMain, about four seconds in.
                countdown.scheduleTick(true);
            } else {
                startMain();
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main_banner_detail:
                    SplashAdManager item = SplashAdManager.getInstance(BannerActivity.this);
                    if (item.isHtml5()) {
                        Html5Activity.start(BannerActivity.this, item.getTitle(), item.getLink());
                    } else {
                        // If the dispatcher returns no action, nothing is opened, but the screen
                        // still finishes below.
                        OpenApiAction action = new OpenApiDispatcher().dispatch(new OpenApiRequest(item.getOpenApiData()));
                        if (action != null) {
                            action.execute(BannerActivity.this);
                        }
                    }
                    // Cancelling first keeps a pending tick from calling startMain after this
                    // screen has handed off to the detail page.
                    countdown.cancelTick();
                    BannerActivity.this.finish();
                    break;
                case R.id.main_banner_skip:
                    // Cancelling first keeps a later tick from starting MainActivity a second
                    // time.
                    countdown.cancelTick();
                    startMain();
                    break;
                default:
                    break;
            }
        }
    }

    private class CountdownHandler extends Handler {
        private TextView timeText;
        private int remainingSeconds;
        /**
         * Used as the message code for every countdown tick.
         */
        private final int zero = 0;

        private CountdownHandler(TextView timeText, int remainingSeconds) {
            this.timeText = timeText;
            this.remainingSeconds = remainingSeconds;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == zero) {
                // Clears any other queued tick, so at most one is pending after the reschedule
                // below.
                cancelTick();
                if (remainingSeconds > 0) {
                    showTime(remainingSeconds);
                    timeText.setText(String.format(
                            getResources().getString(R.string.banner_time_desc),
                            remainingSeconds));
                } else {
                    // When the count has reached zero, scheduleTick below posts nothing, so the
                    // countdown stops here.
                    startMain();
                }
                scheduleTick(false);
            }
        }

        private void showTime(int seconds) {
            timeText.setText(String.format(getResources().getString(R.string.banner_time_desc), seconds));
        }

        // Posts the next tick one second later; the first call keeps the initial count
        void scheduleTick(boolean delay) {
            // Once the count is zero no further message is posted.
            if (remainingSeconds > 0) {
                if (!delay) {
                    // Only ticks from handleMessage decrement the count; the first call from bind
                    // leaves it as it is.
                    --remainingSeconds;
                }
                this.sendEmptyMessageDelayed(zero, 1000L);
            }
        }

        void cancelTick() {
            // Removes every pending tick, so no later handleMessage call can run startMain.
            this.removeMessages(zero);
        }

    }
}
