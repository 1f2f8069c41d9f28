/*
 * Marker interface implemented by Str and StrSet; Companion refers to
 * PrefValueSerializers.INSTANCE.
 */
package backup;

public interface Payload {
    PrefValueSerializers Companion = PrefValueSerializers.INSTANCE;
}
