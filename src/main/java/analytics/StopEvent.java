package analytics;

/** Speech ended after the given seconds, for the given reason. */
public class StopEvent {
    public final long seconds;
    public final String reason;

    public StopEvent(long seconds, String reason) {
        this.seconds = seconds;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "StopEvent(" + seconds + ", " + reason + ")";
    }
}
