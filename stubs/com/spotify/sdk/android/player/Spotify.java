// Stand-in for the Spotify Android player library (spotify-player; not served by any registry).
// Hands out the one SpotifyPlayer of the app, shared by its owners: getPlayer builds it (or reuses
// it), reports it to the observer on the main thread and logs it in with the config's token;
// destroyPlayer releases an owner and shuts the player down when no owner is left.
package com.spotify.sdk.android.player;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class Spotify {
    private static final Set<Object> owners = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private static SpotifyPlayer player;

    private Spotify() {
    }

    public static synchronized SpotifyPlayer getPlayer(final Config config, Object owner,
                                                       final SpotifyPlayer.InitializationObserver observer) {
        if (config == null || owner == null) {
            throw new IllegalArgumentException("Config and owner must not be null");
        }
        if (player == null || player.isShutdown() || !sameClient(player, config)) {
            if (player != null) {
                player.shutdown();
            }
            owners.clear();
            player = new SpotifyPlayer(config);
        }
        owners.add(owner);
        final SpotifyPlayer initialized = player;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (initialized.isShutdown()) {
                    if (observer != null) {
                        observer.onError(new IllegalStateException("The player was destroyed before it was initialized"));
                    }
                    return;
                }
                if (observer != null) {
                    observer.onInitialized(initialized);
                }
                initialized.login(config.oauthToken);
            }
        });
        return initialized;
    }

    public static synchronized void destroyPlayer(Object owner) {
        owners.remove(owner);
        if (owners.isEmpty() && player != null) {
            player.shutdown();
            player = null;
        }
    }

    private static boolean sameClient(SpotifyPlayer player, Config config) {
        String clientId = player.getClientId();
        return clientId == null ? config.clientId == null : clientId.equals(config.clientId);
    }
}
