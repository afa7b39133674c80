package net.galnetor;

/**
 * Key-value access to a bundle of type T, so that the notification code reads a push message
 * without knowing which bundle class carries it.
 */
interface BundleCompat<T> {
    void putString(String key, String value);

    void putInt(String key, Integer value);

    void putLong(String key, Long value);

    void putBoolean(String key, Boolean value);

    String getString(String key);

    /**
     * Whether a missing key gives null or 0 depends on the implementation.
     */
    Integer getInt(String key);

    Long getLong(String key);

    boolean getBoolean(String key);

    /**
     * defaultValue is returned when the key is missing.
     */
    boolean getBoolean(String key, boolean defaultValue);

    boolean containsKey(String key);

    T getBundle();
}
