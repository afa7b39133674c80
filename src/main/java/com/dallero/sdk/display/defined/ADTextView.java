/*
 * A TextView whose constructors all route to the three-argument one, which loads a typeface from a
 * file obtained through FileHandler and falls back to the default typeface when loading throws.
 */
package com.dallero.sdk.display.defined;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dallero.sdk.data.local.FileHandler;
import com.dallero.sdk.utils.Utils;

import java.io.File;

/**
 * Defined textView for using custom typeFace
 */
public class ADTextView extends TextView {

    /**
     * Context
     */
    private Context mContext;

    private String className = "ADTextView";


    public ADTextView(Context context) {
        this(context, null);
    }


    public ADTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADTextView(Context context, AttributeSet attributeSet, int defStyleAttrs) {
        super(context, attributeSet, defStyleAttrs);
        mContext = context;
        setTypeface(makeTypeface());
    }


    private Typeface makeTypeface() {
        Typeface typeface;
        try {
            /**
             * get font file.
             */
            File file = FileHandler.getResource(mContext, FileHandler.font);
            // Any exception here, including one from a missing file, is reported through
            // Utils.registerErrors and replaced by Typeface.DEFAULT, so a font problem does not
            // abort construction.
            typeface = Typeface.createFromFile(file.getPath());
        } catch (Exception e) {
            Utils.registerErrors(mContext, e, className, "makeTypeface");
            typeface = Typeface.DEFAULT;
        }

        return typeface;
    }


    /**
     * Keeps the current typeface and applies the given style to it, e.g. Typeface.BOLD.
     */
    public void setTextStyle(int style) {
        setTypeface(getTypeface(), style);
    }
}
