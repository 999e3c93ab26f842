/*
 * Hilt entry point in the activity component. Its one method lets that component fill
 * WXEntryActivity's @Inject fields when the activity is injected.
 */
package com.ixvera.globalchat.wxapi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = WXEntryActivity.class)
@GeneratedEntryPoint
public interface WXEntryActivity_GeneratedInjector {
  // Called once from Hilt_WXEntryActivity.inject to fill WXEntryActivity's injected fields.
  void injectWXEntryActivity(WXEntryActivity wxEntryActivity);
}
