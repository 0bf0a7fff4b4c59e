/*
 * Lets kotlinx.serialization store a Locale as a single string. Encoding writes Locale.toString(),
 * and decoding hands the string to LocaleParser. So Locale("en", "US") goes out as "en_US" and
 * comes back with the same language and country. The descriptor declares a primitive string named
 * "Locale", so formats such as JSON expect a plain string value.
 */
package app.tts;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocaleSerializer implements KSerializer {

    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Locale", PrimitiveKind.STRING.INSTANCE);
    public static final LocaleSerializer INSTANCE = new LocaleSerializer();

    private LocaleSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encodeValue(encoder, ((Locale) value));
    }

    @Override
    public Locale deserialize(Decoder decoder) {
        return LocaleParser.INSTANCE.parse(decoder.decodeString());
    }


    public void encodeValue(Encoder encoder, Locale value) {
        encoder.encodeString(value.toString());
    }
}
