/*
 * Logout record holding id, phone, code, optional reason and suggestion, and creation time.
 */
package norrira.com.cn.deling.bean

class LogoutBean (var id:Int,var phone:String,var code:String,var reason:String?,var suggestion:String?,var createtime:String){
}
