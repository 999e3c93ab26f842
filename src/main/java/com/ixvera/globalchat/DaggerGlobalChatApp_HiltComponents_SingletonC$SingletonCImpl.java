/*
 * Builds and holds the application-wide object graph. Each field wraps a SwitchingProvider, a
 * factory that picks what to build by an integer id, and most are wrapped again in DoubleCheck, so
 * the object is created on the first get() and the same instance is returned after that. The
 * constructor stores the ApplicationContextModule and then runs initialize, initialize2 and
 * initialize3. These only create provider objects, so nothing is built until something calls
 * get(). SwitchingProvider.get() reads its dependencies back through this component's fields. The
 * network chain therefore runs OkHttpClient (with the two interceptors), then Retrofit, then each
 * API, then the repositories that wrap them. Static accessors hand the fields to the other
 * component classes, and the overridden methods serve the application's entry points.
 */
package com.ixvera.globalchat;

import com.google.common.collect.ImmutableSet;
import com.ixvera.globalchat.core.audio.AudioDurationManager;
import com.ixvera.globalchat.core.auth.AuthStateManager;
import com.ixvera.globalchat.core.im.IMManager;
import com.ixvera.globalchat.core.network.AccountApi;
import com.ixvera.globalchat.core.network.AlipayApi;
import com.ixvera.globalchat.core.network.AuthApi;
import com.ixvera.globalchat.core.network.CommonApi;
import com.ixvera.globalchat.core.network.CustomerServiceApi;
import com.ixvera.globalchat.core.network.DomesticAuthApi;
import com.ixvera.globalchat.core.network.GiftApi;
import com.ixvera.globalchat.core.network.HomeApi;
import com.ixvera.globalchat.core.network.InteractiveMessageApi;
import com.ixvera.globalchat.core.network.MessageApi;
import com.ixvera.globalchat.core.network.ZallaTiaApi;
import com.ixvera.globalchat.core.network.ProfileApi;
import com.ixvera.globalchat.core.network.SettingsApi;
import com.ixvera.globalchat.core.network.SignInApi;
import com.ixvera.globalchat.core.network.UnmatchApi;
import com.ixvera.globalchat.core.network.UserApi;
import com.ixvera.globalchat.core.network.VipApi;
import com.ixvera.globalchat.core.network.VisitorApi;
import com.ixvera.globalchat.core.network.WeldeLiaApi;
import com.ixvera.globalchat.core.network.WalletApi;
import com.ixvera.globalchat.core.network.WxpayApi;
import com.ixvera.globalchat.core.network.interceptor.CommonParamsInterceptor;
import com.ixvera.globalchat.core.network.interceptor.ErrorInterceptor;
import com.ixvera.globalchat.core.notification.AppStateManager;
import com.ixvera.globalchat.core.notification.MessageNotificationHelper;
import com.ixvera.globalchat.core.post.PostRefreshManager;
import com.ixvera.globalchat.core.share.WeChatShareHelper;
import com.ixvera.globalchat.core.visitor.LikeStatusManager;
import com.ixvera.globalchat.core.visitor.VisitorRefreshManager;
import com.ixvera.globalchat.data.local.FailedMessageCacheManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.local.TranslationCacheManager;
import com.ixvera.globalchat.data.repository.AccountRepository;
import com.ixvera.globalchat.data.repository.CommonRepository;
import com.ixvera.globalchat.data.repository.CustomerServiceRepository;
import com.ixvera.globalchat.data.repository.DomesticAuthRepository;
import com.ixvera.globalchat.data.repository.DomesticWalletRepository;
import com.ixvera.globalchat.data.repository.FilterRepository;
import com.ixvera.globalchat.data.repository.HomeRepository;
import com.ixvera.globalchat.data.repository.IMConversationRepository;
import com.ixvera.globalchat.data.repository.InteractiveMessageRepository;
import com.ixvera.globalchat.data.repository.MessageRepository;
import com.ixvera.globalchat.data.repository.ZallaTiaRepository;
import com.ixvera.globalchat.data.repository.ProfileRepository;
import com.ixvera.globalchat.data.repository.SettingsRepository;
import com.ixvera.globalchat.data.repository.SignInRepository;
import com.ixvera.globalchat.data.repository.UnmatchRepository;
import com.ixvera.globalchat.data.repository.UserRepository;
import com.ixvera.globalchat.data.repository.VipRepository;
import com.ixvera.globalchat.data.repository.VisitorRepository;
import com.ixvera.globalchat.data.repository.WeldeLiaRepository;
import com.ixvera.globalchat.di.AlipayNetworkModule;
import com.ixvera.globalchat.di.DispatcherModule;
import com.ixvera.globalchat.di.DomesticAuthNetworkModule;
import com.ixvera.globalchat.di.IMModule;
import com.ixvera.globalchat.di.NetworkModule;
import com.ixvera.globalchat.di.WxpayModule;
import com.ixvera.globalchat.feature.auth.viewmodel.AlipayLoginProvider;
import com.ixvera.globalchat.feature.auth.viewmodel.AliyunOneClickLoginProvider;
import com.ixvera.globalchat.feature.auth.viewmodel.RealAlipayLoginProvider;
import com.ixvera.globalchat.feature.auth.viewmodel.RealAliyunOneClickLoginProvider;
import com.ixvera.globalchat.feature.auth.viewmodel.RealWeChatLoginProvider;
import com.ixvera.globalchat.feature.auth.viewmodel.WeChatLoginProvider;
import com.ixvera.globalchat.feature.wallet.payment.DomesticGoldAmountProvider;
import com.ixvera.globalchat.feature.wallet.payment.DomesticPaymentProvider;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Singleton-scope component. Every provider field must be assigned before the first get() on any
 * of them, because a SwitchingProvider reads its dependencies from these fields only when it
 * builds. initialize3 reads realAliyunOneClickLoginProvider, which initialize2 assigns, so the
 * three initialize calls must keep their order.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl extends GlobalChatApp_HiltComponents$SingletonC {
    // The provider fields that DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCImpl reads
    // are package-private: the component classes are separate top-level classes here.
    Provider<AccountRepository> accountRepositoryProvider;
    /**
     * Private, but still reachable from the other component classes through
     * getAppStateManagerProvider. Case 1 also reads it when building MessageNotificationHelper.
     */
    private Provider<AppStateManager> appStateManagerProvider;
    /**
     * Source of the application Context. Every provideContext call in this class reads this
     * module, so all context-taking objects receive the same application Context.
     */
    final ApplicationContextModule applicationContextModule;
    /**
     * Cached AudioDurationManager (id 31), created with no arguments on first get().
     */
    Provider<AudioDurationManager> audioDurationManagerProvider;
    private Provider<AuthStateManager> authStateManagerProvider;
    /**
     * Cached view of the same SwitchingProvider (id 46) held unwrapped in realAlipayLoginProvider.
     * Going through this field yields one shared instance typed as the AlipayLoginProvider
     * interface.
     */
    Provider<AlipayLoginProvider> bindAlipayLoginProvider;
    /**
     * Cached wrapper around realAliyunOneClickLoginProvider (id 47), assigned in initialize3. It
     * exposes the class through the AliyunOneClickLoginProvider interface type.
     */
    Provider<AliyunOneClickLoginProvider> bindAliyunOneClickLoginProvider;
    /**
     * Cached wrapper over the id 45 SwitchingProvider. Every consumer of the WeChatLoginProvider
     * interface gets the same RealWeChatLoginProvider.
     */
    Provider<WeChatLoginProvider> bindWeChatLoginProvider;
    Provider<CommonRepository> commonRepositoryProvider;
    Provider<CustomerServiceRepository> customerServiceRepositoryProvider;
    Provider<DomesticAuthRepository> domesticAuthRepositoryProvider;
    Provider<DomesticGoldAmountProvider> domesticGoldAmountProvider;
    Provider<DomesticPaymentProvider> domesticPaymentProvider;
    Provider<DomesticWalletRepository> domesticWalletRepositoryProvider;
    Provider<FailedMessageCacheManager> failedMessageCacheManagerProvider;
    Provider<FilterRepository> filterRepositoryProvider;
    Provider<HomeRepository> homeRepositoryProvider;
    /**
     * Built from the shared IMManager (id 24), so conversation data and the application object use
     * one IM instance.
     */
    Provider<IMConversationRepository> iMConversationRepositoryProvider;
    Provider<InteractiveMessageRepository> interactiveMessageRepositoryProvider;
    Provider<LikeStatusManager> likeStatusManagerProvider;
    private Provider<MessageNotificationHelper> messageNotificationHelperProvider;
    Provider<MessageRepository> messageRepositoryProvider;
    Provider<ZallaTiaRepository> zallaTiaRepositoryProvider;
    Provider<PostRefreshManager> postRefreshManagerProvider;
    Provider<PreferencesManager> preferencesManagerProvider;
    Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<AccountApi> provideAccountApiProvider;
    private Provider<AlipayApi> provideAlipayApiProvider;
    private Provider<AuthApi> provideAuthApiProvider;
    Provider<CommonApi> provideCommonApiProvider;
    private Provider<CustomerServiceApi> provideCustomerServiceApiProvider;
    private Provider<DomesticAuthApi> provideDomesticAuthApiProvider;
    Provider<GiftApi> provideGiftApiProvider;
    private Provider<HomeApi> provideHomeApiProvider;
    /**
     * IMManager (id 0). On first get() it also builds MessageNotificationHelper, AppStateManager
     * and PreferencesManager. It is injected into GlobalChatApp and passed to
     * DomesticAuthRepository and IMConversationRepository.
     */
    Provider<IMManager> provideIMManagerProvider;
    private Provider<InteractiveMessageApi> provideInteractiveMessageApiProvider;
    /**
     * Single Json instance (id 11). Both Retrofit (id 9) and FailedMessageCacheManager (id 26)
     * take it, so they share one configuration.
     */
    Provider<Json> provideJsonProvider;
    Provider<MessageApi> provideMessageApiProvider;
    private Provider<ZallaTiaApi> provideZallaTiaApiProvider;
    /**
     * Single OkHttpClient (id 10). It is the only place the two interceptors are attached for the
     * shared Retrofit.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<ProfileApi> provideProfileApiProvider;
    /**
     * Shared Retrofit (id 9). Every API provider from NetworkModule, AlipayNetworkModule,
     * WxpayModule and DomesticAuthNetworkModule builds its interface from this one instance.
     */
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<SettingsApi> provideSettingsApiProvider;
    private Provider<SignInApi> provideSignInApiProvider;
    private Provider<UnmatchApi> provideUnmatchApiProvider;
    Provider<UserApi> provideUserApiProvider;
    private Provider<VipApi> provideVipApiProvider;
    private Provider<VisitorApi> provideVisitorApiProvider;
    private Provider<WeldeLiaApi> provideWeldeLiaApiProvider;
    /**
     * IWXAPI from WxpayModule (id 5). It is shared by WeChatShareHelper and
     * RealWeChatLoginProvider.
     */
    Provider<IWXAPI> provideWXAPIProvider;
    Provider<WalletApi> provideWalletApiProvider;
    private Provider<WxpayApi> provideWxpayApiProvider;
    /**
     * Unwrapped SwitchingProvider (id 46). A get() here builds a new RealAlipayLoginProvider each
     * time; only bindAlipayLoginProvider caches.
     */
    private Provider<RealAlipayLoginProvider> realAlipayLoginProvider;
    /**
     * Unwrapped SwitchingProvider (id 47). It must be set before initialize3 wraps it, or
     * bindAliyunOneClickLoginProvider would wrap null.
     */
    private Provider<RealAliyunOneClickLoginProvider> realAliyunOneClickLoginProvider;
    /**
     * Unwrapped SwitchingProvider (id 45), shared with bindWeChatLoginProvider. Calling get() here
     * directly bypasses the cache.
     */
    private Provider<RealWeChatLoginProvider> realWeChatLoginProvider;
    Provider<SettingsRepository> settingsRepositoryProvider;
    Provider<SignInRepository> signInRepositoryProvider;
    /**
     * Self reference passed to every SwitchingProvider and to the builders. Child components and
     * factories always resolve dependencies against this one instance.
     */
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;
    /**
     * data.local TranslationCacheManager (id 25), built with the application Context.
     */
    Provider<TranslationCacheManager> translationCacheManagerProvider;
    /**
     * core.manager TranslationCacheManager (id 44), built with no arguments. It has the same
     * simple name as the class above, so it needs the fully qualified type and the "2" suffix.
     */
    Provider<com.ixvera.globalchat.core.manager.TranslationCacheManager> translationCacheManagerProvider2;
    Provider<UnmatchRepository> unmatchRepositoryProvider;
    Provider<UserRepository> userRepositoryProvider;
    Provider<VipRepository> vipRepositoryProvider;
    Provider<VisitorRefreshManager> visitorRefreshManagerProvider;
    Provider<VisitorRepository> visitorRepositoryProvider;
    Provider<WeldeLiaRepository> weldeLiaRepositoryProvider;
    private Provider<WeChatShareHelper> weChatShareHelperProvider;

    /**
     * Assigns the cached providers for ids 0 to 24. The order of assignment here does not change
     * build order, since each SwitchingProvider reads the fields only inside get(). The parameter
     * is not read; the module comes from the field set in the constructor.
     */
    private void initialize(ApplicationContextModule applicationContextModule) {
        // The id passed to SwitchingProvider selects the case in its get(). Id 2 builds a plain
        // AppStateManager, and DoubleCheck keeps that first instance for every later get().
        this.appStateManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 2));
        this.preferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 3));
        this.messageNotificationHelperProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 1));
        // The IMManager provider (id 0) is assigned after its dependencies' providers. Its get()
        // calls the MessageNotificationHelper (id 1) and PreferencesManager (id 3) fields, which
        // must exist by then.
        this.provideIMManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 0));
        this.provideWXAPIProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 5));
        this.weChatShareHelperProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 4));
        this.authStateManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 6));
        // OkHttpClient (id 10), Json (id 11) and Retrofit (id 9) form the base of every network
        // API below. Retrofit's case reads the first two on its first get().
        this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 10));
        this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 11));
        this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 9));
        this.provideHomeApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 8));
        // HomeRepository (id 7) needs the HomeApi provider (id 8) set on the previous line. It is
        // read again by ProfileRepository (id 54) and VisitorRepository (id 60), which all get
        // this same instance.
        this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 7));
        this.filterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 12));
        this.provideSettingsApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 14));
        this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 13));
        this.provideAccountApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 16));
        this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 15));
        this.provideWalletApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 18));
        this.provideAlipayApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 19));
        this.provideWxpayApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 20));
        // DomesticWalletRepository (id 17) pulls the Wallet, Alipay and Wxpay APIs (ids 18 to 20).
        // All three come from the same Retrofit.
        this.domesticWalletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 17));
        this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 22));
        this.provideDomesticAuthApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 23));
        // DomesticAuthRepository (id 21) depends on both the AuthApi (id 22) and the
        // DomesticAuthApi (id 23). It is the shared repository behind all three login providers.
        this.domesticAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 21));
        this.iMConversationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 24));
    }

    /**
     * Assigns the providers for ids 25 to 47. It sets the unwrapped login provider fields that
     * initialize3 depends on.
     */
    private void initialize2(ApplicationContextModule applicationContextModule) {
        this.translationCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 25));
        this.failedMessageCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 26));
        this.provideGiftApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 27));
        this.provideCommonApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 28));
        this.provideWeldeLiaApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 30));
        this.weldeLiaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 29));
        this.audioDurationManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 31));
        // CommonRepository (id 32) and WeldeLiaRepository (id 29) both read
        // provideCommonApiProvider, so they share one CommonApi.
        this.commonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 32));
        this.provideCustomerServiceApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 34));
        this.customerServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 33));
        this.provideUserApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 36));
        this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 35));
        this.provideVipApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 38));
        // VipRepository (id 37) also reads provideWalletApiProvider, sharing that API with
        // DomesticWalletRepository.
        this.vipRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 37));
        this.likeStatusManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 39));
        this.postRefreshManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 40));
        this.provideInteractiveMessageApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 42));
        this.interactiveMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 41));
        this.provideMessageApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 43));
        this.translationCacheManagerProvider2 = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 44));
        // One SwitchingProvider serves two fields. Through realWeChatLoginProvider each get()
        // builds a new object, while bindWeChatLoginProvider caches the first. For example, two
        // interface consumers get the same instance, but two direct get() calls on the real field
        // get two.
        SwitchingProvider switchingProvider = new SwitchingProvider(this.singletonCImpl, 45);
        this.realWeChatLoginProvider = switchingProvider;
        this.bindWeChatLoginProvider = DoubleCheck.provider(switchingProvider);
        // Same pairing for Alipay with id 46: the unwrapped and cached fields share one factory.
        SwitchingProvider switchingProvider2 = new SwitchingProvider(this.singletonCImpl, 46);
        this.realAlipayLoginProvider = switchingProvider2;
        this.bindAlipayLoginProvider = DoubleCheck.provider(switchingProvider2);
        // Left unwrapped here; initialize3 adds the DoubleCheck wrapper, which is why initialize3
        // must run after this method.
        this.realAliyunOneClickLoginProvider = new SwitchingProvider<>(this.singletonCImpl, 47);
    }

    /**
     * Finishes the graph with ids 48 to 61 and wraps the Aliyun one-click provider set in
     * initialize2.
     */
    private void initialize3(ApplicationContextModule applicationContextModule) {
        // The raw Provider cast lets the RealAliyunOneClickLoginProvider factory be stored as a
        // provider of its interface type.
        this.bindAliyunOneClickLoginProvider = DoubleCheck.provider((Provider) this.realAliyunOneClickLoginProvider);
        this.messageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 48));
        this.visitorRefreshManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 49));
        // ZallaTiaApi (id 51) is also passed to VisitorRepository (id 60), so that repository and
        // ZallaTiaRepository use one API instance.
        this.provideZallaTiaApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 51));
        this.zallaTiaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 50));
        // DomesticPaymentProvider (id 52) and DomesticGoldAmountProvider (id 53) take no
        // arguments. They are cached like the rest.
        this.domesticPaymentProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 52));
        this.domesticGoldAmountProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 53));
        this.provideProfileApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 55));
        this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 54));
        this.provideSignInApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 57));
        this.signInRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 56));
        this.provideUnmatchApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 59));
        this.unmatchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 58));
        this.provideVisitorApiProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 61));
        this.visitorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, 60));
    }

    /**
     * Fills the two injected fields on the application object and returns the same object. The
     * first get() on the IMManager field builds its whole chain: PreferencesManager,
     * AppStateManager, MessageNotificationHelper, then IMManager.
     */
    private GlobalChatApp injectGlobalChatApp2(GlobalChatApp globalChatApp) {
        globalChatApp.imManager = this.provideIMManagerProvider.get();
        // Same instance IMManager received during construction, since PreferencesManager is
        // cached.
        globalChatApp.preferencesManager = this.preferencesManagerProvider.get();
        return globalChatApp;
    }

    /**
     * Not cached: each call builds a new interceptor from the application Context and the shared
     * PreferencesManager. Case 10 uses it once, when OkHttpClient is first built.
     */
    private CommonParamsInterceptor commonParamsInterceptor() {
        return new CommonParamsInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), this.preferencesManagerProvider.get());
    }

    /**
     * Also built fresh per call, but the AuthStateManager it holds is the single cached one. This
     * is the same instance exposed by getAuthStateManagerProvider.
     */
    private ErrorInterceptor errorInterceptor() {
        return new ErrorInterceptor(this.authStateManagerProvider.get());
    }

    /**
     * Stores the module first, because the SwitchingProvider cases read applicationContextModule.
     * It then creates every provider field in three steps.
     */
    private DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        initialize(applicationContextModule);
        initialize2(applicationContextModule);
        initialize3(applicationContextModule);
    }

    /**
     * Public entry that delegates to the private constructor; the int argument is ignored.
     */
    public DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModule, int unused) {
        this(applicationContextModule);
    }

    // Static accessors to the component's providers for the other generated component classes.
    public static Provider getProvideAccountApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Returns the cached provider, so any caller's get() returns the same AccountApi that
        // AccountRepository (id 15) holds.
        return impl.provideAccountApiProvider;
    }

    public static Provider getProvideAlipayApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideAlipayApiProvider;
    }

    public static Provider getProvideAuthApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideAuthApiProvider;
    }

    public static Provider getProvideCommonApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideCommonApiProvider;
    }

    public static Provider getProvideCustomerServiceApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideCustomerServiceApiProvider;
    }

    public static Provider getProvideDomesticAuthApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideDomesticAuthApiProvider;
    }

    public static Provider getProvideGiftApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideGiftApiProvider;
    }

    public static Provider getProvideHomeApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideHomeApiProvider;
    }

    public static Provider getProvideIMManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // The cached IMManager provider; callers share the instance injected into GlobalChatApp.
        return impl.provideIMManagerProvider;
    }

    public static Provider getProvideInteractiveMessageApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideInteractiveMessageApiProvider;
    }

    public static Provider getProvideJsonProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideJsonProvider;
    }

    public static Provider getProvideMessageApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideMessageApiProvider;
    }

    public static Provider getProvideZallaTiaApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideZallaTiaApiProvider;
    }

    public static Provider getProvideOkHttpClientProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Exposes the single OkHttpClient. A get() here returns the same client Retrofit was built
        // with, interceptors included.
        return impl.provideOkHttpClientProvider;
    }

    public static Provider getProvideProfileApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideProfileApiProvider;
    }

    public static Provider getProvideRetrofitProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Shared Retrofit; building another API interface from it reuses the same client and Json.
        return impl.provideRetrofitProvider;
    }

    public static Provider getProvideSettingsApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideSettingsApiProvider;
    }

    public static Provider getProvideSignInApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideSignInApiProvider;
    }

    public static Provider getProvideUnmatchApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideUnmatchApiProvider;
    }

    public static Provider getProvideUserApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideUserApiProvider;
    }

    public static Provider getProvideVipApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideVipApiProvider;
    }

    public static Provider getProvideVisitorApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideVisitorApiProvider;
    }

    public static Provider getProvideWeldeLiaApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideWeldeLiaApiProvider;
    }

    public static Provider getProvideWXAPIProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideWXAPIProvider;
    }

    public static Provider getProvideWalletApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideWalletApiProvider;
    }

    public static Provider getProvideWxpayApiProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.provideWxpayApiProvider;
    }

    public static Provider getAccountRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.accountRepositoryProvider;
    }

    public static Provider getSettingsRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.settingsRepositoryProvider;
    }

    public static Provider getAppStateManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Hands out a private field; this is the only way other component classes reach
        // AppStateManager.
        return impl.appStateManagerProvider;
    }

    public static Provider getSignInRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.signInRepositoryProvider;
    }

    public static ApplicationContextModule getApplicationContextModule(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Returns the module itself, not a Context. Callers can then make the same provideContext
        // call used throughout this class.
        return impl.applicationContextModule;
    }

    public static Provider getTranslationCacheManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.translationCacheManagerProvider;
    }

    public static Provider getAudioDurationManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.audioDurationManagerProvider;
    }

    /**
     * Returns the provider for com.ixvera.globalchat.core.manager.TranslationCacheManager. This is
     * a separate class with its own singleton, not the data.local TranslationCacheManager returned
     * by getTranslationCacheManagerProvider.
     */
    public static Provider getTranslationCacheManagerProvider2(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.translationCacheManagerProvider2;
    }

    public static Provider getAuthStateManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // The AuthStateManager returned here is the one ErrorInterceptor holds. State set through
        // it is seen by the interceptor.
        return impl.authStateManagerProvider;
    }

    public static Provider getUnmatchRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.unmatchRepositoryProvider;
    }

    public static Provider getBindAlipayLoginProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Returns the cached interface binding, not the unwrapped realAlipayLoginProvider, so
        // every caller gets the same instance.
        return impl.bindAlipayLoginProvider;
    }

    public static Provider getUserRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.userRepositoryProvider;
    }

    public static Provider getBindAliyunOneClickLoginProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Cached binding wrapped in initialize3; it is non-null only after the constructor
        // finishes.
        return impl.bindAliyunOneClickLoginProvider;
    }

    public static Provider getVipRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.vipRepositoryProvider;
    }

    public static Provider getBindWeChatLoginProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Cached WeChat binding; callers never see the unwrapped real provider.
        return impl.bindWeChatLoginProvider;
    }

    public static Provider getVisitorRefreshManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.visitorRefreshManagerProvider;
    }

    public static Provider getCommonRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.commonRepositoryProvider;
    }

    public static Provider getVisitorRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.visitorRepositoryProvider;
    }

    public static Provider getCustomerServiceRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.customerServiceRepositoryProvider;
    }

    public static Provider getWeldeLiaRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.weldeLiaRepositoryProvider;
    }

    public static Provider getDomesticAuthRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.domesticAuthRepositoryProvider;
    }

    public static CommonParamsInterceptor getCommonParamsInterceptor(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Unlike the provider accessors, each call returns a new CommonParamsInterceptor rather
        // than the one inside the shared OkHttpClient.
        return impl.commonParamsInterceptor();
    }

    public static Provider getDomesticGoldAmountProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.domesticGoldAmountProvider;
    }

    public static ErrorInterceptor getErrorInterceptor(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Each call returns a new ErrorInterceptor. Only its AuthStateManager is shared.
        return impl.errorInterceptor();
    }

    public static Provider getDomesticPaymentProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.domesticPaymentProvider;
    }

    public static Provider getDomesticWalletRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.domesticWalletRepositoryProvider;
    }

    public static Provider getFailedMessageCacheManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.failedMessageCacheManagerProvider;
    }

    public static Provider getFilterRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.filterRepositoryProvider;
    }

    public static Provider getHomeRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.homeRepositoryProvider;
    }

    public static Provider getIMConversationRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.iMConversationRepositoryProvider;
    }

    public static Provider getInteractiveMessageRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.interactiveMessageRepositoryProvider;
    }

    public static Provider getLikeStatusManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.likeStatusManagerProvider;
    }

    public static Provider getMessageNotificationHelperProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // MessageNotificationHelper (id 1), also the instance passed into IMManager.
        return impl.messageNotificationHelperProvider;
    }

    public static Provider getMessageRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.messageRepositoryProvider;
    }

    public static Provider getZallaTiaRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.zallaTiaRepositoryProvider;
    }

    public static Provider getPostRefreshManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.postRefreshManagerProvider;
    }

    public static Provider getPreferencesManagerProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        // Cached PreferencesManager (id 3), the most widely shared object here. It goes into
        // IMManager, the interceptors, several repositories and the login providers.
        return impl.preferencesManagerProvider;
    }

    public static Provider getProfileRepositoryProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl) {
        return impl.profileRepositoryProvider;
    }

    @Override
    public void injectGlobalChatApp(GlobalChatApp globalChatApp) {
        // Entry point for the application class; it delegates to the private helper that sets
        // imManager and preferencesManager.
        injectGlobalChatApp2(globalChatApp);
    }

    @Override
    public PreferencesManager preferencesManager() {
        // The first call creates PreferencesManager from the application Context; later calls
        // return that instance.
        return this.preferencesManagerProvider.get();
    }

    @Override
    public DomesticAuthRepository domesticAuthRepository() {
        // The first call builds the full dependency chain: Context, AuthApi via Retrofit,
        // OkHttpClient and both interceptors, PreferencesManager, IMManager, an IO dispatcher and
        // DomesticAuthApi.
        return this.domesticAuthRepositoryProvider.get();
    }

    @Override
    public WeChatShareHelper weChatShareHelper() {
        // The first call builds IWXAPI through WxpayModule and wraps it; the helper then shares
        // that IWXAPI with RealWeChatLoginProvider.
        return this.weChatShareHelperProvider.get();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Passes this component so service-scoped objects resolve singletons from these same
        // provider fields.
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$ServiceCBuilder(this.singletonCImpl, 0);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Activity-retained components get this instance, so view models and activities share the
        // singletons held here.
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(this.singletonCImpl, 0);
    }

    /**
     * One factory class for every binding, selected by id. It does not cache: caching comes from
     * the DoubleCheck wrappers in the initialize methods, so an unwrapped instance builds anew on
     * each get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Read lazily inside get(), so the component's fields must be assigned before any get()
         * call.
         */
        public final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl;
        public final int id;

        public SwitchingProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl impl, int id) {
            this.impl = impl;
            this.id = id;
        }

        @Override
        public final T get() {
            // Each case builds one type and casts it to T unchecked. A mismatch between a field's
            // declared type and its id would fail only where the value is used.
            switch (this.id) {
                case 0:
                    // checkNotNullFromProvides throws if a module's provide method returns null,
                    // so a missing instance fails here rather than later. The IMManager gets the
                    // application Context and the cached notification helper and preferences.
                    return (T) Preconditions.checkNotNullFromProvides(IMModule.INSTANCE.provideIMManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.impl.applicationContextModule), this.impl.messageNotificationHelperProvider.get(), this.impl.preferencesManagerProvider.get()));
                case 1:
                    // Depends on AppStateManager (id 2) and PreferencesManager (id 3), both
                    // cached. This instance then feeds IMManager (case 0).
                    return (T) new MessageNotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.impl.applicationContextModule), this.impl.appStateManagerProvider.get(), this.impl.preferencesManagerProvider.get());
                case 2:
                    return (T) new AppStateManager();
                case 3:
                    return (T) new PreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.impl.applicationContextModule));
                case 4:
                    return (T) new WeChatShareHelper(this.impl.provideWXAPIProvider.get());
                case 5:
                    // IWXAPI comes from WxpayModule with only the application Context.
                    return (T) Preconditions.checkNotNullFromProvides(WxpayModule.INSTANCE.provideWXAPI(ApplicationContextModule_ProvideContextFactory.provideContext(this.impl.applicationContextModule)));
                case 6:
                    return (T) new AuthStateManager();
                case 7:
                    // The IO dispatcher is requested from DispatcherModule on each build. Because
                    // this case runs once behind DoubleCheck, the repository keeps the dispatcher
                    // it got.
                    return (T) new HomeRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.impl.applicationContextModule), this.impl.provideHomeApiProvider.get(), this.impl.preferencesManagerProvider.get(), Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher()));
                case 8:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHomeApi(this.impl.provideRetrofitProvider.get()));
                case 9:
                    // Retrofit combines the single OkHttpClient and Json. Reaching this case
                    // triggers case 10, which builds both interceptors.
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(this.impl.provideOkHttpClientProvider.get(), this.impl.provideJsonProvider.get()));
                case 10:
                    // Builds the two interceptors through the uncached helper methods. Reached
                    // only through the DoubleCheck field, so the client and its interceptors are
                    // made once.
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(this.impl.commonParamsInterceptor(), this.impl.errorInterceptor()));
                case 11:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJson());
                case 12:
                    return (T) new FilterRepository(this.impl.preferencesManagerProvider.get());
                case 13:
                    return (T) new SettingsRepository(this.impl.provideSettingsApiProvider.get());
                case 14:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSettingsApi(this.impl.provideRetrofitProvider.get()));
                case 15:
                    return (T) new AccountRepository(this.impl.provideAccountApiProvider.get());
                case 16:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAccountApi(this.impl.provideRetrofitProvider.get()));
                case 17:
                    // Takes three APIs from one Retrofit. WalletApi is the same instance
                    // VipRepository receives in case 37.
                    return (T) new DomesticWalletRepository(this.impl.provideWalletApiProvider.get(), this.impl.provideAlipayApiProvider.get(), this.impl.provideWxpayApiProvider.get());
                case 18:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWalletApi(this.impl.provideRetrofitProvider.get()));
                case 19:
                    return (T) Preconditions.checkNotNullFromProvides(AlipayNetworkModule.INSTANCE.provideAlipayApi(this.impl.provideRetrofitProvider.get()));
                case 20:
                    return (T) Preconditions.checkNotNullFromProvides(WxpayModule.INSTANCE.provideWxpayApi(this.impl.provideRetrofitProvider.get()));
                case 21:
                    // Takes six arguments in this order: Context, AuthApi, PreferencesManager,
                    // IMManager, IO dispatcher, DomesticAuthApi. It is the heaviest build on first
                    // use.
                    return (T) new DomesticAuthRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.impl.applicationContextModule), this.impl.provideAuthApiProvider.get(), this.impl.preferencesManagerProvider.get(), this.impl.provideIMManagerProvider.get(), Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher()), this.impl.provideDomesticAuthApiProvider.get());
                case 22:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthApi(this.impl.provideRetrofitProvider.get()));
                case 23:
                    return (T) Preconditions.checkNotNullFromProvides(DomesticAuthNetworkModule.INSTANCE.provideDomesticAuthApi(this.impl.provideRetrofitProvider.get()));
                case 24:
                    // Holds the same IMManager injected into GlobalChatApp.
                    return (T) new IMConversationRepository(this.impl.provideIMManagerProvider.get());
                case 25:
                    // data.local class with a Context; not the core.manager class in case 44.
                    return (T) new TranslationCacheManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.impl.applicationContextModule));
                case 26:
                    // Shares the Json from case 11 with Retrofit.
                    return (T) new FailedMessageCacheManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.impl.applicationContextModule), this.impl.provideJsonProvider.get());
                case 27:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGiftApi(this.impl.provideRetrofitProvider.get()));
                case 28:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCommonApi(this.impl.provideRetrofitProvider.get()));
                case 29:
                    // Needs both WeldeLiaApi (id 30) and the shared CommonApi (id 28).
                    return (T) new WeldeLiaRepository(this.impl.provideWeldeLiaApiProvider.get(), this.impl.provideCommonApiProvider.get());
                case 30:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWeldeLiaApi(this.impl.provideRetrofitProvider.get()));
                case 31:
                    return (T) new AudioDurationManager();
                case 32:
                    return (T) new CommonRepository(this.impl.provideCommonApiProvider.get());
                case 33:
                    return (T) new CustomerServiceRepository(this.impl.provideCustomerServiceApiProvider.get());
                case 34:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCustomerServiceApi(this.impl.provideRetrofitProvider.get()));
                case 35:
                    return (T) new UserRepository(this.impl.provideUserApiProvider.get());
                case 36:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserApi(this.impl.provideRetrofitProvider.get()));
                case 37:
                    // Receives the WalletApi singleton along with its own VipApi.
                    return (T) new VipRepository(this.impl.provideVipApiProvider.get(), this.impl.provideWalletApiProvider.get());
                case 38:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVipApi(this.impl.provideRetrofitProvider.get()));
                case 39:
                    return (T) new LikeStatusManager();
                case 40:
                    return (T) new PostRefreshManager();
                case 41:
                    return (T) new InteractiveMessageRepository(this.impl.provideInteractiveMessageApiProvider.get());
                case 42:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInteractiveMessageApi(this.impl.provideRetrofitProvider.get()));
                case 43:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMessageApi(this.impl.provideRetrofitProvider.get()));
                case 44:
                    // core.manager variant, constructed with no arguments.
                    return (T) new com.ixvera.globalchat.core.manager.TranslationCacheManager();
                case 45:
                    // Reads the cached DomesticAuthRepository. The three login providers (cases 45
                    // to 47) share one repository and one PreferencesManager; only WeChat also
                    // takes IWXAPI.
                    return (T) new RealWeChatLoginProvider(this.impl.domesticAuthRepositoryProvider.get(), this.impl.preferencesManagerProvider.get(), this.impl.provideWXAPIProvider.get());
                case 46:
                    return (T) new RealAlipayLoginProvider(this.impl.domesticAuthRepositoryProvider.get(), this.impl.preferencesManagerProvider.get());
                case 47:
                    return (T) new RealAliyunOneClickLoginProvider(this.impl.domesticAuthRepositoryProvider.get(), this.impl.preferencesManagerProvider.get());
                case 48:
                    return (T) new MessageRepository(this.impl.provideMessageApiProvider.get());
                case 49:
                    return (T) new VisitorRefreshManager();
                case 50:
                    return (T) new ZallaTiaRepository(this.impl.provideZallaTiaApiProvider.get());
                case 51:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideZallaTiaApi(this.impl.provideRetrofitProvider.get()));
                case 52:
                    return (T) new DomesticPaymentProvider();
                case 53:
                    return (T) new DomesticGoldAmountProvider();
                case 54:
                    // Holds the shared HomeRepository, so profile work and home work see one
                    // repository instance.
                    return (T) new ProfileRepository(this.impl.provideProfileApiProvider.get(), this.impl.homeRepositoryProvider.get());
                case 55:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProfileApi(this.impl.provideRetrofitProvider.get()));
                case 56:
                    return (T) new SignInRepository(this.impl.provideSignInApiProvider.get());
                case 57:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSignInApi(this.impl.provideRetrofitProvider.get()));
                case 58:
                    return (T) new UnmatchRepository(this.impl.provideUnmatchApiProvider.get());
                case 59:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUnmatchApi(this.impl.provideRetrofitProvider.get()));
                // Combines three API singletons with the shared HomeRepository and
                // PreferencesManager. The ZallaTia and Message APIs passed here are the same
                // instances their own repositories use.
                case 60:
                    return (T) new VisitorRepository(this.impl.provideVisitorApiProvider.get(), this.impl.provideZallaTiaApiProvider.get(), this.impl.provideMessageApiProvider.get(), this.impl.homeRepositoryProvider.get(), this.impl.preferencesManagerProvider.get());
                case 61:
                    return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVisitorApi(this.impl.provideRetrofitProvider.get()));
                default:
                    // Reached only for an id outside 0 to 61; the initialize methods pass no such
                    // id.
                    throw new AssertionError(this.id);
            }
        }
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty immutable set: no Boolean is contributed to this set in this component.
        return ImmutableSet.of();
    }
}
