package sensor

import android.app.Activity
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.Sensor
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel
import kotlin.math.abs

/**
 * Shaking the phone opens the door as the big button does. A shake is an acceleration above
 * THRESHOLD on any axis; shakes within INTERVAL_MILLIS of the last one are ignored.
 */
class ShakeSensorListener(private val activity: Activity, private val viewModel: OpenDoorViewModel) :
    SensorEventListener {

    private var lastShakeTime = 0L

    override fun onSensorChanged(event: SensorEvent) {
        if (event.values.none { abs(it) > THRESHOLD }) return
        val now = System.currentTimeMillis()
        if (now - lastShakeTime < INTERVAL_MILLIS) return
        lastShakeTime = now
        (activity as? BaseLoadingActivity)?.let { viewModel.openDoorByClick(it) }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    companion object {
        /** m/s², about 1.7 g. */
        private const val THRESHOLD = 17f
        private const val INTERVAL_MILLIS = 2000L
    }
}
