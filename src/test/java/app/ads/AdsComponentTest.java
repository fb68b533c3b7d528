/*
 * Unit tests of the ads wiring. One checks that a component built from its modules hands out an
 * event hub and a relay that share the same ten emitters, and returns one impression emitter and
 * one controller instance on every call. The other checks that a delegating provider's produce
 * submits exactly one task to its executor.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AdsComponentTest {

    @Test
    public void componentHandsOutHubAndRelayWithTheSameEmittersAndABoundController() {
        BaseComponent base = new BaseComponent();
        base.metadataEmitter = new CachingProvider<>(Object::new);
        AdsComponent component = new AdsComponent(new MainComponent(), base, new AdsModule(),
                new host.AdHost(), new ScopeModule());

        AdEventHub hub = component.createEventHub();
        AdEventRelay relay = component.createEventRelay();
        assertEquals(10, hub.emitters.size());
        assertFalse(hub.emitters.contains(null));
        for (int i = 0; i < 10; i++) {
            // Identity, not equality, is checked: the relay must hold the very emitters the hub
            // holds, index by index.
            assertSame(hub.emitters.get(i), relay.emitters.get(i));
        }
        assertNotNull(component.getImpressionEmitter());
        assertSame(component.getImpressionEmitter(), component.getImpressionEmitter());
        assertNotNull(component.getAdController());
        assertSame(component.getAdController(), component.getAdController());
    }

    @Test
    public void produceSubmitsAnIndexedTaskBoundToTheProvider() {
        List<IndexedTask> submitted = new ArrayList<>();
        // The anonymous subclass records each task, then defers to the real submit, so the result
        // still carries a value.
        TaskExecutor executor = new TaskExecutor() {
            @Override
            public PendingResult<SignalData> submit(IndexedTask task) {
                submitted.add(task);
                return super.submit(task);
            }
        };
        DelegatingProvider provider = new DelegatingProvider(null, "signal", executor);

        PendingResult<SignalData> result = provider.produce();

        assertEquals(1, submitted.size());
        assertSame(provider, submitted.get(0).source);
        assertNotNull(result.value);
    }
}
