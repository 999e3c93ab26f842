/*
 * Names the application's Hilt component tree and is never created.
 */
package com.ixvera.globalchat;

/**
 * Holder named after the application's component tree. The components and their builder modules
 * are the top-level GlobalChatApp_HiltComponents$* classes beside this one; this class has no
 * members of its own.
 */
public final class GlobalChatApp_HiltComponents {
  /**
   * Private, so no instance can exist.
   */
  private GlobalChatApp_HiltComponents() {
  }
}
