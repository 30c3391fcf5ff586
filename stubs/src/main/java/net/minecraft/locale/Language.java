// Stand-in for Minecraft 1.20.1, written for this project: the English texts of every loaded namespace, read from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    private Language() { }

    public static void load(String namespace) {
        InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                TEXTS.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
    }

    /** The text of the key, or the key itself when no language has it. */
    public static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
