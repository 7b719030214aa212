package app.launch

import app.api.RetrofitHolder
import app.util.AppLog
import norrira.com.cn.deling.data.db.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/*
 * Coroutine launchers for async work.
 *
 * - [launchWithErrorHandler]: background work with [Dispatchers.IO], errors go to onError.
 * - [launchRequest]: main-thread flow with IO request + main-thread success callback.
 *
 * Both use a CoroutineExceptionHandler, so uncaught exceptions are logged and
 * passed to onError instead of crashing the process.
 */

/**
 * Launch work on [Dispatchers.IO] with a [CoroutineExceptionHandler] that logs
 * and calls [onError] for any uncaught exception.
 */
fun ViewModel.launchWithErrorHandler(
    onError: (Throwable) -> Unit = {},
    action: suspend () -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, th ->
        AppLog.error(AppDatabase.TAG, "Exception Message = $th")
        onError(th)
    }
    return viewModelScope.launch(handler + Dispatchers.IO) {
        action()
    }
}

/**
 * Request flow: start callback -> IO request -> main success callback -> main finally callback.
 */
fun <T : Any> ViewModel.launchRequest(
    request: suspend () -> T?,
    onStart: suspend () -> Unit = {},
    onSuccess: suspend (T) -> Unit,
    onError: (Throwable) -> Unit = {},
    onFinally: suspend () -> Unit = {}
): Job {
    // Cancellation never reaches this handler, so onError is not called when the job is cancelled.
    val handler = CoroutineExceptionHandler { _, th ->
        AppLog.error(RetrofitHolder.tag, "Exception Message = $th")
        onError(th)
    }

    return viewModelScope.launch(Dispatchers.Main + handler) {
        onStart()
        // Runs request on IO, then resumes on Main, so onSuccess receives the result on the main
        // thread.
        // A null reply (an empty body) goes to onError, so onSuccess always gets a value.
        val result = withContext(Dispatchers.IO) {
            request()
        } ?: throw IllegalStateException("empty response")
        // Only onSuccess is guarded, so if onStart or request throws, onFinally is skipped and the
        // error goes straight to the handler.
        try {
            onSuccess(result)
        } finally {
            // NonCancellable lets onFinally suspend even after the scope is cancelled; otherwise
            // its first suspension would throw CancellationException.
            withContext(NonCancellable) {
                onFinally()
            }
        }
    }
}

/** The same launchers called in the static form, with the ViewModel as first argument. */
object CoroutineLauncher {
    fun <T : Any> launchRequest(
        viewModel: ViewModel,
        request: suspend () -> T?,
        onStart: suspend () -> Unit = {},
        onSuccess: suspend (T) -> Unit,
        onError: (Throwable) -> Unit = {}
    ): Job = viewModel.launchRequest(request, onStart, onSuccess, onError)

    fun launchWithDefaultHandler(viewModel: ViewModel, action: suspend () -> Unit): Job =
        viewModel.launchWithErrorHandler(action = action)
}
