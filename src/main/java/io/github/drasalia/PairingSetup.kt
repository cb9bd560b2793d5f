/*
 * Runs a helper class as root through su and app_process to prepare the selected packages, stores
 * its JSON result in a private preferences file, and mirrors that stored state into
 * Compose-observable properties. prepare and executeBoot both submit work to one single-thread
 * executor, so root runs never overlap. Each then posts back to the main looper to update state
 * and invoke its callback. refresh reloads every observable property from preferences and runs
 * after each of those writes. scheduleBoot queues a JobScheduler job for PairingBootJob only while
 * boot reapply is enabled, and executeBoot reapplies the stored managed set.
 */
package io.github.drasalia

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.github.drasalia.PairingPolicy.Access
import io.github.drasalia.PairingPolicy.Role
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

object PairingSetup {
    private const val JOB_ID = 1303
    private const val REPORT = "last_report"
    private const val ATTEMPT = "last_prepare_attempt"
    private const val BOOT_REPORT = "boot_report"
    private const val BOOT_ENABLED = "boot_enabled"
    private val main = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * These observable properties are written only by refresh and by prepare, which sets and
     * clears the running flag.
     */
    var running by mutableStateOf(false)
        private set
    var report by mutableStateOf<JSONObject?>(null)
        private set
    var attempt by mutableStateOf<JSONObject?>(null)
        private set
    var managed by mutableStateOf<Set<String>>(emptySet())
        private set
    var bootReport by mutableStateOf<JSONObject?>(null)
        private set
    var reapplyAtBoot by mutableStateOf(false)
        private set

    private fun prefs(context: Context) =
        context.getSharedPreferences("pairing_setup", Context.MODE_PRIVATE)

    fun refresh(context: Context) {
        val prefs = prefs(context)
        val lastReport = prefs.getString(REPORT, null)?.let(::decode)
        // report holds only a successful result, so a stored report that carries a problem key
        // reads as null.
        report = lastReport?.takeUnless { it.has("problem") }
        // Without a stored attempt, fall back to the last stored report, even a failed one.
        attempt = prefs.getString(ATTEMPT, null)?.let(::decode) ?: lastReport
        managed = prefs.getStringSet("managed", emptySet()).orEmpty().toSet()
        bootReport = prefs.getString(BOOT_REPORT, null)?.let(::decode)
        reapplyAtBoot = prefs.getBoolean(BOOT_ENABLED, false)
    }

    fun prepare(context: Context, options: SharedPreferences?, done: (Set<String>) -> Unit) {
        // A second prepare is ignored while one is pending, because running is cleared only inside
        // the posted main-thread block.
        if (running) return
        val app = context.applicationContext
        val access = selectedAccess(options)
        running = true
        executor.execute {
            val result = runAsRoot(app, false, access.map(PairingPolicy.Access::name))
            val prepared = result.rows()
                .filter { it.optString("state") == "prepared" }
                .map { it.getString("package") }
                .toSet()
            main.post {
                var updated = prepared
                val prefs = prefs(app)
                // The attempt is stored even when it failed, so the latest outcome stays visible
                // after refresh.
                val editor = prefs.edit().putString(ATTEMPT, result.toString())
                // The report, managed set and default boot flag change only when at least one
                // package was prepared. With an empty result, the old managed set stays stored,
                // but done still receives the empty set.
                if (prepared.isNotEmpty()) {
                    // Without a newly prepared manager, keep previously managed managers that are still installed but inactive.
                    if (prepared.none { PairingPolicy.role(it) == Role.MANAGER }) {
                        // Example: stored managed is {A, B}, the rows mark B as inactive_manager,
                        // and prepared is {C} with no manager, so updated becomes {C, B}.
                        updated = updated + prefs
                            .getStringSet("managed", emptySet())
                            .orEmpty()
                            .intersect(
                                result.rows()
                                    .filter { it.optString("state") == "inactive_manager" }
                                    .map { it.optString("package") }
                                    .toSet(),
                            )
                    }
                    editor.putString(REPORT, result.toString()).putStringSet("managed", updated)
                    // The first successful preparation turns boot reapply on by default, but it
                    // never overrides a choice already stored by setBoot.
                    if (!prefs.contains(BOOT_ENABLED)) editor.putBoolean(BOOT_ENABLED, true)
                }
                editor.apply()
                running = false
                refresh(app)
                // refresh runs before done, so the callback sees the updated observable state.
                done(updated)
            }
        }
    }

    /**
     * A null options object yields an empty set, so prepare then runs the helper with no access
     * names.
     */
    private fun selectedAccess(options: SharedPreferences?): Set<Access> {
        val result = mutableSetOf<Access>()
        if (options == null) return result
        if (options.enabled("native_sms")) result += Access.SMS
        // Calendar write access is added only when calendar read is also selected.
        if (options.enabled("calendar_events", true)) {
            result += Access.CALENDAR_READ
            if (options.enabled("calendar_event_writes", true)) result += Access.CALENDAR_WRITE
        }
        if (options.enabled("xiaomi_recordings")) result += Access.RECORDINGS
        if (options.enabled("dnd")) result += Access.DND
        // If any of these four features is on (each defaults to on), the notification listener is
        // requested.
        if (options.enabled("clock_mirror", true) || options.enabled("messages", true) || options.enabled("calendar", true) || options.enabled("notes", true)) {
            result += Access.NOTIFICATION_LISTENER
        }
        return result
    }

    private fun SharedPreferences.enabled(key: String, fallback: Boolean = false) =
        Config.enabled(this, key, fallback)

    fun setBoot(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(BOOT_ENABLED, enabled).apply()
        // Disabling also cancels a pending boot job, while enabling does not schedule one here.
        if (!enabled) context.getSystemService(JobScheduler::class.java)!!.cancel(JOB_ID)
        refresh(context)
    }

    fun scheduleBoot(context: Context) {
        if (!prefs(context).getBoolean(BOOT_ENABLED, false)) return
        // The job waits at least 12 seconds and must run within 90 seconds.
        val job = JobInfo.Builder(JOB_ID, ComponentName(context, PairingBootJob::class.java))
            .setMinimumLatency(12_000).setOverrideDeadline(90_000).build()
        if (context.getSystemService(JobScheduler::class.java)!!.schedule(job) != JobScheduler.RESULT_SUCCESS) {
            // A scheduling failure is recorded as a boot report with a problem cause, which
            // appears after the next refresh.
            prefs(context).edit().putString(BOOT_REPORT, problem("schedule_failed").toString()).apply()
        }
    }

    fun executeBoot(context: Context, done: () -> Unit): Future<*> {
        val app = context.applicationContext
        return executor.submit {
            val prefs = prefs(app)
            val packages = prefs.getStringSet("managed", emptySet()).orEmpty()
            // When reapply is disabled or nothing is managed, no root run happens, yet refresh and
            // the callback are still posted.
            if (prefs.getBoolean(BOOT_ENABLED, false) && packages.isNotEmpty()) {
                val result = runAsRoot(
                    context = app,
                    boot = true,
                    targets = packages.filter { PairingPolicy.role(it) != Role.OTHER },
                )
                // When interrupted, runAsRoot restores the interrupt flag, so its interrupted
                // problem result is not stored.
                if (!Thread.currentThread().isInterrupted) {
                    prefs.edit().putString(BOOT_REPORT, result.toString()).apply()
                }
            }
            main.post {
                refresh(app)
                done()
            }
        }
    }

    // Runs PairingRootMain through app_process under su and parses its result line from the log.
    private fun runAsRoot(context: Context, boot: Boolean, targets: List<String>): JSONObject {
        var process: Process? = null
        var output: File? = null
        return try {
            output = File.createTempFile("pairing-", ".log", context.cacheDir)
            // Arguments are the class directory, the class name, the mode, the user id and then
            // the targets. For example, uid 1010123 divided by 100000 gives user 10.
            val command = listOf(
                "/system/bin/app_process",
                "/system/bin",
                PairingRootMain::class.java.name,
                if (boot) "boot" else "prepare",
                // Android user id of this app.
                (android.os.Process.myUid() / 100_000).toString(),
            ) + targets
            val classpath = context.applicationInfo.sourceDir
            // Each piece is quoted, so every target passes as one word, and exec makes app_process
            // replace the shell.
            val shellCommand = "CLASSPATH=${classpath.quote()} exec ${command.joinToString(" ") { it.quote() }}"
            process = ProcessBuilder("su", "-c", shellCommand)
                .redirectErrorStream(true)
                .redirectOutput(output)
                .start()
            // The wait lasts up to 100 seconds. On timeout the problem is returned, and finally
            // kills the process.
            if (!process.waitFor(100, TimeUnit.SECONDS)) return problem("timeout")
            val result = output.bufferedReader().useLines { lines ->
                lines.firstOrNull { it.startsWith("DRASALIA_PAIRING_RESULT ") }
            }?.removePrefix("DRASALIA_PAIRING_RESULT ")?.let(::decode)
            // With no result line, exit code 0 is reported as system_unavailable, and any non-zero
            // exit, including a refused su, as root_required.
            result ?: problem(
                if (process.exitValue() == 0) "system_unavailable" else "root_required",
            )
        } catch (_: InterruptedException) {
            Thread.currentThread().interrupt()
            problem("interrupted")
        } catch (_: IOException) {
            // A failure to create the log file or start su is reported as root_required.
            problem("root_required")
        } finally {
            // This runs on every path, including the early timeout return, so no helper process or
            // log file outlives the call.
            process?.destroyForcibly()
            output?.delete()
        }
    }

    // Single-quotes the argument for the shell, escaping embedded single quotes.
    private fun String.quote() = "'${replace("'", "'\"'\"'")}'"
    /**
     * Every problem object has a problem cause and a timestamp, and refresh uses the problem key
     * to reject a report.
     */
    private fun problem(cause: String) = JSONObject()
        .put("problem", cause)
        .put("checkedAt", System.currentTimeMillis())

    /**
     * Malformed JSON yields null, so corrupt stored values read the same as absent ones.
     */
    private fun decode(value: String) = try {
        JSONObject(value)
    } catch (_: Throwable) {
        null
    }

    /**
     * A missing rows array gives an empty list, and entries that are not objects are skipped.
     */
    fun JSONObject.rows(): List<JSONObject> {
        val array = optJSONArray("rows") ?: JSONArray()
        return (0 until array.length()).mapNotNull(array::optJSONObject)
    }
}
