/*
 * Builds strings of the form SimpleName{a=1, b=null}. add appends name=value entries in call order
 * and returns the helper for chaining, and toString joins them inside braces after the target's
 * simple class name.
 */
package app.account.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ToStringHelper {
    public final Object target;
    public final List<String> fields;

    /**
     * Starts describing an object.
     */
    public ToStringHelper(Object target) {
        this.target = Objects.requireNonNull(target, "null reference");
        this.fields = new ArrayList<>();
    }

    /**
     * Adds a name/value pair to the formatted output in {@code name=value} format.
     */
    @NonNull
    public ToStringHelper add(@NonNull String name, @Nullable Object value) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        fields.add(name + "=" + String.valueOf(value));
        return this;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder(100);
        builder.append(target.getClass().getSimpleName());
        builder.append('{');

        int fieldCount = fields.size();
        for (int index = 0; index < fieldCount; index++) {
            builder.append(fields.get(index));
            // The separator goes only between entries, so an object with no fields gives Name{}
            // and one with a single field has no trailing comma.
            if (index < fieldCount - 1) {
                builder.append(", ");
            }
        }
        builder.append('}');
        return builder.toString();
    }
}
