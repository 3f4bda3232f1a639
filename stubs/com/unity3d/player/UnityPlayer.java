// Stand-in for Unity's player, an engine that is not rebuilt here: it keeps its settings and
// logs each state change under the tag UnityPlayer, so that a run shows the player's state.
package com.unity3d.player;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayer {
    private static final String TAG = "UnityPlayer";
    private final Bundle settings = new Bundle();

    /**
     * Ignores the context, unlike Unity's player, a view built on it.
     */
    public UnityPlayer(Context context) {
    }

    public Bundle getSettings() {
        return settings;
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void quit() {
        Log.i(TAG, "quit");
    }
}
