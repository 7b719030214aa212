/*
 * Formats the current moment as yyyy-MM-dd HH:mm:ss in the default locale, through one shared
 * SimpleDateFormat.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter {

    companion object {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault())
        fun formatNow(): String {
            return dateFormat.format(Date(System.currentTimeMillis()))
        }

    }

}
