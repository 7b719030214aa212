package norrira.com.cn.deling.bean

/**
 * Codes 0 to 3 must stay distinct, since a reused value would merge two states.
 */
const val InhabitantState_Process = 0
const val InhabitantState_Effective = 1
const val InhabitantState_Refuse = 2

const val InhabitantState_Invalid = 3
/**
 * 自动同意
 */
const val InhabitantAuto_Argee = 1
/**
 * 自动拒绝
 */
const val InhabitantAuto_Refuse = 2
