package com.ixvera.globalchat;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * The parent component includes this module to be able to create the view component.
 */
@dagger.Module(
    subcomponents = GlobalChatApp_HiltComponents$ViewC.class
)
@DisableInstallInCheck
interface GlobalChatApp_HiltComponents$ViewCBuilderModule {
  /**
   * Lets callers request the general builder type.
   */
  @Binds
  ViewComponentBuilder bind(GlobalChatApp_HiltComponents$ViewC.Builder builder);
}
