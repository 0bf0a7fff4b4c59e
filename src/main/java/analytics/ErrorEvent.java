package analytics;

/** The speech engine reported an error with this code. */
public class ErrorEvent {
    public final int code;

    public ErrorEvent(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ErrorEvent(" + code + ")";
    }
}
