package listener

/** RepairAddViewModel's name for the room list and pick that SelectRoomDialog uses. */
typealias RoomSelectionListener = app.advertising.RoomSelectListener
