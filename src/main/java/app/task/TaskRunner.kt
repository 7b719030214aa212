package app.task

import j9.a2_2
import app.task.c_2
import app.task.d_2
import app.task.e_2

/**
 * T is marked in, so a TaskRunner<Any> can be used where a TaskRunner<String> is expected.
 */
interface TaskRunner<in T> {

    // Same as runMappedWith, passing null as the parameter
    fun <P, Q> runMapped(f: e_2<P?, Q>, completion: suspend (Q) -> T) =
        runMappedWith(f, null, completion)

    fun <P, Q> runMappedWith(f: e_2<P, Q>, param: P, completion: suspend (Q) -> T)

    fun runOn(clause: c_2, completion: suspend () -> T)

    fun <Q> runWith(clause: d_2<Q>, completion: suspend (Q) -> T)

    @a2_2 fun runDelayed(time: Long, completion: suspend () -> T)
}
