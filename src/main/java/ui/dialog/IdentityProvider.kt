package ui.dialog

import androidx.lifecycle.MutableLiveData

/**
 * Holds the identity picked in RoomIdentityDialog (1 owner, 2 family, 3 tenant): the dialog writes
 * it into identity, which is the LiveData the form observes.
 */
interface IdentityProvider {
    fun observeIdentityType(): MutableLiveData<Int?>

    val identity: MutableLiveData<Int?>
        get() = observeIdentityType()
}
