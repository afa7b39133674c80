/*
 * Tracks a per-user trial timer and free-package period. It keeps a TrialEntity in the user
 * repository, runs TrialService as the live countdown and schedules notification alarms through
 * AlarmManagerHelper. The server time that callers pass in is the clock for every end time and
 * delay; stored end times minus that server time give the durations handed to the service and the
 * alarms. The trialEntity field caches the last record loaded or created, so reScheduleAlarms and
 * makeServiceIntent read whatever start or scheduleFreePackageAlert last left there. Either
 * constructor argument may be null, and the steps that need it are then skipped.
 */
package com.tallenex.digitoon.presentation.base.trial

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.local.database.trial.TrialEntity
import com.tallenex.digitoon.data.model.AlarmModel
import com.tallenex.digitoon.util.extensions.appPref
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class TrialController(private val userRepository: UserRepositoryImpl?, private val context: Context?) {

    /**
     * Stays null until getUserTrialInfoFromDb or addTrialInfoForNewUser sets it; a missing end
     * time is treated as 0 by the time-difference callers.
     */
    private var trialEntity: TrialEntity? = null
    private val TAG = "TrialController"
    /**
     * Built on first use and then kept; it stays null when no context was given, so every alarm
     * call below does nothing in that case.
     */
    private val alarmManagerHelper by lazy {
        if(context!=null){
            AlarmManagerHelper(context)
        }
        else
            null
    }

    /**
     * Returns 1 only when the stored record's trialState is 1. Otherwise it returns 0, either
     * because TrialService is already running or after starting the service, creating a record for
     * a new user first if needed. The database lookup also fills trialEntity, which the non-null
     * assertion and makeServiceIntent depend on.
     */
    fun start(serverTime: Long): Int{
        // Rewrites stored user keys with convertToEnglishNumbers before the record is looked up by
        // user key; this runs even when the service is already running.
        convertUserMobileToEnglishInTrialEntities()
        if(TrialService.isServiceRunning()){
            Log.d(TAG, "start() ==>> TrialService.isServiceRunning()" )
            return 0
        }
        else{
            if(getUserTrialInfoFromDb() == null){
                addTrialInfoForNewUser(serverTime)
            }
            else{
                if(trialEntity!!.trialState==1){
                    Log.d(TAG, "start() ==>> TRIAL_FINISHED" )
                    return 1
                }
            }
            startTrialService(serverTime)
            return 0
        }
    }

    /**
     * Stores the free-package end time first and only then schedules its alerts, because
     * scheduleFreePackageAlert re-reads the record and asserts that freePackageEndTime is set.
     */
    fun freePackageConsumed(serverTime: Long, freePackageExpireTime: String) {
        Log.d(TAG, "freePackageConsumed, server time is: " + serverTime)
        updateTrialInfoOnFreePackageConsume(getFreePackageEndTime(serverTime, freePackageExpireTime))
        scheduleFreePackageAlert(serverTime)
    }

    /**
     * Alarms are built from the cached trialEntity, so a record must already be loaded; without
     * one, the end time counts as 0 and the remaining time as 0.
     */
    fun reScheduleAlarms(context: Context, serverTime: Long){
        Log.d(TAG, "reScheduleWowPackagerAlarms, server time is: " + serverTime)
        cancelAlarmManager(context)
        scheduleWowPackageAlarm(serverTime)
    }

    /**
     * Acts only while TrialService runs, because saveTrialRemainingTime asserts that
     * TrialService.getLongRemainTime is non-null.
     */
    fun saveTrialRemainingTimeAndStopService(){
        if(TrialService.isServiceRunning()){
            Log.d(TAG, "saveTrialRemainingTimeAndStopService: service is running")
            saveTrialRemainingTime()
            stopService()
        }
        else
            Log.d(TAG, "saveTrialRemainingTimeAndStopService: service is not running")
    }

    /**
     * Marks the record finished (remaining time 0, state 1) before stopping the service, so a
     * later start finds state 1 and returns 1 instead of restarting the timer.
     */
    fun finishTrialAfterPayment(){
        updateTrialInfoToFinishState()
        stopService()
    }

    /**
     * Saves each entity back with its user converted; the loop stops at the first entity whose
     * user is null, which leaves any later entities unchanged.
     */
    private fun convertUserMobileToEnglishInTrialEntities(){
        userRepository?.let { repo->
            repo.allTrialEntities?.let { trialEntityList ->
                for(item in trialEntityList){
                    Log.d(TAG, "trial item user is: " + item.user )
                    if(item.user == null)
                        break
                    item.user = item.user?.convertToEnglishNumbers()
                    repo.updateTrialInfo(item)
                }
            }
        }
    }

    /**
     * With no repository the field is not reset, so the previously cached record is returned.
     */
    private fun getUserTrialInfoFromDb(): TrialEntity? {
        userRepository?.let { repo->
            trialEntity = repo.getUserTrialEntity(repo.userMobileOrEmailOrId)
        }
        Log.d(TAG, "getUserTrialInfoFromDb => trialEntity: " + trialEntity )
        return trialEntity
    }

    /**
     * The new record takes the user key, the TRIAL_TIMER preference, and serverTime plus that same
     * preference as its end time; it is cached in trialEntity before being saved.
     */
    private fun addTrialInfoForNewUser(serverTime: Long) {
        userRepository?.let { repo->
            trialEntity = TrialEntity(
                repo.userMobileOrEmailOrId,
                context?.appPref?.paymentPreference?.getValue("TRIAL_TIMER", 0L) as Long,
                0,
                false,
                getTrialEndTime(serverTime),
                0
            )
            Log.d(TAG, "addTrialInfoForNewUser() ==> new trial record: " + trialEntity)
            updateUserTrialInfo(trialEntity)
        }
    }

    private fun updateUserTrialInfo(trialEntity: TrialEntity?) {
        Log.d(TAG, "updateUserTrialInfo() ==> " +
                "user: " + trialEntity?.user +
                " trialState: " + trialEntity?.trialState +
                " remainingTime: " +trialEntity?.remainingTime)

        // Asserts a non-null record; the only caller passes the freshly built trialEntity.
        userRepository?.saveTrialInfo(trialEntity!!)
    }

    private fun updateTrialInfoOnFreePackageConsume(freePackageExpireTime: Long){
        userRepository?.let {
            Log.d(TAG, "updateTrialInfoOnFreePackageConsume: free package end time is: " + freePackageExpireTime )
            it.updateFreePackageInfo(it.userMobileOrEmailOrId, true, freePackageExpireTime )
        }
    }

    /**
     * A finished record forces a remaining time of 0; otherwise the service's remaining time is
     * truncated to Int, and a remaining time of 0 marks the record finished. For example, a
     * reported 90000 is saved as 90000 with state 0, and a reported 0 is saved with state 1.
     */
    private fun saveTrialRemainingTime(){
        userRepository?.let { repo->
            context?.let { context ->
                val trialIsFinished = repo.getUserTrialEntity(repo.userMobileOrEmailOrId)?.trialState == 1
                val remainingTime = if(trialIsFinished) 0 else TrialService.getLongRemainTime()!!.toInt()
                repo.updateTrialInfo(
                    user = repo.userMobileOrEmailOrId,
                    remainingTime = remainingTime,
                    trialState = if(remainingTime==0) 1 else 0
                )
                context.stopService(Intent(context, TrialService::class.java))
            }
        }
    }

    fun updateTrialInfoToFinishState(){
        userRepository?.let {
            it.updateTrialInfo(
                user = it.userMobileOrEmailOrId,
                remainingTime = 0,
                trialState = 1
            )
        }
    }

    /**
     * End time is serverTime plus the TRIAL_TIMER preference, which defaults to 0; for example,
     * 1000000 + 86400000 gives 87400000.
     */
    private fun getTrialEndTime(serverTime:Long): Long {
        val endTime = context?.appPref?.paymentPreference?.
            getValue("TRIAL_TIMER", 0L) as Long + serverTime
        Log.d(TAG, "getTrialEndTime: server time:  " + serverTime + " & endTime " + endTime)
        return endTime
    }

    /**
     * A non-empty expiry string takes priority. With an empty string, the end time is serverTime
     * plus the FREE_PACKAGE_TIME preference, or 0 when there is no context.
     */
    private fun getFreePackageEndTime(serverTime:Long, freePackageExpireTime: String): Long {
        if(freePackageExpireTime != ""){
            return convertStringToTime(freePackageExpireTime)
        }
        else{
            Log.d(TAG, "getFreePackageEndTime: server time:  " + serverTime + " & freePackageExpireTime (string) " + freePackageExpireTime )
            return context?.let {
                serverTime + it.appPref.paymentPreference.getValue("FREE_PACKAGE_TIME", 0L) as Long
            } ?: 0L
        }
    }

    /**
     * Clamps to zero, so a past end time gives 0 and never a negative value. For example, end
     * 10000 and server 4000 give 6000, while server 12000 gives 0.
     */
    private fun getTimeDiff(endTime: Long, serverTime: Long): Long {
        val timeDiff = endTime - serverTime
        Log.d(TAG, "getTimeDiff: endTime:  " + endTime + " server time:  " + serverTime + ", timeDiff: " + timeDiff)
        return if(timeDiff<=0) 0 else timeDiff
    }

    /**
     * Parses the pattern yyyy-MM-dd'T'HH:mm:ss in the default time zone and returns epoch
     * milliseconds; input that does not match the pattern makes parse throw.
     */
    private fun convertStringToTime(time: String): Long {
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        Log.d(TAG, "convertStringToTime: sting time is: " + time + " converter time is:  " + df.parse(time)!!.time )
        return df.parse(time)!!.time
    }

    /**
     * The start call runs on a separate thread, and from API 26 (O) onward it uses
     * startForegroundService.
     */
    private fun startTrialService(serverTime: Long){
        context?.let { ct->
            val trialIntent = makeServiceIntent(serverTime)
            trialIntent?.let { intent ->
                object : Thread() {
                    override fun run() {
                        super.run()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ct.startForegroundService(intent)
                        } else {
                            ct.startService(intent)
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * The remaining time comes from the cached trialEntity end time minus serverTime, clamped at
     * 0, and travels as the TRIAL_REMAINING_TIME_KEY extra.
     */
    private fun makeServiceIntent(serverTime: Long): Intent? {
        val remainingTime = getTimeDiff(endTime = trialEntity?.trialEndTime ?: 0, serverTime = serverTime)
        lateinit var trialIntent: Intent
        context?.let {
            trialIntent = Intent(it, TrialService::class.java).apply {
                putExtra("TRIAL_REMAINING_TIME_KEY", remainingTime)
            }
        }
        Log.d(TAG, "makeServiceIntent: remaining time:  " + remainingTime )
        return trialIntent
    }

    private fun stopService(){
        context?.let { ct->
            ct.stopService(Intent(ct, TrialService::class.java))
        }
    }

    /**
     * Every alarm carries the same remaining time and the cached record's finished flag, and the
     * delays count back from the trial end. For example, with 20 hours left (72000000 ms) the
     * delays are 0 for 209, 3 h for 207, 7 h for 206, 16 h for 205, 19 h for 204 and 20 h for 208.
     */
    private fun scheduleWowPackageAlarm(serverTime: Long){
        context?.let {_ ->
            val timeDiff = getTimeDiff(endTime = trialEntity?.trialEndTime ?: 0, serverTime = serverTime)

            if(timeDiff<0){
                Log.d(TAG, "scheduleWowPackageAlarm: timeDiff: " + timeDiff + " => return" )
                return
            }

            val _1HourBefore = AlarmModel(204, true,
                isTrailTimerFinished = trialEntity?.trialState == 1,
                trialRemainTime = timeDiff,
                delay = timeDiff-3600000L)

            val _4HourBefore = AlarmModel(205, true,
                isTrailTimerFinished = trialEntity?.trialState == 1,
                trialRemainTime = timeDiff,
                delay = timeDiff-4*3600000L)

            val _13HourBefore = AlarmModel(206, true,
                isTrailTimerFinished = trialEntity?.trialState == 1,
                trialRemainTime = timeDiff,
                delay = timeDiff-13*3600000L)

            val _17HourBefore = AlarmModel(207, true,
                isTrailTimerFinished = trialEntity?.trialState == 1,
                trialRemainTime = timeDiff,
                delay = timeDiff-17*3600000L)

            val onStart = AlarmModel(209, true,
                isTrailTimerFinished = trialEntity?.trialState == 1,
                trialRemainTime = timeDiff,
                delay = 0)

            val onFinished = AlarmModel(208, false,
                isTrailTimerFinished = trialEntity?.trialState== 1,
                trialRemainTime = timeDiff,
                delay = timeDiff)

            Log.d(TAG, "scheduleWowPackageAlarm: " +
                    "timeDiff: " + timeDiff + " " +
                    "_1HourBefore: " + _1HourBefore.delay + " \n " +
                    "_4HourBefore : " + _4HourBefore.delay + " \n " +
                    "_13HourBefore: " + _13HourBefore.delay + " \n" +
                    "_17HourBefore: " + _17HourBefore.delay + " \n " +
                    "onStart: " + onStart.delay)

            alarmManagerHelper?.scheduleNotificationWithDelay(onStart)
            alarmManagerHelper?.scheduleNotificationWithDelay(_17HourBefore)
            alarmManagerHelper?.scheduleNotificationWithDelay(_13HourBefore)
            alarmManagerHelper?.scheduleNotificationWithDelay(_4HourBefore)
            alarmManagerHelper?.scheduleNotificationWithDelay(_1HourBefore)
            alarmManagerHelper?.scheduleNotificationWithDelay(onFinished)
        }
    }

    /**
     * Re-reads and caches the record so that the freePackageEndTime just stored is used. Each
     * alarm's trialRemainTime is the trial time still left when that alarm fires. For example, if
     * the package ends in 3 h (10800000 ms) and the trial in 10 h (36000000 ms), 201 fires at 2 h
     * with 28800000 left, 2 fires at 3 h with 25200000 left, and 203 fires at 4 h with 21600000
     * left.
     */
    private fun scheduleFreePackageAlert(serverTime: Long){
        context?.let {_ ->
            val trialEntity = getUserTrialInfoFromDb()
            trialEntity?.let {
                this@TrialController.trialEntity = it
                val timeDiff = getTimeDiff(
                    endTime = trialEntity.freePackageEndTime!!,
                    serverTime = serverTime
                )

                val trialTimeDiff = getTimeDiff(endTime = this@TrialController.trialEntity?.trialEndTime ?: 0, serverTime = serverTime)
                Log.d(TAG, "scheduleFreePackageAlert: timeDiff: " + timeDiff + " trialRemainingTime: " + trialTimeDiff + " ")

                val onFreePackageConsumed = AlarmModel(200, false,
                    isTrailTimerFinished = this@TrialController.trialEntity?.trialState == 1,
                    trialRemainTime = trialTimeDiff,
                    delay = 0)

                val oneHourBeforeExpire = AlarmModel(201, false,
                    isTrailTimerFinished = this@TrialController.trialEntity?.trialState== 1,
                    trialRemainTime = trialTimeDiff- (timeDiff-3600000L),
                    delay = timeDiff-3600000L)

                val onFreePackageFinished = AlarmModel(2, true,
                    isTrailTimerFinished = this@TrialController.trialEntity?.trialState== 1,
                    trialRemainTime = trialTimeDiff-timeDiff,
                    delay = timeDiff)

                val oneHourAfterExpire = AlarmModel(203, true,
                    isTrailTimerFinished = this@TrialController.trialEntity?.trialState == 1,
                    trialRemainTime = trialTimeDiff-(timeDiff+3600000L),
                    delay = timeDiff+3600000L)

                Log.d(TAG, "scheduleFreePackageAlert: " +
                        "timeDiff: " + timeDiff + " " +
                        "onFreePackageConsumed: " + onFreePackageConsumed.delay + " \n " +
                        "oneHourBeforeExpire : " + oneHourBeforeExpire.delay + " \n " +
                        "onFreePackageFinished: " + onFreePackageFinished.delay + " \n " +
                        "oneHourAfterExpire: " + oneHourAfterExpire.delay)

                alarmManagerHelper?.scheduleNotificationWithDelay(onFreePackageConsumed)
                alarmManagerHelper?.scheduleNotificationWithDelay(oneHourBeforeExpire)
                alarmManagerHelper?.scheduleNotificationWithDelay(onFreePackageFinished)
                alarmManagerHelper?.scheduleNotificationWithDelay(oneHourAfterExpire)

            }
        }
    }

    /**
     * Nothing is cancelled when the context passed in is null or when no helper exists.
     */
    private fun cancelAlarmManager(context: Context?){
        if(context!=null){
            Log.d(TAG, "cancelAlarmManager " + context )
            alarmManagerHelper?.cancelAlarmManager(context)
        }
    }

}
