/*
 * Integer ids that the binding classes below use to route setVariable calls to their typed setters
 * and to name the changed property in notifyPropertyChanged; each setter passes its own constant.
 */
package com.cylavik.framework.service;

/**
 * Binding variable ids of this module, numbered as DataBinderMapperImpl.InnerBrLookup names them;
 * variables it does not name follow after the highest of those.
 */
public class BR {
  /**
   * _all (0) means any property changed; ActivityVrPanoWebBindingImpl.onFieldChange reacts to it
   * only for its included error layout.
   */
  public static final int _all = 0;
  /**
   * Kept apart from clickListener (57): DialogLoginStayBindingImpl answers only this id, and the
   * other bindings here answer only clickListener.
   */
  public static final int onClickListener = 6;
  public static final int model = 20;
  public static final int title = 46;
  public static final int clickListener = 57;
  public static final int actionEnabled = 79;
  public static final int appointment = 80;
  public static final int bottomVisible = 81;
  public static final int buttonModel = 82;
  public static final int compactMode = 83;
  public static final int config = 84;
  public static final int detailsShown = 85;
  public static final int flawTabModel = 86;
  public static final int loading = 87;
  public static final int locationSelected = 88;
  public static final int loginObservable = 89;
  public static final int payEnabled = 90;
  public static final int pointImgModel = 91;
  public static final int privacyChecked = 92;
  public static final int subTitle = 93;
  public static final int timeRangeShown = 94;
  public static final int timeItem = 95;
  public static final int timeRange = 96;
  public static final int visible = 97;
  public static final int imageUrl = 52;
  public static final int radioVisible = 98;
}
