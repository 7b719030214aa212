package norrira.com.cn.deling.ui.home

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import api.AccountRepository
import api.KeyRepository
import api.RecentKeyRepository
import app.SpConstant
import app.api.ApiConfig
import app.ui.base.UserSessionManager
import com.dl.bluelock.bean.KeyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer
import java.io.File
import java.time.Duration

/** The app's server replaced, and a user logged in (session stored, phone kept) whose keys the start screen has stored, as home finds them. */
object HomeSession {

    val context get() = RuntimeEnvironment.getApplication()
    val database get() = AppDatabase.getDatabase(context)

    /** Homes started by earlier tests: their tabs would still answer this test's data changes. */
    private val homes = mutableListOf<ActivityController<HomePageActivity>>()

    fun logIn(phone: String): List<KeyInfo> = runBlocking {
        homes.forEach { runCatching { it.pause().stop().destroy() } }
        homes.clear()
        // FileProvider keeps the roots of the first app folders it saw; each test has new ones.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        ReplacementServer.start()
        ApiConfig.baseUrl = ReplacementServer.baseUrl
        ApiConfig.oaBaseUrl = ReplacementServer.oaBaseUrl
        val api = AccountRepository.getInstance()
        val system = api.getSystemInfo(ApiConfig.buildRequestJson(emptyMap())).body!!
        SpConstant.Authstringkey = system.jsonkey
        SpConstant.Service = system.service
        api.sendSmsCode(ApiConfig.buildRequestJson(mapOf("phone" to phone)))
        val code = ReplacementServer.smsCode(phone)!!
        UserSessionManager.saveUser(api.getUserInfo(ApiConfig.buildRequestJson(mapOf("phone" to phone, "password" to code))).body!!)
        SpConstant.LastUserPhone = phone
        val user = UserSessionManager.getUser()
        val keys = KeyRepository.getInstance().getKeys(ApiConfig.buildRequestJson(mapOf("userId" to user.userId, "phone" to user.phone))).body!!
        SpConstant.KeyInfos = com.google.gson.Gson().toJson(keys)
        RecentKeyInfo.saveRecentKeyInfos(keys, object : ViewModel() {}, RecentKeyRepository.getInstance(database.getRecentKeyInfoDao()))
        waitUntil { runBlocking(Dispatchers.IO) { database.getRecentKeyInfoDao().getRecentKeyInfos().size == keys.size } }
        keys
    }

    fun startHome(keys: List<KeyInfo>): HomePageActivity {
        val home = Robolectric.buildActivity(HomePageActivity::class.java, HomePageActivity.newIntent(context)).setup().also { homes += it }.get()
        val list = home.findViewById<RecyclerView>(R.id.opendoorList_view)
        waitUntil { list.adapter?.itemCount == keys.size && list.childCount == keys.size }
        return home
    }

    fun keyRows(home: HomePageActivity): List<TextView> = home.findViewById<RecyclerView>(R.id.opendoorList_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    /** Bluetooth on, location on, and their permissions granted: what an opening over Bluetooth needs. */
    fun bluetoothAndLocationOn() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.enable()
        val locations = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    /** A small picture in the app's cache, as a picker hands one back. */
    fun picture(): File = File(context.cacheDir, "picture.png").also { picture ->
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the main looper (its clock too) until the app's requests to the server have come back. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
