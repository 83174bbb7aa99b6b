// Stand-in for Firebase encoders-proto's AtProtobuf (Google Maven only): builds the Protobuf field annotation with its tag.
package com.google.firebase.encoders.proto;

import java.lang.annotation.Annotation;

public final class AtProtobuf {
    private int tag;

    public static AtProtobuf builder() { return new AtProtobuf(); }

    public AtProtobuf tag(int tag) {
        this.tag = tag;
        return this;
    }

    public Protobuf build() { return new ProtobufImpl(tag); }

    /** The field annotation: the protobuf field number. */
    public @interface Protobuf {
        int tag();
    }

    private static final class ProtobufImpl implements Protobuf {
        private final int tag;

        ProtobufImpl(int tag) { this.tag = tag; }

        @Override public int tag() { return tag; }

        @Override public Class<? extends Annotation> annotationType() { return Protobuf.class; }

        @Override public boolean equals(Object o) { return o instanceof Protobuf && ((Protobuf) o).tag() == tag; }

        @Override public int hashCode() { return (127 * "tag".hashCode()) ^ tag; }

        @Override public String toString() { return "@Protobuf(tag=" + tag + ")"; }
    }
}
