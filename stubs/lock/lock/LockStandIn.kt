/*
 * Stand-in for a door lock that is opened by advertising (a device, not rebuilt), for tests only.
 * Under Robolectric's Bluetooth shadows it plays the lock's side of the protocol that
 * com.dl.bluelock speaks: it is in range with its lock number in its name, reads the open request
 * that the phone advertises (adapter name and service UUID), checks it against the key it was
 * given and answers with a reply scan record (opened, or refused).
 */
package lock

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import com.dl.bluelock.bean.KeyInfo
import com.dl.bluelock.util.BluetoothUtils
import com.dl.bluelock.util.CodeUtils
import com.dl.bluelock.util.Constants
import com.dl.bluelock.util.CryptoUtils
import com.dl.bluelock.util.HexCodec
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

class LockStandIn(context: Context, private val lockNumber: String, private val key: KeyInfo) {
    private val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val device = adapter.getRemoteDevice("C0:4C:00:00:10:01")

    init {
        // "0A" and the lock number in 8 hex digits
        val name = "0A" + CodeUtils.toHex(lockNumber.toInt(), 8)
        Shadow.extract<ShadowBluetoothDevice>(device).setName(name)
        val nameBytes = name.toByteArray()
        val advert = byteArrayOf(2, 1, 6) + SERVICE + byteArrayOf((nameBytes.size + 1).toByte(), 9) + nameBytes
        Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner).addScanResult(scanResult(device, advert))
    }

    /**
     * Answers the open request the phone advertises, in the phone's running scans. Returns
     * whether the lock opened; false also when nothing is advertised to it.
     */
    fun answer(): Boolean {
        val data = Shadow.extract<ShadowBluetoothLeAdvertiser>(adapter.bluetoothLeAdvertiser).lastAdvertisingData
        val name = adapter.name
        if (data == null || ParcelUuid(Constants.UUID_AVDERTISER) !in data.serviceUuids || !data.includeDeviceName
            || name.length != 18 || !name.startsWith("1B")) return false
        // the name holds the key's application id (8) and the request id (8)
        val request = CryptoUtils.decrypt(name.substring(2))
        val applicationId = CryptoUtils.encrypt(CryptoUtils.hash(key.pid + key.lock_id).substring(0, 16)).substring(0, 8)
        val opened = request.startsWith(applicationId)
        val reply = reply(device, key.pid, if (opened) "01" else "00", lockNumber, request.substring(12))
        Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner).scanCallbacks
            .forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, reply) }
        return opened
    }

    companion object {
        /** The 16-bit service UUID FFF0 of the locks. */
        private val SERVICE = byteArrayOf(3, 3, 0xF0.toByte(), 0xFF.toByte())

        /** A lock's reply: its fields encrypted in a "55AA" frame, as manufacturer data of id 76. */
        fun reply(device: BluetoothDevice, pid: String, code: String, lockNumber: String, advertiserId: String): ScanResult {
            val body = HexCodec.pad(CodeUtils.toHexString("$pid,$code,$lockNumber,1.0,$advertiserId".toByteArray()))
            val frame = BluetoothUtils.hexToBytes("55AA" + CodeUtils.toHex(body.length / 2, 2)) + HexCodec.encrypt(body)
            return scanResult(device, SERVICE + byteArrayOf((frame.size + 3).toByte(), 0xFF.toByte(), 76, 0) + frame)
        }

        private fun scanResult(device: BluetoothDevice, bytes: ByteArray): ScanResult {
            val record = ReflectionHelpers.callStaticMethod<ScanRecord>(
                ScanRecord::class.java, "parseFromBytes", ClassParameter.from(ByteArray::class.java, bytes))
            return ScanResult(device, record, -60, 0L)
        }
    }
}
