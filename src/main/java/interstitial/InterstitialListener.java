package interstitial;

/**
 * Receives the close button's clicks.
 */
public interface InterstitialListener {
}
