package com.chinaums.xgdswipe.showcard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowCardActivityTest {

    /** The swipe screen finds its layout and views by name and shows the amount and card number it is given. */
    @Test
    public void showsAmountAndCardNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowCardActivity.class)
                .putExtra("amount", "123.45").putExtra("cardNum", "6222 **** 1234");
        ShowCardActivity page = Robolectric.buildActivity(ShowCardActivity.class, intent).setup().get();
        assertEquals("123.45", ((TextView) page.findViewById(R.id.amount)).getText().toString());
        assertEquals("6222 **** 1234", ((TextView) page.findViewById(R.id.cardno)).getText().toString());
    }
}
