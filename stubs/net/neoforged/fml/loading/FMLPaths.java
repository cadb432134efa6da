// Stand-in for NeoForge/FML, which no registry serves: only what the mod calls.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;

	private Path path = Path.of(".");

	public static void loadAbsolutePaths(Path gameDir) {
		GAMEDIR.path = gameDir.toAbsolutePath();
	}

	public Path get() {
		return path;
	}
}
