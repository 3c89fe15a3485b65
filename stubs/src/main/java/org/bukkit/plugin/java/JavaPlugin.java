// Stand-in for Bukkit 1.8: a plugin's data folder plugins/<name>, its config.yml and its commands. Not the real Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private File configFile;
	private FileConfiguration config;
	private boolean enabled;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** Host side: hands the plugin its server and the name from plugin.yml. */
	public final void init(Server server, String name) {
		this.server = server;
		this.dataFolder = new File("plugins", name);
		this.configFile = new File(dataFolder, "config.yml");
	}

	public Server getServer() {
		return server;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Host side: marks the plugin enabled before onEnable runs, disabled after onDisable. */
	public final void setEnabled(boolean enabled) {
		// Runs onEnable or onDisable again even when the state is unchanged; Bukkit skips an
		// unchanged state and marks the plugin disabled before onDisable.
		if (enabled) {
			this.enabled = true;
			onEnable();
		} else {
			onDisable();
			this.enabled = false;
		}
	}

	public Command getCommand(String name) {
		return server.getCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try {
			Map<?, ?> values = null;
			if (configFile.exists()) {
				try (InputStream in = new FileInputStream(configFile)) {
					values = read(in);
				}
			}
			try (InputStream in = getResource("config.yml")) {
				config = new FileConfiguration(values, in == null ? null : read(in));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the bundled config.yml into the data folder unless it is there. */
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		try (InputStream in = getResource("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	private static Map<?, ?> read(InputStream in) {
		return new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
	}
}
