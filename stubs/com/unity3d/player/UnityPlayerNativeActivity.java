// Stand-in for the Unity engine's game activity that the splash starts: a plain Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here, unlike Unity's, which runs the engine.
 */
public class UnityPlayerNativeActivity extends Activity {
}
