package analytics;

import app.log.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the app's analytics events. The remote analytics service is not rebuilt: each event is
 * kept here, in the order given, and written to the log.
 */
public class Analytics {
    private final List<Object> events = new ArrayList<>();

    public void trackEvent(Object event) {
        events.add(event);
        AppLog.log("Analytics", event.toString());
    }

    public List<Object> getEvents() {
        return events;
    }
}
