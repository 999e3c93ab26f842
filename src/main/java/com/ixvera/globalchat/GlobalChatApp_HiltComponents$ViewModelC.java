/*
 * Declares the Dagger subcomponent that Hilt builds once per ViewModel, and gathers the binding
 * module of each screen ViewModel so that one factory can create any of them. The application
 * component installs this subcomponent through the companion builder module. Hilt's ViewModel
 * factory asks for the builder, passes in the inputs for one ViewModel and calls build(). It then
 * reads the map of ViewModel providers that the factories entry point exposes. Each built instance
 * is separate, so a ViewModel-scoped object is shared only among the objects injected into that
 * one ViewModel, and it lives as long as that ViewModel.
 */
package com.ixvera.globalchat;

import com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel_HiltModules;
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

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = {
      AboutUsViewModel_HiltModules.BindsModule.class,
      AccountSecurityViewModel_HiltModules.BindsModule.class,
      AlipaymentViewModel_HiltModules.BindsModule.class,
      BindPhoneViewModel_HiltModules.BindsModule.class,
      BlackListViewModel_HiltModules.BindsModule.class,
      CancelAccountViewModel_HiltModules.BindsModule.class,
      CertificationViewModel_HiltModules.BindsModule.class,
      ChangeEmailViewModel_HiltModules.BindsModule.class,
      ChangePasswordByPhoneViewModel_HiltModules.BindsModule.class,
      ChangePasswordViewModel_HiltModules.BindsModule.class,
      ChangePayPasswordViewModel_HiltModules.BindsModule.class,
      ChangePhoneViewModel_HiltModules.BindsModule.class,
      ChatSettingsViewModel_HiltModules.BindsModule.class,
      ChatViewModel_HiltModules.BindsModule.class,
      CommentListViewModel_HiltModules.BindsModule.class,
      CommonViewModel_HiltModules.BindsModule.class,
      CustomerServiceViewModel_HiltModules.BindsModule.class,
      DomesticCertificationViewModel_HiltModules.BindsModule.class,
      DomesticPointsMallViewModel_HiltModules.BindsModule.class,
      EditBasicInfoViewModel_HiltModules.BindsModule.class,
      EditProfileViewModel_HiltModules.BindsModule.class,
      FeedbackRecordViewModel_HiltModules.BindsModule.class,
      FeedbackViewModel_HiltModules.BindsModule.class,
      FilterViewModel_HiltModules.BindsModule.class,
      ForgotPasswordViewModel_HiltModules.BindsModule.class,
      GoldDetailViewModel_HiltModules.BindsModule.class,
      HelpCenterViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeTabViewModel_HiltModules.BindsModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      ImproveAvatarViewModel_HiltModules.BindsModule.class,
      ImproveBasicInfoViewModel_HiltModules.BindsModule.class,
      ImproveIntroViewModel_HiltModules.BindsModule.class,
      ImproveMoreViewModel_HiltModules.BindsModule.class,
      ImprovePurposeViewModel_HiltModules.BindsModule.class,
      ImproveVoiceViewModel_HiltModules.BindsModule.class,
      InfoSettingsViewModel_HiltModules.BindsModule.class,
      InteractiveMessageViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MessageViewModel_HiltModules.BindsModule.class,
      MineViewModel_HiltModules.BindsModule.class,
      ZallaTiaViewModel_HiltModules.BindsModule.class,
      MyGoldViewModel_HiltModules.BindsModule.class,
      NewHomeViewModel_HiltModules.BindsModule.class,
      OpenVipViewModel_HiltModules.BindsModule.class,
      PointsDetailViewModel_HiltModules.BindsModule.class,
      PointsMallViewModel_HiltModules.BindsModule.class,
      PointsViewModel_HiltModules.BindsModule.class,
      ProfileViewModel_HiltModules.BindsModule.class,
      RegisterViewModel_HiltModules.BindsModule.class,
      ReportViewModel_HiltModules.BindsModule.class,
      SettingsViewModel_HiltModules.BindsModule.class,
      SignInViewModel_HiltModules.BindsModule.class,
      TeenModeAgreementViewModel_HiltModules.BindsModule.class,
      TeenModeViewModel_HiltModules.BindsModule.class,
      UnmatchViewModel_HiltModules.BindsModule.class,
      VerifyCurrentPhoneViewModel_HiltModules.BindsModule.class,
      VisitorViewModel_HiltModules.BindsModule.class,
      WeldeLiaDetailViewModel_HiltModules.BindsModule.class,
      WeldeLiaViewModel_HiltModules.BindsModule.class,
      VoiceRecordViewModel_HiltModules.BindsModule.class,
      VoiceSquareViewModel_HiltModules.BindsModule.class,
      WalletViewModel_HiltModules.BindsModule.class
    }
)
@ViewModelScoped
public abstract class GlobalChatApp_HiltComponents$ViewModelC implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  // Declares no methods of its own: the input methods and build() are inherited from Hilt's
  // ViewModelComponentBuilder, so Dagger implements exactly the calls that the Hilt factory makes.
  // Each call to build() yields a fresh component, so scoped objects are not reused across
  // ViewModels.
  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {
  }
}
