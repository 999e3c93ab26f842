/*
 * Hilt entry point in the activity component. Its one method lets that component fill
 * WXPayEntryActivity's @Inject fields, such as wxApi, when the activity is injected.
 */
package com.ixvera.globalchat.wxapi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = WXPayEntryActivity.class)
@GeneratedEntryPoint
public interface WXPayEntryActivity_GeneratedInjector {
  // Called once from Hilt_WXPayEntryActivity.inject to fill WXPayEntryActivity's injected fields.
  void injectWXPayEntryActivity(WXPayEntryActivity wxPayEntryActivity);
}
