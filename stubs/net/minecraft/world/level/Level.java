// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.common.extensions.ILevelExtension;

public abstract class Level implements LevelAccessor, ILevelExtension {
	protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final ChunkSource chunkSource = new ChunkSource();
	/** Each sound played, by id, in order. */
	public final List<ResourceLocation> playedSounds = new ArrayList<>();

	/**
	 * Always false in this stub, so client-only branches never run, unlike Minecraft, where each
	 * level reports its own side.
	 */
	@Override
	public boolean isClientSide() {
		return false;
	}

	@Override
	public RegistryAccess registryAccess() {
		return RegistryAccess.INSTANCE;
	}

	public ChunkSource getChunkSource() {
		return chunkSource;
	}

	public boolean addFreshEntity(Entity entity) {
		entities.put(entity.getUUID(), entity);
		return true;
	}

	public Entity getEntity(UUID uuid) {
		Entity entity = entities.get(uuid);
		return entity == null || entity.isRemoved() ? null : entity;
	}

	/**
	 * Tests only each entity's position point against the box, unlike Minecraft, which tests each
	 * entity's bounding box for overlap.
	 */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
		return entities.values().stream().filter(e -> !e.isRemoved() && type.isInstance(e) && area.contains(e.getX(), e.getY(), e.getZ())).map(type::cast).toList();
	}

	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(sound.location());
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		playedSounds.add(sound.location());
	}

	/** Places the block, with a new block entity where the block has one. */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Ignores the flags and always returns true, unlike Minecraft, which returns false when
		// the block cannot be placed or is unchanged.
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock block)
			blockEntities.put(pos, block.newBlockEntity(pos, state));
		return true;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context) {
		BlockEntity blockEntity = blockEntities.get(pos);
		return blockEntity == null ? null : capability.getCapability(blockEntity, context);
	}
}
