package io.github.drasalia

import android.app.job.JobParameters
import android.app.job.JobService

import java.util.concurrent.Future

// Runs the boot-time pairing setup and finishes the job once it completes, unless stopped first.
class PairingBootJob : JobService() {
    private var task: Future<*>? = null
    private var active: JobParameters? = null
    override fun onStartJob(params: JobParameters): Boolean {
        active = params
        task = PairingSetup.executeBoot(this) {
            // Only the still-active run may finish the job; after onStopJob clears it, this
            // callback does nothing.
            if (active == params) {
                active = null
                jobFinished(params, false)
            }
        }
        // Work continues on another thread, so the job stays running until jobFinished.
        return true
    }
    override fun onStopJob(params: JobParameters): Boolean {
        active = null
        task?.cancel(true)
        task = null
        return false // don't reschedule
    }
}
