package app.residents

/** The name InhabitantListAdapter gives the list view model of the four tabs. */
typealias InhabitantViewModel2 = InhabitantViewModel
