package provision;

/**
 * One answer of the device-token poll: Approved, Pending, TokenSlowDown or Stopped.
 */
public interface PollResult {
}
