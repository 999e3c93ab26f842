/*
 * Adapts a Function0 so that calling it runs the delegate and yields Unit.INSTANCE, whatever the
 * delegate returns.
 */
package app.visitor.ui;

import kotlin.Unit;

/**
 * Wraps an action so it returns Unit.INSTANCE. Every index, including values outside 0–6, invokes the
 * delegate exactly once.
 */
public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 delegate;
    /**
     * index only picks a switch branch, and every branch does the same thing, so its value never
     * changes the result.
     */
    public final int index;

    public DelegatingAction(int index, kotlin.jvm.functions.Function0 delegate) {
        this.index = index;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // The delegate's own return value is dropped in every branch, and any exception it throws
        // propagates unchanged.
        switch (index) {
            case 0:
                delegate.invoke();
                return Unit.INSTANCE;
            case 1:
                delegate.invoke();
                return Unit.INSTANCE;
            case 2:
                delegate.invoke();
                return Unit.INSTANCE;
            case 3:
                delegate.invoke();
                return Unit.INSTANCE;
            case 4:
                delegate.invoke();
                return Unit.INSTANCE;
            case 5:
                delegate.invoke();
                return Unit.INSTANCE;
            case 6:
                delegate.invoke();
                return Unit.INSTANCE;
            default:
                delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
