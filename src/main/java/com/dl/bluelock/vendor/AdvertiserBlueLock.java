/*
 * Implements the lock protocol for locks driven by BLE advertising. It builds identifiers by type
 * id, an encrypted command frame and the advertise data, and it parses lock replies carrying
 * "55AA" from characteristic values or scan records. generateAdvertiserId fills both
 * cachedAdvertiserId and the inherited mAdvertiserId. parseAdvertiserResult accepts a reply only
 * if it echoes that mAdvertiserId and the inherited mPid, so an advertiser id must be generated
 * before a reply can match.
 */
package com.dl.bluelock.vendor;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;

import com.dl.bluelock.bean.AdvertiserResult;
import com.dl.bluelock.util.BleLog;
import com.dl.bluelock.util.BluetoothUtils;
import com.dl.bluelock.util.CodeUtils;
import com.dl.bluelock.util.Constants;
import com.dl.bluelock.util.CryptoUtils;
import com.dl.bluelock.util.HexCodec;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

public class AdvertiserBlueLock extends BaseBlueLock implements BlueLockProtocol {

    /**
     * 缓存广播ID
     */
    public String cachedAdvertiserId = null;

    /**
     * Types 0, 2 and 4 always get a fresh CodeUtils id, and type 1 always regenerates the
     * advertiser id, replacing the cache. Type 3 reuses a non-empty cached id and generates one
     * only when none exists. Unknown types return null.
     */
    @Override
    public String getValueByType(int typeId) {
        switch (typeId) {
            case 0:
                return CodeUtils.generateId();
            case 1:
                return generateAdvertiserId();
            case 2:
                return CodeUtils.generateId();
            case 3:
                if (cachedAdvertiserId != null && !cachedAdvertiserId.equals("")) {
                    return cachedAdvertiserId;
                }
                return generateAdvertiserId();
            case 4:
                return CodeUtils.generateId();
            default:
                return null;
        }
    }

    @Override
    public String buildCommand() {
        // Uses characters 2 to 9 of the device name, so a name shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        String encoded = CodeUtils.encode(mDevice.getDeviceName().substring(2, 10), mKey);
        String header = encoded.substring(0, 6);
        String payload = HexCodec.pad(encoded.substring(6, encoded.length()));
        // The length field counts payload bytes, so 32 padded hex characters give 16.
        String length = CodeUtils.toHex(payload.length() / 2, 2);
        // Keeps only the first four header characters; the length field takes the place of header
        // characters 4 and 5.
        String prefix = header.substring(0, 4) + length;
        // The checksum covers the length field and the payload without its last byte, and it
        // replaces that last byte in the frame.
        String checksum = CodeUtils.checksum(length + payload.substring(0, payload.length() - 2));
        String frame = prefix + payload.substring(0, payload.length() - 2) + checksum;
        // 前6位保持明文，其余部分加密后转为十六进制
        return frame.substring(0, 6) + CodeUtils.toHexString(HexCodec.encrypt(frame.substring(6, frame.length())));
    }

    /**
     * This lock adds no framing: prefix, suffix, padding and footer are all empty, and formatValue
     * returns the value unchanged.
     */
    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String getSuffix() {
        return "";
    }

    @Override
    public String getPadding() {
        return "";
    }

    @Override
    public String getFooter() {
        return "";
    }

    @Override
    public String formatValue(String value, int typeId) {
        return value;
    }

    @Override
    @RequiresApi(api = 21)
    public AdvertiseData buildAdvertiseData(String name, int lockMACNo) {
        return new AdvertiseData.Builder().setIncludeDeviceName(true).setIncludeTxPowerLevel(false)
                .addServiceUuid(new ParcelUuid(Constants.UUID_AVDERTISER)).build();
    }

    @Override
    public String decryptFeature(byte[] callBackValue, String appID) {
        String result;
        String operationTypeID = CodeUtils.readOperationType(callBackValue);
        // Decrypts with length minus 3 as the second argument, so a 19-byte value passes 16, and
        // puts the operation type read from the same bytes in front of the result.
        result = operationTypeID + HexCodec.decrypt(callBackValue, callBackValue.length - 3);
        BleLog.info("BluetoothTAG", "特征值解密结果 = " + result);
        return result;
    }

    /**
     * Hashes mPid with mKey, encrypts the first 16 characters and combines 8 of them with a new
     * lock id. It then encrypts that and keeps 16 characters behind "1B", the same prefix that
     * BlueLockManager.getDeviceType maps to type 4. The lock id from index 4 onward goes to
     * mAdvertiserId for matching the reply.
     */
    private String generateAdvertiserId() {
        String applicationID = CryptoUtils.hash(mPid + mKey);
        String mApplicationID = CryptoUtils.encrypt(applicationID.substring(0, 16).substring(0, 16));
        String lockId = CodeUtils.generateId();
        mAdvertiserId = lockId.substring(4, lockId.length());
        String proagateAdvertisingID = mApplicationID.substring(0, 8) + lockId;
        String secretKey = CryptoUtils.encrypt(proagateAdvertisingID).substring(0, 16);
        cachedAdvertiserId = "1B" + secretKey;
        return cachedAdvertiserId;
    }

    @Override
    public int getDelayMillis(int step) {
        // Step 0 waits 100 ms, step 1 waits 1500 ms and steps 2 to 4 wait 1000 ms. Any other step
        // gets 0.
        switch (step) {
            case 0:
                return 100;
            case 1:
                return 1500;
            case 2:
            case 3:
            case 4:
                return 1000;
            default:
                return 0;
        }
    }

    @Override
    public int parseResultCode(String callBackValue, String appID) {

        // Only "55AA" values are parsed, and every other appID returns -6. If the second field is
        // missing or fails to convert, the exception is caught and the result stays 0.
        switch (appID) {
            case "55AA":
                int resultCode = 0;
                List<String> values = new ArrayList<>();
                values = CodeUtils.splitValues(values, String.valueOf(callBackValue));
                try {
                    resultCode = CodeUtils.toResultCode(values.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BleLog.debug("BluetoothTAG", "特征值解析结果 = " + resultCode);
                return resultCode;
            default:
                return -6;

        }
    }

    @Override
    @RequiresApi(api = 21)
    public AdvertiserResult parseAdvertiserResult(ScanResult result) {
        AdvertiserResult advertiserResult = null;
        // Works on the upper-case hex form of the whole scan record, so the "55AA" check ignores
        // case.
        String hex = BluetoothUtils.bytesToHex(result.getScanRecord().getBytes()).toUpperCase();
        if (hex.contains("55AA")) {
            // Prefers manufacturer data under company identifier 76. Without it, the bytes are
            // taken from the raw record starting at "55AA".
            byte[] records = result.getScanRecord().getManufacturerSpecificData(76);
            if (records == null) {
                records = BluetoothUtils.hexToBytes(hex.substring(hex.indexOf("55AA"), hex.length()));
            }
            if (records.length < 3) {
                return advertiserResult;
            }
            BleLog.warn("BluetoothTAG", "获取到返回的厂商数据 = " + BluetoothUtils.bytesToHex(records));
            String hxStr;
            String r = CodeUtils.readOperationType(records);
            // Rounds down to whole 16-byte blocks after the first 3 bytes: 37 bytes give (37 - 3)
            // / 16 = 2, so 32 bytes are decrypted.
            int index = (records.length - 3) / 16;
            hxStr = HexCodec.decrypt(records, index * 16);
            hxStr = hxStr.toUpperCase();
            List<String> values = new ArrayList<>();
            values = CodeUtils.splitAdvertiserValues(values, r + hxStr);
            if (values == null || values.isEmpty()) {
                return advertiserResult;
            }
            // Stays -6 when the second field is missing or cannot be converted, because that
            // exception is caught.
            int callBackValue = -6;
            String openPID = "";
            String advertiserID = "";
            try {
                callBackValue = CodeUtils.toResultCode(values.get(1));
            } catch (Exception e) {
                BleLog.warn("BluetoothTAG", "parseAdvertiserCallBackValue()中，转换resultCode出错了");
            }
            openPID = values.get(0);
            // The advertiser id is the fifth field and is used only if it is exactly 4 characters;
            // otherwise it is empty and the reply cannot match.
            if (values.size() >= 5 && values.get(4).length() == 4) {
                advertiserID = values.get(4);
            } else {
                advertiserID = "";
            }
            BleLog.info("BluetoothTAG", "广播开门返回数据 ： resultCode = " + callBackValue + " , openPid = " + openPID + " , advertiserId = " + advertiserID + " , mAdvertiserId = " + mAdvertiserId);
            // The reply is accepted only when its advertiser id and pid both equal this lock's
            // values, ignoring case. Otherwise the method returns null, as it does for records
            // without "55AA".
            if (openPID != null && mAdvertiserId != null && !advertiserID.equals("") && advertiserID.toUpperCase().equals(mAdvertiserId.toUpperCase())
                    && openPID.toUpperCase().equals(mPid.toUpperCase())) {
                advertiserResult = new AdvertiserResult(callBackValue, mPid);
            }
        }
        return advertiserResult;
    }

    @Override
    public Message buildStartMessage(String address, String appID, Handler handler, int lockNo) {
        // "55AA" yields a message with what = 21 and arg1 set to the lock number. Any other appID
        // yields an empty message whose what is 0.
        switch (appID) {
            case "55AA":
                Message message = handler.obtainMessage(21);
                message.arg1 = lockNo;
                return message;
            default:
                break;
        }
        return handler.obtainMessage();
    }

    @Override
    public int getTimeoutSeconds() {
        return 5;
    }
}
