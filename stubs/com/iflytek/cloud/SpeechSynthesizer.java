/*
 * Stand-in for the iFlytek speech SDK's com.iflytek.cloud.SpeechSynthesizer (not served; the real one
 * synthesises speech in iFlytek's cloud). It accepts parameters (setting "params" to null clears
 * them) and "speaks" a text by reporting, on the main thread, begin, buffer and speak progress to
 * 100 %, then completion without error, to the app's listener. No sound is made.
 *
 * Test-facing: getSpokenTexts() (every text asked to be spoken, oldest first).
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    private static final List<String> spokenTexts = Collections.synchronizedList(new ArrayList<String>());
    private static SpeechSynthesizer synthesizer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (synthesizer == null) synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key)) {
            // A non-null "params" value is ignored here; the real synthesizer parses it into
            // parameters.
            if (value == null) parameters.clear();
            return true;
        }
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        spokenTexts.add(text);
        final int length = text == null ? 0 : text.length();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSpeakBegin();
                    listener.onBufferProgress(100, 0, length, null);
                    listener.onSpeakProgress(100, 0, length);
                }
                if (listener != null) listener.onCompleted(null);
            }
        });
        // Always 0 here; the real one may return an error code.
        return 0;
    }

    /** Test-facing: every text the app asked to be spoken, oldest first. */
    public static List<String> getSpokenTexts() {
        synchronized (spokenTexts) {
            return new ArrayList<>(spokenTexts);
        }
    }
}
