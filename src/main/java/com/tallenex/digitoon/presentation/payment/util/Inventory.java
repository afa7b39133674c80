package com.tallenex.digitoon.presentation.payment.util;

import com.tallenex.digitoon.data.model.payment.iab.Purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * What IabHelper.queryInventoryAsync found: the purchases the user owns (only those whose
 * signature verified) and the details of the queried SKUs, each keyed by SKU.
 */
public class Inventory {
    private final Map<String, SkuDetails> mSkuMap = new HashMap<>();
    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    Inventory() {
    }

    /**
     * Null when the user does not own the SKU.
     */
    public Purchase getPurchase(String sku) {
        // Also null for a SKU whose purchase failed signature verification.
        return mPurchaseMap.get(sku);
    }

    void addSkuDetails(SkuDetails d) {
        // A later entry with the same SKU replaces the earlier one.
        mSkuMap.put(d.getSku(), d);
    }

    void addPurchase(Purchase p) {
        // A later purchase with the same SKU replaces the earlier one. Subscriptions are added
        // after in-app items.
        mPurchaseMap.put(p.getSku(), p);
    }

    @Override
    public String toString() {
        return "Inventory(purchases:" + mPurchaseMap.keySet() + ", details:" + mSkuMap.keySet() + ")";
    }
}
