/*
 * Declares the fragment-scoped Hilt subcomponent. It gives one instance per fragment, supplies
 * that fragment's default ViewModel factory and, through its module, the builder for view
 * components tied to the fragment.
 */
package com.ixvera.globalchat;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The one module lets bindings here ask for the view-with-fragment component builder.
 */
@Subcomponent(
    modules = GlobalChatApp_HiltComponents$ViewWithFragmentCBuilderModule.class
)
@FragmentScoped
public abstract class GlobalChatApp_HiltComponents$FragmentC implements FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {
  /**
   * Built with the fragment it belongs to.
   */
  @Subcomponent.Builder
  public interface Builder extends FragmentComponentBuilder {
  }
}
