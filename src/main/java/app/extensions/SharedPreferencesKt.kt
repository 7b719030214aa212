/*
 * Runs block on a new editor, then commits synchronously when commit is true, otherwise applies
 * asynchronously.
 */
package app.extensions

import android.annotation.SuppressLint
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
inline fun SharedPreferences.edit(commit: Boolean = false, block: SharedPreferences.Editor.() -> Unit) {
    edit().apply {
        block()
        if (commit) commit() else apply()
    }
}
