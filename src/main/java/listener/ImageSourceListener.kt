package listener

/** RepairAddViewModel's name for the photo-source callback that PhotoDialog calls. */
typealias ImageSourceListener = photo.PhotoSelector
