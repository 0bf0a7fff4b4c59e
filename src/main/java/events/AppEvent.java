package events;

/** Something that happened in the app, posted on TalkApp's EventBus. */
public class AppEvent {
}
