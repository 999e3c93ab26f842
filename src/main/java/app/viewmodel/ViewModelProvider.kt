/*
 * Looks up a ViewModel in a ViewModelStore by string key. On a miss or a type mismatch, it creates
 * one through the factory, adds the key to a copy of the extras, and stores the result under that
 * key.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Companion.VIEW_MODEL_KEY
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelProvider(
    val store: ViewModelStore,
    val factory: Factory,
    val extras: CreationExtras
) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T : ViewModel> get(key: String, modelClass: KClass<T>): T {
        return with(store) {
            val viewModelKey = key
            var viewModel = get(viewModelKey)

            if (modelClass.isInstance(viewModel)) {
                (factory as? OnRequeryFactory)?.onRequery(viewModel!!)
                return viewModel as T
            }

            // Copies the provider's extras so that adding VIEW_MODEL_KEY, set to key, leaves the
            // originals unchanged for later calls.
            val extras = MutableCreationExtras(extras)
            extras[VIEW_MODEL_KEY] = key

            // Fall back to the older create overloads when the factory lacks the newer one
            viewModel = try {
                factory.create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, extras)
                } catch (e1: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }

            // Stores the new model under key, replacing any model previously held there.
            put(viewModelKey, viewModel)

            viewModel as T
        }
    }
}
