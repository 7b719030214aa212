package listener

/** Told the letter under the finger on the letter bar (LetterSideBar); isTouching is false when the finger lifts. */
interface LetterTouchListener {
    fun onLetterTouch(letter: String, isTouching: Boolean = true)
}
