// Stand-in host: does what the game and its loader do for a mod, client and server in one process on one world.
package host;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
	private static Host instance;

	static {
		// the game logs through Log4j; here its simple logger prints the mod's log to the console
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		System.setProperty("log4j2.simplelogLevel", "INFO");
	}

	public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
	public final MinecraftServer server = new MinecraftServer();
	public ServerLevel level;

	/** The game, started once for the process, with its game directory in run/. */
	public static synchronized Host get() {
		if (instance == null)
			instance = new Host(Path.of("run"));
		return instance;
	}

	private Host(Path gameDir) {
		FMLPaths.loadAbsolutePaths(gameDir);
		Bootstrap.bootStrap();
		loadMod();
		// Only these registries get a RegisterEvent, in this order; the loader posts one for every
		// registry.
		for (ResourceKey<?> registry : List.of(Registries.SOUND_EVENT, Registries.MOB_EFFECT, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE,
				Registries.MENU, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES))
			modBus.post(new RegisterEvent((ResourceKey) registry));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		modBus.post(new RegisterMenuScreensEvent());
		for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id);
			tab.buildContents();
			modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)));
		}
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
	}

	/**
	 * Finds the @Mod class beside META-INF/neoforge.mods.toml, reads the mod's lang file, constructs
	 * the mod with its bus and registers the @EventBusSubscriber classes of its package.
	 */
	private void loadMod() {
		try {
			Path root = Path.of(Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
			List<Class<?>> classes;
			try (Stream<Path> files = Files.walk(root)) {
				classes = files.map(file -> root.relativize(file).toString()).filter(file -> file.endsWith(".class")).map(file -> file.substring(0, file.length() - 6).replace('/', '.')).map(Host::load).toList();
			}
			Class<?> mod = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
			try (InputStream lang = Host.class.getClassLoader().getResourceAsStream("assets/" + mod.getAnnotation(Mod.class).value() + "/lang/en_us.json")) {
				Language.getInstance().load(lang);
			}
			mod.getConstructor(IEventBus.class).newInstance(modBus);
			for (Class<?> subscriber : classes) {
				if (subscriber.getPackageName().startsWith(mod.getPackageName()) && subscriber.isAnnotationPresent(EventBusSubscriber.class))
					subscribe(subscriber);
			}
		} catch (Exception e) {
			throw new IllegalStateException("The mod failed to load", e);
		}
	}

	private static Class<?> load(String name) {
		try {
			return Class.forName(name, false, Host.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Each static @SubscribeEvent method goes on the bus its class names: the mod bus or, by default, the game bus. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void subscribe(Class<?> subscriber) {
		IEventBus bus = subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS;
		for (Method method : subscriber.getMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe == null || !Modifier.isStatic(method.getModifiers()))
				continue;
			Class type = method.getParameterTypes()[0];
			bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), type, event -> invoke(method, (Event) event));
		}
	}

	private static void invoke(Method method, Event event) {
		try {
			method.invoke(null, event);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Loads a new world of that seed, in place of the one before, and fires the level-load event. */
	public ServerLevel loadWorld(long seed) {
		level = new ServerLevel(server, seed);
		server.getAllLevels().clear();
		server.getAllLevels().add(level);
		Minecraft.getInstance().player = null;
		NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
		return level;
	}

	/** A survival player joins at the world's spawn; the first to join is the local player. */
	public ServerPlayer login(String name) {
		ServerPlayer player = new ServerPlayer(level, name);
		player.setPos(0, 64, 0);
		level.addFreshEntity(player);
		if (Minecraft.getInstance().player == null)
			Minecraft.getInstance().player = player;
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void logout(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		player.discard();
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/** The player types a command. */
	public void command(ServerPlayer player, String command) {
		server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
	}

	/** A key goes down or up on the client. */
	public void key(int keyCode, boolean down) {
		KeyMapping.set(keyCode, down);
	}

	/** The player right-clicks an entity with the main hand. */
	public boolean interact(Player player, Entity target) {
		// Posts only the event; the game then calls the entity's own interaction when it is not
		// canceled.
		return !NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target)).isCanceled();
	}

	/** The player uses the item in the main hand. */
	public InteractionResult useItem(Player player) {
		// Calls the item directly; the game first posts PlayerInteractEvent.RightClickItem, which
		// this skips.
		return player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
	}

	/** The player right-clicks the block with an empty hand. */
	public InteractionResult useBlock(Player player, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		// Skips the RightClickBlock event the game posts before the block's own handling.
		return state.getBlock().useWithoutItem(state, level, pos, player);
	}

	/** Draws the in-game HUD and gives what was drawn. */
	public List<String> drawHud() {
		GuiGraphics graphics = new GuiGraphics(427, 240);
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		return graphics.drawn;
	}

	/** Draws the open screen and gives what was drawn. */
	public List<String> drawScreen() {
		GuiGraphics graphics = new GuiGraphics(427, 240);
		Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
		return graphics.drawn;
	}
}
