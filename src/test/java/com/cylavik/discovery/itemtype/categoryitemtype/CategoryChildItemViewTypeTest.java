package com.cylavik.discovery.itemtype.categoryitemtype;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.oblalor.android.network.model.CategoryItemModel;

import common.adapter.recyclerview.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryChildItemViewTypeTest {

    /**
     * The article page's left bar opens on a default child category that is not the first child
     * row bound: that row is still the one marked selected.
     */
    @Test
    public void defaultChildBoundAfterAnotherChildIsSelected() {
        Context context = RuntimeEnvironment.getApplication();
        CategoryChildItemViewType type = new CategoryChildItemViewType("12");
        CategoryItemModel first = child("11");
        CategoryItemModel chosen = child("12");
        type.convert(ViewHolder.inflate2(context, null, type.getLayoutId()), first, 1);
        type.convert(ViewHolder.inflate2(context, null, type.getLayoutId()), chosen, 2);
        assertFalse(first.isSelected);
        assertTrue(chosen.isSelected);
    }

    private static CategoryItemModel child(String id) {
        CategoryItemModel model = new CategoryItemModel();
        model.type = 2;
        model.id = id;
        model.name = "child " + id;
        return model;
    }
}
