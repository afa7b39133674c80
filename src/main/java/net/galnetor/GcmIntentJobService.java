/*
 * Requires API 22 or later. Each job hands its extras, wrapped as a persistable bundle, to the
 * notification bundle processor, with null as the third argument.
 */
package net.galnetor;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.annotation.RequiresApi;

/**
 * Job service that processes incoming FCM message bundles
 */

@RequiresApi(api = 22)
public class GcmIntentJobService extends GalnetorJobServiceBase {
    @Override
    void startProcessing(JobService jobService, JobParameters jobParameters) {
        NotificationBundleProcessor.ProcessFromGCMIntentService(jobService,new BundleCompatPersistableBundle(jobParameters.getExtras()), null);
    }
}
