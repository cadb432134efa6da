// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
