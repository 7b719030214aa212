/*
 * Stand-in (test class path only): the in-memory state of the server replacement (see
 * ReplacementServer) and its answers, {returncode, returnmessage, body}: 200200 ok, 200500 refused
 * with the message the app shows, 200501 session no longer valid. Seeded from seed.json; every
 * body is computed from this state and the request.
 */
package replacement

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random

class Reply(val returncode: Int, val returnmessage: String, val body: Any?)

class User(var userId: Int = 0, var phone: String = "", var name: String? = null, var gender: Int? = null, var imgurl: String? = null)
class City(var id: Int = 0, var name: String = "", var provinceid: Int = 0, var provincename: String? = null)
class Area(var areaid: Int = 0, var cityid: Int = 0, var regionid: Int? = null, var regionname: String? = null, var name: String = "",
           var lockid: String? = null, var address: String = "", var lng: Double = 0.0, var lat: Double = 0.0, var linkphone: String? = null)
class Gate(var gateid: Int = 0, var areaid: Int = 0, var name: String = "", var createTime: String? = null, var gateType: String = "1")
class Room(var roomId: Int = 0, var gateid: Int = 0, var name: String = "", var createTime: String? = null, var createBy: String? = null, var orderflag: Int = 0)
/** A door lock; gateid 0 = the area's own gate, whose key every member of the area holds. */
class Lock(var pid: String = "", var lock_id: String = "", var keyname: String = "", var areaid: Int = 0, var gateid: Int = 0,
           var gatetype: Int = 1, var classifyid: Int = 0, var classify: String? = null, var model: String? = null)
/** A room application and membership: state 0 applying, 1 effective, 2 refused, 3 invalid; famtype 1 owner, 2 family, 3 tenant. */
class Member(var id: Int = 0, var userId: Int = 0, var roomid: Int = 0, var famtype: Int = 1, var state: Int = 0, var username: String? = null,
             var userphone: String = "", var applytime: String? = null, var agreetime: String? = null, var refusetime: String? = null,
             var valuetime: String? = null, var content: String? = null)
/** type 1 = notice to the areas in areaids, other types go to everyone; method 2 = shown as a popup. */
class Notice(var id: Int = 0, var type: Int = 1, var title: String? = null, var msg: String? = null, var areaids: String = "",
             var areanames: String? = null, var method: Int = 1, var createtime: String = "", var sendtime: String = "", var createman: String? = null)
/** number = how many times one user is shown the advert (0: no limit). */
class Advert(var id: Int = 0, var advertiserid: Int = 0, var advertiserName: String? = null, var type: Int = 1, var location: Int = 2,
             var number: Int = 0, var state: Int = 1, var title: String? = null, var url: String? = null, var img1: String? = null, var img2: String? = null)
class Faq(var id: Long = 0, var createTime: String = "", var question: String? = null, var answer: String? = null)
/** file = the name of the APK served under files/ for this version. */
class Version(var id: Int = 0, var os: String = "android", var apptype: Int = 1, var lastestversion: String? = null,
              var lowestversion: String? = null, var title: String? = null, var msg: String? = null, var file: String = "")
class OfflineQuota(var id: Int = 0, var max_hour: Int = 0, var max_number: Int = 0)
class AdLog(val id: Int, val adid: Int, val userId: Int, var isclick: Int, var ismark: Int, var showTime: String?, var browsingTime: String?, val time: String)
class Repair(val id: Int, val userid: Int, val roomid: Int, val roomname: String, val gatename: String, val areaname: String, val name: String?,
             val phone: String, val message: String, var state: Int, val imgurlOne: String, val imgurlTwo: String, val imgurlThree: String,
             val createtime: String, val type: Int)
class Feedback(val id: Int, var state: Int, val time: String, val content: String, val roomid: Int, val imageone: String, val imagetwo: String,
               val imagethree: String, val userid: Int, val username: String?, val userphone: String)
class VisitCode(val id: Int, val vCode: String, val vCodeType: Int, val vName: String, val vPhone: String, val vMark: String?, val uName: String?,
                val uPhone: String, val uAreaId: Int, val uGateId: Int, val uRoomId: Int, val uAreaName: String, val uGateName: String,
                val uRoomName: String, val createTime: String, val pushed: Int, val userId: Int)

class ServerState {
    // seeded
    var system = mapOf<String, String>()
    var offlineOpen = OfflineQuota()
    var versions = mutableListOf<Version>()
    var users = mutableListOf<User>()
    var cities = mutableListOf<City>()
    var areas = mutableListOf<Area>()
    var gates = mutableListOf<Gate>()
    var rooms = mutableListOf<Room>()
    var locks = mutableListOf<Lock>()
    var members = mutableListOf<Member>()
    var notices = mutableListOf<Notice>()
    var adverts = mutableListOf<Advert>()
    var faqs = mutableListOf<Faq>()

    // made while running
    var fileUrl = ""
    private var lastId = 1000
    val sessions = mutableMapOf<String, Int>()
    val sms = mutableMapOf<String, String>()
    val files = mutableMapOf<String, ByteArray>()
    val reads = mutableSetOf<Pair<Int, Int>>()
    /** The notice list pages asked for, as (pageNum, pageSize) as sent (null: not sent). */
    val noticePages = mutableListOf<Pair<Int?, Int?>>()
    val adLogs = mutableListOf<AdLog>()
    val openLogs = mutableListOf<JsonObject>()
    val remoteOpens = mutableListOf<String>()
    val repairs = mutableListOf<Repair>()
    val feedback = mutableListOf<Feedback>()
    val visitCodes = mutableListOf<VisitCode>()
    val cancellations = mutableListOf<Map<String, Any?>>()

    /** Answers one call of the app's server, or null for a path it does not have. */
    fun handle(path: String, req: JsonObject, uploads: List<Pair<String, ByteArray>>): Reply? {
        if (path !in PATHS) return null
        if (!signed(path, req)) return refuse("请求校验失败")
        if (path in OPEN_PATHS) return openCall(path, req)
        val token = req.str("token").orEmpty()
        val user = sessions[token]?.let(::userById) ?: return Reply(200501, "登录已失效，请重新登录", null)
        return userCall(path, req, user, token, uploads)
    }

    /** Remote door opening on the door server: 0 = opened, 1 = no such lock. The app sends the lock number in hex. */
    fun openRemote(pid: String, lockId: String): Int {
        if (locks.none { it.pid == pid && it.lock_id.toLongOrNull()?.toString(16) == lockId }) return 1
        remoteOpens += "$pid ${now()}"
        return 0
    }

    private fun openCall(path: String, req: JsonObject): Reply = when (path) {
        "userSystem" -> ok(system)
        "dl_version" -> ok(versions.filter { it.apptype == req.int("apptype") }.maxByOrNull { it.id }?.let {
            mapOf("id" to it.id, "os" to it.os, "address" to fileUrl + it.file, "apptype" to it.apptype, "lastestversion" to it.lastestversion,
                "lowestversion" to it.lowestversion, "title" to it.title, "msg" to it.msg)
        })
        "smscode" -> sendCode(req.str("phone").orEmpty())
        else -> login(req.str("phone").orEmpty(), req.str("password").orEmpty(), req.str("token").orEmpty())
    }

    private fun login(phone: String, password: String, token: String): Reply {
        if (password.isEmpty()) {
            // auto-login: the stored token of this phone
            val user = sessions[token]?.let(::userById)?.takeIf { it.phone == phone } ?: return Reply(200501, "登录已失效，请重新登录", null)
            return ok(userInfo(user, token))
        }
        if (sms[phone] != password) return refuse("验证码错误")
        sms.remove(phone)
        val user = users.find { it.phone == phone } ?: User(nextId(), phone).also { users += it }
        val newToken = UUID.randomUUID().toString().replace("-", "")
        sessions[newToken] = user.userId
        return ok(userInfo(user, newToken))
    }

    private fun userCall(path: String, req: JsonObject, user: User, token: String, uploads: List<Pair<String, ByteArray>>): Reply = when (path) {
        "login_keyinfo" -> ok(members.filter { it.userId == user.userId && valid(it) }.flatMap(::keysOf).distinctBy { it["pid"] })
        "logout" -> { sessions.remove(token); ok(null) }
        "logoutCode" -> if (req.str("phone") != user.phone) refuse("手机号与当前账号不符") else sendCode(user.phone)
        "cancel" -> cancel(req, user)
        "offlineOpen" -> ok(offlineOpen)
        "pcr/listCitys" -> ok(cities.map { mapOf("id" to it.id, "name" to it.name, "provinceid" to it.provinceid) })
        "area/list" -> ok(areas.filter { it.cityid == req.int("cityid") }.map {
            mapOf("areaid" to it.areaid, "name" to it.name, "lockid" to it.lockid, "address" to it.address, "lng" to it.lng, "lat" to it.lat)
        })
        "gate/list" -> ok(gates.filter { it.areaid == req.int("areaid") }.map {
            mapOf("gateid" to it.gateid, "areaid" to it.areaid, "areaname" to areaById(it.areaid).name, "name" to it.name,
                "createTime" to it.createTime, "gateType" to it.gateType)
        })
        "room/list" -> ok(rooms.filter { it.gateid == req.int("gateid") }.map {
            val gate = gateById(it.gateid)
            mapOf("roomId" to it.roomId, "gateid" to gate.gateid, "gatename" to gate.name, "areaid" to gate.areaid,
                "areaname" to areaById(gate.areaid).name, "name" to it.name, "createTime" to it.createTime, "createBy" to it.createBy,
                "orderflag" to it.orderflag)
        })
        "user/applyRoom" -> applyRoom(req, user)
        "user/applyRecord" -> ok(members.filter { it.userId == user.userId }.sortedByDescending { it.id }.map(::roomInfo))
        "user/myRoom" -> ok(members.filter { it.userId == user.userId && valid(it) }.map(::roomInfo))
        "user/authApplys" -> ok(residentsOf(user).filter { it.state == req.int("state") }.sortedByDescending { it.id }.map(::inhabitantInfo))
        "resident/residentManage" -> manageResident(req, user)
        "resident/addResident" -> addResident(req, user)
        "visitcode/applyVisitCode" -> applyVisitCode(req, user)
        "visitcode/list" -> ok(visitCodes.filter { it.userId == user.userId }.sortedByDescending { it.id })
        "notice/areaNotice" -> {
            val size = req.int("pageSize") ?: 20
            noticePages += req.int("pageNum") to req.int("pageSize")
            ok(noticesOf(user).drop(((req.int("pageNum") ?: 1) - 1).coerceAtLeast(0) * size).take(size).map { noticeInfo(it, user) })
        }
        "notice/getNotice" -> ok(noticesOf(user).firstOrNull { it.method == 2 && (user.userId to it.id) !in reads }?.let { noticeInfo(it, user) })
        "notice/readNotice" -> noticesOf(user).find { it.id == req.int("noticeid") }
            ?.let { reads += user.userId to it.id; ok(null) } ?: refuse("消息不存在")
        "adver/getAD" -> ok(if (locks.none { it.pid == req.str("pid") }) null else adverts.firstOrNull { ad ->
            ad.state == 1 && (ad.number == 0 || adLogs.count { it.adid == ad.id && it.userId == user.userId && it.isclick == 0 } < ad.number)
        })
        "adver/uploadADLog" -> adLog(req, user)
        "openlog/upload" -> { openLogs += req; ok(null) }
        "openlog/uploadList" -> { req.getAsJsonArray("openList")?.forEach { openLogs += it.asJsonObject }; ok(null) }
        "img/uploadImg" -> ok(uploads.map { (name, bytes) ->
            val stored = "${nextId()}-" + name.substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_")
            files[stored] = bytes
            fileUrl + stored
        })
        "repair/addRepair" -> addRepair(req, user)
        "repair/repairRecord" -> ok(repairs.filter { it.userid == user.userId }.sortedByDescending { it.id })
        "faq/list" -> ok(faqs)
        "feedback/addFeedback" -> addFeedback(req, user)
        "feedback/list" -> ok(feedback.filter { it.userphone == user.phone }.sortedByDescending { it.id })
        else -> updateUserInfo(req, user, token)
    }

    private fun sendCode(phone: String): Reply {
        if (!phone.matches(PHONE)) return refuse("手机号格式不正确")
        sms[phone] = Random.nextInt(1000, 10000).toString()
        return ok(null)
    }

    private fun cancel(req: JsonObject, user: User): Reply {
        if (req.str("phone") != user.phone || sms[user.phone] == null || sms[user.phone] != req.str("code")) return refuse("验证码错误")
        sms.remove(user.phone)
        users.remove(user)
        members.removeAll { it.userId == user.userId }
        sessions.values.removeAll { it == user.userId }
        val record = mapOf("id" to nextId(), "phone" to user.phone, "code" to req.str("code"), "reason" to req.str("reason"),
            "suggestion" to req.str("suggestion"), "createtime" to now())
        cancellations += record
        return ok(record)
    }

    private fun applyRoom(req: JsonObject, user: User): Reply {
        val room = rooms.find { it.roomId == req.int("roomid") } ?: return refuse("房间不存在")
        val identity = req.int("identity") ?: 0
        if (identity !in 1..3) return refuse("请选择身份")
        val name = req.str("name").orEmpty().trim()
        if (name.isEmpty()) return refuse("请输入姓名")
        val member = members.find { it.userId == user.userId && it.roomid == room.roomId }
        if (member != null && member.state == 1) return refuse("您已认证该房间")
        val apply = member ?: Member(nextId(), user.userId, room.roomId).also { members += it }
        apply.apply {
            famtype = identity; username = name; userphone = req.str("phone") ?: user.phone; applytime = now()
            state = 0; agreetime = null; refusetime = null; content = null
        }
        // the first owner of a room is approved at once; family and tenants wait for an owner's approval
        if (identity == 1 && members.none { it.roomid == room.roomId && it.famtype == 1 && valid(it) }) {
            apply.state = 1; apply.agreetime = now(); apply.valuetime = date(OWNER_YEARS)
        }
        return ok(roomInfo(apply))
    }

    private fun manageResident(req: JsonObject, user: User): Reply {
        val member = residentsOf(user).find { it.id == req.int("applysId") } ?: return refuse("无权管理该住户")
        val state = req.int("state") ?: -1
        if ((member.state to state) !in TRANSITIONS) return refuse("当前状态不能进行此操作")
        member.state = state
        when (state) {
            1 -> { member.agreetime = now(); req.str("valuetime")?.takeIf { it.isNotBlank() }?.let { member.valuetime = it } }
            2 -> member.refusetime = now()
        }
        return ok(null)
    }

    private fun addResident(req: JsonObject, user: User): Reply {
        val roomId = req.int("roomId")
        if (members.none { it.userId == user.userId && it.roomid == roomId && it.famtype == 1 && valid(it) }) return refuse("只有业主可以添加住户")
        val name = req.str("residentName").orEmpty().trim()
        val phone = req.str("residentPhone").orEmpty().trim()
        val famtype = req.int("famtype") ?: 0
        when {
            name.isEmpty() -> return refuse("请输入姓名")
            !phone.matches(PHONE) -> return refuse("手机号格式不正确")
            famtype !in 2..3 -> return refuse("请选择身份")
        }
        val resident = users.find { it.phone == phone } ?: User(nextId(), phone, name).also { users += it }
        val member = members.find { it.userId == resident.userId && it.roomid == roomId }
        if (member != null && member.state in 0..1) return refuse("该住户已存在")
        val added = (member ?: Member(nextId(), resident.userId, roomId!!).also { members += it }).apply {
            this.famtype = famtype; username = name; userphone = phone; applytime = now(); agreetime = applytime
            state = 1; refusetime = null; content = null; valuetime = req.str("valuetime")
        }
        return ok(inhabitantInfo(added))
    }

    private fun applyVisitCode(req: JsonObject, user: User): Reply {
        val member = members.find { it.userId == user.userId && it.roomid == req.int("roomid") && valid(it) } ?: return refuse("您不是该房间的住户")
        val name = req.str("visitname").orEmpty().trim()
        val phone = req.str("visitphone").orEmpty().trim()
        if (name.isEmpty()) return refuse("请输入访客姓名")
        if (!phone.matches(PHONE)) return refuse("访客手机号格式不正确")
        val room = roomById(member.roomid)
        val gate = gateById(room.gateid)
        val code = generateSequence { Random.nextInt(10_000_000, 100_000_000).toString() }.first { c -> visitCodes.none { it.vCode == c } }
        val pushed = req.int("pushed") ?: 0
        val visit = VisitCode(nextId(), code, req.int("vCodeType") ?: 0, name, phone, req.str("vMark"), user.name ?: req.str("username"), user.phone,
            gate.areaid, gate.gateid, room.roomId, areaById(gate.areaid).name, gate.name, room.name, now(), pushed, user.userId)
        visitCodes += visit
        if (pushed == 1) sms[phone] = code
        return ok(visit)
    }

    private fun adLog(req: JsonObject, user: User): Reply {
        val adid = req.int("adid") ?: 0
        if (adverts.none { it.id == adid }) return refuse("广告不存在")
        val earlier = adLogs.find { it.id == req.int("id") && it.userId == user.userId }
        val log = earlier?.apply {
            isclick = req.int("isclick") ?: isclick; ismark = req.int("ismark") ?: ismark; browsingTime = req.str("browsingTime")
        } ?: AdLog(nextId(), adid, user.userId, req.int("isclick") ?: 0, req.int("ismark") ?: 0, req.str("showTime"), req.str("browsingTime"), now())
            .also { adLogs += it }
        return ok(mapOf("id" to log.id, "adid" to log.adid))
    }

    private fun addRepair(req: JsonObject, user: User): Reply {
        val member = members.find { it.userId == user.userId && it.roomid == req.int("roomid") && valid(it) } ?: return refuse("请选择您的房间")
        val message = req.str("message").orEmpty().trim()
        if (message.isEmpty()) return refuse("请填写报修内容")
        val room = roomById(member.roomid)
        val gate = gateById(room.gateid)
        val repair = Repair(nextId(), user.userId, room.roomId, room.name, gate.name, areaById(gate.areaid).name, user.name, user.phone, message, 0,
            req.str("imgurlOne").orEmpty(), req.str("imgurlTwo").orEmpty(), req.str("imgurlThree").orEmpty(), now(), req.int("type") ?: 4)
        repairs += repair
        return ok(repair)
    }

    private fun addFeedback(req: JsonObject, user: User): Reply {
        val content = req.str("content").orEmpty().trim()
        if (content.isEmpty()) return refuse("请填写反馈内容")
        val roomId = members.firstOrNull { it.userId == user.userId && valid(it) }?.roomid ?: 0
        val item = Feedback(nextId(), 0, now(), content, roomId, req.str("imageone").orEmpty(), req.str("imagetwo").orEmpty(),
            req.str("imagethree").orEmpty(), user.userId, user.name, user.phone)
        feedback += item
        return ok(item)
    }

    private fun updateUserInfo(req: JsonObject, user: User, token: String): Reply {
        val name = req.str("name").orEmpty().trim()
        val gender = req.int("gender")
        if (name.length !in 2..11) return refuse("请输入2-11个字的姓名")
        if (gender !in 1..2) return refuse("请选择性别")
        user.name = name
        user.gender = gender
        req.str("userImgUrl")?.takeIf { it.isNotEmpty() }?.let { user.imgurl = it }
        return ok(userInfo(user, token))
    }

    private fun signed(path: String, req: JsonObject): Boolean {
        val service = req.str("service").orEmpty()
        val key = when {
            service == system["service"] -> system["jsonkey"].orEmpty()
            service.isEmpty() && path == "userSystem" -> "" // the app has no service / jsonkey before this call
            else -> return false
        }
        val timestamp = req.str("timestamp") ?: return false
        return req.str("authstring").equals(md5(service + timestamp + key), ignoreCase = true)
    }

    private fun valid(m: Member) = m.state == 1 && (m.valuetime.isNullOrEmpty() || m.valuetime!!.take(10) >= date(0))

    /** The family / tenant applications and memberships of the rooms this user owns. */
    private fun residentsOf(user: User): List<Member> {
        val owned = members.filter { it.userId == user.userId && it.famtype == 1 && valid(it) }.map { it.roomid }
        return members.filter { it.roomid in owned && it.famtype != 1 && it.userId != user.userId }
    }

    private fun noticesOf(user: User): List<Notice> {
        val areaIds = members.filter { it.userId == user.userId && valid(it) }.map { gateById(roomById(it.roomid).gateid).areaid }
        return notices.filter { n -> n.type != 1 || n.areaids.split(',').any { it.trim().toIntOrNull() in areaIds } }
            .sortedByDescending { it.sendtime }
    }

    private fun keysOf(m: Member): List<Map<String, Any?>> {
        val gate = gateById(roomById(m.roomid).gateid)
        val area = areaById(gate.areaid)
        return locks.filter { it.areaid == area.areaid && (it.gateid == 0 || it.gateid == gate.gateid) }.map {
            mapOf("pid" to it.pid, "state" to 1, "userphone" to m.userphone, "valuetime" to m.valuetime, "gatetype" to it.gatetype,
                "areaname" to area.name, "gatename" to (gates.find { g -> g.gateid == it.gateid }?.name ?: area.name),
                "classifyid" to it.classifyid, "classify" to it.classify, "model" to it.model, "areaid" to it.areaid,
                "gateid" to it.gateid, "lock_id" to it.lock_id, "keyname" to it.keyname)
        }
    }

    private fun roomInfo(m: Member): Map<String, Any?> {
        val room = roomById(m.roomid)
        val gate = gateById(room.gateid)
        val area = areaById(gate.areaid)
        val city = cities.find { it.id == area.cityid }
        return mapOf("id" to m.id, "userId" to m.userId, "username" to m.username, "userphone" to m.userphone,
            "userImgUrl" to userById(m.userId)?.imgurl, "famtype" to m.famtype, "applytime" to m.applytime, "agreetime" to m.agreetime,
            "refusetime" to m.refusetime, "valuetime" to m.valuetime, "state" to minOf(m.state, 2),
            "keys" to if (valid(m)) keysOf(m) else emptyList(), "areaid" to area.areaid, "areaname" to area.name, "gateid" to gate.gateid,
            "gatename" to gate.name, "roomid" to room.roomId, "roomname" to room.name,
            "peopleNum" to members.count { it.roomid == room.roomId && valid(it) }, "regionid" to area.regionid,
            "regionname" to area.regionname, "cityid" to city?.id, "cityname" to city?.name, "provinceid" to city?.provinceid,
            "provincename" to city?.provincename, "linkphone" to area.linkphone)
    }

    private fun inhabitantInfo(m: Member): Map<String, Any?> {
        val room = roomById(m.roomid)
        val gate = gateById(room.gateid)
        return mapOf("id" to m.id, "roomid" to room.roomId, "roomname" to room.name, "gateid" to gate.gateid, "gatename" to gate.name,
            "areaid" to gate.areaid, "areaname" to areaById(gate.areaid).name, "userId" to m.userId, "username" to m.username,
            "userphone" to m.userphone, "famtype" to m.famtype, "applytime" to m.applytime, "agreetime" to m.agreetime,
            "valuetime" to m.valuetime, "userImgUrl" to userById(m.userId)?.imgurl, "state" to m.state, "refusetime" to m.refusetime,
            "content" to m.content)
    }

    private fun noticeInfo(n: Notice, user: User) = mapOf("id" to n.id, "type" to n.type, "title" to n.title, "msg" to n.msg,
        "areaids" to n.areaids, "areanames" to n.areanames, "method" to n.method, "createtime" to n.createtime, "sendtime" to n.sendtime,
        "createman" to n.createman, "read" to if ((user.userId to n.id) in reads) 1 else 0)

    private fun userInfo(user: User, token: String) = mapOf("userId" to user.userId, "name" to user.name, "phone" to user.phone,
        "token" to token, "imgurl" to user.imgurl, "password" to "", "gender" to user.gender,
        "identity" to members.filter { it.userId == user.userId && valid(it) }.minOfOrNull { it.famtype }?.toString(), "defaulted" to null)

    private fun userById(id: Int) = users.find { it.userId == id }
    private fun roomById(id: Int) = rooms.first { it.roomId == id }
    private fun gateById(id: Int) = gates.first { it.gateid == id }
    private fun areaById(id: Int) = areas.first { it.areaid == id }
    private fun nextId() = ++lastId
    private fun ok(body: Any?) = Reply(200200, "成功", body)
    private fun refuse(message: String) = Reply(200500, message, null)

    companion object {
        private val PATHS = setOf("userSystem", "dl_version", "smscode", "login_userinfo", "login_keyinfo", "logout", "logoutCode", "cancel",
            "offlineOpen", "pcr/listCitys", "area/list", "gate/list", "room/list", "user/applyRoom", "user/applyRecord", "user/myRoom",
            "user/authApplys", "resident/residentManage", "resident/addResident", "visitcode/applyVisitCode", "visitcode/list",
            "notice/areaNotice", "notice/getNotice", "notice/readNotice", "adver/getAD", "adver/uploadADLog", "openlog/upload",
            "openlog/uploadList", "img/uploadImg", "repair/addRepair", "repair/repairRecord", "faq/list", "feedback/addFeedback",
            "feedback/list", "user/updateUserInfo")
        private val OPEN_PATHS = setOf("userSystem", "dl_version", "smscode", "login_userinfo")
        /** resident states an owner may set: approve, refuse, invalidate, restore */
        private val TRANSITIONS = setOf(0 to 1, 0 to 2, 1 to 3, 2 to 1, 3 to 1)
        private val PHONE = Regex("1\\d{10}")
        private const val OWNER_YEARS = 20

        fun fromSeed(fileUrl: String): ServerState {
            val text = ServerState::class.java.getResourceAsStream("seed.json")!!.reader(Charsets.UTF_8).readText()
            return Gson().fromJson(text, ServerState::class.java).also { state ->
                state.fileUrl = fileUrl
                state.lastId = maxOf(state.lastId, (state.users.map { it.userId } + state.members.map { it.id }).maxOrNull() ?: 0)
                state.versions.forEach { state.files[it.file] = apk(it) }
            }
        }

        /** A placeholder APK (a zip holding the version's name) for the update download. */
        private fun apk(version: Version): ByteArray = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use {
                it.putNextEntry(ZipEntry("version.txt"))
                it.write("${version.lastestversion}\n".toByteArray())
            }
        }.toByteArray()

        fun contentType(name: String) = when (name.substringAfterLast('.').lowercase()) {
            "apk" -> "application/vnd.android.package-archive"
            "png" -> "image/png"
            else -> "image/jpeg"
        }

        private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

        private fun date(yearsAhead: Int): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().apply { add(Calendar.YEAR, yearsAhead) }.time)

        private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
        private fun JsonObject.int(key: String): Int? = str(key)?.toDoubleOrNull()?.toInt()
    }
}
