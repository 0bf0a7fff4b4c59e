/*
 * Holds a text-to-speech voice as a value that can be turned into JSON and back, and into a
 * platform Voice. Serialization goes through the nested serializer, whose descriptor names nine
 * fields at indices 0 to 8. write() emits the fields in that order. deserialize() reads them
 * either in sequence or by index, setting one bit per field, and the marked constructor rejects
 * any mask that lacks one of the nine bits. Companion.fromJson and toJson both use the default
 * Json instance, and fromJson turns any failure into null. Equality and hashing use only the
 * engine and the voice name.
 */
package app.tts;

import android.speech.tts.Voice;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

public final class TalkVoice {
    /**
     * Entry point for JSON parsing and for getting the serializer. It holds no state.
     */
    public static final TalkVoiceCompanion Companion = new TalkVoiceCompanion();

    /**
     * Only index 8, features, needs a stored serializer. The other slots stay null because
     * childSerializers() builds their serializers directly.
     */
    private static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, new LinkedHashSetSerializer(StringSerializer.INSTANCE)};

    /**
     * Reads and writes TalkVoice field by field against the descriptor built in its static block.
     * The field indices there, in childSerializers(), in write() and in deserialize() must agree.
     */
    public static final class TalkVoiceSerializer implements GeneratedSerializer {
        public static final TalkVoiceSerializer INSTANCE = new TalkVoiceSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private TalkVoiceSerializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Only slot 8 of the shared array is used. The features set goes through a
            // LinkedHashSet serializer of strings, so a decoded set keeps its element order.
            KSerializer[] childSerializers = TalkVoice.getTypeSerializers();
            // Order must match the field indices declared in the static block and used by write()
            // and deserialize(). Slots 0 and 1, engine and engineDisplayName, are handled apart from the
            // other strings and are the only ones that may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    LocaleSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    childSerializers[8]};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the library default, since TalkVoice has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            encodeValue(encoder, (TalkVoice) value);
        }

        @Override
        public TalkVoice deserialize(Decoder decoder) {
            SerialDescriptor desc = this.getDescriptor();
            // Every beginStructure must be paired with the endStructure call below, which runs
            // after all elements are read.
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] childSerializers = TalkVoice.getTypeSerializers();
            Object engine;
            Object engineDisplayName;
            Object features;
            Object locale;
            String displayName;
            String name;
            boolean requiresNetworkConnection;
            int quality;
            int latency;
            // bit mask of the fields that were read
            int seen;
            // When the format promises elements in declaration order, each of the nine is read
            // once at its fixed index. The mask is then set to 511, all nine low bits, without any
            // check.
            if (input.decodeSequentially()) {
                // all fields come in order
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                engine = input.decodeNullableSerializableElement(desc, 0, stringSerializer, null);
                engineDisplayName = input.decodeNullableSerializableElement(desc, 1, stringSerializer, null);
                displayName = input.decodeStringElement(desc, 2);
                name = input.decodeStringElement(desc, 3);
                locale = input.decodeSerializableElement(desc, 4, LocaleSerializer.INSTANCE, null);
                quality = input.decodeIntElement(desc, 5);
                latency = input.decodeIntElement(desc, 6);
                requiresNetworkConnection = input.decodeBooleanElement(desc, 7);
                features = input.decodeSerializableElement(desc, 8, childSerializers[8], null);
                seen = 511;
            } else {
                // Defaults for the indexed path. A field missing from the input keeps its default
                // here, and its bit stays clear so the constructor can report it.
                features = null;
                locale = null;
                engineDisplayName = null;
                engine = null;
                displayName = null;
                name = null;
                requiresNetworkConnection = false;
                latency = 0;
                quality = 0;
                seen = 0;
                boolean decoding = true;

                while (decoding) {
                    // Each turn of the loop asks the decoder for the next field index. A repeated
                    // field overwrites the earlier value, and for object fields the earlier value
                    // is passed in as the previous one.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            engine = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, engine);
                            // Each case sets the bit for its index, 1 shifted left by that index;
                            // for example, index 4 (locale) sets 16.
                            seen |= 1;
                            break;
                        case 1:
                            engineDisplayName = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, engineDisplayName);
                            seen |= 2;
                            break;
                        case 2:
                            displayName = input.decodeStringElement(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            name = input.decodeStringElement(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            locale = input.decodeSerializableElement(desc, 4, LocaleSerializer.INSTANCE, locale);
                            seen |= 16;
                            break;
                        case 5:
                            quality = input.decodeIntElement(desc, 5);
                            seen |= 32;
                            break;
                        case 6:
                            latency = input.decodeIntElement(desc, 6);
                            seen |= 64;
                            break;
                        case 7:
                            requiresNetworkConnection = input.decodeBooleanElement(desc, 7);
                            seen |= 128;
                            break;
                        case 8:
                            features = input.decodeSerializableElement(desc, 8, childSerializers[8], features);
                            seen |= 256;
                            break;
                        default:
                            // Decoding stops with an exception for any index outside 0 to 8 that
                            // is not DECODE_DONE.
                            throw new UnknownFieldException(index);
                    }
                }

            }

            input.endStructure(desc);
            // The mask goes to the checking constructor. If the input lacks only latency, the mask
            // is 511 - 64 = 447, and construction throws.
            return new TalkVoice(seen, (String) engine, (String) engineDisplayName, displayName, name, (Locale) locale, quality, latency, requiresNetworkConnection, (Set) features, null);
        }

        public void encodeValue(Encoder encoder, TalkVoice value) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Fields are written by the static write(), which reads the private fields directly.
            TalkVoice.write(value, output, desc);
            output.endStructure(desc);
        }

        static {
            // The order of these nine names fixes indices 0 to 8. Keep it in step with
            // childSerializers(), deserialize() and write().
            PluginGeneratedSerialDescriptor result = new PluginGeneratedSerialDescriptor("com.gardarix.talk.Model.TalkVoice", INSTANCE, 9);
            // The false flag marks each element as not optional, which is why the constructor
            // demands all nine bits.
            result.addElement("engine", false);
            result.addElement("engineDisplayName", false);
            result.addElement("displayName", false);
            result.addElement("name", false);
            result.addElement("locale", false);
            result.addElement("quality", false);
            result.addElement("latency", false);
            result.addElement("requiresNetworkConnection", false);
            result.addElement("features", false);
            descriptor = result;
        }
    }

    public static final class TalkVoiceCompanion {
        private TalkVoiceCompanion() {
        }

        /**
         * Returns null instead of throwing for any Exception raised while decoding, such as
         * malformed text or a missing field.
         */
        public final TalkVoice fromJson(String serializedString) {
            TalkVoice voice = null;
            try {
                Json json = Json.Default;
                json.getSerializersModule();
                voice = (TalkVoice) json.decodeFromString(TalkVoice.Companion.serializer(), serializedString);
            } catch (Exception e) {
                // invalid input yields null
            }

            return voice;

        }

        public final KSerializer serializer() {
            return TalkVoiceSerializer.INSTANCE;
        }
    }

    /**
     * engine and engineDisplayName are the only fields the serializer treats as nullable.
     */
    private final String engine;
    private final String engineDisplayName;
    private final String displayName;
    private final String name;
    private final Locale locale;
    private final int quality;
    private final int latency;
    private final boolean requiresNetworkConnection;
    private final Set features;

    /**
     * Emits all nine fields in index order, writing the two nullable ones even when they are null.
     * The locale goes through LocaleSerializer as its toString form.
     */
    public static final void write(TalkVoice value, CompositeEncoder output, SerialDescriptor desc) {
        KSerializer[] childSerializers = TalkVoice.getTypeSerializers();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(desc, 0, stringSerializer, value.engine);
        output.encodeNullableSerializableElement(desc, 1, stringSerializer, value.engineDisplayName);
        output.encodeStringElement(desc, 2, value.displayName);
        output.encodeStringElement(desc, 3, value.name);
        output.encodeSerializableElement(desc, 4, LocaleSerializer.INSTANCE, value.locale);
        output.encodeIntElement(desc, 5, value.quality);
        output.encodeIntElement(desc, 6, value.latency);
        output.encodeBooleanElement(desc, 7, value.requiresNetworkConnection);
        output.encodeSerializableElement(desc, 8, childSerializers[8], value.features);
    }

    /**
     * Stores each argument as given, including the features set reference.
     */
    public TalkVoice(String engine, String engineDisplayName, String displayName, String name, Locale locale, int quality, int latency, boolean requiresNetworkConnection, Set features) {
        this.engine = engine;
        this.engineDisplayName = engineDisplayName;
        this.displayName = displayName;
        this.name = name;
        this.locale = locale;
        this.quality = quality;
        this.latency = latency;
        this.requiresNetworkConnection = requiresNetworkConnection;
        this.features = features;
    }

    /**
     * Two voices are equal when their engine and name match. The display names, locale, quality,
     * latency, network flag and features are ignored.
     */
    public boolean equals(Object other) {
        TalkVoice toCompare = other instanceof TalkVoice ? (TalkVoice) other : null;
        return Intrinsics.areEqual(this.engine, toCompare != null ? toCompare.engine : null) && Intrinsics.areEqual(this.name, toCompare != null ? toCompare.name : null);
    }

    public final String getEngine() {
        return this.engine;
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        // Only engine and name count, as in equals. name must be non-null here; engine is
        // null-checked.
        return (this.engine == null ? 0 : this.engine.hashCode()) * 31 + this.name.hashCode();
    }

    public String toString() {
        return "TalkVoice(engine=" + this.engine + ", engineDisplayName=" + this.engineDisplayName + ", displayName=" + this.displayName + ", name=" + this.name + ", locale=" + this.locale + ", quality=" + this.quality + ", latency=" + this.latency + ", requiresNetworkConnection=" + this.requiresNetworkConnection + ", features=" + this.features + ')';
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getEngineDisplayName() {
        return this.engineDisplayName;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    /**
     * Builds a platform Voice from the stored fields. The engine and the two display names are not
     * part of it.
     */
    public final Voice toVoice() {
        return new Voice(this.name, this.locale, this.quality, this.latency, this.requiresNetworkConnection, this.features);
    }

    public final String toJson() {
        Json.Default json = Json.Default;
        // Uses the same Json.Default instance as fromJson, so the output can be read back.
        json.getSerializersModule();
        // The output is a JSON object keyed by the nine field names from the descriptor, which is
        // the same shape fromJson expects.
        return json.encodeToString(TalkVoice.Companion.serializer(), this);
    }

    /**
     * Copies the name, locale, quality, latency, network requirement and features from the
     * platform voice. The engine details and display name come from the caller.
     */
    public TalkVoice(Voice voice, String engine, String engineDisplayName, String displayName) {
        this(engine, engineDisplayName, displayName, voice.getName(), voice.getLocale(), voice.getQuality(), voice.getLatency(), voice.isNetworkConnectionRequired(), voice.getFeatures());
    }

    /**
     * Used by the serializer; reports missing fields from the {@code seen1} bit mask.
     */
    public TalkVoice(int seen1, String engine, String engineDisplayName, String displayName, String name, Locale locale, int quality, int latency, boolean requiresNetworkConnection, Set features, SerializationConstructorMarker serializationConstructorMarker) {
        // 511 has bits 0 to 8 set, one for each field. A clear bit means that field was never
        // read, and the library exception uses the descriptor to name it.
        if (511 != (seen1 & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 511, TalkVoice.TalkVoiceSerializer.INSTANCE.getDescriptor());
        }

        this.engine = engine;
        this.engineDisplayName = engineDisplayName;
        this.displayName = displayName;
        this.name = name;
        this.locale = locale;
        this.quality = quality;
        this.latency = latency;
        this.requiresNetworkConnection = requiresNetworkConnection;
        this.features = features;
    }

    /**
     * Returns the shared static array itself, not a copy. Callers read only slot 8.
     */
    public static final KSerializer[] getTypeSerializers() {
        return TalkVoice.childSerializers;
    }
}
