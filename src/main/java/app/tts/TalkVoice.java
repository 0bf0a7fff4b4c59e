package app.tts;

import android.speech.tts.Voice;

import ea.r_2;

import java.util.Locale;
import java.util.Set;

import ta.h_2;

import wa.f_2;

import xa.c0_2;
import xa.d1_2;
import xa.e0_2;
import xa.p0_2;
import xa.q0_2;
import xa.x_2;
import xa.z0_2;

/**
 * Serializable description of a text-to-speech voice together with the engine that offers it. It
 * is encoded as nine fields at indices 0 to 8.
 */
public final class TalkVoice {
    public static final TalkVoiceCompanion Companion = new TalkVoiceCompanion();

    /**
     * Only index 8, features, needs a stored serializer. The other slots stay null because c()
     * builds their serializers directly.
     */
    private static final ta.b_2[] childSerializers = new ta.b_2[]{null, null, null, null, null, null, null, null, new e0_2(d1_2.a)};

    public static final class TalkVoiceSerializer implements x_2 {
        public static final TalkVoiceSerializer INSTANCE = new TalkVoiceSerializer();
        private static final q0_2 descriptor;

        private TalkVoiceSerializer() {
        }

        @Override
        public ta.b_2[] c() {
            ta.b_2[] childSerializers = TalkVoice.getTypeSerializers();
            // Order must match the field indices declared in the static block and used by write()
            // and d(). Slots 0 and 1, engine and engineDisplayName, are handled apart from the
            // other strings and are the only ones hashCode treats as possibly null.
            return new ta.b_2[]{ua.a_2.n(d1_2.a),
                    ua.a_2.n(d1_2.a),
                    d1_2.a,
                    d1_2.a,
                    LocaleSerializer.INSTANCE,
                    c0_2.a,
                    c0_2.a,
                    xa.f_2.a,
                    childSerializers[8]};
        }

        @Override
        public ta.b_2[] e() {
            return x_2.a_2.a(this);
        }

        @Override
        public va.e_2 a() {
            return descriptor;
        }

        @Override
        public void b(f_2 encoder, Object any) {
            encodeValue(encoder, (TalkVoice) any);
        }

        @Override
        public TalkVoice d(wa.e_2 decoder) {
            va.e_2 desc = this.a();
            wa.c_2 input = decoder.a(desc);
            ta.b_2[] childSerializers = TalkVoice.getTypeSerializers();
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
            if (input.p()) {
                // all fields come in order
                d1_2 stringSerializer = d1_2.a;
                engine = input.w(desc, 0, stringSerializer, null);
                engineDisplayName = input.w(desc, 1, stringSerializer, null);
                displayName = input.o(desc, 2);
                name = input.o(desc, 3);
                locale = input.j(desc, 4, LocaleSerializer.INSTANCE, null);
                quality = input.u(desc, 5);
                latency = input.u(desc, 6);
                requiresNetworkConnection = input.C(desc, 7);
                features = input.j(desc, 8, childSerializers[8], null);
                // 511 is nine set bits, one per field, as if every index had been seen.
                seen = 511;
            } else {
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

                // Field i sets bit 1 << i, so locale at index 4 sets 16.
                while (decoding) {
                    int index = input.g(desc);
                    switch (index) {
                        // -1 marks the end of the structure.
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            engine = input.w(desc, 0, d1_2.a, engine);
                            seen |= 1;
                            break;
                        case 1:
                            engineDisplayName = input.w(desc, 1, d1_2.a, engineDisplayName);
                            seen |= 2;
                            break;
                        case 2:
                            displayName = input.o(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            name = input.o(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            locale = input.j(desc, 4, LocaleSerializer.INSTANCE, locale);
                            seen |= 16;
                            break;
                        case 5:
                            quality = input.u(desc, 5);
                            seen |= 32;
                            break;
                        case 6:
                            latency = input.u(desc, 6);
                            seen |= 64;
                            break;
                        case 7:
                            requiresNetworkConnection = input.C(desc, 7);
                            seen |= 128;
                            break;
                        case 8:
                            features = input.j(desc, 8, childSerializers[8], features);
                            seen |= 256;
                            break;
                        default:
                            // An index outside 0 to 8 means the input does not fit this
                            // descriptor, and decoding fails.
                            throw new h_2(index);
                    }
                }

            }

            // The structure must be ended before the object is built.
            input.b(desc);
            // The trailing null is the serialization-constructor marker. That constructor checks
            // seen for missing fields.
            return new TalkVoice(seen, (String) engine, (String) engineDisplayName, displayName, name, (Locale) locale, quality, latency, requiresNetworkConnection, (Set) features, null);
        }

        public void encodeValue(f_2 encoder, TalkVoice value) {
            va.e_2 desc = this.a();
            wa.d_2 output = encoder.a(desc);
            TalkVoice.write(value, output, desc);
            output.b(desc);
        }

        static {
            // The order of these nine names fixes indices 0 to 8. Keep it in step with c(), d()
            // and write().
            q0_2 result = new q0_2("com.gardarix.talk.Model.TalkVoice", INSTANCE, 9);
            result.m("engine", false);
            result.m("engineDisplayName", false);
            result.m("displayName", false);
            result.m("name", false);
            result.m("locale", false);
            result.m("quality", false);
            result.m("latency", false);
            result.m("requiresNetworkConnection", false);
            result.m("features", false);
            descriptor = result;
        }
    }

    public static final class TalkVoiceCompanion {
        private TalkVoiceCompanion() {
        }

        /**
         * Any exception while parsing, including malformed input, yields null instead of
         * propagating.
         */
        public final TalkVoice fromJson(String serializedString) {
            TalkVoice option = null;
            try {
                ya.a_2 json = ya.a_2.d;
                json.b();
                TalkVoiceCompanion serializer = TalkVoice.Companion;
                option = (TalkVoice) json.c(serializer.serializer(), serializedString);
            } catch (Exception e) {
                // invalid input yields null
            }

            return option;

        }

        public final ta.b_2 serializer() {
            return TalkVoiceSerializer.INSTANCE;
        }
    }

    private final String engine;
    private final String engineDisplayName;
    private final String displayName;
    private final String name;
    private final Locale locale;
    private final int quality;
    private final int latency;
    private final boolean requiresNetworkConnection;
    private final Set features;

    public static final void write(TalkVoice value, wa.d_2 output, va.e_2 desc) {
        ta.b_2[] childSerializers = TalkVoice.getTypeSerializers();
        d1_2 stringSerializer = d1_2.a;
        // Writes in index order 0 to 8, matching the descriptor.
        output.i(desc, 0, stringSerializer, value.engine);
        output.i(desc, 1, stringSerializer, value.engineDisplayName);
        output.m(desc, 2, value.displayName);
        output.m(desc, 3, value.name);
        output.p(desc, 4, LocaleSerializer.INSTANCE, value.locale);
        output.h(desc, 5, value.quality);
        output.h(desc, 6, value.latency);
        output.q(desc, 7, value.requiresNetworkConnection);
        output.p(desc, 8, childSerializers[8], value.features);
    }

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

    public boolean equals(Object other) {
        // Only engine and name are compared. Locale, quality and the other fields do not affect
        // equality.
        TalkVoice toCompare = (TalkVoice) other;
        return r_2.a(this.engine, toCompare != null ? toCompare.engine : null) && r_2.a(this.name, toCompare != null ? toCompare.name : null);
    }

    public final String getEngine() {
        return this.engine;
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        // displayName, name, locale and features must be non-null here. Only the two engine
        // strings are null-checked.
        return ((((((((this.engine == null ? 0 : this.engine.hashCode()) * 31 + (this.engineDisplayName == null ? 0 : this.engineDisplayName.hashCode())) * 31 + this.displayName.hashCode()) * 31 + this.name.hashCode()) * 31 + this.locale.hashCode()) * 31 + this.quality) * 31 + this.latency) * 31 + (this.requiresNetworkConnection ? 1 : 0)) * 31 + this.features.hashCode();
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

    public final Voice toVoice() {
        // Engine and display names are dropped, since Voice carries only the platform fields.
        return new Voice(this.name, this.locale, this.quality, this.latency, this.requiresNetworkConnection, this.features);
    }

    public final String toJson() {
        ya.a_2.a_3 json = ya.a_2.d;
        // Uses the same ya.a_2.d instance as fromJson, so the output can be read back.
        json.b();
        TalkVoiceCompanion serializer = TalkVoice.Companion;
        return json.a(serializer.serializer(), this);
    }

    public TalkVoice(Voice voice, String engine, String engineDisplayName, String displayName) {
        this(engine, engineDisplayName, displayName, voice.getName(), voice.getLocale(), voice.getQuality(), voice.getLatency(), voice.isNetworkConnectionRequired(), voice.getFeatures());
    }

    /**
     * Used by the serializer; reports missing fields from the {@code seen1} bit mask.
     */
    public TalkVoice(int seen1, String engine, String engineDisplayName, String displayName, String name, Locale locale, int quality, int latency, boolean requiresNetworkConnection, Set features, z0_2 serializationConstructorMarker) {
        // 511 has one bit per field. A seen1 of 503 lacks bit 8, so name (index 3) is reported
        // missing.
        if (511 != (seen1 & 511)) {
            p0_2.a(seen1, 511, TalkVoice.TalkVoiceSerializer.INSTANCE.a());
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

    public static final ta.b_2[] getTypeSerializers() {
        return TalkVoice.childSerializers;
    }
}
