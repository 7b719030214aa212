package app.util

import android.text.InputFilter
import android.widget.EditText

/** Input filters for text fields: a length limit and, when mustInput, special characters dropped as typed. */
object InputFieldHelper {
    private const val SPECIAL_CHARS =
        "[`~\\-@#_\$%^&*+=\uff5e|{}\u00b7\u2022\\[\\]<>/~@#\uffe5\u20a4\u00a3\u20ac%\u2026\u2026&*\u2014 +|{}\u3010\u3011]"

    fun setup(editText: EditText, mustInput: Boolean = false, maxLength: Int = 100, regex: String = SPECIAL_CHARS) {
        val pattern = Regex(regex)
        val special = InputFilter { source, _, _, _, _, _ ->
            if (pattern.containsMatchIn(source)) source.toString().replace(pattern, "") else null
        }
        editText.filters = if (mustInput) arrayOf(special, InputFilter.LengthFilter(maxLength))
        else arrayOf(InputFilter.LengthFilter(maxLength))
    }
}
