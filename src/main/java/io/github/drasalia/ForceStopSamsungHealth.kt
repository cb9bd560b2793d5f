package io.github.drasalia

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

// Force-stops Samsung Health through su; false on timeout, non-zero exit or any failure.
suspend fun CoroutineScope.forceStopSamsungHealth(): Boolean = runCatching {
  val p = ProcessBuilder("su", "-c", "am force-stop com.sec.android.app.shealth").redirectErrorStream(true).start()
  // A process still running after 5 seconds is killed and counted as failure.
  if (!p.waitFor(5, TimeUnit.SECONDS)) { p.destroyForcibly(); false } else p.exitValue() == 0
}.getOrElse { false }
