/*
 * Contract for a two-button message box. The page shows the given texts with the code, and later
 * calls onOK or onCancel on the callback it received.
 */
package com.veldavan.face.api;

/** A page of the library that can show a message box and report which button was pressed. */
public interface IDTUICallBack {
    /** Shows the box; returns false when the page can't show it now. */
    boolean onMessageBoxShow(String title, String message, String okText, String cancelText, String code, MessageBoxCallBack callBack);

    interface MessageBoxCallBack {
        void onOK();

        void onCancel();
    }
}
