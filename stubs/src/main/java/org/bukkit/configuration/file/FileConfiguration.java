// Stand-in for the Bukkit API: settings read and written over dotted paths ("Messages.Prefix").
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root;

    FileConfiguration(Map<String, Object> root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String path, boolean create) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1 && map != null; i++) {
            Object child = map.get(keys[i]);
            if (!(child instanceof Map) && create) {
                child = new LinkedHashMap<String, Object>();
                map.put(keys[i], child);
            }
            map = child instanceof Map ? (Map<String, Object>) child : null;
        }
        return map;
    }

    private Object get(String path) {
        Map<String, Object> map = section(path, false);
        return map == null ? null : map.get(path.substring(path.lastIndexOf('.') + 1));
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void set(String path, Object value) {
        section(path, true).put(path.substring(path.lastIndexOf('.') + 1), value);
    }

    /**
     * Writes without making missing parent folders, unlike Bukkit's save, which creates them
     * first.
     */
    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }
}
