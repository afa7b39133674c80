/*
 * A job service, API 21 and up, that raises its processing thread to maximum priority and restores
 * notifications through NotificationRestorer.
 */
package app.ahelp;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.support.annotation.RequiresApi;

@RequiresApi(api = 21)
public class RestoreKickoffJobService extends AHelpJobServiceBase {
    public RestoreKickoffJobService() {
    }

    @Override
    void startProcessing(JobService service, JobParameters jobParameters) {
        Thread.currentThread().setPriority(10);
        NotificationRestorer.restore(this.getApplicationContext());
    }
}
