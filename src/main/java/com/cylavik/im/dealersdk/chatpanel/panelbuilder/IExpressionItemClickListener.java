/*
 * Receives the string of a tapped expression panel item.
 */
package com.cylavik.im.dealersdk.chatpanel.panelbuilder;

public interface IExpressionItemClickListener {

    void onItemClick(String string);
}
