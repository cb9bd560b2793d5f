package top.yukonga.miuix.kmp.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.computedStateOf
import androidx.compose.runtime.remember
import top.yukonga.miuix.kmp.material.sensor.DeviceTilt
import top.yukonga.miuix.kmp.material.sensor.rememberDeviceTilt

/**
 * Shifts [this]'s light position by the device [tilt]: x moves by [DeviceTilt.roll] and y by
 * minus [DeviceTilt.pitch], each scaled by [sensitivity].
 */
fun EdgeLightSource.withTilt(tilt: DeviceTilt, sensitivity: Float = 0.1f): EdgeLightSource =
    copy(x = x + tilt.roll * sensitivity, y = y - tilt.pitch * sensitivity)

/**
 * Shifts the static [base] light position by the device tilt so glass highlights move with the
 * device.
 */
@Composable
fun rememberTiltLight(
    base: EdgeLightSource,
    sensitivity: Float = 0.1f,
): EdgeLightSource = rememberTiltLightState(base, sensitivity).value

/** Returns the observable light-position state used by [rememberTiltLight]. */
@Composable
fun rememberTiltLightState(
    base: EdgeLightSource,
    sensitivity: Float = 0.1f,
): State<EdgeLightSource> {
    val tilt = rememberDeviceTilt()
    // The state is keyed on the tilt state, base and sensitivity, so a change to any of them
    // rebuilds it.
    return remember(tilt, base, sensitivity) {
        // Reading tilt.value inside computedStateOf makes the light follow tilt updates. For
        // example, roll 10 at sensitivity 0.1 moves x by 1.
        computedStateOf { base.withTilt(tilt.value, sensitivity) }
    }
}
