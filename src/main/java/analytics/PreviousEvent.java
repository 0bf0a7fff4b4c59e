package analytics;

/** The listener went back to the previous sentence. */
public class PreviousEvent {
    @Override
    public String toString() {
        return "PreviousEvent";
    }
}
