/*
 * A job service that wraps a scheduled job's extras as a BundleCompat and hands them to
 * NotificationBundleProcessor as a GCM message.
 */
package app.ahelp;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.support.annotation.RequiresApi;

/**
 * JobService for GCM
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
public class GcmIntentJobService extends AHelpJobServiceBase {

    @Override
    void startProcessing(JobService jobService, JobParameters params) {
        // The extras are wrapped without copying, and the third argument is passed as null.
        NotificationBundleProcessor.ProcessFromGCMIntentService(jobService, new BundleCompatPersistableBundle(params.getExtras()), null);
    }
}
