/*
 * Builds a Store from a JSON object in two passes: a plain Gson first maps the object onto Store,
 * then the top-level category, headeritem and homeitem arrays are read separately and attached to
 * each home flagged as default. Using a new Gson rather than the context keeps the first pass from
 * calling this deserializer again. The input must be a JSON object with a homes list, since
 * getAsJsonObject and the loop over getHomes would throw otherwise.
 */
package com.tallenex.digitoon.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tallenex.digitoon.model.Category;
import com.tallenex.digitoon.model.Home;
import com.tallenex.digitoon.model.HomeItem;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.model.Store;

import java.lang.reflect.Type;
import java.util.List;

public class StoreDeserializer implements JsonDeserializer<Store> {

    private static final String TAG = "StoreDeserializer";

    @Override
    public Store deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        Gson gson = new Gson();
        final Store store = gson.fromJson(json, Store.class);

        final JsonObject jsonObject = json.getAsJsonObject();
        // A missing key gives a null element, which Gson turns into a null list rather than an
        // empty one.
        final JsonElement defaultJsonElement = jsonObject.get("category");
        final List<Category> subCategories = gson.fromJson(defaultJsonElement, new TypeToken<List<Category>>() {
        }.getType());
        final JsonElement headers = jsonObject.get("headeritem");
        final List<SimpleProduct> headerItems = gson.fromJson(headers, new TypeToken<List<SimpleProduct>>() {
        }.getType());
        final JsonElement homeItemsJson = jsonObject.get("homeitem");
        final List<HomeItem> homeItems = gson.fromJson(homeItemsJson, new TypeToken<List<HomeItem>>() {
        }.getType());
        // All default homes receive the same list objects; if several are default, the last one
        // becomes the store's default home.
        for (final Home home : store.getHomes()) {
            if (home.isDefault()) {
                home.setSubCategories(subCategories);
                home.setHeaderItems(headerItems);
                home.setHomeItems(homeItems);

                store.setDefaultHome(home);

                Log.i(TAG, "deserialize: " + home + " ****\n*****" + store);
            }
        }

        return store;

    }
}
