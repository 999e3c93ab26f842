/*
 * Runs when the recharge action fires. It reads the current MyGoldUiState, shows a localized toast
 * if teen mode is on, and otherwise looks up the package at the selected index and hands it to
 * MyGoldViewModel.startRecharge with the activity and the result callback. If no package is at
 * that index, a payment-start-failed toast is shown instead.
 */
package app.wallet.ui;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.common.ExtensionsKt;
import com.ixvera.globalchat.data.model.RechargePackage;
import com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldUiState;
import com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * 充值点击动作辅助函数
 */
public final class RechargeClickAction implements Function0 {

    public final Context context;

    public final MyGoldViewModel viewModel;

    public final Activity activity;

    public final Function2 onResult;

    /**
     * Read afresh on each invoke, so the teen-mode flag, the language and the package list always
     * come from the state at click time.
     */
    public final State uiState;

    /**
     * Holds a Number, read as an int index into the package list.
     */
    public final MutableState selectedIndex;

    public RechargeClickAction(Context context, MyGoldViewModel viewModel, Activity activity, Function2 onResult, State uiState, MutableState selectedIndex) {
        this.context = context;
        this.viewModel = viewModel;
        this.activity = activity;
        this.onResult = onResult;
        this.uiState = uiState;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // The teen-mode check comes before any package lookup, so a restricted user never reaches
        // startRecharge even when a valid package is selected.
        if (((MyGoldUiState)this.uiState.getValue()).getTeenMode()) {
            // The toast text is looked up through StringResources using the state's current
            // language, not the device locale.
            ExtensionsKt.showToast(this.context, localization.StringResources.getString(this.context, com.ixvera.globalchat.R.string.wallet_teen_mode_restriction, ((MyGoldUiState)this.uiState.getValue()).getCurrentLanguage()));
            return Unit.INSTANCE;
        } else {
            List rechargePackages = ((MyGoldUiState)this.uiState.getValue()).getRechargePackages();
            // 按选中下标取套餐，越界时为 null
            Object selectedPkg = kotlin.collections.CollectionsKt.getOrNull(rechargePackages, ((Number) this.selectedIndex.getValue()).intValue());
            // getOrNull returns null for both too-large and negative indexes. With two packages,
            // index 2 or -1 gives null and leads to the failure toast, while index 1 starts the
            // recharge.
            if (selectedPkg != null) {
                // onResult is passed on as is. This class never calls it, so any report of the
                // recharge outcome comes from the view model.
                this.viewModel.startRecharge(this.activity, (RechargePackage)selectedPkg, this.onResult);
            } else {
                ExtensionsKt.showToast(this.context, localization.StringResources.getString(this.context, com.ixvera.globalchat.R.string.wallet_payment_start_failed, ((MyGoldUiState)this.uiState.getValue()).getCurrentLanguage()));
            }
            return Unit.INSTANCE;
        }
    }

}
