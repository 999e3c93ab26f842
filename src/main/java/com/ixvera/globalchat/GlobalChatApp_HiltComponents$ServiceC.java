/*
 * Declares the service-scoped Hilt subcomponent, one instance per service, with no modules of its
 * own.
 */
package com.ixvera.globalchat;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class GlobalChatApp_HiltComponents$ServiceC implements ServiceComponent,
    GeneratedComponent {
  /**
   * Built with the service it belongs to, directly under the singleton component.
   */
  @Subcomponent.Builder
  public interface Builder extends ServiceComponentBuilder {
  }
}
