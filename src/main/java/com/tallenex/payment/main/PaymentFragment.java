/*
 * Runs one payment screen and its receipt inside a host activity. The auth token, reference code
 * and amount come from the fragment arguments, and the presenter (`mAction`) validates them at
 * start-up. The view methods then render what they are given. `showPayData` fills the form and
 * `showCards` fills the card dropdown. `attemptPayment` checks the card number and PIN before
 * calling the presenter's `startPayment`. `showPayResult` swaps the form for a receipt panel and
 * starts a 15-second countdown that ends the screen as successful. Every exit goes through
 * `sendResult`, which stops the timer, puts the status and reference code into the activity's
 * intent and finishes the activity; `pay`, `selectedCard` and `timer` are the state these steps
 * share.
 */
package com.tallenex.payment.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.tallenex.payment.R;
import com.tallenex.payment.YaraPayment;
import com.tallenex.payment.data.PayRepositoryIml;
import com.tallenex.payment.model.Card;
import com.tallenex.payment.model.Pay;
import com.tallenex.payment.model.PayResult;
import com.tallenex.payment.model.PaymentStatus;
import com.tallenex.payment.utils.PaymentUtils;
import com.tallenex.payment.utils.Toaster;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class PaymentFragment extends Fragment implements PaymentContract.View {

    public static final String FRAGMENT_NAME = PaymentFragment.class.getName();
    private static final String TAG = PaymentFragment.class.getSimpleName();

    /**
     * Request code passed to `requestPermissions` in the save listener;
     * `onRequestPermissionsResult` saves the receipt only when this same code comes back.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 3219;

    /**
     * These three values are read once from the arguments in `onCreate`; if there are no arguments
     * they stay null, null and 0.
     */
    private String authToken;
    private String referenceCode;
    private int amount;

    private RelativeLayout layoutMain;
    private ProgressBar mProgressBar;
    private AutoCompleteTextView editCards;
    private EditText editPassword;
    private TextView tvToolbarTitle;
    private TextView tvAppName;
    private TextView tvAmountTitle;
    private TextView tvAmount;
    private TextView tvCardsTitle;
    private TextView tvPasswordTitle;
    private Button btnSubmit;
    private Button btnCancel;

    private ImageView ivAppAvatar;
    private ImageView ivLogo;

    private TextView tvResultTitle;
    private TextView tvResultPayCardTitle;
    private TextView tvResultPayCard;
    private ImageView ivResultCardAvatar;
    private TextView tvResultAmountTitle;
    private TextView tvResultAmount;
    private TextView tvResultAppTitle;
    private TextView tvResultAppName;
    private TextView tvResultTraceNumberTitle;
    private TextView tvResultTraceNumber;
    private TextView tvResultReferenceNumberTitle;
    private TextView tvResultReferenceNumber;
    private TextView tvResultDateTitle;
    private TextView tvResultDate;
    private ImageView btnSave;
    private Button btnConfirm;

    private LinearLayout layoutResult;
    private RelativeLayout layoutResultContent;

    /**
     * Set by `showPayData` and null before that; `attemptPayment` and the card item listener both
     * read it, so they depend on pay data having been shown first.
     */
    private Pay pay;
    private PaymentContract.Action mAction;
    /**
     * Created by `showPayResult` and cancelled in `sendResult`, so a countdown still running
     * cannot call `sendResult` again after the activity has been finished.
     */
    private CountDownTimer timer;
    /**
     * Set only when a dropdown item is tapped; a card number typed by hand leaves it null, and
     * editing the text after a pick does not clear it.
     */
    private Card selectedCard;

    /**
     * The bundle keys here must match the ones read in `onCreate`; `sendResult` also reuses the
     * reference-code key when it writes the result intent.
     */
    public static PaymentFragment newInstance(String authToken, String referenceCode, int amount) {
        Bundle args = new Bundle();
        args.putString("yarapayment_extra_key_auth_token", authToken);
        args.putString("yarapayment_extra_key_reference_code", referenceCode);
        args.putInt("yarapayment_extra_key_amount", amount);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            authToken = getArguments().getString("yarapayment_extra_key_auth_token");
            referenceCode = getArguments().getString("yarapayment_extra_key_reference_code");
            amount = getArguments().getInt("yarapayment_extra_key_amount");
        }
        // A new presenter is built on every `onCreate` with this fragment as its view and a fresh
        // repository.
        mAction = new PaymentPresenter(this, new PayRepositoryIml());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yarapayment_fragment_payment, container, false);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the three argument values to the presenter's `validateData`; nothing else in this
        // method runs after that call.
        if (!mAction.validateData(authToken, referenceCode, amount))
            return;
    }


    @Override
    public void findViews(View v) {
        // The host activity is cast to `AppCompatActivity` so this toolbar can become its action
        // bar; any other host type throws `ClassCastException` here.
        Toolbar toolbar = (Toolbar) v.findViewById(R.id.yarapayment_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ivLogo = (ImageView) v.findViewById(R.id.yarapayment_logo);
        ivAppAvatar = (ImageView) v.findViewById(R.id.yarapayment_app_avatar);
        layoutMain = (RelativeLayout) v.findViewById(R.id.yarapayment_main_layout);
        mProgressBar = (ProgressBar) v.findViewById(R.id.yarapayment_progress_indicator);
        tvToolbarTitle = (TextView) v.findViewById(R.id.yarapayment_toolbar_title);
        tvAppName = (TextView) v.findViewById(R.id.yarapayment_app_name);
        tvAmountTitle = (TextView) v.findViewById(R.id.yarapayment_amount_title);
        tvAmount = (TextView) v.findViewById(R.id.yarapayment_amount);
        tvCardsTitle = (TextView) v.findViewById(R.id.yarapayment_cards_title);
        editCards = (AutoCompleteTextView) v.findViewById(R.id.yarapayment_cards_edit_text);
        // The dash formatter and the IME "next" handler are attached once for each view creation,
        // before any text is shown.
        editCards.addTextChangedListener(new FourDigitCardFormatWatcher());
        editCards.setOnEditorActionListener(new OnCardEditorActionListener());
        tvPasswordTitle = (TextView) v.findViewById(R.id.yarapayment_password_title);
        editPassword = (EditText) v.findViewById(R.id.yarapayment_password_edit_text);
        btnSubmit = (Button) v.findViewById(R.id.yarapayment_btn_submit);
        btnCancel = (Button) v.findViewById(R.id.yarapayment_btn_cancel);

        layoutResult = (LinearLayout) v.findViewById(R.id.yarapayment_result_layout);
        layoutResultContent = (RelativeLayout) v.findViewById(R.id.yarapayment_result_content_layout);
        tvResultTitle = (TextView) v.findViewById(R.id.yarapayment_result_title);
        tvResultPayCardTitle = (TextView) v.findViewById(R.id.yarapayment_result_card_title);
        tvResultPayCard = (TextView) v.findViewById(R.id.yarapayment_result_card);
        ivResultCardAvatar = (ImageView) v.findViewById(R.id.yarapayment_result_card_avatar);
        tvResultAmountTitle = (TextView) v.findViewById(R.id.yarapayment_result_amount_title);
        tvResultAmount = (TextView) v.findViewById(R.id.yarapayment_result_amount);
        tvResultAppTitle = (TextView) v.findViewById(R.id.yarapayment_result_app_title);
        tvResultAppName = (TextView) v.findViewById(R.id.yarapayment_result_app_name);
        tvResultTraceNumberTitle = (TextView) v.findViewById(R.id.yarapayment_result_trace_number_title);
        tvResultTraceNumber = (TextView) v.findViewById(R.id.yarapayment_result_trace_number);
        tvResultReferenceNumberTitle = (TextView) v.findViewById(R.id.yarapayment_result_reference_number_title);
        tvResultReferenceNumber = (TextView) v.findViewById(R.id.yarapayment_result_reference_number);
        tvResultDateTitle = (TextView) v.findViewById(R.id.yarapayment_result_date_title);
        tvResultDate = (TextView) v.findViewById(R.id.yarapayment_result_date);
        btnSave = (ImageView) v.findViewById(R.id.yarapayment_result_btn_save);
        btnConfirm = (Button) v.findViewById(R.id.yarapayment_result_btn_confirm);
        // Only the save listener is wired here; submit and cancel get their listeners in
        // `showPayData`, so those two buttons do nothing until pay data arrives.
        btnSave.setOnClickListener(new OnSaveClickListener());
    }

    @Override
    public void setFont(String fontName) {
        // The font is loaded from the app's assets by path and then applied to every text view on
        // both the form and the receipt.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), fontName);
        tvToolbarTitle.setTypeface(font);
        tvAppName.setTypeface(font);
        tvAmountTitle.setTypeface(font);
        tvAmount.setTypeface(font);
        tvCardsTitle.setTypeface(font);
        editCards.setTypeface(font);
        tvPasswordTitle.setTypeface(font);
        editPassword.setTypeface(font);
        btnSubmit.setTypeface(font);
        btnCancel.setTypeface(font);

        tvResultTitle.setTypeface(font);
        tvResultPayCard.setTypeface(font);
        tvResultPayCardTitle.setTypeface(font);
        tvResultAmountTitle.setTypeface(font);
        tvResultAmount.setTypeface(font);
        tvResultAppTitle.setTypeface(font);
        tvResultAppName.setTypeface(font);
        tvResultTraceNumberTitle.setTypeface(font);
        tvResultTraceNumber.setTypeface(font);
        tvResultReferenceNumberTitle.setTypeface(font);
        tvResultReferenceNumber.setTypeface(font);
        tvResultDateTitle.setTypeface(font);
        tvResultDate.setTypeface(font);
        btnConfirm.setTypeface(font);
    }

    @Override
    public void setProgressIndicator(boolean active) {
        // The `isAdded` checks here and below skip UI work when a call arrives after the fragment
        // has left its activity, because `getContext` and `getString` would fail then.
        if (!isAdded())
            return;
        if (active) {
            // `INVISIBLE` rather than `GONE` keeps the form's space in the layout while the
            // spinner shows.
            layoutMain.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            layoutMain.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendResult(PaymentStatus status) {
        if (!isAdded())
            return;
        if (timer != null)
            timer.cancel();

        // The activity's own launching intent is reused as the result intent, so any extras it
        // already carries are returned too.
        Intent intent = getActivity().getIntent();
        intent.putExtra("yarapayment_extra_key_payment_status", status);
        intent.putExtra("yarapayment_extra_key_reference_code", referenceCode);
        // Only `SUCCESSFUL_PAYMENT` maps to `RESULT_OK`; every other status, including `CANCELED`
        // and server errors, returns `RESULT_CANCELED`.
        getActivity().setResult(status == PaymentStatus.SUCCESSFUL_PAYMENT ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        getActivity().finish();
    }

    @Override
    public void showPayData(Pay pay) {
        Log.d(TAG, "showPayData() called with: pay = [" + pay + "]");
        if (!isAdded())
            return;
        layoutMain.setVisibility(View.VISIBLE);
        this.pay = pay;
        tvAppName.setText(pay.getAppTitle());
        // Uses the amount from the arguments, not one from `pay`, and groups thousands with the
        // default locale's separator: 1500000 becomes "1,500,000" under an English locale.
        String am = new DecimalFormat("#,###").format(amount);
        tvAmount.setText(String.format(getString(R.string.yarapayment_holder_amount), am));
        Picasso.with(getContext()).load(pay.getAppAvatar()).into(ivAppAvatar);
        // The listeners are attached here so that submit and cancel stay inert until pay data
        // exists; each later call replaces the previous listeners.
        btnSubmit.setOnClickListener(new OnSubmitClickListener());
        btnCancel.setOnClickListener(new OnCancelClickListener());
    }

    @Override
    public void showCards(List<Card> cards) {
        Log.d(TAG, "showCards() called with: cards = [" + cards + "]");
        if (!isAdded())
            return;
        // The dropdown is opened at once, and the click listener reopens it on every tap so the
        // saved cards can be picked without typing.
        CardsAdapter adapter = new CardsAdapter(getContext(), cards);
        editCards.setAdapter(adapter);
        editCards.setThreshold(0);
        if (editCards.getAdapter() != null) {
            editCards.showDropDown();
        }
        editCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editCards.isPopupShowing()) {
                    editCards.showDropDown();
                }
            }
        });
        // Item clicks store the chosen card in `selectedCard` for `attemptPayment`.
        editCards.setOnItemClickListener(new OnCardItemClickListener());
    }

    @Override
    public void attemptPayment() {
        // The text still holds the dashes inserted by `FourDigitCardFormatWatcher`.
        String cardNumber = editCards.getText().toString();
        String password = editPassword.getText().toString();

        // Check for a valid card number.
        if (TextUtils.isEmpty(cardNumber)) {
            editCards.setError(getString(R.string.yarapayment_error_card_empty));
            editCards.requestFocus();
            return;
        } else {
            // Dashes are stripped before counting: "1234-5678-9012-3456" leaves 16 digits and
            // passes, while "1234-5678-9012" leaves 12 and is rejected; more than 16 characters is
            // not rejected here.
            String number = cardNumber.replace("-", "");
            if (number.length() < 16) {
                editCards.setError(getString(R.string.yarapayment_error_card_wrong));
                editCards.requestFocus();
                return;
            }
        }
        editCards.setError(null);

        // Check for a valid PIN.
        if (TextUtils.isEmpty(password)) {
            editPassword.setError(getString(R.string.yarapayment_error_pin_empty));
            editPassword.requestFocus();
            return;
        } else if (password.length() < 5) {
            editPassword.setError(getString(R.string.yarapayment_error_password_wrong));
            editPassword.requestFocus();
            return;
        }
        editPassword.setError(null);

        PaymentUtils.closeKeyboard(getActivity());

        // Both the picked card (possibly null) and the typed number go to the presenter.
        mAction.startPayment(authToken, pay, selectedCard, cardNumber, password);
    }

    @Override
    public void showError(PaymentStatus status) {
        if (!isAdded())
            return;
        // Falls back to the generic "payment failed" string when the status carries no message of
        // its own.
        showMessage(status.hasMessage() ? status.getMessage() : getString(R.string.yarapayment_error_payment_failed), true);
    }

    @Override
    public void showMessage(String message, boolean isError) {
        if (!isAdded())
            return;
        // Non-error messages are a plain long toast. Errors open a dialog that cannot be
        // dismissed, so the user must choose Yes (retry) or No (cancel).
        if (!isError) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            return;
        }
        new Toaster()
                .from(getContext(), YaraPayment.getInstance().getFontPath())
                .setLayout(R.layout.yarapayment_toaster_two_button)
                .setTitle(R.id.toaster_title, getString(R.string.yarapayment_title_toaster_error))
                .setText(R.id.toaster_text, message)
                .setButton(R.id.toaster_yes, getString(R.string.yarapayment_btn_toaster_yes), new OnToasterYesClickListener())
                .setButton(R.id.toaster_no, getString(R.string.yarapayment_btn_toaster_no), new OnToasterNoClickListener())
                .setCancelable(false)
                .show();
    }

    @Override
    public void showPayResult(Pay pay) {
        if (!isAdded())
            return;
        // A pay with no result is treated as a server general error and ends the screen at once.
        if (pay.getResult() == null) {
            sendResult(PaymentStatus.SERVER_GENERAL_ERROR);
            return;
        }
        ((PaymentActivity) getActivity()).disableBackButton();
        PayResult payResult = pay.getResult();
        layoutMain.setVisibility(View.GONE);
        layoutResult.setVisibility(View.VISIBLE);

        Picasso.with(getContext()).load(payResult.getCard().getBankAvatar()).into(ivResultCardAvatar);
        tvResultPayCard.setText(payResult.getCardNumber());
        // The result amount is passed to the format string as returned, without the thousands
        // grouping used on the form.
        tvResultAmount.setText(String.format(getString(R.string.yarapayment_holder_amount), payResult.getAmount()));
        tvResultAppName.setText(pay.getAppTitle());
        tvResultTraceNumber.setText(pay.getTraceNumber());
        tvResultReferenceNumber.setText(payResult.getReferenceNumber());
        tvResultDate.setText(payResult.getDoTime());
        btnConfirm.setOnClickListener(new OnConfirmClickListener());

        // The countdown starts only after the receipt is fully filled in, and its `onFinish`
        // reports success just as Confirm does.
        timer = new CountDownTimer();
        timer.start();
    }

    //----------------------------------------------------------------------------------------------

    private class CountDownTimer extends android.os.CountDownTimer {

        CountDownTimer() {
            // 15000 ms total with a tick every 1000 ms, so the button label is updated about once
            // per second.
            super(15000, 1000);
        }

        @Override
        public void onTick(long l) {
            if (!isAdded())
                return;
            // Integer division drops the remainder: with 9500 ms left the label shows 9.
            String s = String.format(getString(R.string.yarapayment_holder_result_confirm), l / 1000);
            btnConfirm.setText(s);
        }

        @Override
        public void onFinish() {
            if (!isAdded())
                return;
            // If the user neither confirms nor leaves, expiry finishes the activity with a
            // successful status.
            sendResult(PaymentStatus.SUCCESSFUL_PAYMENT);
        }
    }

    private class OnSubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            attemptPayment();
        }
    }

    private class OnCardEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
            // The IME "next" action on the card field moves focus to the PIN field and consumes
            // the event; other actions fall through to default handling.
            if (EditorInfo.IME_ACTION_NEXT == id) {
                editPassword.requestFocus();
                return true;
            }
            return false;
        }
    }

    private class OnCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            sendResult(PaymentStatus.CANCELED);
        }
    }

    private class OnSaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // `WRITE_EXTERNAL_STORAGE` is checked each time; if it is not granted, the fragment's
            // `requestPermissions` routes the answer to `onRequestPermissionsResult`, which saves
            // only on a grant.
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED)
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            else
                attemptSave();
        }
    }

    private class OnConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            sendResult(PaymentStatus.SUCCESSFUL_PAYMENT);
        }
    }

    private class OnToasterYesClickListener implements Toaster.ClickListener {
        @Override
        public void onClick(View view, Dialog toaster) {
            // Yes is the retry path: it clears both inputs and asks the presenter to load the pay
            // data again with the original arguments.
            toaster.dismiss();
            editCards.setText("");
            editPassword.setText("");
            mAction.getPayData(authToken, referenceCode, amount);
        }
    }

    private class OnToasterNoClickListener implements Toaster.ClickListener {
        @Override
        public void onClick(View view, Dialog toaster) {
            // No ends the screen as cancelled, the same as the cancel button.
            toaster.dismiss();
            sendResult(PaymentStatus.CANCELED);
        }
    }

    private class OnCardItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Position `i` from the dropdown is used directly as an index into `pay.getCards()`,
            // so it assumes the dropdown lists the same cards in the same order as `pay`.
            selectedCard = pay.getCards().get(i);
        }
    }

    /**
     * Formats the card field into four-digit groups separated by '-'; every edit it makes fires
     * the watcher again, and that second pass stops because the new length is no longer a multiple
     * of 5.
     */
    private class FourDigitCardFormatWatcher implements TextWatcher {
        private static final char space = '-';

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Unused
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Unused
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Remove spacing char
            if (s.length() > 0 && (s.length() % 5) == 0) {
                final char c = s.charAt(s.length() - 1);
                if (space == c) {
                    s.delete(s.length() - 1, s.length());
                }
            }
            // Insert char where needed.
            if (s.length() > 0 && (s.length() % 5) == 0) {
                char c = s.charAt(s.length() - 1);
                // Only if its a digit where there should be a space we insert a space
                if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 4) {
                    s.insert(s.length() - 1, String.valueOf(space));
                }
            }
        }
    }

    private void attemptSave() {
        if (!isAdded())
            return;
        // Captures the receipt panel from its drawing cache; `createBitmap` copies the cache into
        // a separate bitmap before it is written out.
        layoutResultContent.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(layoutResultContent.getDrawingCache());
        // The image is titled with the current time in milliseconds. `insertImage` returns null
        // when the write fails, and `isEmpty` treats that null as a failure.
        String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), b, "Payment" + Calendar.getInstance().getTimeInMillis(), null);
        if (TextUtils.isEmpty(url)) {
            showMessage(getString(R.string.yarapayment_error_file), false);
            return;
        }
        showMessage(getString(R.string.yarapayment_message_saved), false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and the save runs only for this fragment's
        // storage request code; a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_STORAGE_PERMISSION) {
                attemptSave();
            }
        }
    }
}
