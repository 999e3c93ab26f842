package com.ixvera.globalchat;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * The parent component includes this module to be able to create the service component.
 */
@dagger.Module(
    subcomponents = GlobalChatApp_HiltComponents$ServiceC.class
)
@DisableInstallInCheck
interface GlobalChatApp_HiltComponents$ServiceCBuilderModule {
  /**
   * Lets callers request the general builder type.
   */
  @Binds
  ServiceComponentBuilder bind(GlobalChatApp_HiltComponents$ServiceC.Builder builder);
}
