package app.room.list

import app.api.Resource

/** The rows a list resource holds, or null while it holds none. */
internal fun <T> Resource<T>.getOrNull(): T? = dataOrNull
