package app.mainui;

/**
 * The host of the dice screens; the fragments cast their context to it, and listeners cast it on to
 * MainActivity for its analytics.
 */
public interface DiceEditorListener {
}
