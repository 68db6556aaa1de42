/*
 * Serializable holder for a message-center item's unread mark type and content.
 */
package com.torsavex.beetle.mp.bsl.badge.model

import java.io.Serializable

class MessageCenterData : Serializable {
    var markUnreadType: Int? = null // 标记类型
    var markUnreadContent: String? = null //标记内容
}
