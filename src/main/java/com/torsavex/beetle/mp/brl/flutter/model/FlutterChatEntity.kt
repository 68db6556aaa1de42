package com.torsavex.beetle.mp.brl.flutter.model

/**
 * 封装字段过于简单  也不耦合IM框架  比较简单的
 */
data class FlutterChatEntity(
    var from:String?, //NIMCall 格式
    var fromName:String?, //NIMCall 格式
    var fromAvatar:String?, //NIMCall 格式
    var sceneId:String?,//NIMCall 格式
    var content:String?,//NIMCall 格式
    var type:Int?,//NIMCall 格式 通话类型
    var ext2:String?,// 扩展信息
    var msgId:Long?,//查询历史消息必须
    var timestamp:Long?,
    var msgSvrId:Long?,//查询历史消息必须
    var optType:Int?,
    var callerId:String?,
    var to:String?,//NIMCall 格式
    var business:Int?,//NIMCall 格式
    var callGuid:String?,//NIMCall 格式
    var extra:String?,//NIMCall 格式
    var chatId:Long?,//查询历史消息必须
    var chatType:Int?,//查询历史消息必须
    var fromUid:String?,//查询历史消息必须
    var contentType:Int?,//查询历史消息必须
    var cmdId:Int?,//查询历史消息必须
    var sendTime:Long?,
)
