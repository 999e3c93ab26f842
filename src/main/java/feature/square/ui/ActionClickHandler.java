package feature.square.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import c.i_2;
import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel;
import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorUiState;
import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;
import app.compose.lambda.p_2;
import y8.c0_2;

/**
 * The types held in $onItemClick and $onSelect must match the branch chosen by $id. A mismatch
 * fails with ClassCastException when the action runs.
 */
public final class ActionClickHandler implements a_2 {
    public final int $id;
    public final Object $onItemClick;
    public final Object $onSelect;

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
                ((i_2) this.$onSelect).a("video/*");
                break;
            case 1:
                ((MutableState) this.$onItemClick).setValue(Boolean.FALSE);
                l_2 callback = (l_2) this.$onSelect;
                // $onSelect may be null in this branch. In that case only the state is reset to
                // false.
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                break;
            // Skipped while the state reports marking in progress, so repeated taps do not start a
            // second markAllAsRead.
            case 2:
                if (!((VisitorUiState) ((State) this.$onItemClick).getValue()).isMarkingAllAsRead()) {
                    ((VisitorViewModel) this.$onSelect).markAllAsRead();
                }
                break;
            // $onSelect runs first, then $onItemClick receives 0.
            case 3:
                ((a_2) this.$onSelect).invoke();
                ((l_2) this.$onItemClick).invoke(0);
                break;
            case 4:
                ((LoginViewModel) this.$onSelect).onWeChatLoginClick((Context) this.$onItemClick);
                break;
            case 5:
                ((MutableState) this.$onItemClick).setValue(Boolean.FALSE);
                ((LoginViewModel) this.$onSelect).disagreePrivacyPolicy();
                break;
            // Any $id outside 0–5 lands here and expects a HomeUser. Its id and nickname are
            // passed to $onSelect in that order.
            default:
                HomeUser homeUser = (HomeUser) this.$onItemClick;
                String id = homeUser.getId();
                String nickName = homeUser.getNickName();
                ((p_2) this.$onSelect).invoke(id, nickName);
                break;
        }
        return c0_2.a;
    }
}
