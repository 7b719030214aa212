package norrira.com.cn.deling.data.db.entity

/**
 * Read-state flags stored as Ints; unread is 0.
 */
const val MessageState_UnRead = 0 //未读
const val MessageState_Readed = 1 //已读

const val PushType_MessageBar = 1 //消息栏
const val PushType_ALL = 2 //全部

const val MessageType_Area = 1   //小区消息
const val MessageType_System = 2  //系统消息
