package com.cylavik.h5;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Car-owner service page (route "/h5/index/carowner"): the H5 container fragment that loads the
 * "url" argument, as Html5Fragment does for "/h5/index/webkit".
 */
@Route(path = "/h5/index/carowner")
public class CarOwnerH5Fragment extends Html5Fragment {
}
