/*
 * Replays one HomeScreen call with the stored navigation controller, modifier, six view-model or
 * manager references and two flag words. When Compose invokes it with a Composer and an int, the
 * int is dropped. The first flag word gets bit 0 and updateChangedFlags, the second is passed as
 * stored, and all other fields go through in declaration order.
 */
package app.home.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.ixvera.globalchat.core.im.IMManager;
import com.ixvera.globalchat.core.notification.AppStateManager;
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel;
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel;
import com.ixvera.globalchat.ui.screen.HomeViewModel;

public final class HomeScreenLambda implements Function2 {
   /**
    * Every reference field is passed to HomeScreen as it stands, with no null check or copy. The
    * same objects are used on every invoke.
    */
   public final NavController navController;
   public final Modifier modifier;
   public final HomeViewModel homeViewModel;
   public final NewHomeViewModel newHomeViewModel;
   public final HomeTabViewModel homeTabViewModel;
   public final MineViewModel mineViewModel;
   public final VoiceSquareViewModel voiceSquareViewModel;
   public final AppStateManager appStateManager;
   public final IMManager imManager;
   /**
    * changedFlags is the word that is adjusted and becomes the argument right after the composer.
    */
   public final int changedFlags;
   /**
    * changedFlags2 is forwarded unchanged as HomeScreen's last argument.
    */
   public final int changedFlags2;

   public HomeScreenLambda(NavController navController, Modifier modifier, HomeViewModel homeViewModel, NewHomeViewModel newHomeViewModel, HomeTabViewModel homeTabViewModel, MineViewModel mineViewModel, VoiceSquareViewModel voiceSquareViewModel, AppStateManager appStateManager, IMManager imManager, int changedFlags, int changedFlags2) {
      this.navController = navController;
      this.modifier = modifier;
      this.homeViewModel = homeViewModel;
      this.newHomeViewModel = newHomeViewModel;
      this.homeTabViewModel = homeTabViewModel;
      this.mineViewModel = mineViewModel;
      this.voiceSquareViewModel = voiceSquareViewModel;
      this.appStateManager = appStateManager;
      this.imManager = imManager;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // If changedFlags is 0, this passes updateChangedFlags(1).
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Nine stored values come first, then the composer, then the two flag words. Reordering
      // fields or parameters means updating this call.
      HomeScreenKt.HomeScreen(this.navController, this.modifier, this.homeViewModel, this.newHomeViewModel, this.homeTabViewModel, this.mineViewModel, this.voiceSquareViewModel, this.appStateManager, this.imManager, composer, updatedFlags, this.changedFlags2);
      return Unit.INSTANCE;
   }
}
