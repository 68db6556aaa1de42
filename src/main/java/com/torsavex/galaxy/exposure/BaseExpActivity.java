/*
 * Activity base class that installs a LayoutInflater Factory2, so each RecyclerView tag in its
 * inflated layouts becomes an ExpRecyclerView while all other tags go to AppCompat's delegate. The
 * factory has to be set before AppCompat's onCreate runs, because a LayoutInflater accepts only
 * one factory.
 */
package com.torsavex.galaxy.exposure;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterCompat;

import com.torsavex.galaxy.exposure.view.ExpRecyclerView;

public class BaseExpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //在super.onCreate之前设置，布局中的RecyclerView才会被创建为ExpRecyclerView
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), new DWInflaterFactory(getDelegate()));

        super.onCreate(savedInstanceState);
    }

    //自定义view，使得曝光优先绑定该view
    public class DWInflaterFactory implements LayoutInflater.Factory2 {

        private AppCompatDelegate delegate;

        public DWInflaterFactory(AppCompatDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            // Matches only the fully qualified tag; a short name or the tag of a RecyclerView
            // subclass is not swapped.
            if (name.equals("androidx.recyclerview.widget.RecyclerView")) {
                view = new ExpRecyclerView(context, attrs);
                DLog.debug("MainActivity", "onCreateView 1");
            }

            // Other tags still get AppCompat's compat widgets through the delegate.
            return view == null ? delegate.createView(parent, name, context, attrs) : view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            View view = null;
            if (name.equals("androidx.recyclerview.widget.RecyclerView")) {
                view = new ExpRecyclerView(context, attrs);
                DLog.debug("MainActivity", "onCreateView 2");
            }
            // Null here lets the inflater fall back to its default view creation.
            return view;
        }
    }
}
