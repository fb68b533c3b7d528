// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of PlayerListener each time it is asked; its dependencies go unused.
package app.ads;

import media.player.PlayerListener;

public final class PlayerListenerFactory implements ValueProvider<ListenerPair<PlayerListener>> {
    public PlayerListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<PlayerListener> get() {
        return new ListenerPair<>();
    }
}
