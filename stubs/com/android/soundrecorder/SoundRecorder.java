// Stands in for Xiaomi Recorder's main screen, its launcher.
// User action: open the recorder, i.e. create and resume this activity in the recorder's process
// (Framework.AppProcess.activity(...).setup()).
package com.android.soundrecorder;

import android.app.Activity;

public class SoundRecorder extends Activity {
}
