// Stand-in for SmartRefreshLayout 1.x under its shortened names (com.scwang.smartrefresh.layout.d.a_2):
// the load-more listener, written from com.oblalor FragmentHistoryOrder, whose a() ends the load-more.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface a_2 {
    void a(h refreshLayout);
}
