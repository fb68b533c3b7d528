// Stand-in for the ads SDK, written from its callers.
// The registry an ad's listeners are kept in, a plain value.
package listeners;

public class ListenerRegistry {
    public ListenerRegistry(Object owner) {
    }
}
