/*
 * Activity that inherits all Unity player behaviour and adds nothing of its own.
 */
package com.lorrovia.utils.lebianutil;

import com.unity3d.player.UnityPlayerActivity;

public class LebianUtilActivity extends UnityPlayerActivity {
}
