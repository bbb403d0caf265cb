/*
 * Gson adapter that reads integers leniently. JSON null stays null and booleans become 0. Other
 * values are read as text and parsed, falling back first to a truncated decimal and then to 0.
 */
package com.selnero.rxretrofit.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Integer 解析：后台给空字符串或非数字字符串时取默认值 0，不抛异常
 */
public class IntegerDefaultAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.BOOLEAN) {
            in.nextBoolean();
            return 0;
        }
        // nextString also accepts number tokens, so 5 and "5" both arrive here as text.
        String value = in.nextString();
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                // Decimals are truncated toward zero, for example "3.9" gives 3, and values
                // outside the int range clamp to the int limits.
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }
}
