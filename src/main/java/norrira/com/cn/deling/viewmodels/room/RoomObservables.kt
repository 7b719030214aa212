package norrira.com.cn.deling.viewmodels.room

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

/*
 * The observables of the room view models, under the member names their recovered sources call:
 * b(v) sets a LiveData, b() reads (and in a subclass computes) an observable field, a(v) sets one.
 */

/** A MutableLiveData set on the main thread through b(value). */
open class RoomLiveData<T> : MutableLiveData<T>() {
    fun b(value: T) {
        setValue(value)
    }
}

/**
 * An ObservableField that changes with its dependencies. A subclass that overrides b() computes the
 * value from them; otherwise b() returns what a(value) stored. Data binding reads it through get().
 */
open class RoomField<T>(vararg dependencies: Observable) : ObservableField<T>(*dependencies) {
    open fun b(): T? = super.get()

    override fun get(): T? = b()

    fun a(value: T?) {
        set(value)
    }

    /** What a(value) stored, or the computed value. */
    var value: T?
        get() = get()
        set(value) = set(value)
}

/** The int form of [RoomField]: a subclass computes the value in b(). */
open class RoomInt(vararg dependencies: Observable) : ObservableInt(*dependencies) {
    open fun b(): Int = super.get()

    override fun get(): Int = b()
}
