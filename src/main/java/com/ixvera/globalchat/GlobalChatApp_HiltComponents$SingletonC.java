package com.ixvera.globalchat;

import app.alipay.AlipayAuthHelper;
import com.ixvera.globalchat.di.AlipayLoginModule;
import com.ixvera.globalchat.di.AlipayNetworkModule;
import com.ixvera.globalchat.di.AliyunOneClickLoginModule;
import com.ixvera.globalchat.di.AppModule;
import com.ixvera.globalchat.di.DatabaseModule;
import com.ixvera.globalchat.di.DispatcherModule;
import com.ixvera.globalchat.di.DomesticAuthNetworkModule;
import com.ixvera.globalchat.di.DomesticRepositoryModule;
import com.ixvera.globalchat.di.IMModule;
import com.ixvera.globalchat.di.NetworkModule;
import com.ixvera.globalchat.di.WeChatLoginModule;
import com.ixvera.globalchat.di.WxpayModule;
import com.ixvera.globalchat.feature.auth.viewmodel.GoogleLoginModule;
import com.ixvera.globalchat.feature.mine.ui.WeChatShareHelperEntryPoint;
import com.ixvera.globalchat.feature.square.ui.WeldeLiaShareEntryPoint;
import com.ixvera.globalchat.feature.wallet.payment.PaymentModule;
import com.ixvera.globalchat.navigation.PreferencesEntryPoint;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The application-wide component. DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl
 * implements it; the application's component manager holds the one instance.
 */
@Component(
    modules = {
      AlipayLoginModule.class,
      AlipayNetworkModule.class,
      AliyunOneClickLoginModule.class,
      AppModule.class,
      ApplicationContextModule.class,
      DatabaseModule.class,
      DispatcherModule.class,
      DomesticAuthNetworkModule.class,
      DomesticRepositoryModule.class,
      GlobalChatApp_HiltComponents$ActivityRetainedCBuilderModule.class,
      GlobalChatApp_HiltComponents$ServiceCBuilderModule.class,
      GoogleLoginModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      IMModule.class,
      NetworkModule.class,
      PaymentModule.class,
      WeChatLoginModule.class,
      WxpayModule.class
    }
)
@Singleton
public abstract class GlobalChatApp_HiltComponents$SingletonC implements GlobalChatApp_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent,
    WeChatShareHelperEntryPoint,
    WeldeLiaShareEntryPoint,
    PreferencesEntryPoint,
    AlipayAuthHelper.AlipayAuthEntryPoint {
}
