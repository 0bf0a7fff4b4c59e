package com.gardarix.talk;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import events.AppDestroyedEvent;
import events.AppStoppedEvent;
import events.EventBus;

/** Observes the app lifecycle and publishes stop and destroy events on the event bus. */
class AppLifecycleListener implements DefaultLifecycleObserver {
    /**
     * Fixed at construction; every event goes to this one bus.
     */
    private final EventBus eventBus;

    AppLifecycleListener(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // These four callbacks only forward to the interface's default methods and post nothing on the bus.
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // Each call posts a new event object, so a repeated callback yields a repeated event.
        eventBus.post(new AppStoppedEvent());
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        eventBus.post(new AppDestroyedEvent());
    }
}
