/*
 * Pings a server-supplied list of hosts with the system ping binary and reports the results back
 * through the ping repository. start asks the repository for hosts, and its success callback hands
 * them to startPing. startPing runs ping for each host in turn, reads the received count and the
 * rtt average from the output, and builds one PingItem for every host whose received count could
 * be read. Only a non-empty batch is uploaded, in one sendPingData call whose outcome is only
 * logged. No state is kept between runs, so every call to start fetches and pings afresh.
 */
package com.tallenex.digitoon.util.helper

import android.util.Log
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.HostItem
import com.tallenex.digitoon.data.model.Hosts
import com.tallenex.digitoon.data.model.PingBody
import com.tallenex.digitoon.data.model.PingBodyRequest
import com.tallenex.digitoon.data.model.PingHost
import com.tallenex.digitoon.data.model.PingItem
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Matcher
import java.util.regex.Pattern

private const val TAG = "PingUtil"

class PingUtil {

    /**
     * Returns as soon as the host request is issued; the pinging happens later, in the repository
     * callback.
     */
    fun start() {
        this.getHostName()
    }

    private fun getHostName() {
        Injection.providePingRepository().getIps(
            object : ApiResult<Hosts> {
                override fun onSuccess(data: Hosts?) {
                    Log.d(TAG, "getHostName success data: $data")
                    // A null payload ends the run quietly, with nothing pinged or sent.
                    data?.let { startPing(it) }
                }

                override fun onError(apiError: ApiError?) {
                    Log.d(TAG, "getHostName failed ${apiError?.message}")
                }
            }
        )
    }

    private fun startPing(data: Hosts) {
        val pingResults = PingBodyRequest(ArrayList())
        // A null results list leaves the batch empty, so the emptiness check below returns without
        // uploading.
        data.results?.let { hostItemList ->
            run {
                hostItemList.forEachIndexed { index, hostItem ->
                    pingHostName(hostItem)?.let {
                        val pingSuccessCount = getPingSuccessCount(it)
                        // Output whose received count can't be parsed yields -1, so that host is
                        // left out rather than reported; this return skips only the current host.
                        if (pingSuccessCount < 0) return@forEachIndexed
                        // Failed count is requested minus received, e.g. -c 3 with 3 received
                        // gives 0 failed; a null objectId is sent as an empty string.
                        pingResults.requests.add(
                            makePingItem(
                                hostItemList[index].objectId ?: "",
                                getPingAverageTime(it),
                                pingSuccessCount,
                                hostItemList[index].pingCount!! - pingSuccessCount
                            )
                        )
                    }
                }
            }
        }

        if (pingResults.requests.isNullOrEmpty()) {
            return
        }

        Log.d(TAG, "startPing is: " + pingResults.requests)
        sendPingDataToServer(pingResults)
    }

    private fun sendPingDataToServer(pingResults: PingBodyRequest) {
        // Neither outcome retries or changes anything; both are only logged.
        Injection.providePingRepository().sendPingData(
            pingResults,
            object : ApiResult<ResponseBody> {
                override fun onSuccess(data: ResponseBody?) {
                    Log.d(TAG, "sendPingDataToServer onSuccess: $data")
                }

                override fun onError(apiError: ApiError?) {
                    Log.d(TAG, "sendPingDataToServer onError: " + apiError?.message)
                }
            }
        )
    }

    /**
     * Runs ping with the host's own pingCount as the -c value and reads stdout until it closes;
     * returns null if starting or reading the process throws, which makes startPing skip the host.
     */
    private fun pingHostName(host: HostItem): String? {
        var pingResultString: String? = null
        try {
            val runtime = Runtime.getRuntime()

            val process = runtime.exec(
                arrayOf(
                    "/system/bin/ping",
                    "-c",
                    host.pingCount.toString(),
                    host.hostName.toString()
                )
            )

            val inputStreamReader = InputStreamReader(process.inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)

            // readLine drops line breaks, so the lines are joined with nothing between them; the
            // parsers below search for substrings and slashes, not for line starts.
            val stringBuffer = StringBuffer()
            var line: String?

            while (bufferedReader.readLine().also { line = it } != null) stringBuffer.append(line)

            Log.d(TAG, "pingHostName: $stringBuffer")
            pingResultString = stringBuffer.toString()
        } catch (ex: Exception) {
            Log.d(TAG, "pingHostName:Exception $ex")
        }
        return pingResultString
    }

    /**
     * Returns the start index of the occurrence-th regex match of needle, counting from 1, or 0
     * when there are fewer matches or occurrence is below 1, since count then never reaches
     * exactly 0.
     */
    private fun findNthIndexOf(str: String?, needle: String?, occurrence: Int): Int {
        val pattern =
            Pattern.compile(needle, Pattern.MULTILINE)
        val matcher: Matcher = pattern.matcher(str)
        var count = occurrence
        var i: Int = -1
        while (true) {
            i = -1
            if (!matcher.find()) {
                break
            } else if (0 == --count) {
                i = matcher.start()
                break
            }
        }
        return if (i < 0) 0 else i
    }

    /**
     * example data
     * 64 bytes from google.com (216.58.201.78): icmp_seq=1 ttl=108 time=35.6 ms
     * 64 bytes from google.com (216.58.201.78): icmp_seq=2 ttl=108 time=35.8 ms
     * 64 bytes from google.com (216.58.201.78): icmp_seq=3 ttl=108 time=35.7 ms
     * --- google.com ping statistics ---
     * 3 packets transmitted, 3 received, 0% packet loss, time 2010ms
     * rtt min/avg/max/mdev = 35.681/35.736/35.849/0.136 ms
     */
    private fun getPingAverageTime(pingResultString: String): Float {
        try {
            // In the sample output the 4th and 5th slashes bound the avg field of the rtt line, so
            // the substring is "35.736"; the earlier lines hold no slash.
            val firstTarget = findNthIndexOf(pingResultString, "/", 4) + 1
            val secondTarget = findNthIndexOf(pingResultString, "/", 5)
            val pingAverage = pingResultString.substring(firstTarget, secondTarget)
            Log.d(TAG, "getPingAverageTime average is: $pingAverage")
            return pingResultString.substring(firstTarget, secondTarget).toFloat()
        } catch (ex: StringIndexOutOfBoundsException) {
            // With fewer than five slashes the end index falls back to 0, below the start index,
            // so substring throws and the average is reported as 0.
            Log.d(TAG, "getAverageTime error msg: " + ex.message)
            return 0f
        }
    }

    /**
     * example data
     * 64 bytes from google.com (216.58.201.78): icmp_seq=1 ttl=108 time=35.6 ms
     * 64 bytes from google.com (216.58.201.78): icmp_seq=2 ttl=108 time=35.8 ms
     * 64 bytes from google.com (216.58.201.78): icmp_seq=3 ttl=108 time=35.7 ms
     * --- google.com ping statistics ---
     * 3 packets transmitted, 3 received, 0% packet loss, time 2010ms
     * rtt min/avg/max/mdev = 35.681/35.736/35.849/0.136 ms
     */
    private fun getPingSuccessCount(pingResultString: String): Int {
        return try {
            // Adding 13 skips "transmitted" plus ", " and lands on the received count; in the
            // sample the two characters taken are "3 ", which trim turns into 3.
            val firstTarget = findNthIndexOf(pingResultString, "transmitted", 1) + 13
            val secondTarget = pingResultString.substring(firstTarget, firstTarget + 2)
            val pingSuccess = secondTarget.trim()
            val intValue = pingSuccess.toInt()
            Log.d(TAG, "ping success count is: $pingSuccess , int value = $intValue")
            // Any failure, such as output too short for the slice or a non-numeric slice, gives
            // -1, which startPing treats as a host to skip.
            intValue
        } catch (ex: Exception) {
            -1
        }
    }

    /**
     * Puts the figures into the nested PingItem, PingBody and PingHost structure sent in the
     * batch, with the host referred to only by its objectId.
     */
    private fun makePingItem(
        hostId: String,
        pingAverageTime: Float,
        pingSuccessCount: Int,
        pingFaildCount: Int
    ): PingItem {
        val tempObject = PingItem(
            body = PingBody(
                pingTime = pingAverageTime,
                failedCount = pingFaildCount,
                successCount = pingSuccessCount,
                host = PingHost(objectId = hostId)
            )
        )
        Log.d(TAG, "makePingItem : $tempObject")
        return tempObject
    }
}
