/*
 * Builds the table that the Hilt ViewModel factory uses to construct this app's ViewModels.
 * getHiltViewModelMap maps the fully qualified names of 62 ViewModel classes to provider objects,
 * and every one of those providers is a SwitchingProvider carrying a numeric id from 0 to 61. When
 * a provider's get() runs, it switches on that id and calls the matching constructor, taking
 * dependencies from the singleton component and, for three ViewModels, the SavedStateHandle this
 * component was created with. Constructing this class only creates the providers; no ViewModel
 * exists until some provider's get() is called.
 */
package com.ixvera.globalchat;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel;
import com.ixvera.globalchat.feature.account.viewmodel.AccountSecurityViewModel;
import com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel;
import com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel;
import com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel;
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel;
import com.ixvera.globalchat.feature.auth.viewmodel.EmptyGoogleLoginProvider;
import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel;
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel;
import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel;
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel;
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel;
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel;
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoViewModel;
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel;
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel;
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveIntroViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveMoreViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImprovePurposeViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel;
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel;
import com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel;
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel;
import com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaViewModel;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;
import com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel;
import com.ixvera.globalchat.feature.service.viewmodel.CustomerServiceViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.AboutUsViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.ChatSettingsViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeAgreementViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel;
import com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel;
import com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchViewModel;
import com.ixvera.globalchat.feature.vip.viewmodel.OpenVipViewModel;
import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.GoldDetailViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsDetailViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsMallViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.WalletViewModel;
import com.ixvera.globalchat.ui.screen.HomeViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Implements the two map methods of the ViewModelC component type. Its state is the three
 * component references, the SavedStateHandle and 62 provider fields. The constructor fills the
 * provider fields, and no shown code reassigns them afterwards, so every map built from this
 * instance hands out the same provider objects.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCImpl extends GlobalChatApp_HiltComponents$ViewModelC {
  @IdentifierNameString
  public static final class IdentifierNameHolder {
    public static final int defaultIndex = 0;
  }

  /**
   * Each provider field is written once, by initialize, initialize2 or initialize3, and in this
   * class it is read only by getHiltViewModelMap. It stays null until the constructor has run all
   * three initialize methods, and getHiltViewModelMap relies on that having happened, because
   * Guava's ImmutableMap builder rejects a null value with NullPointerException.
   */
  private Provider<AboutUsViewModel> aboutUsViewModelProvider;

  private Provider<AccountSecurityViewModel> accountSecurityViewModelProvider;

  private Provider<AlipaymentViewModel> alipaymentViewModelProvider;

  private Provider<BindPhoneViewModel> bindPhoneViewModelProvider;

  private Provider<BlackListViewModel> blackListViewModelProvider;

  private Provider<CancelAccountViewModel> cancelAccountViewModelProvider;

  private Provider<CertificationViewModel> certificationViewModelProvider;

  private Provider<ChangeEmailViewModel> changeEmailViewModelProvider;

  private Provider<ChangePasswordByPhoneViewModel> changePasswordByPhoneViewModelProvider;

  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private Provider<ChangePayPasswordViewModel> changePayPasswordViewModelProvider;

  private Provider<ChangePhoneViewModel> changePhoneViewModelProvider;

  private Provider<ChatSettingsViewModel> chatSettingsViewModelProvider;

  private Provider<ChatViewModel> chatViewModelProvider;

  private Provider<CommentListViewModel> commentListViewModelProvider;

  /**
   * CommonViewModel's class is in core.ui.viewmodel, not in a feature package. Its id (15) and its
   * map key both follow that package, so moving the class means changing the key string in
   * getHiltViewModelMap too.
   */
  private Provider<CommonViewModel> commonViewModelProvider;

  private Provider<CustomerServiceViewModel> customerServiceViewModelProvider;

  private Provider<DomesticCertificationViewModel> domesticCertificationViewModelProvider;

  private Provider<DomesticPointsMallViewModel> domesticPointsMallViewModelProvider;

  private Provider<EditBasicInfoViewModel> editBasicInfoViewModelProvider;

  private Provider<EditProfileViewModel> editProfileViewModelProvider;

  private Provider<FeedbackRecordViewModel> feedbackRecordViewModelProvider;

  private Provider<FeedbackViewModel> feedbackViewModelProvider;

  private Provider<FilterViewModel> filterViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<GoldDetailViewModel> goldDetailViewModelProvider;

  private Provider<HelpCenterViewModel> helpCenterViewModelProvider;

  private Provider<HomeTabViewModel> homeTabViewModelProvider;

  /**
   * HomeViewModel comes from ui.screen rather than a feature package. It is separate from
   * HomeTabViewModel and NewHomeViewModel and gets its own id, 28, and its own map key.
   */
  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<ImproveAvatarViewModel> improveAvatarViewModelProvider;

  private Provider<ImproveBasicInfoViewModel> improveBasicInfoViewModelProvider;

  private Provider<ImproveIntroViewModel> improveIntroViewModelProvider;

  private Provider<ImproveMoreViewModel> improveMoreViewModelProvider;

  private Provider<ImprovePurposeViewModel> improvePurposeViewModelProvider;

  private Provider<ImproveVoiceViewModel> improveVoiceViewModelProvider;

  private Provider<InfoSettingsViewModel> infoSettingsViewModelProvider;

  private Provider<InteractiveMessageViewModel> interactiveMessageViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<MessageViewModel> messageViewModelProvider;

  private Provider<MineViewModel> mineViewModelProvider;

  /**
   * Listed between MineViewModel and MyGoldViewModel here, in initialize2, in the map and in the
   * switch, so the four listings keep the same sequence.
   */
  private Provider<ZallaTiaViewModel> zallaTiaViewModelProvider;

  private Provider<MyGoldViewModel> myGoldViewModelProvider;

  private Provider<NewHomeViewModel> newHomeViewModelProvider;

  private Provider<OpenVipViewModel> openVipViewModelProvider;

  private Provider<PointsDetailViewModel> pointsDetailViewModelProvider;

  private Provider<PointsMallViewModel> pointsMallViewModelProvider;

  private Provider<PointsViewModel> pointsViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<ReportViewModel> reportViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<TeenModeAgreementViewModel> teenModeAgreementViewModelProvider;

  private Provider<TeenModeViewModel> teenModeViewModelProvider;

  private Provider<UnmatchViewModel> unmatchViewModelProvider;

  private Provider<VerifyCurrentPhoneViewModel> verifyCurrentPhoneViewModelProvider;

  private Provider<VisitorViewModel> visitorViewModelProvider;

  private Provider<WeldeLiaDetailViewModel> weldeLiaDetailViewModelProvider;

  private Provider<WeldeLiaViewModel> weldeLiaViewModelProvider;

  private Provider<VoiceRecordViewModel> voiceRecordViewModelProvider;

  private Provider<VoiceSquareViewModel> voiceSquareViewModelProvider;

  private Provider<WalletViewModel> walletViewModelProvider;

  /**
   * Read lazily by SwitchingProvider cases 13, 49 and 58. ChatViewModel, ReportViewModel and
   * WeldeLiaViewModel made by this instance all receive this one handle.
   */
  private final SavedStateHandle savedStateHandle;

  private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Set by a field initializer, which Java runs before the constructor body, so it already refers
   * to this instance when the initialize methods pass it to each SwitchingProvider. The providers
   * keep it so they can read savedStateHandle at get() time.
   */
  private final DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  /**
   * The application-wide component. SwitchingProvider.get() reads every repository, manager and
   * API from it, along with the applicationContextModule that supplies the Context.
   */
  private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Receives the enclosing components plus the SavedStateHandle and ViewModelLifecycle for this
   * component instance. All 62 providers are created here, eagerly, but no ViewModel is. The three
   * ViewModels that take a SavedStateHandle get the one passed to this particular instance.
   */
  DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
      ViewModelLifecycle viewModelLifecycleParam) {
    // Must be assigned before the initialize calls below. SwitchingProvider copies the value the
    // singletonCImpl field holds when the provider is created, so a provider made before this line
    // would keep null and throw NullPointerException on its first get().
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.savedStateHandle = savedStateHandleParam;
    // The three calls fill disjoint id ranges: 0 to 24, 25 to 49 and 50 to 61. Their relative
    // order does not matter, but all three must finish before getHiltViewModelMap reads the
    // fields, or that method would meet null providers.
    initialize(savedStateHandleParam, viewModelLifecycleParam);
    initialize2(savedStateHandleParam, viewModelLifecycleParam);
    initialize3(savedStateHandleParam, viewModelLifecycleParam);

  }

  /**
   * Assigns ids 0 through 24, from AboutUsViewModel to ForgotPasswordViewModel. The number given
   * to each field is the only link between that field and the switch case in get() that builds its
   * object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // Id 0 must match case 0, the AboutUsViewModel constructor. The (T) cast in get() is unchecked
    // and erased at run time, so giving this field another id would still compile. The factory
    // would then receive a different ViewModel type, and the failure would appear only where the
    // caller casts or uses the result.
    this.aboutUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 0);
    this.accountSecurityViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 1);
    this.alipaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 2);
    this.bindPhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 3);
    this.blackListViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 4);
    this.cancelAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 5);
    this.certificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 6);
    this.changeEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 7);
    this.changePasswordByPhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 8);
    this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 9);
    this.changePayPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 10);
    this.changePhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 11);
    this.chatSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 12);
    // Id 13 selects the ChatViewModel case, which reads viewModelCImpl.savedStateHandle. That is
    // why the viewModelCImpl argument must be this very instance rather than any other
    // ViewModelCImpl.
    this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 13);
    this.commentListViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 14);
    this.commonViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 15);
    this.customerServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 16);
    this.domesticCertificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 17);
    this.domesticPointsMallViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 18);
    this.editBasicInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 19);
    this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 20);
    this.feedbackRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 21);
    this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 22);
    this.filterViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 23);
    // Id 24 closes the first range. initialize2 starts at 25, so across the three methods no id is
    // used twice and none between 0 and 61 is skipped.
    this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 24);
  }

  /**
   * Continues the numbering with ids 25 through 49, from GoldDetailViewModel to ReportViewModel,
   * in the same sequence as the provider fields and the map entries.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    this.goldDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 25);
    this.helpCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 26);
    this.homeTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 27);
    // HomeViewModel, id 28, is one of the six cases whose constructor takes no application
    // Context.
    this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 28);
    this.improveAvatarViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 29);
    this.improveBasicInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 30);
    this.improveIntroViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 31);
    this.improveMoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 32);
    this.improvePurposeViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 33);
    this.improveVoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 34);
    this.infoSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 35);
    this.interactiveMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 36);
    this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 37);
    this.messageViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 38);
    this.mineViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 39);
    // Id 40 sits between MineViewModel (39) and MyGoldViewModel (41). The case comment at case 40
    // names the same class, so the id and the constructor stay in step.
    this.zallaTiaViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 40);
    this.myGoldViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 41);
    this.newHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 42);
    this.openVipViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 43);
    this.pointsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 44);
    this.pointsMallViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 45);
    this.pointsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 46);
    this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 47);
    this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 48);
    this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 49);
  }

  /**
   * Fills the last twelve ids, 50 to 61. Id 61 is the highest case in the switch, so a new
   * ViewModel added here would need id 62, a matching case in get(), a new put in the map and a
   * larger expected size there.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 50);
    this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 51);
    this.teenModeAgreementViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 52);
    this.teenModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 53);
    this.unmatchViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 54);
    this.verifyCurrentPhoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 55);
    this.visitorViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 56);
    this.weldeLiaDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 57);
    this.weldeLiaViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 58);
    // Ids 59 and 60 come after the two weldelia ViewModels (57, 58), although their classes live
    // in the square package. Only the agreement between id and case matters; the package plays no
    // part in the numbering.
    this.voiceRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 59);
    this.voiceSquareViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 60);
    this.walletViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 61);
  }

  /**
   * Builds a new builder and a new map on every call. The values are still the provider objects
   * created in the constructor, so calling this repeatedly never creates extra ViewModels. Keys
   * are fully qualified class names stored as strings, while the declared return type is keyed by
   * Class; the LazyClassKeyMap wrapper at the end bridges the two.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // 62 is the exact number of put(...) calls below, one per provider field: the builder's
    // expected size. Adding or removing a ViewModel means changing this number.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(62);
    // Each key must be exactly the class's fully qualified name. A misspelt or outdated string
    // means a lookup for that class finds no entry. If the same key is put twice, Guava's build()
    // throws IllegalArgumentException.
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.AboutUsViewModel", aboutUsViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.account.viewmodel.AccountSecurityViewModel", accountSecurityViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentViewModel", alipaymentViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel", bindPhoneViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel", blackListViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountViewModel", cancelAccountViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel", certificationViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel", changeEmailViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel", changePasswordByPhoneViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel", changePasswordViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel", changePayPasswordViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel", changePhoneViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.ChatSettingsViewModel", chatSettingsViewModelProvider);
    // ChatViewModel is keyed under the chat package, while ChatSettingsViewModel, one line above,
    // is keyed under settings. Similar simple names do not collide because each key is the full
    // name.
    builder.put("com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel", chatViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel", commentListViewModelProvider);
    builder.put("com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel", commonViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.service.viewmodel.CustomerServiceViewModel", customerServiceViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel", domesticCertificationViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel", domesticPointsMallViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoViewModel", editBasicInfoViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel", editProfileViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordViewModel", feedbackRecordViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel", feedbackViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel", filterViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.GoldDetailViewModel", goldDetailViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel", helpCenterViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel", homeTabViewModelProvider);
    // The key uses ui.screen, matching HomeViewModel's import. A class with the same simple name
    // in another package would need, and would get, its own separate key.
    builder.put("com.ixvera.globalchat.ui.screen.HomeViewModel", homeViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel", improveAvatarViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel", improveBasicInfoViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveIntroViewModel", improveIntroViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveMoreViewModel", improveMoreViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImprovePurposeViewModel", improvePurposeViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel", improveVoiceViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel", infoSettingsViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel", interactiveMessageViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel", loginViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel", messageViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel", mineViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaViewModel", zallaTiaViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldViewModel", myGoldViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel", newHomeViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.vip.viewmodel.OpenVipViewModel", openVipViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.PointsDetailViewModel", pointsDetailViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.PointsMallViewModel", pointsMallViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel", pointsViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel", profileViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel", registerViewModelProvider);
    // ReportViewModel's provider is the last one filled by initialize2. The next entry,
    // SettingsViewModel, comes from initialize3, so a map built before all three methods had run
    // would fail at this boundary.
    builder.put("com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel", reportViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel", settingsViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel", signInViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.TeenModeAgreementViewModel", teenModeAgreementViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel", teenModeViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchViewModel", unmatchViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel", verifyCurrentPhoneViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel", visitorViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel", weldeLiaDetailViewModelProvider);
    // WeldeLiaViewModel's provider hands each ViewModel it builds this component's
    // savedStateHandle, so ViewModels built through this map entry by the same component instance
    // all get that one handle.
    builder.put("com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel", weldeLiaViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel", voiceRecordViewModelProvider);
    builder.put("com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel", voiceSquareViewModelProvider);
    // The last of the 62 puts. It matches id 61 in initialize3 and case 61 in get(), and brings
    // the count to the expected size passed to the builder.
    builder.put("com.ixvera.globalchat.feature.wallet.viewmodel.WalletViewModel", walletViewModelProvider);
    // builder.build() fixes the entries into an immutable map. Wrapping the result lets callers
    // look up by Class while the entries themselves stay keyed by name.
    return LazyClassKeyMap.of(builder.build());
  }

  /**
   * Always returns the same empty map. None of the 62 providers in this component is placed in
   * it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // ImmutableMap.of() with no arguments is Guava's empty immutable map. A caller that tries to
    // put into it gets UnsupportedOperationException instead of changing the result.
    return ImmutableMap.of();
  }

  /**
   * One class stands in for 62 separate factories. Each instance holds only the two components and
   * an id, and all construction logic lives in the single switch of get(). Because the id is
   * stored rather than checked, a wrong id shows up only when get() runs.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Read on every get(). Each constructor argument comes through this field, apart from the
     * SavedStateHandle and the EmptyGoogleLoginProvider that case 37 creates directly.
     */
    public final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * Held so that the handle is read when get() runs, not when the provider is made. In the three
     * cases that need it, the handle is looked up at that moment.
     */
    public final DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

    /**
     * Selects the switch case. Valid values are 0 to 61, and the value cannot change during the
     * provider's lifetime because the field is final.
     */
    public final int id;

    /**
     * Stores its arguments without checking them. A null component or an out-of-range id is
     * detected only later, in get().
     */
    public SwitchingProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    /**
     * Each call builds a new ViewModel with new, and nothing is cached here, so two get() calls on
     * one provider return two distinct objects. Dependency providers are asked with get() at that
     * moment, left to right in argument order. Whether two ViewModels share a repository instance
     * depends on those providers, not on this switch.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: // com.ixvera.globalchat.feature.settings.viewmodel.AboutUsViewModel 
        // Like most cases, this one passes the application Context first, taken from
        // singletonCImpl.applicationContextModule. Only cases 1, 12, 15, 23, 28 and 38 leave the
        // Context out.
        return (T) new AboutUsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 1: // com.ixvera.globalchat.feature.account.viewmodel.AccountSecurityViewModel 
        // No Context here. AccountSecurityViewModel takes only the account repository and the
        // preferences manager, in that order.
        return (T) new AccountSecurityViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 2: // com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentViewModel 
        // Cases 2 and 18 pass the same four dependencies in the same order: Context, the domestic
        // wallet repository, the preferences manager and the value of provideWXAPIProvider.
        return (T) new AlipaymentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticWalletRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideWXAPIProvider.get());

        case 3: // com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel 
        return (T) new BindPhoneViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideIMManagerProvider.get());

        case 4: // com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel 
        return (T) new BlackListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 5: // com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountViewModel 
        // CancelAccountViewModel takes the preferences manager before the settings repository, the
        // reverse of cases 0 and 4. Argument order must be copied from each constructor, not from
        // a neighbouring case.
        return (T) new CancelAccountViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.settingsRepositoryProvider.get());

        case 6: // com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel 
        return (T) new CertificationViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get());

        case 7: // com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel 
        return (T) new ChangeEmailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 8: // com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel 
        return (T) new ChangePasswordByPhoneViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 9: // com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel 
        return (T) new ChangePasswordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 10: // com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel 
        return (T) new ChangePayPasswordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 11: // com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel 
        return (T) new ChangePhoneViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 12: // com.ixvera.globalchat.feature.settings.viewmodel.ChatSettingsViewModel 
        // ChatSettingsViewModel takes a single argument, the preferences manager, and no Context.
        return (T) new ChatSettingsViewModel(singletonCImpl.preferencesManagerProvider.get());

        case 13: // com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel 
        // Eleven arguments, ending with the handle. The translation cache comes from
        // translationCacheManagerProvider. Cases 36, 57, 58 and 60 read a different singletonCImpl
        // field, translationCacheManagerProvider2, so a change to one of these fields does not
        // reach the ViewModels built from the other.
        return (T) new ChatViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideIMManagerProvider.get(), singletonCImpl.iMConversationRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.translationCacheManagerProvider.get(), singletonCImpl.failedMessageCacheManagerProvider.get(), singletonCImpl.provideGiftApiProvider.get(), singletonCImpl.provideWalletApiProvider.get(), singletonCImpl.provideCommonApiProvider.get(), singletonCImpl.provideJsonProvider.get(), viewModelCImpl.savedStateHandle);

        case 14: // com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel 
        return (T) new CommentListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.weldeLiaRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.audioDurationManagerProvider.get());

        case 15: // com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel 
        // The only case that takes neither the application Context nor the preferences manager.
        // CommonViewModel receives just the common repository.
        return (T) new CommonViewModel(singletonCImpl.commonRepositoryProvider.get());

        case 16: // com.ixvera.globalchat.feature.service.viewmodel.CustomerServiceViewModel 
        return (T) new CustomerServiceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.customerServiceRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 17: // com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel 
        return (T) new DomesticCertificationViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get());

        case 18: // com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel 
        return (T) new DomesticPointsMallViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticWalletRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideWXAPIProvider.get());

        case 19: // com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoViewModel 
        return (T) new EditBasicInfoViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

        case 20: // com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel 
        return (T) new EditProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.provideUserApiProvider.get());

        case 21: // com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordViewModel 
        return (T) new FeedbackRecordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.settingsRepositoryProvider.get());

        case 22: // com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel 
        return (T) new FeedbackViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get());

        case 23: // com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel 
        // FilterViewModel and NewHomeViewModel (case 42) are the only two cases that read
        // filterRepositoryProvider. Here, as in most cases, the preferences manager comes first.
        return (T) new FilterViewModel(singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.filterRepositoryProvider.get());

        case 24: // com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel 
        return (T) new ForgotPasswordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 25: // com.ixvera.globalchat.feature.wallet.viewmodel.GoldDetailViewModel 
        return (T) new GoldDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticWalletRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 26: // com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel 
        return (T) new HelpCenterViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.settingsRepositoryProvider.get());

        case 27: // com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel 
        // Ten arguments in a fixed order: Context, preferences, home repository, domestic auth
        // repository, audio duration manager, IM manager, VIP repository, like status manager,
        // post refresh manager and the weldeLia repository. The home repository is also read by
        // cases 42 and 60.
        return (T) new HomeTabViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.audioDurationManagerProvider.get(), singletonCImpl.provideIMManagerProvider.get(), singletonCImpl.vipRepositoryProvider.get(), singletonCImpl.likeStatusManagerProvider.get(), singletonCImpl.postRefreshManagerProvider.get(), singletonCImpl.weldeLiaRepositoryProvider.get());

        case 28: // com.ixvera.globalchat.ui.screen.HomeViewModel 
        // HomeViewModel takes only the preferences manager, unlike HomeTabViewModel (27) and
        // NewHomeViewModel (42).
        return (T) new HomeViewModel(singletonCImpl.preferencesManagerProvider.get());

        case 29: // com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel 
        // ImproveAvatarViewModel is the only Improve case with a fourth argument, the value of
        // provideUserApiProvider. Cases 30 to 34 share a three-argument shape: Context,
        // preferences manager and domestic auth repository. provideUserApiProvider is otherwise
        // read only by case 20.
        return (T) new ImproveAvatarViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.provideUserApiProvider.get());

        case 30: // com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel 
        return (T) new ImproveBasicInfoViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get());

        case 31: // com.ixvera.globalchat.feature.improve.viewmodel.ImproveIntroViewModel 
        return (T) new ImproveIntroViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get());

        case 32: // com.ixvera.globalchat.feature.improve.viewmodel.ImproveMoreViewModel 
        return (T) new ImproveMoreViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get());

        case 33: // com.ixvera.globalchat.feature.improve.viewmodel.ImprovePurposeViewModel 
        return (T) new ImprovePurposeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get());

        case 34: // com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel 
        return (T) new ImproveVoiceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get());

        case 35: // com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel 
        return (T) new InfoSettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.settingsRepositoryProvider.get());

        case 36: // com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel 
        // Ten arguments. This is the only case that reads interactiveMessageRepositoryProvider or
        // provideMessageApiProvider.
        return (T) new InteractiveMessageViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.interactiveMessageRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideGiftApiProvider.get(), singletonCImpl.provideWalletApiProvider.get(), singletonCImpl.provideMessageApiProvider.get(), singletonCImpl.postRefreshManagerProvider.get(), singletonCImpl.translationCacheManagerProvider2.get());

        case 37: // com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel 
        // The Google login slot is filled with a new EmptyGoogleLoginProvider built here on each
        // call. The three login bindings that follow come from singletonCImpl. This is the only
        // argument in the switch that is constructed inline.
        return (T) new LoginViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideIMManagerProvider.get(), new EmptyGoogleLoginProvider(), singletonCImpl.bindWeChatLoginProvider.get(), singletonCImpl.bindAlipayLoginProvider.get(), singletonCImpl.bindAliyunOneClickLoginProvider.get());

        case 38: // com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel 
        // MessageViewModel has no Context argument. It and ChatViewModel (13) are the only cases
        // that read iMConversationRepositoryProvider.
        return (T) new MessageViewModel(singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.iMConversationRepositoryProvider.get(), singletonCImpl.provideIMManagerProvider.get(), singletonCImpl.messageRepositoryProvider.get());

        case 39: // com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel 
        // Eight arguments, including both refresh managers. visitorRefreshManagerProvider is read
        // only here and in cases 40 and 56, and postRefreshManagerProvider is shared with cases
        // 27, 36, 57, 58, 59 and 60.
        return (T) new MineViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.domesticWalletRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.postRefreshManagerProvider.get(), singletonCImpl.visitorRefreshManagerProvider.get());

        case 40: // com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaViewModel 
        return (T) new ZallaTiaViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.zallaTiaRepositoryProvider.get(), singletonCImpl.visitorRefreshManagerProvider.get());

        case 41: // com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldViewModel 
        // MyGoldViewModel and OpenVipViewModel (43) are the only cases that read
        // domesticPaymentProvider. domesticGoldAmountProvider is read only here, as the last
        // argument.
        return (T) new MyGoldViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticWalletRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticPaymentProvider.get(), singletonCImpl.domesticGoldAmountProvider.get());

        case 42: // com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel 
        // Six arguments: Context, preferences, home repository, filter repository, settings
        // repository and like status manager. This is the only home-related case that reads the
        // settings repository.
        return (T) new NewHomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.filterRepositoryProvider.get(), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.likeStatusManagerProvider.get());

        case 43: // com.ixvera.globalchat.feature.vip.viewmodel.OpenVipViewModel 
        return (T) new OpenVipViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.vipRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticPaymentProvider.get());

        case 44: // com.ixvera.globalchat.feature.wallet.viewmodel.PointsDetailViewModel 
        return (T) new PointsDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticWalletRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 45: // com.ixvera.globalchat.feature.wallet.viewmodel.PointsMallViewModel 
        return (T) new PointsMallViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticWalletRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 46: // com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel 
        return (T) new PointsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticWalletRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 47: // com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel 
        return (T) new ProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.audioDurationManagerProvider.get(), singletonCImpl.weldeLiaRepositoryProvider.get(), singletonCImpl.provideGiftApiProvider.get(), singletonCImpl.provideWalletApiProvider.get(), singletonCImpl.likeStatusManagerProvider.get());

        case 48: // com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel 
        return (T) new RegisterViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 49: // com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel 
        // ReportViewModel ends with the shared savedStateHandle, after the settings and domestic
        // auth repositories. The handle is read through viewModelCImpl at this moment, not copied
        // into the provider.
        return (T) new ReportViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

        case 50: // com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel 
        return (T) new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.settingsRepositoryProvider.get());

        case 51: // com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel 
        return (T) new SignInViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.signInRepositoryProvider.get());

        case 52: // com.ixvera.globalchat.feature.settings.viewmodel.TeenModeAgreementViewModel 
        return (T) new TeenModeAgreementViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 53: // com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel 
        return (T) new TeenModeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 54: // com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchViewModel 
        return (T) new UnmatchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.unmatchRepositoryProvider.get());

        case 55: // com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel 
        return (T) new VerifyCurrentPhoneViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        case 56: // com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel 
        // VisitorViewModel takes the preferences manager fifth, after the visitor repository, user
        // repository and audio duration manager, rather than second as most cases do.
        return (T) new VisitorViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.visitorRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.audioDurationManagerProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.visitorRefreshManagerProvider.get(), singletonCImpl.likeStatusManagerProvider.get());

        case 57: // com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel 
        // WeldeLiaDetailViewModel and InteractiveMessageViewModel (36) both end with the post
        // refresh manager followed by the value of translationCacheManagerProvider2.
        return (T) new WeldeLiaDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.weldeLiaRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.audioDurationManagerProvider.get(), singletonCImpl.provideGiftApiProvider.get(), singletonCImpl.provideWalletApiProvider.get(), singletonCImpl.postRefreshManagerProvider.get(), singletonCImpl.translationCacheManagerProvider2.get());

        case 58: // com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel 
        // Compared with case 57, this case has no auth or user repository and no gift or wallet
        // API. The handle comes last, after the translation cache.
        return (T) new WeldeLiaViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.weldeLiaRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.audioDurationManagerProvider.get(), singletonCImpl.postRefreshManagerProvider.get(), singletonCImpl.translationCacheManagerProvider2.get(), viewModelCImpl.savedStateHandle);

        case 59: // com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel 
        // VoiceRecordViewModel takes five arguments and, like VoiceSquareViewModel (60), reads
        // weldeLiaRepositoryProvider, although both classes are in the square package.
        return (T) new VoiceRecordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.weldeLiaRepositoryProvider.get(), singletonCImpl.postRefreshManagerProvider.get());

        case 60: // com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel 
        // The largest constructor in this switch, with twelve dependencies. Its order differs from
        // WeldeLiaDetailViewModel (case 57) because it adds homeRepository and likeStatusManager.
        return (T) new VoiceSquareViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.weldeLiaRepositoryProvider.get(), singletonCImpl.domesticAuthRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.homeRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.audioDurationManagerProvider.get(), singletonCImpl.provideGiftApiProvider.get(), singletonCImpl.provideWalletApiProvider.get(), singletonCImpl.postRefreshManagerProvider.get(), singletonCImpl.translationCacheManagerProvider2.get(), singletonCImpl.likeStatusManagerProvider.get());

        case 61: // com.ixvera.globalchat.feature.wallet.viewmodel.WalletViewModel 
        // WalletViewModel has the same three-argument shape as cases 25, 44, 45 and 46: Context,
        // domestic wallet repository and preferences manager.
        return (T) new WalletViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.domesticWalletRepositoryProvider.get(), singletonCImpl.preferencesManagerProvider.get());

        // Any id outside 0 to 61 ends here, and the AssertionError carries that id. Because a
        // provider's id is fixed when it is created, this error appears on the first get() of that
        // provider, not at construction.
        default: throw new AssertionError(id);
      }
    }
  }
}
