/*
 * Splits a list of actions into pages of pagesize items, each shown as a new ContentGridLayout
 * that forwards clicks to the given listener.
 */
package com.cylavik.im.dealersdk.chatpanel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cylavik.im.dealersdk.chatpanel.data.ActionItemData;
import com.cylavik.im.dealersdk.chatpanel.wdiget.ContentGridLayout;
import com.cylavik.im.dealersdk.listener.IActionItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ActionPagerAdapter extends PagerAdapter {
    private List<ActionItemData> list;
    private Context context;
    private int allpage = 1;
    private int pagesize = 4;
    private IActionItemClickListener mActionItemClickListener;
    public ActionPagerAdapter(List<ActionItemData> list, int pagesize , Context context, IActionItemClickListener listener) {
        this.list = list;
        this.context = context;
        this.pagesize = pagesize;
        this.mActionItemClickListener = listener;
        // Page count is the ceiling of size over pagesize: 10 items at 4 per page leave a
        // remainder of 2, giving 3 pages, while 8 give exactly 2. A null list keeps one empty
        // page, an empty list gives none, and a pagesize of 0 throws ArithmeticException.
        if (list != null) {
            if (list.size() % pagesize >= 1) {
                allpage = list.size() / pagesize + 1;
            } else {
                allpage = list.size() / pagesize;
            }
        }
    }

    @Override
    public int getCount() {
        return allpage;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<ActionItemData> list = new ArrayList<>();
        // Copies indexes from the page start up to the next page start or the list end; page 2 of
        // 10 items at 4 per page gets indexes 8 and 9.
        for(int i = pagesize * position; this.list != null && i < (position + 1) * pagesize && i < this.list.size(); i++){
            list.add(this.list.get(i));
        }
        ContentGridLayout pageView =  new ContentGridLayout(context, list,pagesize,mActionItemClickListener);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
