package app.download

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/** Receives the download's progress in percent (0 to 100), on the main thread. */
fun interface ProgressListener {
    fun onProgress(progress: Number)
}

/** Hands the APK download's progress (FileSaver.saveResponseBody) to the listeners, such as the progress dialog. */
object ProgressDispatcher {
    private val listeners = CopyOnWriteArrayList<ProgressListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addListener(listener: ProgressListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ProgressListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun dispatch(progress: Int) {
        mainHandler.post { listeners.forEach { it.onProgress(progress) } }
    }
}
