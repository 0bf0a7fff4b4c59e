package com.gardarix.talk;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.store.SpeechRecordStore;
import events.EventBus;

/** The application: holds the event bus and the saved voices. */
public class TalkApp extends Application {
    public EventBus eventBus;
    public SpeechRecordStore speechRecordStore;

    @Override
    public void onCreate() {
        super.onCreate();
        eventBus = new EventBus();
        speechRecordStore = new SpeechRecordStore(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener(eventBus));
    }
}
