/*
 * Callbacks that report a billing-support check's response code or a remote failure wrapped in
 * IabResult.
 */
package com.tallenex.digitoon.presentation.payment.util.communication;

import com.tallenex.digitoon.presentation.payment.util.IabResult;

public interface BillingSupportCommunication {
    void onBillingSupportResult(int responseCode);
    void remoteExceptionHappened(IabResult ex);
}
