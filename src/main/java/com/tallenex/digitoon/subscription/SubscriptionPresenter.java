/*
 * Decides which payment gateways a collection offers, starts the chosen payment and relays the
 * results to the view. loadGateways fetches gateways from the repository; GatewaysCallback either
 * reports an error that may close the screen or hands the list to checkGateways. checkGateways
 * removes gateways by build type and by whether the user has a mobile number. AttemptPay
 * dispatches on the chosen gateway: some go straight to the view, while the FINO and TCT paths
 * call the repository with this presenter as PaymentCallback. loadGateways and the payment
 * requests turn progress on before calling the repository, and the matching callbacks turn it off.
 */
package com.tallenex.digitoon.subscription;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tallenex.digitoon.model.Collection;
import com.tallenex.digitoon.model.DbUser;
import com.tallenex.digitoon.model.Gateway;
import com.tallenex.digitoon.model.PurchaseResponse;
import com.tallenex.digitoon.model.ResponseStatus;
import com.tallenex.digitoon.repository.UserRepository;

import java.util.List;

public class SubscriptionPresenter implements SubscriptionContract.ActionListener,
        SubscriptionRepository.PaymentCallback {
    private static final String TAG = SubscriptionPresenter.class.getSimpleName();
    private SubscriptionContract.ViewListener mViewListener;
    private SubscriptionRepository mRepository;

    public SubscriptionPresenter(SubscriptionContract.ViewListener viewListener,
                                 SubscriptionRepository mRepository) {
        mViewListener = viewListener;
        this.mRepository = mRepository;
    }

    @Override
    public void loadGateways(Long collectionId) {
        Log.d(TAG, "loadGateways() called with: subId = [" + collectionId + "]");
        // Turned off again in GatewaysCallback.
        mViewListener.setProgressIndicator(true);
        mRepository.getGateways(collectionId, new GatewaysCallback());
    }

    @Override
    public void checkGateways(List<Gateway> gateways) {
        switch ("mix") {
            case "irancell":
                gateways.remove(Gateway.CAFEBAZAAR);
                gateways.remove(Gateway.SHAPARAK);
                gateways.remove(Gateway.FINO);
                gateways.remove(Gateway.MCI_VAS);
                gateways.remove(Gateway.MCI_SMS);
                gateways.remove(Gateway.MTN_SMS);
                gateways.remove(Gateway.TCT);
                break;
            case "mci":
                gateways.remove(Gateway.MTN_SMS);
                gateways.remove(Gateway.CHARKHUNE);
                break;
            case "tct":
                gateways.remove(Gateway.CAFEBAZAAR);
                gateways.remove(Gateway.SHAPARAK);
                gateways.remove(Gateway.FINO);
                gateways.remove(Gateway.MCI_VAS);
                gateways.remove(Gateway.MCI_SMS);
                gateways.remove(Gateway.MTN_SMS);
                gateways.remove(Gateway.CHARKHUNE);
                break;
            case "cafebazaar":
                gateways.remove(Gateway.CHARKHUNE);
                gateways.remove(Gateway.MTN_SMS);
                gateways.remove(Gateway.SHAPARAK);
                gateways.remove(Gateway.FINO);
                gateways.remove(Gateway.MCI_VAS);
                gateways.remove(Gateway.MCI_SMS);
                gateways.remove(Gateway.TCT);
                break;
            case "full":
                gateways.remove(Gateway.CHARKHUNE);
                break;
            case "mix":
                gateways.remove(Gateway.TCT);
                gateways.remove(Gateway.MCI_VAS);
                gateways.remove(Gateway.MCI_SMS);
                gateways.remove(Gateway.MTN_SMS);
                gateways.remove(Gateway.CHARKHUNE);
                break;
            default:
                break;
        }
        // FINO is kept only for a stored user with a mobile number; a null from getDbUser(false)
        // also removes it.
        DbUser dbUser = UserRepository.getDbUser(false);
        if (dbUser == null || !dbUser.hasMobile()) {
            gateways.remove(Gateway.FINO);
        }
        // For example, [SHAPARAK, TCT] loses TCT under mix and shows only SHAPARAK, while a list
        // holding only MCI_SMS becomes empty and triggers noGatewaysReceived.
        if (gateways.isEmpty()) {
            mViewListener.noGatewaysReceived();
        } else {
            mViewListener.showGateways(gateways);
        }
    }

    @Override
    public void AttemptPay(Collection collection, Gateway gateway) {
        if (gateway.equals(Gateway.SHAPARAK)) {
            // The bank payment address is built from the collection's SKU and the SHAPARAK gateway
            // value as path segments, then handed to the view to open.
            String uriString = "https://api.payments.example/bank_payment/" + collection.getSku() + "/" + Gateway.SHAPARAK.getValue();
            mViewListener.startShaparakPayment(Uri.parse(uriString));
        } else if (gateway.equals(Gateway.FINO)) {
            attemptFinoPay(collection);
        } else if (gateway.equals(Gateway.CHARKHUNE)) {
            mViewListener.startCharkhunePayment();
        } else if (gateway.equals(Gateway.TCT)) {
            attemptTctPay(collection, gateway);
        } else if (gateway.equals(Gateway.CAFEBAZAAR)) {
            mViewListener.startCafebazaarPayment();
        } else if (gateway.equals(Gateway.MCI_SMS) || gateway.equals(Gateway.MTN_SMS)) {
            // SMS gateways carry their target in the description as number#message; an empty
            // description silently does nothing.
            if (TextUtils.isEmpty(gateway.getDescription())) {
                return;
            }
            // For example, "1234#SUB" splits into recipient "1234" and message "SUB", while text
            // with no # yields one part and a BAD_RESPONSE error; any parts after the second are
            // ignored.
            String[] string = gateway.getDescription().split("#");
            if (string.length < 2) {
                mViewListener.showError(ResponseStatus.BAD_RESPONSE, false);
                return;
            }
            String recipientNumber = string[0];
            String message = string[1];
            mViewListener.startSmsPayment(recipientNumber, message);
        }
    }

    @Override
    public void attemptFinoPay(Collection collection) {
        if (!UserRepository.hasFinoToken()) {
            mViewListener.showMobileVerifyDialog("mobile");
        } else {
            mViewListener.setProgressIndicator(true);
            // The result comes back to this presenter through onFinoRequested.
            mRepository.requestFinoPay(collection.getSku(), this);
        }
    }

    @Override
    public void verifyFinoPay(String referenceCode) {
        Log.d(TAG, "verifyFinoPay() called with: referenceCode = [" + referenceCode + "]");
        mViewListener.setProgressIndicator(true);
        mRepository.verifyFino(referenceCode, this);
    }

    @Override
    public void refreshData() {
        // Unlike the other repository calls here, this one shows no progress indicator.
        mRepository.refreshData();
    }

    @Override
    public void attemptTctPay(Collection collection, Gateway tct) {
        // With no stored user nothing happens, not even a message; a user without a landline is
        // sent to landline verification instead.
        DbUser user = UserRepository.getDbUser(false);
        if (user == null) return;
        if (!user.hasLandLine()) {
            mViewListener.showMobileVerifyDialog("landline");
        } else {
            mViewListener.setProgressIndicator(true);
            // The result comes back through onVasPaymentFinished.
            mRepository.callVasApi(collection, tct, this);
        }
    }

    @Override
    public void onFinoRequested(String referenceCode, ResponseStatus responseStatus) {
        mViewListener.setProgressIndicator(false);
        if (responseStatus != ResponseStatus.RECEIVED) {
            mViewListener.showError(responseStatus, false);
        } else {
            mViewListener.startFinoPay(referenceCode);
        }
    }

    @Override
    public void finoVerifyFailed(ResponseStatus responseStatus) {
        mViewListener.setProgressIndicator(false);
        mViewListener.showError(responseStatus, false);
    }

    @Override
    public void finoVerified() {
        mViewListener.setProgressIndicator(false);
        mViewListener.paymentSucceed(Gateway.FINO);
    }

    @Override
    public void onVasPaymentFinished(PurchaseResponse purchaseResponse, ResponseStatus responseStatus) {
        mViewListener.setProgressIndicator(false);
        if (responseStatus != ResponseStatus.RECEIVED) {
            mViewListener.showError(responseStatus, false);
        } else {
            mViewListener.showMessage(purchaseResponse.getMessage());
            if (purchaseResponse.isPaymentSuccessful()) {
                mViewListener.showTctSucceedMessage();
            } else {
                mViewListener.paymentFinished();
            }
        }
    }

    /**
     * Load errors pass finishActivity as true, so the view may close the screen when there are no
     * gateways to offer.
     */
    private class GatewaysCallback implements SubscriptionRepository.LoadGatewaysCallback {
        @Override
        public void onGatewaysLoaded(List<Gateway> gateways, ResponseStatus responseStatus) {
            mViewListener.setProgressIndicator(false);
            if (responseStatus != ResponseStatus.RECEIVED) {
                mViewListener.showError(responseStatus, true);
            } else {
                checkGateways(gateways);
            }
        }
    }
}
