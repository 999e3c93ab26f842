/*
 * Declares the one injection method that the singleton component implements for the application
 * class. Installing it in SingletonComponent is what lets that component fill GlobalChatApp's
 * injected fields.
 */
package com.ixvera.globalchat;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = GlobalChatApp.class)
@GeneratedEntryPoint
public interface GlobalChatApp_GeneratedInjector {
  // Called once from Hilt_GlobalChatApp.hiltInternalInject to fill GlobalChatApp's injected fields.
  void injectGlobalChatApp(GlobalChatApp globalChatApp);
}
