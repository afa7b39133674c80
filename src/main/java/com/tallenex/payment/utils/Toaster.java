/*
 * Builds and shows a custom Android dialog through chained calls, and can apply a typeface loaded
 * from assets to every text view and button it fills. A from overload must run first because it
 * creates the dialog, and setLayout must come before setText, setTitle and setButton, which look
 * up views in the inflated content. Button clicks are passed on to a ClickListener together with
 * the dialog, so the handler can dismiss it.
 */
package com.tallenex.payment.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

@SuppressWarnings("WeakerAccess")
public class Toaster {

    Dialog dialog;
    Context context;
    private Typeface typeface;

    public interface ClickListener {
        void onClick(View view, Dialog dialog);
    }

    /**
     * Each from call replaces the dialog and drops earlier settings, but a typeface loaded before
     * is kept.
     */
    public Toaster from(Context context, String fontPath) {
        this.context = context;
        dialog = new Dialog(context);
        if (!TextUtils.isEmpty(fontPath))
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        return this;
    }

    public Toaster from(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        return this;
    }

    public Toaster setLayout(int layout) {
        // Android rejects a window feature request made after content is added, so this has to run
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return this;
    }

    public Toaster setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public Toaster setText(int id, String text) {
        TextView tvText = dialog.findViewById(id);
        tvText.setText(text);
        setFont(tvText);
        return this;
    }

    private void setFont(TextView view) {
        // With no font path given, the view keeps the font from its layout.
        if (typeface == null) return;
        view.setTypeface(typeface);
    }

    public Toaster setTitle(int id, String title) {
        TextView tvTitle = dialog.findViewById(id);
        // Forced visible, so the layout may hide the title until one is set.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        setFont(tvTitle);
        return this;
    }

    public Toaster setButton(int id, String text, ClickListener listener) {
        Button primaryButton = dialog.findViewById(id);
        primaryButton.setText(text);
        primaryButton.setOnClickListener(new OnButtonClickListener(listener));
        setFont(primaryButton);
        return this;
    }

    public Toaster setOnDismiss(DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dismissListener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private class OnButtonClickListener implements View.OnClickListener {

        ClickListener listener;

        OnButtonClickListener(ClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // Reads the outer dialog field when the click happens.
            listener.onClick(view, dialog);
        }
    }
}
