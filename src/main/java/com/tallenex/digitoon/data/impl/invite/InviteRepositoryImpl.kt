/*
 * Runs the invitation network calls: fetching an invitation code, verifying an entered code and
 * listing invited people. Each method calls the shared APIs service, subscribes on the RxJava io
 * scheduler and delivers on the Android main thread. Results go through a DisposeObservable
 * wrapping the callback, which is returned as a Disposable the caller can dispose to cancel. One
 * object is reached through the companion's instance property.
 */
package com.tallenex.digitoon.data.impl.invite

import android.util.Log

import com.tallenex.digitoon.data.model.InviteResponse
import com.tallenex.digitoon.data.model.InviteVerifyResponse
import com.tallenex.digitoon.data.model.InvitedPerson
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.InviteRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InviteRepositoryImpl : InviteRepository {

    /**
     * Built once per repository object and used by all three calls.
     */
    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    override fun getInvitationCode(token: String, callback: ApiResult<InviteResponse>): Disposable {
        return service.getInvitationCode(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    /**
     * The code is sent as an Int, so callers must parse any user input into a number before
     * calling.
     */
    override fun verifyInvitationCode(invitationCode:Int, token: String, callback: ApiResult<InviteVerifyResponse>): Disposable {
        return service.verifyInvitationCode(invitationCode,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    override fun getInvitedList(token: String, callback: ApiResult<List<InvitedPerson>>): Disposable {
        // Writes a debug log entry on every call, before the request is built.
        Log.d("getInvitedList", "getInvitedList")
        return service.getInvitedList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(DisposeObservable(callback))
    }

    companion object {
        private var INSTANCE: InviteRepositoryImpl? = null

        /**
         * Created on the first read and reused afterward, so every caller shares one object.
         */
        val instance: InviteRepositoryImpl
            get() {
                if (INSTANCE == null) {
                    INSTANCE = InviteRepositoryImpl()
                }
                return INSTANCE!!
            }
    }
}
