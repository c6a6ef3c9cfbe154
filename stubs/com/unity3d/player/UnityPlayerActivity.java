// Stand-in for the Unity engine's UnityPlayerActivity: a plain Activity, as the engine is not rebuilt.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here, unlike Unity's, which hosts the running engine.
 */
public class UnityPlayerActivity extends Activity {
}
