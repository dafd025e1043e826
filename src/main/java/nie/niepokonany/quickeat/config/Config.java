/*
 * Reads the mod's settings from a properties file into static fields and serves them through
 * getters, so load must run before any getter; until then every flag is false, the speed is 0 and
 * the blacklist is null. load parses each key with a default and writes the parsed value back into
 * the same Properties object. It then stores that object over the file. A successful load
 * therefore leaves all thirteen keys in normalized form in the file, plus any other keys the file
 * already had.
 */
package nie.niepokonany.quickeat.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.minecraft.item.Item;

/**
 * The mod's settings, one static field a key of the settings file. load reads the file where it
 * exists and writes every key back, so that a first start leaves a complete file to edit.
 */
public class Config {

    private static boolean instantEating;
    private static boolean fastEating;
    private static double fastEatingSpeed;
    private static boolean cakeEating;
    private static boolean allowEatingWhenFull;
    private static boolean keepEmptyContainers;
    private static boolean autoRefill;
    private static boolean autoRefillRequireHunger;
    private static boolean autoRefillOnlyWhenEmpty;
    private static boolean autoRefillFromHotbar;
    private static boolean autoRefillFromInventory;
    private static boolean autoRefillForBlacklistedItems;
    // Registry names such as minecraft:bread
    private static List<String> blacklist;

    public static void load(File file) {
        Properties settings = new Properties();
        try {
            // A missing file is not an error: every key then takes its default below.
            if (file.exists()) {
                try (Reader in = new FileReader(file)) {
                    settings.load(in);
                }
            }

            instantEating = flag(settings, "instantEating", true);
            fastEating = flag(settings, "fastEating", true);
            try {
                // A value that is not a number, such as fast, falls back to 4.0 and is written
                // back as 4.0.
                fastEatingSpeed = Double.parseDouble(settings.getProperty("fastEatingSpeed", "4.0"));
            } catch (NumberFormatException e) {
                fastEatingSpeed = 4.0;
            }
            settings.setProperty("fastEatingSpeed", String.valueOf(fastEatingSpeed));
            cakeEating = flag(settings, "cakeEating", true);
            allowEatingWhenFull = flag(settings, "allowEatingWhenFull", false);
            keepEmptyContainers = flag(settings, "keepEmptyContainers", true);
            autoRefill = flag(settings, "autoRefill", true);
            autoRefillRequireHunger = flag(settings, "autoRefillRequireHunger", false);
            autoRefillOnlyWhenEmpty = flag(settings, "autoRefillOnlyWhenEmpty", true);
            autoRefillFromHotbar = flag(settings, "autoRefillFromHotbar", true);
            autoRefillFromInventory = flag(settings, "autoRefillFromInventory", true);
            autoRefillForBlacklistedItems = flag(settings, "autoRefillForBlacklistedItems", false);
            // Trimmed first so that spaces at either end don't stick to the first or last name.
            String names = settings.getProperty("blacklist", "").trim();
            settings.setProperty("blacklist", names);
            // The pattern also eats the spaces around each comma, so minecraft:apple,
            // minecraft:bread gives exactly the two names minecraft:apple and minecraft:bread.
            blacklist = Arrays.asList(names.split("\\s*,\\s*"));

            // getAbsoluteFile gives a bare name such as instanteat.cfg the working directory as
            // parent, where getParentFile on the bare name would return null.
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (Writer out = new FileWriter(file)) {
                settings.store(out, "instanteat settings");
            }
        } catch (IOException e) {
            // Read and write failures surface unchecked; if only the write fails, the fields have
            // already been assigned.
            throw new UncheckedIOException(e);
        }
    }

    private static boolean flag(Properties settings, String key, boolean byDefault) {
        // Boolean.parseBoolean accepts only true, in any letter case, so yes or 1 reads as false,
        // and writing the parsed value back replaces such text with false in the stored file.
        boolean value = Boolean.parseBoolean(settings.getProperty(key, String.valueOf(byDefault)).trim());
        settings.setProperty(key, String.valueOf(value));
        return value;
    }

    public static boolean isInstantEatingEnabled() {
        return instantEating;
    }

    public static boolean isFastEatingEnabled() {
        return fastEating;
    }

    /** Bites a second. */
    public static double getFastEatingSpeed() {
        return fastEatingSpeed;
    }

    public static boolean isCakeEatingEnabled() {
        return cakeEating;
    }

    public static boolean allowEatingWhenFull() {
        return allowEatingWhenFull;
    }

    public static boolean shouldKeepEmptyContainers() {
        return keepEmptyContainers;
    }

    public static boolean isAutoRefillEnabled() {
        return autoRefill;
    }

    public static boolean autoRefillRequireHunger() {
        return autoRefillRequireHunger;
    }

    public static boolean autoRefillOnlyWhenEmpty() {
        return autoRefillOnlyWhenEmpty;
    }

    public static boolean autoRefillFromHotbar() {
        return autoRefillFromHotbar;
    }

    public static boolean autoRefillFromInventory() {
        return autoRefillFromInventory;
    }

    public static boolean autoRefillForBlacklistedItems() {
        return autoRefillForBlacklistedItems;
    }

    public static boolean isItemBlacklisted(Item item) {
        // The registry name's text must equal a listed name exactly, so an entry needs its
        // namespace, as in minecraft:bread.
        return blacklist.contains(String.valueOf(item.getRegistryName()));
    }
}
