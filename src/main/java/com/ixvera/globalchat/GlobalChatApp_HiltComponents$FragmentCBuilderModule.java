package com.ixvera.globalchat;

import dagger.Binds;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * The parent component includes this module to be able to create the fragment component.
 */
@dagger.Module(
    subcomponents = GlobalChatApp_HiltComponents$FragmentC.class
)
@DisableInstallInCheck
interface GlobalChatApp_HiltComponents$FragmentCBuilderModule {
  /**
   * Lets callers request the general builder type.
   */
  @Binds
  FragmentComponentBuilder bind(GlobalChatApp_HiltComponents$FragmentC.Builder builder);
}
