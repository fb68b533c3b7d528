// Stand-in for the ads SDK, written from its callers.
// A listener type.
package media.player;

public interface PlayerListener {
}
