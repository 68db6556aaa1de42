package com.cylavik.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.cylavik.home.IPieceView;
import com.cylavik.home.entry.PageIndexData;
import com.cylavik.home.widget.videoseeding.VideoSeedLiveView;
import com.cylavik.home.widget.videoseeding.VideoSeedVideoView;
import com.google.gson.Gson;
import com.cylavik.home.view.gold.GoldPagerFixedView;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePiecesTest {

    /**
     * The floors of the home page find their piece by the router the floor names (as the floor holders do,
     * through OpenAPIService.findService): the tofu, C1 orders and gold grid routers are served, and each
     * piece renders its own view.
     */
    @Test
    public void floorRoutersRenderTheirPieces() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Object[][] pieces = {
                {"/home/toFu", ToFuModuleView.class},
                {"/home/c1carOrders", C1CarOrdersModuleView.class},
                {"/home/gridPageDiff", GoldPagerFixedView.class},
                {"/home/gridPageSingle", GoldPagerFixedView.class},
        };
        for (Object[] piece : pieces) {
            Object service = Common.getService(OpenAPIService.class).findService("cylavik://router" + piece[0]);
            assertTrue((String) piece[0], service instanceof IPieceView);
            List<View> rendered = new ArrayList<>();
            ((IPieceView) service).render(host, key -> null, new HashMap<>(), view -> {
                rendered.add(view);
                return Unit.INSTANCE;
            });
            assertEquals((String) piece[0], 1, rendered.size());
            assertTrue((String) piece[0], ((Class<?>) piece[1]).isInstance(rendered.get(0)));
        }
    }

    /**
     * The marketing floors render a floor's activity tabs (tabs without cars dropped): /home/marketing
     * the first tab on the left and the next two on the right; /home/marketingVideo, as the floor has
     * videos, the first two tabs on the right and the video tab below them, a card for each video (the
     * live room as a live card, the car video as a video card).
     */
    @Test
    public void marketingFloorsRenderTheirPieces() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String tabs = "{\"randomMillis\":100,\"navTabs\":["
                + "{\"headArea\":{\"tabName\":\"限时秒杀\"},\"skuArea\":{\"skuList\":[{\"name\":\"宝马3系\"},{\"name\":\"奥迪A4L\"}]}},"
                + "{\"headArea\":{\"tabName\":\"无车活动\"},\"skuArea\":{\"skuList\":[]}},"
                + "{\"headArea\":{\"tabName\":\"新车特惠\"},\"skuArea\":{\"skuList\":[{\"name\":\"本田雅阁\"}]}},"
                + "{\"headArea\":{\"tabName\":\"准新车\"},\"skuArea\":{\"skuList\":[{\"name\":\"丰田凯美瑞\"}]}}],"
                + "\"videoTab\":{\"headArea\":{\"tabName\":\"视频看车\"},\"videoInfos\":["
                + "{\"videoType\":\"carVideo\",\"title\":\"实拍视频\"},"
                + "{\"videoType\":\"live\",\"liveNewCoverVersion\":true,\"title\":\"直播看车\"}]}}";
        // As the floor holder hands them on.
        Map<String, Object> params = new HashMap<>();
        params.put("router", "cylavik://router/home/marketing?floorMargin=12");
        params.put("position", 3);
        params.put("data", new PageIndexData.Item("market", "cylavik://router/home/marketing?floorMargin=12", null,
                new Gson().fromJson(tabs, Map.class), true));

        MarketingModuleView marketing = (MarketingModuleView) renderFloor(host, "/home/marketing", params);
        assertEquals(View.VISIBLE, marketing.getViewBinding().getRoot().getVisibility());
        assertEquals(Arrays.asList("限时秒杀", "宝马3系", "奥迪A4L", "新车特惠", "准新车", "本田雅阁", "丰田凯美瑞"),
                shownTexts(marketing));

        MarketingAndVideoModuleView marketingVideo =
                (MarketingAndVideoModuleView) renderFloor(host, "/home/marketingVideo", params);
        assertEquals(View.GONE, marketingVideo.getViewBinding().viewLeft.getVisibility());
        assertEquals(View.VISIBLE, marketingVideo.getViewBinding().videoSeedingView.getVisibility());
        assertEquals(Arrays.asList("限时秒杀", "新车特惠", "宝马3系", "本田雅阁", "视频看车", "实拍视频"),
                shownTexts(marketingVideo));
        List<View> cards = new ArrayList<>();
        collect(marketingVideo.getViewBinding().videoSeedingView, cards);
        assertEquals(1, cards.stream().filter(VideoSeedVideoView.class::isInstance).count());
        assertEquals(1, cards.stream().filter(VideoSeedLiveView.class::isInstance).count());
    }

    /**
     * The C1 orders floor's countdown comes in seconds: an hour left shows as 01:00:00 in the title.
     */
    @Test
    public void c1OrdersCountdownCountsSeconds() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String floor = "{\"titleArea\":{\"title\":\"剩余${countDownTime}\",\"countDownSeconds\":3600},"
                + "\"statusArea\":{\"statusText\":\"待验车\"}}";
        Map<String, Object> params = new HashMap<>();
        params.put("router", "cylavik://router/home/c1carOrders");
        params.put("data", new PageIndexData.Item("c1_car_orders", "cylavik://router/home/c1carOrders", null,
                new Gson().fromJson(floor, Map.class), true));

        View orders = renderFloor(host, "/home/c1carOrders", params);
        assertTrue(shownTexts(orders).toString(), shownTexts(orders).contains("剩余01:00:00"));
    }

    /**
     * A marketing tab whose background colours carry a space after the comma still renders, without
     * that background.
     */
    @Test
    public void marketingTabWithUnparsedBackgroundRenders() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String tabs = "{\"navTabs\":[{\"headArea\":{\"tabName\":\"限时秒杀\",\"tabBackground\":\"#FFF1E0, #FFFFFF\"},"
                + "\"skuArea\":{\"skuList\":[{\"name\":\"宝马3系\"}]}},"
                + "{\"headArea\":{\"tabName\":\"新车特惠\"},\"skuArea\":{\"skuList\":[{\"name\":\"本田雅阁\"}]}}]}";
        Map<String, Object> params = new HashMap<>();
        params.put("router", "cylavik://router/home/marketing");
        params.put("data", new PageIndexData.Item("market", "cylavik://router/home/marketing", null,
                new Gson().fromJson(tabs, Map.class), true));

        MarketingModuleView marketing = (MarketingModuleView) renderFloor(host, "/home/marketing", params);
        assertTrue(shownTexts(marketing).toString(), shownTexts(marketing).contains("限时秒杀"));
    }

    /**
     * Renders the piece that a floor's router names, shows it on the host and lets it lay out.
     */
    private static View renderFloor(FragmentActivity host, String router, Map<String, Object> params) {
        IPieceView piece = (IPieceView) Common.getService(OpenAPIService.class).findService("cylavik://router" + router);
        List<View> rendered = new ArrayList<>();
        piece.render(host, key -> null, params, view -> {
            rendered.add(view);
            return Unit.INSTANCE;
        });
        host.setContentView(rendered.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        return rendered.get(0);
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * The non-empty texts of the shown text views, in tree order.
     */
    private static List<String> shownTexts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
