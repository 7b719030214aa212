package ui.dialog

import androidx.lifecycle.MutableLiveData

/**
 * A form that asks for an identity through [RoomIdentityDialog]: the dialog writes the choice,
 * 1 owner, 2 family, 3 tenant, into the form's LiveData.
 */
interface IdentityProvider {
    fun getIdentityState(): MutableLiveData<in Int>
}

/** The LiveData the dialog writes the chosen identity into. */
val IdentityProvider.identity: MutableLiveData<in Int>
    get() = getIdentityState()
