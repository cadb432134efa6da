// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
