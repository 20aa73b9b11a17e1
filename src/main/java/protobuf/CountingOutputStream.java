/*
 * Discards every byte written to it and only adds up how many were passed in, in the public count
 * field.
 */
package protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(int i) {
        count++;
    }

    @Override
    public final void write(byte[] bytes) {
        count += bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int off, int len) {
        // Uses the same bounds rules as OutputStream, so a bad range throws instead of being
        // counted.
        if (off < 0 || off > bytes.length || len < 0 || off + len > bytes.length|| off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }
}
