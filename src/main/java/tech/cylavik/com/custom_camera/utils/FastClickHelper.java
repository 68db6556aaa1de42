/*
 * Debounces clicks by accepting one only when more than the minimum interval, 800 ms by default,
 * has passed since the last accepted click.
 */
package tech.cylavik.com.custom_camera.utils;

public class FastClickHelper {
    /**
     * 上次按下时间
     */
    private long mLastClickMillis = -1L;
    /**
     * 规定两次点击之间的至少间隔，单位毫秒
     */
    private long MIN_INTERVAL_BETWEEN_CLICKS = 800L;

    public FastClickHelper() {

    }

    public FastClickHelper setMinClickInterval(long minClickInterval) {
        this.MIN_INTERVAL_BETWEEN_CLICKS = minClickInterval;
        return this;
    }

    /**
     * 当下次点击事件发生时会在此之后的MIN_INTERVAL_BETWEEN_CLICKS返回false
     *
     * @return 判断两次按下事件之间是否是合理的，即是否大于最小间隔
     */
    public boolean isEffectiveClick() {
        boolean effectiveClick = (System.currentTimeMillis() - mLastClickMillis) > MIN_INTERVAL_BETWEEN_CLICKS;
        if (effectiveClick) {
            // Only accepted clicks move the timestamp, so rapid repeated taps do not push the
            // window forward.
            mLastClickMillis = System.currentTimeMillis();
        }
        return effectiveClick;
    }
}
