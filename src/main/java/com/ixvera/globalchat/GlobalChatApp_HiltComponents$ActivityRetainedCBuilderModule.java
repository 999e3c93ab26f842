package com.ixvera.globalchat;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * The parent component includes this module to be able to create the activity-retained component.
 */
@dagger.Module(
    subcomponents = GlobalChatApp_HiltComponents$ActivityRetainedC.class
)
@DisableInstallInCheck
interface GlobalChatApp_HiltComponents$ActivityRetainedCBuilderModule {
  /**
   * Lets callers request the general builder type.
   */
  @Binds
  ActivityRetainedComponentBuilder bind(GlobalChatApp_HiltComponents$ActivityRetainedC.Builder builder);
}
