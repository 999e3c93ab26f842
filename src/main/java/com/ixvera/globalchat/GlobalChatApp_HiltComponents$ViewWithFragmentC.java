/*
 * Declares the subcomponent Hilt uses for views created with a fragment; @ViewScoped bindings get
 * one instance per built component.
 */
package com.ixvera.globalchat;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class GlobalChatApp_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent,
    GeneratedComponent {
  /**
   * The builder's input methods and build() come from Hilt's ViewWithFragmentComponentBuilder.
   */
  @Subcomponent.Builder
  public interface Builder extends ViewWithFragmentComponentBuilder {
  }
}
