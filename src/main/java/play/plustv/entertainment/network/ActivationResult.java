package play.plustv.entertainment.network;

/**
 * The outcome of an activation: whether it passed, and the message to show.
 */
public class ActivationResult {
    private final boolean success;
    private final String message;

    public ActivationResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
