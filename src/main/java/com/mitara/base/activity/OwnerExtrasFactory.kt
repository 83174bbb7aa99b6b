package com.mitara.base.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Gives [factory] what androidx.activity 1.5 hands every view-model factory and the activity 1.3.1 of this
 * build doesn't: the CreationExtras naming [activity] as the owner of the view model's SavedStateHandle.
 * Hilt's factory builds each @HiltViewModel's handle from them, so an @AndroidEntryPoint screen wraps
 * Hilt's factory (its getDefaultViewModelProviderFactory) in this one, and enables the activity's saved-state
 * handles when it is made (enableSavedStateHandles(), which activity 1.5 calls in its constructor).
 */
class OwnerExtrasFactory(
    private val activity: ComponentActivity,
    private val factory: ViewModelProvider.Factory
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val ownerExtras = MutableCreationExtras(extras)
        ownerExtras[SAVED_STATE_REGISTRY_OWNER_KEY] = activity
        ownerExtras[VIEW_MODEL_STORE_OWNER_KEY] = activity
        activity.intent?.extras?.let { ownerExtras[DEFAULT_ARGS_KEY] = it }
        return factory.create(modelClass, ownerExtras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)
}
