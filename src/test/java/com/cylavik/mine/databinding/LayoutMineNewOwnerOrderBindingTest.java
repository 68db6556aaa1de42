/*
 * Inflates the owner-order card layout, binds left and right option button models to it and checks
 * that the right button view shows the right model's title.
 */
package com.cylavik.mine.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.cylavik.mine.R;
import com.oblalor.android.network.model.owner.CarOrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutMineNewOwnerOrderBindingTest {

    /** The order card's right button shows the right option's title. */
    @Test
    public void rightButtonShowsRightOptionTitle() {
        // The AppCompat theme wrapper lets theme attributes in the layout resolve at inflation;
        // the binding is then built directly around the inflated root view.
        LayoutMineNewOwnerOrderBinding binding = new LayoutMineNewOwnerOrderBindingImpl(null, LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))
                .inflate(R.layout.layout_mine_new_owner_order, null, false));
        CarOrderModel.OptionButtonModel left = new CarOrderModel.OptionButtonModel();
        left.title = "取消";
        CarOrderModel.OptionButtonModel right = new CarOrderModel.OptionButtonModel();
        right.title = "支付";
        binding.setLeftButton(left);
        binding.setRightButton(right);
        // Applies the set variables now rather than on the next frame, so the button text is ready
        // to read.
        binding.executePendingBindings();

        assertEquals("支付", binding.rightButtonView.getText().toString());
    }
}
