package top.yukonga.miuix.kmp.material.sensor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State

/**
 * Device orientation in radians, derived from the platform rotation-vector sensor (with a
 * game-rotation-vector sensor preferred on Android).
 *
 * - [pitch]: rotation around the device X axis.
 * - [roll]: rotation around the device Y axis.
 * - [gravityX] / [gravityY]: horizontal / vertical components of the gravity vector projected
 *   onto the device screen, in the range `[-1, 1]`.
 *
 * Use [rememberDeviceTilt] to obtain a continuously updated `State<DeviceTilt>`.
 */
data class DeviceTilt(
    val pitch: Float,
    val roll: Float,
    val gravityX: Float = 0f,
    val gravityY: Float = 0f,
) {
    /**
     * Zero is the value rememberDeviceTilt reports before the first sensor reading arrives, and
     * the value it keeps reporting on Android when no rotation-vector sensor is available.
     */
    companion object {
        @Stable
        val Zero = DeviceTilt(0f, 0f, 0f, 0f)
    }
}

/**
 * Returns a continuously updated orientation signal.
 *
 * On Android this is an exponentially smoothed read of `TYPE_GAME_ROTATION_VECTOR`, falling back
 * to `TYPE_ROTATION_VECTOR`. The sensor is registered on `ON_START` and unregistered on `ON_STOP`.
 */
@Composable
expect fun rememberDeviceTilt(smoothing: Float = 0.15f): State<DeviceTilt>
