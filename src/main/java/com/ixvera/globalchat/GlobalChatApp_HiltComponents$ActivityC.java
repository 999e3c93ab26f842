package com.ixvera.globalchat;

import com.ixvera.globalchat.wxapi.WXEntryActivity_GeneratedInjector;
import com.ixvera.globalchat.wxapi.WXPayEntryActivity_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One component per activity instance. It injects the three entry-point activities and hands out
 * the view model factory parts, fragment builders and view builders for that activity.
 */
@Subcomponent(
    modules = {
      GlobalChatApp_HiltComponents$FragmentCBuilderModule.class,
      GlobalChatApp_HiltComponents$ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
@ActivityScoped
public abstract class GlobalChatApp_HiltComponents$ActivityC implements MainActivity_GeneratedInjector,
    WXEntryActivity_GeneratedInjector,
    WXPayEntryActivity_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
  /**
   * Built with the activity it belongs to.
   */
  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {
  }
}
