// Stand-in for SmartRefreshLayout 1.x under its shortened names (com.scwang.smartrefresh.layout.a.h): the
// refresh layout as com.oblalor FragmentHistoryOrder sees it. Written from that caller: b(...) takes the
// refresh listener (d.c_2) and the load-more listener (d.a_2); y() ends the refresh and x() ends the
// load-more ("Ends the pull-down refresh or the load-more, whichever isRefresh says is running").
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.d.a_2;
import com.scwang.smartrefresh.layout.d.c_2;

public interface h {
    void b(c_2 listener);

    void b(a_2 listener);

    void x();

    void y();
}
