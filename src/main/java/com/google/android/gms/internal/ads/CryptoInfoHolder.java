package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import compat.ApiCompat;

/**
 * A holder for a {@link MediaCodec.CryptoInfo} object and a generated {@code Pattern} instance.
 */
public final class CryptoInfoHolder {

    /**
     * Wraps the {@link MediaCodec.CryptoInfo} object.
     */
    public final MediaCodec.CryptoInfo cryptoInfo;
    /**
     * {@code Pattern} created when the holder is constructed.
     */
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        // The holder keeps the given CryptoInfo reference. The Pattern is created once, here, and
        // is not filled from cryptoInfo.
        pattern = ApiCompat.createPattern();
    }
}
