/*
 * One class serves five different composable calls. Each constructor fixes switching to a value
 * from 0 to 4 and fills the shared slots $argA to $argD, $$dirty and $$changed, and invoke uses
 * switching to pick the callee, casting the slots back to the types that constructor stored. Every
 * case passes its slots in the order its constructor received them, followed by the Composer and
 * then the ints.
 */
package feature.square.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import account.ui.ChangePasswordMethodScreenKt;
import auth.ui.ForgotPasswordScreenKt;
import auth.ui.LoginScreenKt;

import com.ixvera.globalchat.feature.account.viewmodel.AccountSecurityViewModel;
import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel;

public final class MultiScreenContentLambda implements l9.p_2 {
  /**
   * Set only by a constructor: 0 for the video grid item, 1 for the post thumbnail, 2 for the
   * change-password method screen, 3 for the forgot-password screen and 4 for the privacy policy
   * dialog, which is also reached by the default branch.
   */
  public final int switching;
  public final int $$dirty;
  public final l9.a_2 $argA;
  /**
   * $argB, $argC and $argD are typed Object so that each constructor can store a different type
   * there; a cast in invoke that does not match what the constructor stored throws
   * ClassCastException.
   */
  public final Object $argC;
  public final Object $argB;
  public final Object $argD;
  public final int $$changed;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.switching) {
      case 0: {
        Composer composer = (Composer) obj;
        return VoiceRecordScreenKt.updateVideoGridItem(
          (Uri)this.$argB,
          this.$argA,
          (l9.a_2)this.$argC,
          (Modifier)this.$argD,
          composer,
          this.$$dirty,
          this.$$changed
        );
      }
      case 1: {
        Composer composer = (Composer) obj;
        // Cases 1 to 3 set the lowest bit of $$dirty and pass the result through
        // updateChangedFlags before the call, then return y8.c0_2.a. Cases 0 and 4 pass the stored
        // ints unchanged and return the callee's result.
        final int i = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        VoiceSquareScreenKt.PostVideoThumbnail(
          (String)this.$argB,
          (String)this.$argC,
          this.$argA,
          (Modifier)this.$argD,
          composer,
          i,
          this.$$changed
        );
        return y8.c0_2.a;
      }
      case 2: {
        Composer composer = (Composer) obj;
        final int i1 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        ChangePasswordMethodScreenKt.ChangePasswordMethodScreen(
          this.$argA,
          (l9.a_2)this.$argC,
          (l9.a_2)this.$argB,
          (AccountSecurityViewModel)this.$argD,
          composer,
          i1,
          this.$$changed
        );
        return y8.c0_2.a;
      }
      case 3: {
        Composer composer = (Composer) obj;
        final int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        ForgotPasswordScreenKt.ForgotPasswordScreen(
          (String)this.$argB,
          (ForgotPasswordViewModel)this.$argD,
          this.$argA,
          (l9.a_2)this.$argC,
          composer,
          i2,
          this.$$changed
        );
        return y8.c0_2.a;
      }
      default: {
        Composer composer = (Composer) obj;
        // Here $$dirty is the first argument instead of a trailing flag, matching its place in the
        // fifth constructor.
        return LoginScreenKt.updatePrivacyPolicyDialog(
          this.$$dirty,
          this.$argA,
          (l9.a_2)this.$argC,
          (l9.a_2)this.$argB,
          (l9.a_2)this.$argD,
          composer,
          this.$$changed
        );
      }
    }
  }

  /**
   * Worked order for case 1: str goes to $argB, str2 to $argC, the callback to $argA and the
   * Modifier to $argD, and PostVideoThumbnail receives $argB, $argC, $argA, $argD, which is the
   * constructor order again.
   */
  public MultiScreenContentLambda(String str, String str2, l9.a_2 function0, Modifier modifier, int i, int i2) {
    this.switching = 1;
    this.$argB = str;
    this.$argC = str2;
    this.$argA = function0;
    this.$argD = modifier;
    this.$$dirty = i;
    this.$$changed = i2;
  }

  public MultiScreenContentLambda(Uri uri, l9.a_2 function0, l9.a_2 function02, Modifier modifier, int i, int i2) {
    this.switching = 0;
    this.$argB = uri;
    this.$argA = function0;
    this.$argC = function02;
    this.$argD = modifier;
    this.$$dirty = i;
    this.$$changed = i2;
  }

  /**
   * The second callback goes to $argC and the third to $argB, and ChangePasswordMethodScreen
   * receives $argA, $argC, $argB, so the callbacks arrive in the same order they came in.
   */
  public MultiScreenContentLambda(l9.a_2 function0, l9.a_2 function02, l9.a_2 function03, AccountSecurityViewModel accountSecurityViewModel, int i, int i2) {
    this.switching = 2;
    this.$argA = function0;
    this.$argC = function02;
    this.$argB = function03;
    this.$argD = accountSecurityViewModel;
    this.$$dirty = i;
    this.$$changed = i2;
  }

  /**
   * The String goes to $argB and the view model to $argD, which ForgotPasswordScreen reads first
   * and second, ahead of the two callbacks.
   */
  public MultiScreenContentLambda(String str, ForgotPasswordViewModel forgotPasswordViewModel, l9.a_2 function0, l9.a_2 function02, int i, int i2) {
    this.switching = 3;
    this.$argB = str;
    this.$argD = forgotPasswordViewModel;
    this.$argA = function0;
    this.$argC = function02;
    this.$$dirty = i;
    this.$$changed = i2;
  }

  /**
   * The leading int is stored in $$dirty and passed as the dialog's first argument, while i
   * becomes $$changed after the Composer.
   */
  public MultiScreenContentLambda(int changed2, l9.a_2 function0, l9.a_2 function02, l9.a_2 function03, l9.a_2 function04, int i) {
    this.switching = 4;
    this.$$dirty = changed2;
    this.$argA = function0;
    this.$argC = function02;
    this.$argB = function03;
    this.$argD = function04;
    this.$$changed = i;
  }
}
