/*
 * Callbacks that pass a changed nickname, phone number or image URL.
 */
package com.tallenex.digitoon.presentation.profile.profiletab;

public interface ProfileTabListener {


    void updateNickName(String nickName);

    void updatePhoneNumber(String phoneNumber);

    void updateImage(String url);

}
