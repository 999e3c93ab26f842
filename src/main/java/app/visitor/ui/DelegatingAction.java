package app.visitor.ui;

import y8.c0_2;

/**
 * Wraps an action so it returns c0_2.a. Every index, including values outside 0–6, invokes the
 * delegate exactly once.
 */
public final class DelegatingAction implements l9.a_2 {
    public final l9.a_2 delegate;
    public final int index;

    public DelegatingAction(int index, l9.a_2 delegate) {
        this.index = index;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                delegate.invoke();
                return c0_2.a;
            case 1:
                delegate.invoke();
                return c0_2.a;
            case 2:
                delegate.invoke();
                return c0_2.a;
            case 3:
                delegate.invoke();
                return c0_2.a;
            case 4:
                delegate.invoke();
                return c0_2.a;
            case 5:
                delegate.invoke();
                return c0_2.a;
            case 6:
                delegate.invoke();
                return c0_2.a;
            default:
                delegate.invoke();
                return c0_2.a;
        }
    }
}
