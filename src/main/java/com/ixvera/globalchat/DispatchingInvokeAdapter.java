/*
 * A two-argument Kotlin function whose body is picked by the selector fixed at construction;
 * target and argument are passed along with both call arguments, each cast to the type its branch
 * expects.
 */
package com.ixvera.globalchat;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel;

import kotlin.jvm.functions.Function2;

/* Shared two-argument lambda; the selector picks which body runs. */
public final class DispatchingInvokeAdapter implements Function2 {
    public final int selector;
    public final Object target;
    public final int argument;

    public DispatchingInvokeAdapter(Object target, int argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return MainActivity.autoLoginCheckContent((MainActivity)this.target, argument, (Composer)obj, ((Integer)obj2).intValue());
            default:
                // Every non-zero selector lands here, so the target must then be a
                // VisitorViewModel or the cast fails.
                return VisitorViewModel.onVoiceDurationLoaded((VisitorViewModel)this.target, argument, (Integer)obj, (Exception)obj2);
        }
    }
}
