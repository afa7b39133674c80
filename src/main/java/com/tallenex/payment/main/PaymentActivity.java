/*
 * Hosts PaymentFragment, built from the token, reference code and amount that YaraPayment put in
 * the launch Intent. Both back presses and the toolbar up button call the fragment's sendResult
 * with CANCELED. Once disableBackButton has been called, both do nothing. The base context is
 * wrapped by RtlContextWrapper before any view is inflated.
 */
package com.tallenex.payment.main;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.tallenex.payment.R;
import com.tallenex.payment.YaraPayment;
import com.tallenex.payment.model.PaymentStatus;
import com.tallenex.payment.utils.RtlContextWrapper;

public class PaymentActivity extends AppCompatActivity {
    private boolean backDisabled = false ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yarapayment_activity_payment);

        setSupportActionBar((Toolbar) findViewById(R.id.yarapayment_toolbar));
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a second one. A missing amount extra defaults to 0.
        if (null == savedInstanceState) {
            String authToken=getIntent().getStringExtra(YaraPayment.KEY_AUTH_TOKEN);
            String referenceCode=getIntent().getStringExtra(YaraPayment.KEY_REFERENCE_CODE);
            int amount=getIntent().getIntExtra(YaraPayment.KEY_AMOUNT,0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.yarapayment_main_container, PaymentFragment.newInstance(authToken,referenceCode,amount), PaymentFragment.FRAGMENT_NAME)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId()==android.R.id.home) {
            // With back disabled, the up press is consumed and nothing else happens.
            if (backDisabled)
            return true;
            // onBackPressed sends the cancel result when the fragment exists, and finish then
            // closes the activity in either case.
            onBackPressed();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(RtlContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        if (backDisabled){
            return ;
        }
        // The tag lookup finds the fragment added in onCreate. When it is found, the default back
        // handling is skipped.
        PaymentFragment fragment = (PaymentFragment) getSupportFragmentManager()
                .findFragmentByTag(PaymentFragment.FRAGMENT_NAME);
        if (fragment != null) {
            fragment.sendResult(PaymentStatus.CANCELED);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Nothing in this class resets backDisabled once it is set, and the up arrow is hidden as
     * well.
     */
    public void disableBackButton(){
        backDisabled=true;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }
}
