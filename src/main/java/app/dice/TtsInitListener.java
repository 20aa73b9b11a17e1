/*
 * Receives the text-to-speech engine's initialization status and ignores it.
 */
package app.dice;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener
        implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int n) {
    }
}
