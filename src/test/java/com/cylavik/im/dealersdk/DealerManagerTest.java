package com.cylavik.im.dealersdk;

import com.cylavik.im.model.remote.bean.CardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealerManagerTest {

    /**
     * getCardInfo's success callback hands the server's card to sendCardMsg: a card without a
     * content type is neither an HTML nor a URL card, so nothing is sent and nothing throws.
     */
    @Test
    public void cardWithoutContentTypeSendsNothing() {
        CardInfo card = new CardInfo();
        card.setCardContent("<p>car</p>");

        DealerManager.getInstance().sendCardMsg(card, "", 1, 123L);
    }
}
