/*
 * Turns a file or content URI into a local File. For content URIs it reads the DATA path and
 * display name through the resolver. It keeps that path only when the file exists and is non-empty
 * and the device is below Android 10. Otherwise it copies the stream out through
 * FileSaver.saveStreamToCache under the display name.
 */
package app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import java.io.File
import java.io.InputStream

object FileUtils {
    /**
     * 通过查询uri获取文件，取不到可用文件时复制文件数据流
     */
    fun getFileFromUri(uri: Uri, context: Context): File? {
        // 依次是文件路径，文件名
        val cols = arrayOf(
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME
        )
        val cur = context.contentResolver.query(uri, cols, null, null, null)
        var outFile: File? = null
        if (cur != null) {
            cur.moveToFirst()
            var path: String? = null
            val displayName: String
            var real = false
            try {
                //通过MediaStore.Images.Media.DATA直接获取file的地址
                val columnIndex: Int = cur.getColumnIndex(cols[0])
                path = cur.getString(columnIndex)
            } catch (e: Exception) {
                // 取不到时path保持为空
            }
            // An empty cursor or a missing name falls back to the uri's last segment.
            displayName = runCatching { cur.getString(cur.getColumnIndex(cols[1])) }.getOrNull() ?: uri.lastPathSegment.orEmpty()
            cur.close()
            if (!TextUtils.isEmpty(path)) {
                outFile = File(path)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //Android 10.0及以上总是复制文件数据流
                real = true
            }
            // Example: on Android 10 a readable DATA path still leads to the copy, and the result
            // is the copy, or the DATA file if the copy fails.
            if (outFile == null || !outFile.exists() || outFile.length() <= 0 || TextUtils.isEmpty(
                    path
                ) || real
            ) {
                //读取文件数据流复制出文件
                val cachedPath =
                    getRealPathFromUri(context, uri, displayName)
                if (!TextUtils.isEmpty(cachedPath)) {
                    outFile = File(cachedPath)
                }
            }
        }
        return outFile
    }

    fun getFileByScheme(uri: Uri, context: Context): File? {
        when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> {
                return File(uri.path)
            }
            ContentResolver.SCHEME_CONTENT -> {
                return getFileFromUri(uri, context)
            }
            else -> return null
        }
    }

    fun getRealPathFromUri(context: Context, uri: Uri, displayName: String): String? {
        var uriPath = ""
        var inputStream: InputStream? = null
        if (uri.authority != null) {
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                // File(displayName).name keeps only the last segment; for example, a/b.png becomes
                // b.png.
                val file = FileSaver.saveStreamToCache(context, inputStream, File(displayName).name)
                if (file != null) {
                    uriPath = file.path
                }
            } catch (e: Exception) {
                AppLog.error("FileUtils", e.toString())
            } finally {
                try {
                    inputStream?.close()
                } catch (ignored: Exception) {
                }
            }
        }
        // Failure yields an empty string rather than null, so getFileFromUri keeps its earlier
        // outFile.
        return uriPath
    }

}
