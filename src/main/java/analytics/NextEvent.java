package analytics;

/** The listener skipped to the next sentence. */
public class NextEvent {
    @Override
    public String toString() {
        return "NextEvent";
    }
}
