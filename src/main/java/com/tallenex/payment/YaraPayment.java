/*
 * Launches PaymentActivity for a result from a host Activity or Fragment, then turns the result
 * Intent back into a call on a PaymentResultListener. One shared instance holds the listener from
 * startPayment until getResult. The host therefore has to use getInstance and pass its
 * onActivityResult values to getResult on that same instance. PaymentActivity reads the token,
 * reference code and amount extras under these keys, and getResult reads the status extra.
 */
package com.tallenex.payment;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tallenex.payment.main.PaymentActivity;
import com.tallenex.payment.model.PaymentStatus;

public class YaraPayment {

    /**
     * Created on the first getInstance call; setFontPath writes through this reference.
     */
    private static YaraPayment mYaraPayment;
    /**
     * Replaced on each startPayment, so only the latest caller's listener hears about a result.
     */
    private PaymentResultListener mResultListener;
    private String fontPath;
    /**
     * Sent with the launch and checked again in getResult, which ignores any other request code.
     */
    private static  final int PAYMENT_REQUEST_CODE = 5460 ;

    public static final String KEY_REFERENCE_CODE = "yarapayment_extra_key_reference_code";
    public static final String KEY_AMOUNT = "yarapayment_extra_key_amount";
    public static final String KEY_AUTH_TOKEN = "yarapayment_extra_key_auth_token";
    public static final String KEY_PAYMENT_STATUS="yarapayment_extra_key_payment_status";

    private YaraPayment() {
    }

    public static YaraPayment getInstance() {
        if (null == mYaraPayment) {
            mYaraPayment = new YaraPayment();
        }
        return mYaraPayment;
    }
    public boolean startPayment (@NonNull Fragment fragment, @NonNull String authToken, @NonNull String referenceCode
            ,  int amount, @NonNull PaymentResultListener listener){
        return startPayment(null,fragment,authToken,referenceCode,amount,listener);
    }
    public boolean startPayment (@NonNull Activity activity, @NonNull String authToken, @NonNull String referenceCode
            ,  int amount, @NonNull PaymentResultListener listener){
        return startPayment(activity,null,authToken,referenceCode,amount,listener);
    }
    /**
     * Exactly one of activity and fragment is non-null, because each public overload passes the
     * other as null. The listener is stored before launching, so it stays set even if the launch
     * throws and false is returned.
     */
    private boolean startPayment(Activity activity,Fragment fragment, String authToken, String referenceCode
            ,  int amount, PaymentResultListener listener) {
        this.mResultListener=listener;
        Intent intent=new Intent(activity!=null?activity:fragment.getContext(), PaymentActivity.class);
        intent.putExtra(KEY_AUTH_TOKEN,authToken);
        intent.putExtra(KEY_REFERENCE_CODE,referenceCode);
        intent.putExtra(KEY_AMOUNT,amount);
        try {
            if (activity!=null) {
                activity.startActivityForResult(intent, PAYMENT_REQUEST_CODE);
            }else {
                fragment.startActivityForResult(intent, PAYMENT_REQUEST_CODE);
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }
    public void getResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PAYMENT_REQUEST_CODE) {
            return;
        }
        // With no result Intent neither listener method runs, not even for a cancelled result.
        if (data == null) {
            return;
        }
        // Only RESULT_OK counts as success. Any other code, for example RESULT_CANCELED, goes to
        // onFailure with the status extra, which is null if that extra is absent.
        boolean success = resultCode == Activity.RESULT_OK;

        String referenceCode = data.getStringExtra(YaraPayment.KEY_REFERENCE_CODE);
        PaymentStatus paymentStatus = (PaymentStatus) data.getSerializableExtra(YaraPayment.KEY_PAYMENT_STATUS);
        if (null == mResultListener){
            return;
        }

        if (success)
            mResultListener.onSuccess(referenceCode);
        else {
            mResultListener.onFailure(paymentStatus);
        }
    }

    public String getFontPath() {
        return fontPath;
    }

    /**
     * Returns the shared instance so calls can be chained, as in getInstance().setFontPath(path).
     * CardsAdapter reads this path to set the typeface of each row.
     */
    public YaraPayment setFontPath(String fontPath) {
        mYaraPayment.fontPath = fontPath;
        return mYaraPayment;
    }


    public interface PaymentResultListener {
        void onSuccess(String referenceCode);

        void onFailure(PaymentStatus status);
    }

}
