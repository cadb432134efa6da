/*
 * Loads per-world tuning values from a JSON file in the game's config folder and copies them into
 * the world's map variables whenever a server level loads. The file name is keyed by the world
 * seed, so two worlds with the same seed share one file. A missing file, or one that cannot be
 * parsed as a JSON object, is replaced by a file written from getDefaultConfig. Each value then
 * falls back to its own default if its key is absent or cannot be converted.
 */
package net.mcreator.snatched.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.mcreator.snatched.network.SnatchedModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = "snatched")
public class ConfigProcedure {

	@SubscribeEvent
	public static void onWorldLoad(LevelEvent.Load event) {
		// Only server levels are passed on, and execute repeats this check, so direct callers are
		// filtered the same way.
		if (event.getLevel() instanceof ServerLevel) {
			execute(event.getLevel());
		}
	}

	public static void execute(LevelAccessor world) {
		if (world == null)
			return;
		if (!(world instanceof ServerLevel serverLevel))
			return;

		// Получаем уникальный идентификатор мира
		String worldId = String.valueOf(serverLevel.getSeed());

		// Получаем путь к папке config
		Path configDir = FMLPaths.GAMEDIR.get().resolve("config");
		// For example, a seed of 12345 gives snatched_config_12345.json, and a negative seed keeps
		// its minus sign in the name.
		Path configFile = configDir.resolve("snatched_config_" + worldId + ".json");

		// Создаем папку config, если её нет
		if (!configDir.toFile().exists()) {
			configDir.toFile().mkdirs();
		}

		// Проверяем существование и целостность файла конфигурации
		// Пытаемся прочитать JSON
		JsonObject config = null;
		// fileValid begins as plain existence and is cleared below if reading or parsing fails.
		boolean fileValid = configFile.toFile().exists();

		if (fileValid) {
			try {
				// new String(bytes) decodes the file with the platform default charset.
				String content = new String(Files.readAllBytes(configFile));
				// getAsJsonObject throws when the top level is valid JSON but not an object, for
				// example an array. That case lands in the same catch as malformed text.
				config = JsonParser.parseString(content).getAsJsonObject();
			} catch (Exception e) {
				// Файл повреждён, создаём новый со значениями по умолчанию
				System.err.println("[Snatched] Конфиг повреждён, создаю новый со значениями по умолчанию");
				// The damaged file is removed so that the branch below writes a fresh one in its
				// place.
				configFile.toFile().delete();
				fileValid = false;
			}
		}

		// Если файл не валиден - создаём новый со значениями по умолчанию
		if (!fileValid) {
			try {
				// The result of createNewFile is not checked; the FileWriter below creates or
				// truncates the file either way.
				configFile.toFile().createNewFile();
				// Создаём конфиг с значениями по умолчанию
				config = getDefaultConfig();

				// Pretty printing writes each key on its own line.
				Gson gson = new GsonBuilder().setPrettyPrinting().create();
				// try-with-resources closes the writer even if serialization throws, and an
				// IOException then reaches the outer catch.
				try (FileWriter writer = new FileWriter(configFile.toFile())) {
					gson.toJson(config, writer);
				}
			} catch (IOException e) {
				e.printStackTrace();
				// При ошибке всё равно используем значения по умолчанию
				config = getDefaultConfig();
			}
		}

		// На всякий случай проверяем, что config не null
		if (config == null) {
			config = getDefaultConfig();
		}

		// Читаем значения напрямую из JSON и сохраняем в MapVariables
		SnatchedModVariables.MapVariables.get(world).bag_durability = getInt(config, "bag_durability", 40);
		SnatchedModVariables.MapVariables.get(world).handcuff_durability = getInt(config, "handcuff_durability", 100);
		SnatchedModVariables.MapVariables.get(world).lasso_durability = getInt(config, "lasso_durability", 30);
		SnatchedModVariables.MapVariables.get(world).rope_durability = getInt(config, "rope_durability", 50);

		// EntitydamageProcedure reads this value to decide how far escape progress falls when the
		// player is hurt.
		SnatchedModVariables.MapVariables.get(world).escape_progress_reduction_on_damage = getInt(config, "escape_progress_reduction_on_damage", 10);

		SnatchedModVariables.MapVariables.get(world).roping_process_decay_per_tick = getDouble(config, "roping_process_decay_per_tick", 0.1);
		SnatchedModVariables.MapVariables.get(world).bagging_process_decay_per_tick = getDouble(config, "bagging_process_decay_per_tick", 0.1);

		SnatchedModVariables.MapVariables.get(world).roping_escape_decay_per_tick = getDouble(config, "roping_escape_decay_per_tick", 0.02);
		SnatchedModVariables.MapVariables.get(world).bagging_escape_decay_per_tick = getDouble(config, "bagging_escape_decay_per_tick", 0.02);

		SnatchedModVariables.MapVariables.get(world).snatch_speed_normal = getInt(config, "snatch_speed_normal", 2);
		SnatchedModVariables.MapVariables.get(world).snatch_speed_arms_up = getInt(config, "snatch_speed_arms_up", 8);

		SnatchedModVariables.MapVariables.get(world).rope_escape_delay_ticks = getInt(config, "rope_escape_delay_ticks", 600);
		SnatchedModVariables.MapVariables.get(world).handcuff_escape_delay_ticks = getInt(config, "handcuff_escape_delay_ticks", 1800);
		SnatchedModVariables.MapVariables.get(world).bag_escape_delay_ticks = getInt(config, "bag_escape_delay_ticks", 600);
		SnatchedModVariables.MapVariables.get(world).lasso_escape_delay_ticks = getInt(config, "lasso_escape_delay_ticks", 300);

		SnatchedModVariables.MapVariables.get(world).escape_food_cost_per_attempt = getDouble(config, "escape_food_cost_per_attempt", 0.5);

		SnatchedModVariables.MapVariables.get(world).bag_mute_chat = getBoolean(config, "bag_mute_chat", true);

	}

	// Вспомогательные методы для чтения значений из JSON
	private static int getInt(JsonObject obj, String key, int defaultValue) {
		// A value that cannot be read as an int, for example text or an object, gives the default.
		try {
			// A JSON null or an object value throws a RuntimeException here, which is caught and
			// turned into the default.
			return obj.has(key) ? obj.get(key).getAsInt() : defaultValue;
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	/**
	 * Same fallback rule as getInt: a missing key or a value Gson cannot convert to double yields
	 * defaultValue.
	 */
	private static double getDouble(JsonObject obj, String key, double defaultValue) {
		try {
			return obj.has(key) ? obj.get(key).getAsDouble() : defaultValue;
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	/**
	 * Same fallback rule as getInt, applied to a boolean value.
	 */
	private static boolean getBoolean(JsonObject obj, String key, boolean defaultValue) {
		try {
			return obj.has(key) ? obj.get(key).getAsBoolean() : defaultValue;
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	// Вспомогательный метод для получения конфигурации по умолчанию
	private static JsonObject getDefaultConfig() {
		// Builds the document that is written to a new config file and also used in memory when
		// writing fails; its values must match the fallbacks passed in execute.
		JsonObject defaultConfig = new JsonObject();
		defaultConfig.addProperty("bag_durability", 40);
		defaultConfig.addProperty("handcuff_durability", 100);
		defaultConfig.addProperty("lasso_durability", 30);
		defaultConfig.addProperty("rope_durability", 50);
		defaultConfig.addProperty("escape_progress_reduction_on_damage", 10);
		defaultConfig.addProperty("roping_process_decay_per_tick", 0.1d);
		defaultConfig.addProperty("bagging_process_decay_per_tick", 0.1d);
		defaultConfig.addProperty("roping_escape_decay_per_tick", 0.02d);
		defaultConfig.addProperty("bagging_escape_decay_per_tick", 0.02d);
		defaultConfig.addProperty("snatch_speed_normal", 2);
		defaultConfig.addProperty("snatch_speed_arms_up", 8);
		defaultConfig.addProperty("rope_escape_delay_ticks", 600);
		defaultConfig.addProperty("handcuff_escape_delay_ticks", 1800);
		defaultConfig.addProperty("bag_escape_delay_ticks", 600);
		defaultConfig.addProperty("lasso_escape_delay_ticks", 300);
		defaultConfig.addProperty("escape_food_cost_per_attempt", 0.5d);
		defaultConfig.addProperty("bag_mute_chat", true);
		return defaultConfig;
	}
}
