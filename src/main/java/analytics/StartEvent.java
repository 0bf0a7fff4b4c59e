package analytics;

/** Speech started for a new set of sentences. */
public class StartEvent {
    @Override
    public String toString() {
        return "StartEvent";
    }
}
