/*
 * Wraps the outcome of an operation as a status code plus optional data, message and throwable;
 * the companion factories build each state filling only the fields that state uses, leaving the
 * rest null.
 */
package app.api

/**
 * status holds one of the STATUS_ constants; data class equality compares all four fields, so two
 * errors with different throwables are not equal.
 */
data class Resource<out T>(
    val status: Int,
    val data: T?,
    val message: String?,
    val throwable: Throwable?
) {
    /**
     * These accessors return exactly the constructor properties, giving callers alternative names
     * for the same values.
     */
    val statusCode: Int
        get() = status
    val dataOrNull: T?
        get() = data
    val messageOrNull: String?
        get() = message
    val throwableOrNull: Throwable?
        get() = throwable


    companion object {

        /**
         * Plain Int codes, so the constructor accepts any other value too and nothing checks a
         * when over them for completeness.
         */
        const val STATUS_SUCCESS = 0
        const val STATUS_ERROR = 1
        const val STATUS_LOADING = 2
        const val STATUS_WARNING = 3
        const val STATUS_CANCELLED = 4

        fun <T> loading(): Resource<T> {
            return Resource(
                STATUS_LOADING,
                null,
                null,
                null
            )
        }

        fun <T> warning(message: String? = null, data: T? = null): Resource<T> {
            return Resource(
                STATUS_WARNING,
                data,
                message,
                null
            )
        }

        fun <T> success(data: T? = null, message: String? = null): Resource<T> {
            return Resource(
                STATUS_SUCCESS,
                data,
                message,
                null
            )
        }


        /**
         * Two error overloads: one keeps the throwable with a null message, the other keeps the
         * message with a null throwable; neither carries data.
         */
        fun <T> error(
            throwable: Throwable?
        ): Resource<T> {
            return Resource(
                STATUS_ERROR,
                null,
                null,
                throwable
            )
        }

        fun <T> error(message: String?): Resource<T> {
            return Resource(
                STATUS_ERROR,
                null,
                message,
                null
            )
        }

        /**
         * Unlike error, cancelled and warning can still hand back partial data alongside the
         * message.
         */
        fun <T> cancelled(message: String?, data: T? = null): Resource<T> {
            return Resource(
                STATUS_CANCELLED,
                data,
                message,
                null
            )
        }

    }
}
