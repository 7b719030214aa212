package app.util

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls the observable if there's an explicit call to setValue(),
 * postValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {

        private const val TAG = "SingleLiveEvent"

    }

    /**
     * Set on every new value and cleared by the first observer that delivers it. Re-subscribing,
     * as after rotation, does not deliver the old value again.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Wrap the observer so that it only fires for pending updates
        super.observe(owner, Observer {
            // Only one wrapped observer can win the compare-and-set; the others skip that value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun onActive() {
        super.onActive()
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        // pending is set at once on the calling thread, while delivery happens later on the main
        // thread.
        pending.set(true)
        super.postValue(value)
    }

    /**
     * Sets the value to null.
     */
    @MainThread
    fun call() {
        // Observers receive null here, so they must handle a null value.
        value = null
    }
}
