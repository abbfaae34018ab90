// Stand-in for the Bukkit API (not the real one): settings read from and written to YAML with
// snakeyaml; a dotted path is looked up in the loaded values, then in the defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> defaults;
    private Map<String, Object> values = new LinkedHashMap<>();
    private final Options options = new Options();

    public FileConfiguration(InputStream defaults) {
        this.defaults = read(defaults);
    }

    public void load(File file) throws IOException {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            values = read(in);
        }
    }

    public void save(File file) throws IOException {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(dumper).dump(options.copyDefaults ? merge(values, defaults) : values, out);
        }
    }

    // A YAML boolean or number comes back as its text; a path found nowhere gives null.
    public String getString(String path) {
        Object value = find(values, path);
        if (value == null) {
            value = find(defaults, path);
        }
        return value == null ? null : String.valueOf(value);
    }

    public Options options() {
        return options;
    }

    private static Object find(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(InputStream in) {
        Object data = in == null ? null : new Yaml().load(in);
        // A top level that is not a map loads as empty here; Bukkit's YamlConfiguration throws
        // InvalidConfigurationException instead.
        return data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<>();
    }

    // The defaults with the values laid over them, section by section.
    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> values, Map<String, Object> defaults) {
        Map<String, Object> merged = new LinkedHashMap<>(defaults);
        values.forEach((key, value) -> merged.put(key, value instanceof Map && defaults.get(key) instanceof Map
                ? merge((Map<String, Object>) value, (Map<String, Object>) defaults.get(key)) : value));
        return merged;
    }

    public static class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
