package com.ixvera.globalchat;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * The parent component includes this module to be able to create the activity component.
 */
@dagger.Module(
    subcomponents = GlobalChatApp_HiltComponents$ActivityC.class
)
@DisableInstallInCheck
interface GlobalChatApp_HiltComponents$ActivityCBuilderModule {
  /**
   * Lets callers request the general builder type.
   */
  @Binds
  ActivityComponentBuilder bind(GlobalChatApp_HiltComponents$ActivityC.Builder builder);
}
