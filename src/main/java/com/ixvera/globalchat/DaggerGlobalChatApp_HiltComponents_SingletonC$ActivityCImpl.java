/*
 * Implements the activity-level dependency component. It injects fields into the activities it
 * serves, creates child builders for view, fragment and ViewModel components, and supplies the
 * ViewModel key map that the default ViewModel factory uses. Every injected object comes from the
 * singleton component. Every child builder gets the same singleton and activity-retained parents,
 * and the view and fragment builders also get this instance, so children share their ancestors'
 * objects. getHiltInternalFactoryFactory joins getViewModelKeys with a new ViewModel component
 * builder, which lets the factory tell which ViewModel classes this component can create. None of
 * the accessors caches its result, so each call allocates a new builder or map.
 */
package com.ixvera.globalchat;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.ixvera.globalchat.core.auth.AuthStateManager;
import com.ixvera.globalchat.core.im.IMManager;
import com.ixvera.globalchat.core.notification.AppStateManager;
import com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel_HiltModules;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.FilterRepository;
import com.ixvera.globalchat.data.repository.HomeRepository;
import com.ixvera.globalchat.feature.account.viewmodel.AccountSecurityViewModel_HiltModules;
import com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel_HiltModules;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel_HiltModules;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel_HiltModules;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel_HiltModules;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel_HiltModules;
import com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel_HiltModules;
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel_HiltModules;
import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel_HiltModules;
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel_HiltModules;
import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel_HiltModules;
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel_HiltModules;
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel_HiltModules;
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel_HiltModules;
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoViewModel_HiltModules;
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel_HiltModules;
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel_HiltModules;
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel_HiltModules;
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel_HiltModules;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel_HiltModules;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel_HiltModules;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveIntroViewModel_HiltModules;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveMoreViewModel_HiltModules;
import com.ixvera.globalchat.feature.improve.viewmodel.ImprovePurposeViewModel_HiltModules;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel_HiltModules;
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel_HiltModules;
import com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel_HiltModules;
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel_HiltModules;
import com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaViewModel_HiltModules;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel_HiltModules;
import com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel_HiltModules;
import com.ixvera.globalchat.feature.service.viewmodel.CustomerServiceViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.AboutUsViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.ChatSettingsViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeAgreementViewModel_HiltModules;
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel_HiltModules;
import com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel_HiltModules;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel_HiltModules;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel_HiltModules;
import com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchViewModel_HiltModules;
import com.ixvera.globalchat.feature.vip.viewmodel.OpenVipViewModel_HiltModules;
import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel_HiltModules;
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel_HiltModules;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel_HiltModules;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel_HiltModules;
import com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentViewModel_HiltModules;
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel_HiltModules;
import com.ixvera.globalchat.feature.wallet.viewmodel.GoldDetailViewModel_HiltModules;
import com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldViewModel_HiltModules;
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsDetailViewModel_HiltModules;
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsMallViewModel_HiltModules;
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel_HiltModules;
import com.ixvera.globalchat.feature.wallet.viewmodel.WalletViewModel_HiltModules;
import com.ixvera.globalchat.ui.screen.HomeViewModel_HiltModules;
import com.ixvera.globalchat.wxapi.WXEntryActivity;
import com.ixvera.globalchat.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

final class DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl
        extends GlobalChatApp_HiltComponents$ActivityC {
    /**
     * Root component. The inject helpers read its providers through static accessors on its class,
     * passing this instance explicitly, so it must be non-null before any inject method runs.
     */
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * Read here only to hand it on to child builders and to the ViewModel factory, so every child
     * built from this component sees the same retained parent.
     */
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to the view and fragment builders as their activity-level parent.
     * Field initializers run before the constructor body, so it is already set when any method can
     * be called.
     */
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
                          DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam, int marker) {
                this(singletonCImpl, activityRetainedCImpl, activityParam);
            }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
                          DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
                // These two assignments are the component's only state besides the self reference.
                // Neither parent is null-checked here, so a null parent fails later, at first use.
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
                // The public override only forwards. The private helper returns the instance, and
                // that return value is dropped here.
                injectMainActivity2(mainActivity);
            }

    @Override
    public void injectWXEntryActivity(WXEntryActivity wxEntryActivity) {
            }

    @Override
    public void injectWXPayEntryActivity(WXPayEntryActivity wxPayEntryActivity) {
                // Same forwarding as injectMainActivity; only the IWXAPI field is filled in.
                injectWXPayEntryActivity2(wxPayEntryActivity);
            }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
                // A new builder on every call, given all three ancestors. Views built from it can
                // therefore reach singleton, retained and activity-level objects alike.
                return new DaggerGlobalChatApp_HiltComponents_SingletonC$ViewCBuilder(singletonCImpl, activityRetainedCImpl,
                        activityCImpl, 0);
            }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
                // A new builder on every call, mirroring viewComponentBuilder, so fragments see
                // this activity component as their parent rather than a copy.
                return new DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCBuilder(singletonCImpl, activityRetainedCImpl,
                        activityCImpl, 0);
            }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
                // 62 is the number of put calls below: the builder's expected size. Change it when a
                // ViewModel entry is added or removed.
                ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(62);
                // Keys are class-name strings, not Class literals. Each must match the ViewModel's
                // real binary name exactly. For example, a lookup for the LoginViewModel class
                // succeeds only because its key spells out its full package path.
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.AboutUsViewModel", AboutUsViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.account.viewmodel.AccountSecurityViewModel", AccountSecurityViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentViewModel", AlipaymentViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel", BindPhoneViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel", BlackListViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountViewModel", CancelAccountViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel", CertificationViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel", ChangeEmailViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel", ChangePasswordByPhoneViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel", ChangePasswordViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel", ChangePayPasswordViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel", ChangePhoneViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.ChatSettingsViewModel", ChatSettingsViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel", ChatViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel", CommentListViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel", CommonViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.service.viewmodel.CustomerServiceViewModel", CustomerServiceViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel", DomesticCertificationViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel", DomesticPointsMallViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoViewModel", EditBasicInfoViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel", EditProfileViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordViewModel", FeedbackRecordViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel", FeedbackViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel", FilterViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel", ForgotPasswordViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.GoldDetailViewModel", GoldDetailViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel", HelpCenterViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel", HomeTabViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.ui.screen.HomeViewModel", HomeViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel", ImproveAvatarViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel", ImproveBasicInfoViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveIntroViewModel", ImproveIntroViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveMoreViewModel", ImproveMoreViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImprovePurposeViewModel", ImprovePurposeViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel", ImproveVoiceViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel", InfoSettingsViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel", InteractiveMessageViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel", LoginViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel", MessageViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel", MineViewModel_HiltModules.KeyModule.provide());
                // Entries need not follow name order, as this one shows. Lookups go by key, and
                // ImmutableMap only keeps insertion order for iteration.
                builder.put("com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaViewModel", ZallaTiaViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldViewModel", MyGoldViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel", NewHomeViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.vip.viewmodel.OpenVipViewModel", OpenVipViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.PointsDetailViewModel", PointsDetailViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.PointsMallViewModel", PointsMallViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel", PointsViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel", ProfileViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel", RegisterViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel", ReportViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel", SettingsViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel", SignInViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.TeenModeAgreementViewModel", TeenModeAgreementViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel", TeenModeViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchViewModel", UnmatchViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel", VerifyCurrentPhoneViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel", VisitorViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel", WeldeLiaDetailViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel", WeldeLiaViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel", VoiceRecordViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel", VoiceSquareViewModel_HiltModules.KeyModule.provide());
                builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.WalletViewModel", WalletViewModel_HiltModules.KeyModule.provide());
                // ImmutableMap.Builder.build() throws IllegalArgumentException if two put calls
                // share a key, so each class name may appear only once. LazyClassKeyMap then
                // presents the string-keyed map as the Map<Class<?>, Boolean> that the override
                // must return.
                return LazyClassKeyMap.of(builder.build());
            }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
                // Gets only the singleton and retained parents, not this activity component.
                // ViewModel components built from it therefore have no path to this component's
                // self reference or child builders.
                return new DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
            }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Rebuilds the full 62-entry key map and creates a second ViewModel builder on
                // every call, separate from any builder returned by getViewModelComponentBuilder.
                // Repeated calls pay both costs again each time.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                        new DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0));
            }

    /**
     * Fills six MainActivity fields, each from a singleton-component provider. The cast narrows
     * each provider's result to the field's declared type, so a provider bound to some other type
     * fails here with ClassCastException rather than later in the activity.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
                // Each accessor is static and takes singletonCImpl as an argument. Every
                // MainActivity injected through any activity component therefore reads the same
                // provider objects.
                instance.preferencesManager = (PreferencesManager) DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl.getPreferencesManagerProvider(singletonCImpl).get();
                instance.authStateManager = (AuthStateManager) DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl.getAuthStateManagerProvider(singletonCImpl).get();
                instance.imManager = (IMManager) DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl.getProvideIMManagerProvider(singletonCImpl).get();
                instance.homeRepository = (HomeRepository) DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl.getHomeRepositoryProvider(singletonCImpl).get();
                instance.filterRepository = (FilterRepository) DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl.getFilterRepositoryProvider(singletonCImpl).get();
                instance.appStateManager = (AppStateManager) DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl.getAppStateManagerProvider(singletonCImpl).get();
                // Returned only so the helper can be chained. injectMainActivity ignores the
                // value, and the fields are already set on the caller's own instance.
                return instance;
            }

    /**
     * Assigns a single field. WXPayEntryActivity receives nothing else from this component, so any
     * other dependency it needs must come from elsewhere.
     */
    private WXPayEntryActivity injectWXPayEntryActivity2(WXPayEntryActivity instance) {
                // Like the MainActivity fields, the handle comes from the root component's
                // provider. Every injected WXPayEntryActivity is served by that same provider.
                instance.wxApi = (IWXAPI) DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl.getProvideWXAPIProvider(singletonCImpl).get();
                return instance;
            }

    @IdentifierNameString
    public static final class IdentifierNameMarker {
        /**
         * The nested class's sole member, a constant 0.
         */
        public static final int placeholder = 0;
    }
}
