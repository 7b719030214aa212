package callback

/** What the about sheet (ui.dialog.AboutUsDialog) is given by the screen that opens it; the sheet calls nothing on it yet. */
interface AboutUsCallback
