/*
 * Callback that receives the string of a tapped expression item.
 */
package com.cylavik.im.livechat.chatpanel.panelbuilder;

public interface IExpressionItemClickListener {
    void onItemClick(String expressionStr);
}
