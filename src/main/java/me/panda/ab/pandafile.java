/*
 * Wraps one YAML file in the plugin's data folder: it is loaded once on construction, edited
 * through getConf and written back by saveConf, which only prints an IOException.
 */
package me.panda.ab;

import java.io.File;
import java.io.IOException;
import org.bukkit.configuration.file.YamlConfiguration;

public class pandafile {
    private File file;
    private YamlConfiguration conf;

    public pandafile(String fileName) {
        file = new File(main.getInstance().getDataFolder(), fileName);
        conf = YamlConfiguration.loadConfiguration(file);
    }

    public YamlConfiguration getConf() {
        return conf;
    }

    public void saveConf() {
        try {
            conf.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
