// Stand-in for SmartRefreshLayout 1.x under its shortened names (com.scwang.smartrefresh.layout.d.c_2):
// the refresh listener, written from com.oblalor FragmentHistoryOrder, which reloads its list in a_().
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface c_2 {
    void a_(h refreshLayout);
}
