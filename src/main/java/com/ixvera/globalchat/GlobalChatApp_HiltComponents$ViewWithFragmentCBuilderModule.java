/*
 * Installs the fragment-view subcomponent in the including component and exposes its Builder as
 * Hilt's ViewWithFragmentComponentBuilder, which Hilt's view injection requests.
 */
package com.ixvera.globalchat;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = GlobalChatApp_HiltComponents$ViewWithFragmentC.class
)
@DisableInstallInCheck
interface GlobalChatApp_HiltComponents$ViewWithFragmentCBuilderModule {
  @Binds
  ViewWithFragmentComponentBuilder bind(
      GlobalChatApp_HiltComponents$ViewWithFragmentC.Builder builder);
}
