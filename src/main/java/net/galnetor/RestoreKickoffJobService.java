/*
 * Runs as a scheduled job on Lollipop or later: it raises its own thread to top priority and then
 * restores notifications through NotificationRestorer with the application context.
 */
package net.galnetor;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RestoreKickoffJobService extends GalnetorJobServiceBase {
    @Override
    void startProcessing(JobService jobService, JobParameters jobParameters) {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

        final Context context = getApplicationContext();

        NotificationRestorer.restore(context);
    }
}
