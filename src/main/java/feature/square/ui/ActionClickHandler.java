/*
 * Runs one of seven click actions, chosen by the int passed at construction, using two untyped
 * captured values whose real types differ from case to case. Each invoke casts those values to the
 * types its case expects, so pairing an id with the wrong arguments shows up as a
 * ClassCastException only when the action runs. Every case returns Unit.
 */
package feature.square.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.activity.result.ActivityResultLauncher;
import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel;
import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorUiState;
import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionClickHandler implements Function0 {
    /**
     * Values 0 to 5 have their own branch, and any other value, negative ones included, goes to
     * the default branch.
     */
    public final int $id;
    /**
     * Holds a MutableState for ids 0, 1 and 5, a State of VisitorUiState for id 2, a Function1 for
     * id 3, a Context for id 4 and a HomeUser otherwise.
     */
    public final Object $onItemClick;
    /**
     * Holds a launcher for id 0, a nullable Function1 for id 1, a VisitorViewModel for id 2, a
     * Function0 for id 3, a LoginViewModel for ids 4 and 5 and a Function2 otherwise.
     */
    public final Object $onSelect;

    /**
     * Takes id, then onSelect, then onItemClick, which is not the order the fields are declared
     * in.
     */
    public ActionClickHandler(int id, Object onSelect, Object onItemClick) {
        this.$id = id;
        this.$onSelect = onSelect;
        this.$onItemClick = onItemClick;
    }

    // $id picks the action; what the two captured values hold depends on the case.
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                ((MutableState) this.$onItemClick).setValue(Boolean.FALSE);
                ((ActivityResultLauncher) this.$onSelect).launch("video/*");
                break;
            case 1:
                ((MutableState) this.$onItemClick).setValue(Boolean.FALSE);
                Function1 callback = (Function1) this.$onSelect;
                // Only this case tolerates a null callback, and it still clears the flag when the
                // callback is null.
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                break;
            case 2:
                // Skips the request while isMarkingAllAsRead is true, so repeated taps don't start
                // a second one.
                if (!((VisitorUiState) ((State) this.$onItemClick).getValue()).isMarkingAllAsRead()) {
                    ((VisitorViewModel) this.$onSelect).markAllAsRead();
                }
                break;
            // Runs the Function0 first and then passes 0 to the Function1.
            case 3:
                ((Function0) this.$onSelect).invoke();
                ((Function1) this.$onItemClick).invoke(0);
                break;
            // Passes the captured Context to the login view model's click handler.
            case 4:
                ((LoginViewModel) this.$onSelect).onWeChatLoginClick((Context) this.$onItemClick);
                break;
            // Sets the flag to false before calling disagreePrivacyPolicy.
            case 5:
                ((MutableState) this.$onItemClick).setValue(Boolean.FALSE);
                ((LoginViewModel) this.$onSelect).disagreePrivacyPolicy();
                break;
            default:
                // Passes the HomeUser's id first and its nickname second to the Function2.
                HomeUser homeUser = (HomeUser) this.$onItemClick;
                String id = homeUser.getId();
                String nickName = homeUser.getNickName();
                ((Function2) this.$onSelect).invoke(id, nickName);
                break;
        }
        return Unit.INSTANCE;
    }
}
