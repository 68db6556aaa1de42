package com.cylavik.im.imsdk.bean.card;

import com.cylavik.im.imsdk.bean.kf.ComponentBean;

/**
 * One part of a template card's data (title, label, image, button ...). It carries the same
 * fields as the card's ComponentBean; where the component leaves a style unset, the card rows
 * take it from here (BaseCardRow.mergeWidget2Component).
 */
public class WidgetBean extends ComponentBean {
}
