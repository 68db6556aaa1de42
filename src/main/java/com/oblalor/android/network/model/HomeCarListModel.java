/*
 * A titled car list, plus a label and a URL for more.
 */
package com.oblalor.android.network.model;

import java.util.List;

public class HomeCarListModel {

    public String name;

    public String more_name;

    public String more_url;

    public List<CarModel> postList;

}
