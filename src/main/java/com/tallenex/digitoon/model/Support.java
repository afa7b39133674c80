/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tallenex.digitoon.model;

class Support {
}
