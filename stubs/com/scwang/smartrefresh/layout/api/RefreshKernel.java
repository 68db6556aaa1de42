// Stand-in for SmartRefreshLayout 1.x: what a header or footer may ask of its layout. The short
// names are the ones the app's headers and footers call: a() and i() ask for the header/footer
// to be measured again (after a text size change), b(color) and c(color) set the colour drawn
// behind the header/footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshKernel a();

    RefreshKernel b(int backgroundColor);

    RefreshKernel c(int backgroundColor);

    RefreshKernel i();
}
