package com.torsavex.beetle.mp.cbl.startup;

import static org.junit.Assert.assertFalse;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyServiceImplTest {

    /** On a fresh install, before the user answers the prompt, consent is not given. */
    @Test
    public void freshInstallHasNotAgreed() {
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).remove2("sp_key_permission_guide");
        assertFalse(PrivacyServiceImpl.getInstance().isPrivacyAgreed());
    }
}
