/*
 * Kotlin-callable callback that receives the error text from one-click login and logs it as a
 * warning under the LoginViewModel tag.
 */
package com.ixvera.globalchat.feature.auth.viewmodel;

import com.ixvera.globalchat.core.logger.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneClickLoginInitCallback implements Function1<String, Unit> {
  @Override
  public final Unit invoke(String error) {
    // Cancel and failure are only logged; UI state is not changed on that path.
    Logger.INSTANCE.w("LoginViewModel", "One-click login cancelled or failed: " + error);
    // Returns Unit because Function1 must yield a value, even when the callback only has a side
    // effect.
    return Unit.INSTANCE;
  }
}
