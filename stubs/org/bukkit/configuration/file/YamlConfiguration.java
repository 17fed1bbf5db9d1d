// Stand-in for the game server's plug-in API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /** Empty when the file is missing. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            // Malformed YAML throws here, whereas Bukkit only logs the error.
            Map<String, Object> values = new Yaml().load(reader);
            if (values != null)
                config.values.putAll(values);
        } catch (IOException e) {
        }
        return config;
    }
}
