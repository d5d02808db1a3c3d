/*
 * Registered with Gson in ApiClient, so the data of any Void answer is read and thrown away, and
 * writing always produces JSON null.
 */
package com.cloud.api;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the data of a Void answer as null. Gson would otherwise build a Void by reflection,
 * which a desktop JVM (as under Robolectric) refuses.
 */
class VoidTypeAdapter extends TypeAdapter<Void> {

    @Override
    public void write(JsonWriter out, Void value) throws IOException {
        out.nullValue();
    }

    @Override
    public Void read(JsonReader in) throws IOException {
        // skipValue consumes the whole value, object or not, so the reader stays in step for the
        // envelope's other fields.
        in.skipValue();
        return null;
    }
}
