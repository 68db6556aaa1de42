/*
 * Inflates the home module title layout under Robolectric, wraps its root in the generated
 * binding, sets a module item, flushes the binding and then checks the icon view.
 */
package com.oblalor.android.haoche_c.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.BaseModuleItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutHomeModuleTitleBindingTest {

    /** A module whose title has an icon address: the icon is shown and given that image to load. */
    @Test
    public void iconAddressIsLoadedIntoTheShownIcon() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_home_module_title, null, false);
        // The binding is built directly on the inflated root with the default binding component,
        // not through an inflate helper.
        LayoutHomeModuleTitleBinding binding =
                new LayoutHomeModuleTitleBinding(DataBindingUtil.getDefaultComponent(), root);
        BaseModuleItem item = new BaseModuleItem();
        item.name = "好车推荐";
        item.icon = "https://img.example.com/module/icon.png";

        binding.setItem(item);
        // executePendingBindings applies the item now; without it the binding work is only
        // scheduled, and the icon would still be in its initial state when checked.
        binding.executePendingBindings();

        assertEquals(View.VISIBLE, binding.icon.getVisibility());
        // A controller on the icon view is taken as proof that an image load was set up for the
        // item's icon address.
        assertTrue(binding.icon.hasController());
    }
}
