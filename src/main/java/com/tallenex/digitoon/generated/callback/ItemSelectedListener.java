package com.tallenex.digitoon.generated.callback;
/**
 * Passes each selected City to the shared Listener together with the sourceId given here, so one
 * listener can tell its spinners apart.
 */
public final class ItemSelectedListener implements com.tallenex.digitoon.util.spinner.SpinnerExtensions.ItemSelectedListener {
    final Listener mListener;
    final int mSourceId;
    public ItemSelectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onItemSelected(com.tallenex.digitoon.data.model.City callbackArg_0) {
        mListener._internalCallbackOnItemSelected(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId , com.tallenex.digitoon.data.model.City callbackArg_0);
    }
}
