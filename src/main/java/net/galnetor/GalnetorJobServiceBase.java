/*
 * Base for background jobs: each job with extras runs startProcessing on its own thread, and the
 * job is then reported finished without rescheduling.
 */
package net.galnetor;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
abstract class GalnetorJobServiceBase extends JobService {

    /**
     * @param context The context
     * @param params The parameters about the job. See {@link JobParameters} for more information.
     */
    abstract void startProcessing(JobService context, JobParameters params);

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        JobParameters finalJobParameters = jobParameters;
        // Returning false tells the system the job is already done, so a job without extras does
        // no work.
        if (jobParameters.getExtras() == null) {
            return false;
        }
        final JobService jobService = this;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                startProcessing(jobService, finalJobParameters);
                // Runs on the worker thread after startProcessing returns, which is why onStartJob
                // returns true to keep the job alive until then.
                jobFinished(finalJobParameters, false);
            }
        }, "OS_JOBSERVICE_BASE")).start();

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {

        // Returning true asks the system to reschedule a job stopped before it finished.
        return true;
    }
}
