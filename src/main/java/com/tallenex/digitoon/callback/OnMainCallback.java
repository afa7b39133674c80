/*
 * Interface through which a listener is asked to open a locked product's detail page or a lock
 * dialog.
 */
package com.tallenex.digitoon.callback;

import com.tallenex.digitoon.model.LockedProduct;

public interface OnMainCallback {
    void gotoDetailPage(LockedProduct listItem);

    void openLockDialog();
}
