package com.gardarix.talk;

import androidx.lifecycle.b_2;
import androidx.lifecycle.c_2;
import androidx.lifecycle.o_2;
import events.AppDestroyedEvent;
import events.AppStoppedEvent;
import events.EventBus;

/** Observes the app lifecycle and publishes stop and destroy events on the event bus. */
class AppLifecycleListener implements c_2 {
    /**
     * Fixed at construction; every event goes to this one bus.
     */
    private final EventBus eventBus;

    AppLifecycleListener(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void a(o_2 owner) {
        // These four callbacks only forward to b_2 and post nothing on the bus.
        b_2.d(this, owner);
    }

    @Override
    public void b(o_2 owner) {
        b_2.b(this, owner);
    }

    @Override
    public void c(o_2 owner) {
        b_2.a(this, owner);
    }

    @Override
    public void f(o_2 owner) {
        b_2.c(this, owner);
    }

    @Override
    public void g(o_2 owner) {
        // Each call posts a new event object, so a repeated callback yields a repeated event.
        eventBus.post(new AppStoppedEvent());
    }

    @Override
    public void h(o_2 owner) {
        eventBus.post(new AppDestroyedEvent());
    }
}
