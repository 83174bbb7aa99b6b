// Stand-in for Firebase encoders' FieldDescriptor (Google Maven only, not served here): a field name with its annotations.
package com.google.firebase.encoders;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldDescriptor {
    private final String name;
    private final List<Annotation> properties;

    private FieldDescriptor(String name, List<Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() { return name; }

    public <T extends Annotation> T getProperty(Class<T> type) {
        // Two annotations of one type both stay here and the first is returned; the library keys
        // properties by type, so the later one replaces it.
        for (Annotation a : properties) if (type.isInstance(a)) return type.cast(a);
        return null;
    }

    public static Builder builder(String name) { return new Builder(name); }

    public static final class Builder {
        private final String name;
        private final List<Annotation> properties = new ArrayList<>();

        Builder(String name) { this.name = name; }

        public Builder withProperty(Annotation property) {
            properties.add(property);
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(name, Collections.unmodifiableList(new ArrayList<>(properties)));
        }
    }
}
