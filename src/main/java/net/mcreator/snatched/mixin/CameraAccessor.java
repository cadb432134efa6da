/*
 * Mixin accessor that generates a setter for the camera's detached field, so other code can switch
 * that field directly.
 */
package net.mcreator.snatched.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Camera.class)
public interface CameraAccessor {
    @Accessor("detached")
    void setDetached(boolean detached);
}
