/*
 * Stand-in for androidx's contract that starts an intent sender for a result (see ComponentActivity.J).
 */
package e;

public class StartIntentSenderForResult {
}
