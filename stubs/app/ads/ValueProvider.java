// Stand-in for the ads SDK, written from its callers.
// Hands out a value of the ad's object graph.
package app.ads;

public interface ValueProvider<T> {
    T get();
}
