/*
 * Empty base class of PublicResponse; it declares no members.
 */
package com.dallero.sdk.data.model;

public class StoreParent {

}
