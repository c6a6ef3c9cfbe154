// Stand-in for the Unity engine's UnityPlayer: a message to a game object goes to logcat.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Only logs here, while Unity calls the named object's method.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + "." + method + "(" + message + ")");
    }
}
