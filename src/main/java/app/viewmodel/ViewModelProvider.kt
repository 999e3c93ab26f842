package app.viewmodel

import a1.c_2
import a1.f_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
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
            var viewModel = map[viewModelKey]

            // A stored instance of the requested class is reused. onRequery runs only for
            // factories implementing it.
            if (modelClass.isInstance(viewModel)) {
                (factory as? OnRequeryFactory)?.onRequery(viewModel!!)
                return viewModel as T
            }

            // A copy, so adding the key leaves the provider's extras unchanged.
            val extras = MutableCreationExtras(extras)
            extras[f_2.a] = key

            // Fall back to the older create overloads when the factory lacks the newer one
            viewModel = try {
                factory.create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(c_2.h(modelClass), extras)
                } catch (e1: AbstractMethodError) {
                    factory.create(c_2.h(modelClass))
                }
            }

            // Any previous model under this key, for example one of another class, is replaced and
            // cleared.
            val previous = map.put(viewModelKey, viewModel)
            previous?.clear()

            viewModel as T
        }
    }
}
