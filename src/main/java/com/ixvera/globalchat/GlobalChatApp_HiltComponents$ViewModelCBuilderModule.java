/*
 * Makes the ViewModel subcomponent's Builder injectable in the including component and binds it to
 * Hilt's ViewModelComponentBuilder type.
 */
package com.ixvera.globalchat;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = GlobalChatApp_HiltComponents$ViewModelC.class
)
@DisableInstallInCheck
interface GlobalChatApp_HiltComponents$ViewModelCBuilderModule {
  @Binds
  ViewModelComponentBuilder bind(GlobalChatApp_HiltComponents$ViewModelC.Builder builder);
}
