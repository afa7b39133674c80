/*
 * Enumerates seven edit kinds, from nickname through avatar to mobileVerify.
 */
package com.tallenex.digitoon.model;

public enum EditType {
    nickname, mobile, email, gender, date_of_birth, avatar, mobileVerify
}
