package com.gardarix.talk.TTS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.media3.session.MediaSessionService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The host's part: Android binds a MediaController to PlaybackService by itself. */
public final class PlaybackHost {
    private PlaybackHost() {
    }

    /** Creates the service and registers its binder for its component; destroy it after use. */
    public static ServiceController<PlaybackService> bind() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        return service;
    }
}
