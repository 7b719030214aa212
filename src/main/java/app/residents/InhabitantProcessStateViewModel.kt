package app.residents

import api.InhabitantRepository

/**
 * 居住人列表, 审核中 tab (state 0), shown by InhabitantProcessStateFragment.
 */
class InhabitantProcessStateViewModel(repository: InhabitantRepository) : InhabitantViewModel(repository)
