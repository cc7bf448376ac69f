// Stand-in for the game engine's player activity: a plain Activity, so that the app's launcher entry starts.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
