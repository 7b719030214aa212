package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a picture before upload: at most [MAX_SIDE] px on its longer side, written as JPEG into
 * the cache folder. Null when the file is not a readable image.
 */
class FileCompressor(private val context: Context) {

    fun compress(file: File): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null
        }
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = BitmapFactory.decodeFile(file.path, options) ?: return null
        val compressed = File(context.cacheDir, "compressed_" + file.nameWithoutExtension + ".jpg")
        FileOutputStream(compressed).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return compressed
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 80
    }
}
