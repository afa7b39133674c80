package net.galnetor;

import android.os.Build;
import android.os.PersistableBundle;
import androidx.annotation.RequiresApi;

/**
 * Limited to API 22 because PersistableBundle only gained putBoolean and getBoolean at that level.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
class BundleCompatPersistableBundle implements BundleCompat<PersistableBundle> {

    private PersistableBundle mBundle;

    BundleCompatPersistableBundle(){
        // Starts empty.
        mBundle = new PersistableBundle();
    }

    BundleCompatPersistableBundle(PersistableBundle bundle){
        // The given bundle is stored, not copied, so writes through this wrapper change the
        // caller's bundle.
        this.mBundle = bundle;
    }

    @Override
    public void putString(String key, String value) {
        mBundle.putString(key, value);
    }

    @Override
    public void putInt(String key, Integer value) {
        // The boxed value is unboxed here, so a null value throws NullPointerException.
        mBundle.putInt(key, value);
    }

    @Override
    public void putLong(String key, Long value) {
        // Unboxed here, so a null value throws NullPointerException.
        mBundle.putLong(key, value);
    }

    @Override
    public void putBoolean(String key, Boolean value) {
        // Unboxed here, so a null value throws NullPointerException.
        mBundle.putBoolean(key, value);
    }

    @Override
    public String getString(String key) {
        // Null when the key is missing.
        return mBundle.getString(key);
    }

    @Override
    public Integer getInt(String key) {
        // A missing key yields 0, never null.
        return mBundle.getInt(key);
    }

    @Override
    public Long getLong(String key) {
        // A missing key yields 0L, never null.
        return mBundle.getLong(key);
    }

    @Override
    public boolean getBoolean(String key) {
        // False when the key is missing.
        return mBundle.getBoolean(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return mBundle.getBoolean(key, defaultValue);
    }

    @Override
    public boolean containsKey(String key) {
        return mBundle.containsKey(key);
    }

    @Override
    public PersistableBundle getBundle() {
        // The same bundle, not a copy: writes through either reference show in both.
        return mBundle;
    }
}
