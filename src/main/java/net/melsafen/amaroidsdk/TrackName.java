/*
 * Runtime-retained class annotation whose value replaces the simple class name in TrackHelper page
 * names.
 */
package net.melsafen.amaroidsdk;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Keep
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackName {
    String value();
}
