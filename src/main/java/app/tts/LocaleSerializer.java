package app.tts;

import java.util.Locale;

import va.h_2;

import wa.f_2;

public final class LocaleSerializer implements ta.b_2 {

    private static final va.e_2 descriptor = h_2.a("Locale", va.d_2.i_2.a);
    public static final LocaleSerializer INSTANCE = new LocaleSerializer();

    private LocaleSerializer() {
    }

    @Override
    public va.e_2 a() {
        return descriptor;
    }

    @Override
    public void b(f_2 encoder, Object any) {
        encodeValue(encoder, ((Locale) any));
    }

    @Override
    public Locale d(wa.e_2 decoder) {
        String string = decoder.A();

        return LocaleParser.INSTANCE.parse(string);
    }


    public void encodeValue(f_2 encoder, Locale value) {
        // Written as Locale.toString(), for example "en_US". LocaleParser reads that back into the
        // same language and country.
        String string = value.toString();
        encoder.B(string);
    }
}
