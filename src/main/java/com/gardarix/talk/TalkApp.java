package com.gardarix.talk;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import analytics.Analytics;

import app.store.SpeechRecordStore;
import events.EventBus;

/** The application: holds the event bus, the analytics that records its events, and the saved voices. */
public class TalkApp extends Application {
    public EventBus eventBus;
    public Analytics analytics;
    public SpeechRecordStore speechRecordStore;

    @Override
    public void onCreate() {
        super.onCreate();
        eventBus = new EventBus();
        analytics = new Analytics();
        eventBus.subscribe(analytics::trackEvent);
        speechRecordStore = new SpeechRecordStore(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener(eventBus));
    }
}
