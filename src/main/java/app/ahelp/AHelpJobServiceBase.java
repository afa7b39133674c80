/*
 * Runs subclass work for a scheduled job on its own thread. onStartJob refuses jobs with no
 * extras, then calls startProcessing and jobFinished without rescheduling. Returning true tells
 * the system the work continues after the method returns.
 */
package app.ahelp;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.support.annotation.RequiresApi;

@RequiresApi(api = 21)
abstract class AHelpJobServiceBase extends JobService {

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        if (jobParameters.getExtras() == null)
            return false;

        final JobService jobService = this;

        new Thread(new Runnable() {
            @Override
            public void run() {
                startProcessing(jobService, jobParameters);
                jobFinished(jobParameters, false);
            }
        }, "OS_JOBSERVICE_BASE").start();

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule a job stopped before it finished.
        return true;
    }

    abstract void startProcessing(final JobService jobService, final JobParameters jobParameters);
}
