/*
 * Checks that AppLifecycleListener turns lifecycle changes into events on TalkApp's event bus. In
 * the first half, the startup provider is run by hand and the process lifecycle stops after the
 * only activity stops. In the second half, a new listener is attached to a LifecycleRegistry that
 * the test drives itself, and that lifecycle is ended to get the destroyed event. Both halves
 * collect into the same events list, which is why the later index accounts for the earlier stop.
 */
package com.gardarix.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import events.AppDestroyedEvent;
import events.AppEvent;
import events.AppStoppedEvent;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleListenerTest {
    @Test
    public void stopAndEndArePostedOnTheBus() {
        TalkApp app = (TalkApp) RuntimeEnvironment.getApplication();
        List<AppEvent> events = new ArrayList<>();
        // Collects every event posted on the bus, in order.
        app.eventBus.subscribe(events::add);
        // Android starts the manifest's InitializationProvider with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.gardarix.talk.androidx-startup");

        // The process lifecycle stops a while after its last activity stops.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // One second of simulated time covers the 700 ms that ProcessLifecycleOwner waits before
        // dispatching its stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the stop has reached the bus at this point.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof AppStoppedEvent);

        // ProcessLifecycleOwner never ends; a lifecycle of the test's own ends in its place.
        LifecycleOwner owner = new LifecycleOwner() {
            // Built with the anonymous owner itself. getLifecycle returns this registry, so the
            // casts below can call setCurrentState.
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        // Added while RESUMED, so the new observer is first brought up through ON_CREATE, ON_START
        // and ON_RESUME.
        owner.getLifecycle().addObserver(new AppLifecycleListener(app.eventBus));
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
        // Index 2, not 1: going to DESTROYED passes through ON_PAUSE and ON_STOP first, and index
        // 0 already holds the process stop.
        assertTrue(events.get(2) instanceof AppDestroyedEvent);
    }
}
