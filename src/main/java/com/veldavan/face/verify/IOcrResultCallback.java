/*
 * An app supplies, through this interface, the listener that the OCR pages consult.
 */
package com.veldavan.face.verify;

import com.veldavan.face.api.IDTUIListener;

/** An app's listener of the OCR flow: gives the texts that replace the pages' own. */
public interface IOcrResultCallback {
    IDTUIListener getUiCustomListener();
}
