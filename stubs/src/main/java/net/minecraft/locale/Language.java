// Stand-in for Minecraft's Language: the en_us.json files of the loaded mods.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private Language() {}

    public static void load(String namespace) throws java.io.IOException {
        // Reads only en_us from the classpath, where the game reads the chosen language from all
        // resource packs.
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                TRANSLATIONS.putAll(new Gson().<Map<String, String>>fromJson(
                        new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
            }
        }
    }

    public static String getOrDefault(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
