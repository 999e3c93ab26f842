package com.ixvera.globalchat.feature.auth.viewmodel;

import functions.Invokable;

public final class OneClickLoginInitCallback implements Invokable {
  @Override
  public final Object invoke(Object obj) {
    return LoginViewModel$initAndShowOneClickLogin$1.handleMessage((String) obj);
  }
}
