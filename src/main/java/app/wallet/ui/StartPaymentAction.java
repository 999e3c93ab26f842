/*
 * Starts a payment for one order when the pay action fires. The selected method value 0 goes to
 * startWxpay and 1 to startAlipay, both with the activity, order number, amount and subject. Any
 * other value, or a null activity, shows a localized select-payment-method toast instead. The
 * toast text uses the current language read from AlipaymentUiState at the moment of the click.
 */
package app.wallet.ui;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.common.ExtensionsKt;
import localization.StringResources;
import com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentUiState;
import com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 启动支付动作辅助函数
 */
public final class StartPaymentAction implements Function0 {

    public final Activity activity;

    public final AlipaymentViewModel viewModel;

    /**
     * Sent unchanged to whichever view-model start method is chosen.
     */
    public final String orderNo;

    public final double amount;

    public final String subject;

    public final Context context;

    /**
     * Holds a Number, read as an int that picks the payment channel.
     */
    public final MutableState selectedMethod;

    public final State uiState;

    public StartPaymentAction(Activity activity, AlipaymentViewModel viewModel, String orderNo, double amount, String subject, Context context, MutableState selectedMethod, State uiState) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.orderNo = orderNo;
        this.amount = amount;
        this.subject = subject;
        this.context = context;
        this.selectedMethod = selectedMethod;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // A null activity skips the method switch entirely, so neither start method is called
        // without an activity.
        if (activity != null) {
            // For example, a selected value of 1 calls startAlipay, and a value of 2 or -1 falls
            // to the toast.
            switch (((Number) this.selectedMethod.getValue()).intValue()) {
                case 0:
                    this.viewModel.startWxpay(this.activity, this.orderNo, this.amount, this.subject);
                    break;
                case 1:
                    this.viewModel.startAlipay(this.activity, this.orderNo, this.amount, this.subject);
                    break;
                default:
                    // The same message as the null-activity branch, built from the language in the
                    // current ui state.
                    ExtensionsKt.showToast(this.context, StringResources.getString(this.context, com.ixvera.globalchat.R.string.payment_select_payment_method, ((AlipaymentUiState)this.uiState.getValue()).getCurrentLanguage()));
            }
        } else {
            ExtensionsKt.showToast(this.context, StringResources.getString(this.context, com.ixvera.globalchat.R.string.payment_select_payment_method, ((AlipaymentUiState)this.uiState.getValue()).getCurrentLanguage()));
        }
        // Unit is returned on every path, so the caller cannot tell from the result whether a
        // payment started.
        return Unit.INSTANCE;
    }
}
