package com.oblalor.android.network.model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class CylavikShopTest {

    /** Shop base info read from JSON keeps its name, and the name is not taken as the service time. */
    @Test
    public void shopNameIsReadAsName() {
        CylavikShop.ShopInfo info = JSON.parseObject("{\"name\":\"北京店\"}", CylavikShop.ShopInfo.class);
        assertEquals("北京店", info.mShopName);
        assertNotEquals("北京店", info.mServiceTime);
    }
}
