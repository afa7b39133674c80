/*
 * Callback through which the avatar grid reports the avatar the user tapped.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile.editprofilephoto;

import com.tallenex.digitoon.data.model.AvailableAvatar;

public interface AvailableAvatarClickListener {
    void onClick(AvailableAvatar availableAvatar);
}
