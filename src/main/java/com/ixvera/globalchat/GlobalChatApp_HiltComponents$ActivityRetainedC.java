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
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that outlives configuration changes of one activity. It holds the view model
 * key modules, so the activity component below it can tell which classes are Hilt view models.
 */
@Subcomponent(
    modules = {
      AboutUsViewModel_HiltModules.KeyModule.class,
      AccountSecurityViewModel_HiltModules.KeyModule.class,
      AlipaymentViewModel_HiltModules.KeyModule.class,
      BindPhoneViewModel_HiltModules.KeyModule.class,
      BlackListViewModel_HiltModules.KeyModule.class,
      CancelAccountViewModel_HiltModules.KeyModule.class,
      CertificationViewModel_HiltModules.KeyModule.class,
      ChangeEmailViewModel_HiltModules.KeyModule.class,
      ChangePasswordByPhoneViewModel_HiltModules.KeyModule.class,
      ChangePasswordViewModel_HiltModules.KeyModule.class,
      ChangePayPasswordViewModel_HiltModules.KeyModule.class,
      ChangePhoneViewModel_HiltModules.KeyModule.class,
      ChatSettingsViewModel_HiltModules.KeyModule.class,
      ChatViewModel_HiltModules.KeyModule.class,
      CommentListViewModel_HiltModules.KeyModule.class,
      CommonViewModel_HiltModules.KeyModule.class,
      CustomerServiceViewModel_HiltModules.KeyModule.class,
      DomesticCertificationViewModel_HiltModules.KeyModule.class,
      DomesticPointsMallViewModel_HiltModules.KeyModule.class,
      EditBasicInfoViewModel_HiltModules.KeyModule.class,
      EditProfileViewModel_HiltModules.KeyModule.class,
      FeedbackRecordViewModel_HiltModules.KeyModule.class,
      FeedbackViewModel_HiltModules.KeyModule.class,
      FilterViewModel_HiltModules.KeyModule.class,
      ForgotPasswordViewModel_HiltModules.KeyModule.class,
      GlobalChatApp_HiltComponents$ActivityCBuilderModule.class,
      GlobalChatApp_HiltComponents$ViewModelCBuilderModule.class,
      GoldDetailViewModel_HiltModules.KeyModule.class,
      HelpCenterViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomeTabViewModel_HiltModules.KeyModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      ImproveAvatarViewModel_HiltModules.KeyModule.class,
      ImproveBasicInfoViewModel_HiltModules.KeyModule.class,
      ImproveIntroViewModel_HiltModules.KeyModule.class,
      ImproveMoreViewModel_HiltModules.KeyModule.class,
      ImprovePurposeViewModel_HiltModules.KeyModule.class,
      ImproveVoiceViewModel_HiltModules.KeyModule.class,
      InfoSettingsViewModel_HiltModules.KeyModule.class,
      InteractiveMessageViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MessageViewModel_HiltModules.KeyModule.class,
      MineViewModel_HiltModules.KeyModule.class,
      MyGoldViewModel_HiltModules.KeyModule.class,
      NewHomeViewModel_HiltModules.KeyModule.class,
      OpenVipViewModel_HiltModules.KeyModule.class,
      PointsDetailViewModel_HiltModules.KeyModule.class,
      PointsMallViewModel_HiltModules.KeyModule.class,
      PointsViewModel_HiltModules.KeyModule.class,
      ProfileViewModel_HiltModules.KeyModule.class,
      RegisterViewModel_HiltModules.KeyModule.class,
      ReportViewModel_HiltModules.KeyModule.class,
      SettingsViewModel_HiltModules.KeyModule.class,
      SignInViewModel_HiltModules.KeyModule.class,
      TeenModeAgreementViewModel_HiltModules.KeyModule.class,
      TeenModeViewModel_HiltModules.KeyModule.class,
      UnmatchViewModel_HiltModules.KeyModule.class,
      VerifyCurrentPhoneViewModel_HiltModules.KeyModule.class,
      VisitorViewModel_HiltModules.KeyModule.class,
      VoiceRecordViewModel_HiltModules.KeyModule.class,
      VoiceSquareViewModel_HiltModules.KeyModule.class,
      WalletViewModel_HiltModules.KeyModule.class,
      WeldeLiaDetailViewModel_HiltModules.KeyModule.class,
      WeldeLiaViewModel_HiltModules.KeyModule.class,
      ZallaTiaViewModel_HiltModules.KeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class GlobalChatApp_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
  /**
   * Built once per activity-retained scope, with the saved-state holder of that activity.
   */
  @Subcomponent.Builder
  public interface Builder extends ActivityRetainedComponentBuilder {
  }
}
