/*
 * Builds request bodies with ApiConfig.buildRequestJson from the SpConstant values that setUp
 * stores, then parses them and checks the fields. The expected signature is recomputed here from
 * the timestamp read out of the same body, so the check holds whatever the clock reads. The second
 * test first saves a user through UserSessionManager and shows that the body then names that user
 * and carries the user's token. It also shows that a key passed by the caller replaces the common
 * field of the same name.
 */
package app.api

import app.SpConstant
import app.ui.base.UserSessionManager
import com.google.gson.JsonParser
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.MessageDigest

/** Every request's body: the common fields, the signature the server checks, and the user once logged in. */
@RunWith(RobolectricTestRunner::class)
class ApiConfigTest {

    @Before
    fun setUp() {
        DLApplication.mContext = RuntimeEnvironment.getApplication()
        SpConstant.Service = "dlservice"
        SpConstant.Authstringkey = "jsonkey42"
        SpConstant.Token = "token-abc"
    }

    /**
     * Returns the MD5 digest as lowercase hex, two characters per byte. The body's value is
     * lowercased before the comparison, so the body may carry either case.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray())
        .joinToString("") { "%02x".format(it) }

    @Test
    fun requestCarriesTheCommonFieldsAndItsSignature() {
        val json = JsonParser.parseString(ApiConfig.buildRequestJson(mapOf("phone" to "13800000000"))).asJsonObject

        assertEquals("dlservice", json["service"].asString)
        assertEquals("token-abc", json["token"].asString)
        assertEquals("android", json["os"].asString)
        assertEquals("2.6.1", json["version"].asString)
        assertEquals("13800000000", json["phone"].asString)
        val timestamp = json["timestamp"].asString
        // With timestamp T, the expected value is md5("dlservice" + T + "jsonkey42"): service,
        // then timestamp, then key, in that order.
        assertEquals(md5("dlservice" + timestamp + "jsonkey42"), json["authstring"].asString.lowercase())
        // Before login there is no user
        assertFalse(json.has("userId"))
    }

    @Test
    fun loggedInRequestNamesTheUserAndBusinessKeysWin() {
        // The saved user's token "token-7" replaces the "token-abc" that setUp stored.
        UserSessionManager.saveUser(UserInfo(7, "张三", "13800000000", "token-7", null, "", 1, "1", null))

        val json = JsonParser.parseString(ApiConfig.buildRequestJson(mapOf("os" to "ios"))).asJsonObject

        assertEquals(7, json["userId"].asInt)
        assertEquals("token-7", json["token"].asString)
        // The "os" value passed in the map wins over the default "android".
        assertEquals("ios", json["os"].asString)
    }
}
