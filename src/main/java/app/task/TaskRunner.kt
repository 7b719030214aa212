/*
 * Declares how work is registered against kotlinx.coroutines select clauses: each method pairs a
 * clause of arity zero, one or two with a suspending completion that produces a value of the
 * contravariant type T.
 */
package app.task

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.SelectClause2

interface TaskRunner<in T> {

    // Same as runMappedWith, passing null as the parameter
    fun <P, Q> runMapped(f: SelectClause2<P?, Q>, completion: suspend (Q) -> T) =
        runMappedWith(f, null, completion)

    fun <P, Q> runMappedWith(f: SelectClause2<P, Q>, param: P, completion: suspend (Q) -> T)

    fun runOn(clause: SelectClause0, completion: suspend () -> T)

    fun <Q> runWith(clause: SelectClause1<Q>, completion: suspend (Q) -> T)

    /**
     * Carries ExperimentalCoroutinesApi, so callers must opt in to that annotation to use this
     * method.
     */
    @ExperimentalCoroutinesApi fun runDelayed(time: Long, completion: suspend () -> T)
}
