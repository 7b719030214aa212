package app.room.select

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.Resource
import app.items.AreaItemViewModel

/*
 * The names under which the picker's pages call members declared under other ones.
 */

/** Resource's readers, called as functions by the gate and room pages. */
internal fun <T> Resource<T>.getDataOrNull(): T? = dataOrNull

internal fun <T> Resource<T>.getThrowableOrNull(): Throwable? = throwableOrNull

internal fun <T> Resource<T>.getMessageOrNull(): String? = messageOrNull

/** Fragment.setArguments, as the gate and room pages' newInstance call it. */
internal fun Fragment.m(args: Bundle) {
    arguments = args
}

/** The area page reads the picked area as a property. */
internal val AreaItemViewModel.areaLiveData
    get() = getAreaLiveData()
