package com.torsavex.beetle.mp.bsl.growth.id;

import static org.junit.Assert.assertEquals;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.torsavex.beetle.mp.bsal.api.IGService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MSAManagerTest {

    /**
     * When the SDK answers with no supplier, every waiting callback still gets a result, also the one
     * after a callback that unregisters itself on its result.
     */
    @Test
    public void noSupplierStillAnswersEveryWaiter() throws Exception {
        MSAManager msa = new MSAManager();
        List<String> heard = new ArrayList<>();
        msa.addCallback(new IGService.OnMSACallback() {
            @Override
            public void onResult(boolean success, String oaid) {
                heard.add("first");
                msa.removeCallback(this);
            }
        });
        msa.addCallback((success, oaid) -> heard.add("second"));
        Method answer = MSAManager.class.getDeclaredMethod("onIdentifierCallback", IdSupplier.class, long.class);
        answer.setAccessible(true); // where the SDK's listener lands
        answer.invoke(msa, null, 0L);
        assertEquals(Arrays.asList("first", "second"), heard);
    }
}
