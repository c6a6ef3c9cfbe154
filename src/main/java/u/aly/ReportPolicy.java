package u.aly;

/**
 * The sending policy handed to SessionTracker.
 */
public class ReportPolicy {
}
