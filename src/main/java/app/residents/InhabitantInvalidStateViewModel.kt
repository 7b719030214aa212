package app.residents

import api.InhabitantRepository

/**
 * 居住人列表, 无效 tab (state 3), shown by InhabitantInvalidStateFragment.
 */
class InhabitantInvalidStateViewModel(repository: InhabitantRepository) : InhabitantViewModel(repository)
