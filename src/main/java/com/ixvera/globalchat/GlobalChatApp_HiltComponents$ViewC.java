/*
 * Declares the view-scoped Hilt subcomponent, one instance per view, with no modules of its own.
 */
package com.ixvera.globalchat;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class GlobalChatApp_HiltComponents$ViewC implements ViewComponent,
    GeneratedComponent {
  /**
   * Built with the view it belongs to, under an activity component.
   */
  @Subcomponent.Builder
  public interface Builder extends ViewComponentBuilder {
  }
}
