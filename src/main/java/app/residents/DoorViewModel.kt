package app.residents

import api.InhabitantRepository

/**
 * 居住人列表, 有效 tab (state 1), shown by InhabitantEffectiveStateFragment.
 */
class DoorViewModel(repository: InhabitantRepository) : InhabitantViewModel(repository)
