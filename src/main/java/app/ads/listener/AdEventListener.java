/*
 * Interface through which a listener receives one event object per call.
 */
package app.ads.listener;

import com.google.android.gms.internal.ads.bq;

public interface AdEventListener {
    void onEvent(bq event);
}
