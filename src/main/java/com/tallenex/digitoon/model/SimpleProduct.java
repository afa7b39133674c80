/*
 * Declares a Product subclass with no extra fields, marked for Parceler serialization.
 */
package com.tallenex.digitoon.model;

import org.parceler.Parcel;

@Parcel
public class SimpleProduct extends Product {
}
