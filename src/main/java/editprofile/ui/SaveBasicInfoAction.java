/*
 * Validates the nickname held in Compose state and, if it passes, hands it with a formatted date
 * of birth to EditBasicInfoViewModel.saveBasicInfo. Checks run in order, each returning early: a
 * save already running, a blank name, then a length outside 2 to 16.
 */
package editprofile.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.common.ExtensionsKt;
import kotlin.jvm.functions.Function0;

import localization.StringResources;

import com.ixvera.globalchat.R;
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoUiState;
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoViewModel;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class SaveBasicInfoAction implements Function0 {
    public final Context context;
    public final EditBasicInfoViewModel viewModel;
    public final State uiState;
    public final MutableState nickname;
    public final MutableState year;
    public final MutableState month;
    public final MutableState day;

    public SaveBasicInfoAction(Context context, MutableState nickname, MutableState year, MutableState month, MutableState day, State uiState, EditBasicInfoViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.nickname = nickname;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final Object invoke() {
        // Returns at once while uiState reports a save in progress, so repeated invokes do not
        // start a second save.
        if (((EditBasicInfoUiState) this.uiState.getValue()).isSaving()) {
            return Unit.INSTANCE;
        }

        String nickname = (String) this.nickname.getValue();
        // Blankness is checked before length, so three spaces get the empty-name message rather
        // than the length hint; both messages use the language from uiState.
        if (StringsKt.isBlank(nickname)) {
            ExtensionsKt.showToast(context, StringResources.getString(this.context, R.string.edit_basic_info_nickname_empty, ((EditBasicInfoUiState) this.uiState.getValue()).getCurrentLanguage()));
            return Unit.INSTANCE;
        }

        // Length counts UTF-16 chars without trimming, so "Al" and " a" pass while a 17-char name
        // fails.
        if (nickname.length() < 2 || nickname.length() > 16) {
            ExtensionsKt.showToast(this.context, StringResources.getString(this.context, R.string.improve_nickname_hint, ((EditBasicInfoUiState) this.uiState.getValue()).getCurrentLanguage()));
            return Unit.INSTANCE;
        }

        // Locale.ROOT keeps ASCII digits; year 1999, month 3, day 7 give "1999-03-07", and no
        // range check is made here.
        String dateOfBirth = String.format(Locale.ROOT, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) this.year.getValue()).intValue()), Integer.valueOf(((Number) this.month.getValue()).intValue()), Integer.valueOf(((Number) this.day.getValue()).intValue())}, 3));
        this.viewModel.saveBasicInfo((String) this.nickname.getValue(), dateOfBirth);
        return Unit.INSTANCE;
    }
}
