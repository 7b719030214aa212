package viewmodels

/** RepairRecordActivity's name for the repair records' view model (pay.PayViewModel). */
typealias RepairRecordViewModel = pay.PayViewModel
