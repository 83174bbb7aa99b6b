/*
 * Holds one codec frame's values in final public fields, which the constructor sets once and
 * callers read directly.
 */
package app.codec;

public final class Frame {

    public final int coreId;
    public final long timestampUs;
    public final int width;
    public final int sequence;
    public final int flags;
    public final byte[] payload;

    public Frame(
            long roleBit,
            int coreId,
            long timestampUs,
            int format,
            int width,
            int height,
            int sequence,
            int flags,
            boolean configPacket,
            byte[] payload) {

        this.coreId = coreId;
        this.timestampUs = timestampUs;
        this.width = width;
        this.sequence = sequence;
        this.flags = flags;
        // The array is kept as passed, so later writes to it by the caller remain visible here.
        this.payload = payload;
    }
}
