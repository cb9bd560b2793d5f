/*
 * Supplies the Android side of rememberDeviceTilt: it reads a rotation-vector sensor and publishes
 * smoothed pitch, roll and screen-plane gravity into a Compose State. A DisposableEffect keyed on
 * context, lifecycle owner and smoothing builds a sensor listener and a lifecycle observer that
 * share the effect's local filter variables. The observer registers the listener on ON_START and
 * unregisters it on ON_STOP, and dispose removes the observer and unregisters. Each event becomes
 * a rotation matrix and orientation angles, which are filtered and written as a new DeviceTilt
 * only when some value moves past a small threshold.
 */
package top.yukonga.miuix.kmp.material.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.math.abs

/**
 * Changes at or below this size are not published, so sensor jitter writes no new state.
 */
private const val TILT_EPSILON = 0.0005f

@Composable
actual fun rememberDeviceTilt(smoothing: Float): State<DeviceTilt> {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The state is remembered outside the effect, so it keeps its last value when the effect
    // restarts, and it stays at Zero when no sensor exists.
    val state = remember { mutableStateOf(DeviceTilt.Zero) }

    DisposableEffect(context, lifecycleOwner, smoothing) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val sensor = (
            sensorManager?.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
                ?: sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            )
        // With no sensor manager and no usable sensor, the effect does nothing on disposal and the
        // tilt never leaves Zero.
        if (sensorManager == null || sensor == null) {
            return@DisposableEffect object : DisposableEffectResult {
                override fun dispose() {}
            }
        }

        val rotationMatrix = FloatArray(9)
        val orientation = FloatArray(3)
        // These locals are shared by the listener and the observer; clearing initialised lets the
        // next first event seed the filter directly.
        var filteredPitch = 0f
        var filteredRoll = 0f
        var filteredGravX = 0f
        var filteredGravY = 0f
        var initialised = false
        var lastPitch = 0f
        var lastRoll = 0f
        var lastGravX = 0f
        var lastGravY = 0f
        var isRegistered = false

        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                SensorManager.getOrientation(rotationMatrix, orientation)

                // rotationMatrix[6..8] is the third row of the rotation matrix, i.e. the
                // world's +Z axis expressed in device coordinates. Indices 6 and 7 are its
                // device-X and device-Y components; negated so they point along gravity.
                val targetGravX = -rotationMatrix[6]
                val targetGravY = -rotationMatrix[7]

                val wasInitialised = initialised
                if (!wasInitialised) {
                    // getOrientation fills azimuth, pitch and roll in that order, so indices 1 and
                    // 2 are pitch and roll.
                    filteredPitch = orientation[1]
                    filteredRoll = orientation[2]
                    filteredGravX = targetGravX
                    filteredGravY = targetGravY
                    initialised = true
                } else {
                    // Exponential smoothing: with smoothing 0.15, a filtered 0 and a steady
                    // reading of 1.0, the value goes to 0.15 and then to 0.2775. A value of 1
                    // tracks raw readings, and 0 freezes at the first sample.
                    filteredPitch += (orientation[1] - filteredPitch) * smoothing
                    filteredRoll += (orientation[2] - filteredRoll) * smoothing
                    filteredGravX += (targetGravX - filteredGravX) * smoothing
                    filteredGravY += (targetGravY - filteredGravY) * smoothing
                }

                // The comparison is against the last published value, not the previous filtered
                // one, so slow drift adds up: steps of 0.0003 publish on the second step.
                val pitchChanged = abs(filteredPitch - lastPitch) > TILT_EPSILON
                val rollChanged = abs(filteredRoll - lastRoll) > TILT_EPSILON
                val gravXChanged = abs(filteredGravX - lastGravX) > TILT_EPSILON
                val gravYChanged = abs(filteredGravY - lastGravY) > TILT_EPSILON
                // The first sample after a start is always published.
                if (!wasInitialised || pitchChanged || rollChanged || gravXChanged || gravYChanged) {
                    lastPitch = filteredPitch
                    lastRoll = filteredRoll
                    lastGravX = filteredGravX
                    lastGravY = filteredGravY
                    state.value = DeviceTilt(
                        pitch = filteredPitch,
                        roll = filteredRoll,
                        gravityX = filteredGravX,
                        gravityY = filteredGravY,
                    )
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }

        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // The guard keeps a repeated ON_START from registering the listener twice.
                    if (!isRegistered) {
                        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
                        isRegistered = true
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    if (isRegistered) {
                        sensorManager.unregisterListener(listener)
                        isRegistered = false
                        initialised = false
                    }
                }
                else -> Unit
            }
        }

        // A newly added lifecycle observer receives events up to the current state, so an owner
        // that is already started registers the sensor at once.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                if (isRegistered) {
                    sensorManager.unregisterListener(listener)
                    isRegistered = false
                    initialised = false
                }
            }
        }
    }

    return state
}
