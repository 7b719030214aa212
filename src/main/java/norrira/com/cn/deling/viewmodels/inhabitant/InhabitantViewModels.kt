/**
 * The names the resident screens give the view models of app.residents, which the factories of
 * app.ViewModelModule build.
 */
package norrira.com.cn.deling.viewmodels.inhabitant

/** The management activity's tabs and refresh signals. */
typealias InhabitantManagementViewModel = app.residents.TabStateViewModel

/** State 0 (process), built by DoorLogViewModelFactory. */
typealias InhabitantProcessStateViewModel = app.residents.DoorLogViewModel

/** State 1 (effective), built by DoorViewModelFactory. */
typealias InhabitantEffectiveStateViewModel = app.residents.DoorViewModel

/** State 3 (invalid), built by DoorInfoViewModelFactory. */
typealias InhabitantInvalidStateViewModel = app.residents.DoorInfoViewModel

/** State 2 (refused), built by DoorStatusViewModelFactory. */
typealias InhabitantRefuseStateViewModel = app.residents.DoorStatusViewModel

/** The owner's rooms for the add form, built by RepairViewModelFactory. */
typealias InhabitantRoomViewModel = app.residents.RoomViewModel
