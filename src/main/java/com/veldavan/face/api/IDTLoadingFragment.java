/*
 * Holds only the two-button answer callback of the loading page's message box.
 */
package com.veldavan.face.api;

/** The loading page's message box answers. */
public interface IDTLoadingFragment {
    interface IMessageBoxCB {
        void onOK();

        void onCancel();
    }
}
