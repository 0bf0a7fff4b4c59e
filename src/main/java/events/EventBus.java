package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each posted event to every subscriber, in the poster's thread. */
public class EventBus {
    public interface Subscriber {
        void onEvent(AppEvent event);
    }

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void post(AppEvent event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
