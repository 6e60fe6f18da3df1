// Stand-in for Minecraft 1.12.2 (stubs/, see README): translations from assets/<domain>/lang/en_us.lang.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /** Reads a domain's language file from the classpath, as the game does for each mod. */
    public static void load(String domain) {
        InputStream in = I18n.class.getResourceAsStream("/assets/" + domain + "/lang/en_us.lang");
        if (in == null) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int split = line.indexOf('=');
                // Values are kept as written; the game rewrites number formats such as %d to %s
                // while loading, so a text argument to %d fails only here.
                if (!line.startsWith("#") && split > 0) TRANSLATIONS.put(line.substring(0, split), line.substring(split + 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String func_74838_a(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        try {
            return String.format(func_74838_a(key), args);
        } catch (IllegalFormatException e) {
            return "Format error: " + func_74838_a(key);
        }
    }
}
