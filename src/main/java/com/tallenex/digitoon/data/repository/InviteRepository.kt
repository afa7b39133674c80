/*
 * Contract for the invitation flow: fetching the user's own invitation code, verifying a given
 * code, and listing invited people; every call requires a token.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.InviteResponse
import com.tallenex.digitoon.data.model.InviteVerifyResponse
import com.tallenex.digitoon.data.model.InvitedPerson
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable

interface InviteRepository {
    fun getInvitationCode(token :String, callback: ApiResult<InviteResponse>): Disposable

    /**
     * The code is passed as an Int, so callers must parse any text input before calling.
     */
    fun verifyInvitationCode(invitationCode: Int, token : String, callback: ApiResult<InviteVerifyResponse>): Disposable

    fun getInvitedList(token: String, callback: ApiResult<List<InvitedPerson>>): Disposable
}
