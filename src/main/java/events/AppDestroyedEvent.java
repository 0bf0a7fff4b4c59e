package events;

/** The app's process lifecycle ended. */
public class AppDestroyedEvent extends AppEvent {
}
