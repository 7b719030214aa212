package app.residents

import api.InhabitantRepository

/**
 * 居住人列表, 拒绝 tab (state 2), shown by InhabitantRefuseStateFragment.
 */
class InhabitantRefuseStateViewModel(repository: InhabitantRepository) : InhabitantViewModel(repository)
