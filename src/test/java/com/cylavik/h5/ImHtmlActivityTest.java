/*
 * Follows an openIM command from its request url to the PDF page. The command starts the IM page;
 * building that page from the started intent makes it start the PDF page and finish without any
 * further input.
 */
package com.cylavik.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cylavik.framework.openapi.BaseCommand;
import com.cylavik.framework.openapi.BaseRequest;
import com.cylavik.framework.openapi.command.OpenImCommand;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImHtmlActivityTest {

    /** The openIM link opens "/h5/index/impage"; with a PDF url that page hands it to the PDF page and closes. */
    @Test
    public void openImWithAPdfUrlHandsOverToThePdfPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the command passes none
        String pdf = "https://files.example/manual.pdf?v=1";
        BaseCommand command = new OpenImCommand();
        // The PDF url is encoded so its own question mark and equals sign stay inside the url
        // parameter instead of splitting the command's query.
        command.setRequest(new BaseRequest("cylavik://openapi/openIM?source=detail&url=" + Uri.encode(pdf)));
        // checkParams has to pass before execute, the same order the bridge uses.
        assertTrue(command.checkParams());
        command.execute(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ImHtmlActivity.class.getName(), started.getComponent().getClassName());

        ImHtmlActivity page = Robolectric.buildActivity(ImHtmlActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No interaction is needed: setup plus one looper idle is enough for the page to hand over
        // and finish.
        assertTrue(page.isFinishing());
        Intent pdfPage = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdfPage.getComponent().getClassName());
        // The extra must equal the decoded url, its v=1 query included.
        assertEquals(pdf, pdfPage.getStringExtra("pdf_url"));
    }
}
