package com.cylavik.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.cylavik.home.IPieceView;
import com.cylavik.home.view.gold.GoldPagerFixedView;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
}
