/*
 * Routes a .pdf link through the hybrid service and checks that the intent targets the contract
 * page and carries the url in its pdf_url extra. It then builds that page with no token set. It
 * checks the fixed title, that the error view is the only one of the three layouts showing, and
 * that the title-bar back closes the page.
 */
package com.cylavik.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.HybridService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    /**
     * A web link to a .pdf opens the contract page instead of the web container (Html5Manager.canOpenUrl);
     * with no token it has nothing to fetch, so it shows "合同" over the empty view, and back closes it.
     */
    @Test
    public void pdfLinkOpensTheContractPageWhichShowsTheEmptyViewWithoutAToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; openPage passes none
        String pdf = "https://files.example/contract.pdf";
        Common.getService(HybridService.class).openWebPage(app, new Bundle(), "Contract", pdf,
                "", null, true, 0, 0, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), started.getComponent().getClassName());
        // The url reaches the contract page unchanged, in the pdf_url extra.
        assertEquals(pdf, started.getStringExtra("pdf_url"));

        PdfActivity page = Robolectric.buildActivity(PdfActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The title is fixed by the page; the "Contract" title passed to openWebPage does not
        // appear.
        assertEquals("合同", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // Of the error, loading and pdf views, only the error view is visible, because nothing was
        // fetched.
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.pdf_view).getVisibility());
        // The title bar's back control, not the system back key, has to finish the page.
        page.findViewById(R.id.ll_title_back).performClick();
        assertTrue(page.isFinishing());
    }
}
