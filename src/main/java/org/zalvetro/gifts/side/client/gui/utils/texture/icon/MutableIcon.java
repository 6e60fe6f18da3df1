/*
 * Wraps another Icon and draws it with a scale and a rotation that can be changed between draws.
 * Both are Vector3f fields that the setters change in place, and the getters return those same
 * objects, so a caller holding getRotation's result can change the rotation directly. draw skips
 * the wrapped icon entirely when any scale component is zero. Otherwise it passes the box centre
 * to a GlStateManager call, applies the scale and up to three rotations, and draws the icon offset
 * back by half its size.
 */
package org.zalvetro.gifts.side.client.gui.utils.texture.icon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.util.vector.ReadableVector3f;
import org.lwjgl.util.vector.Vector3f;

public class MutableIcon implements Icon {

    private final Icon icon;

    private Vector3f scale = new Vector3f(1, 1, 1);
    private Vector3f rotation = new Vector3f(0, 0, 0);

    public MutableIcon(final Icon icon) {
        this.icon = icon;
    }

    public Icon getIcon() {
        return icon;
    }

    public ReadableVector3f getScale() {
        return scale;
    }

    /**
     * A null vector leaves the scale unchanged instead of throwing.
     */
    public void setScale(final ReadableVector3f vec) {
        if (vec != null) {
            setScale(vec.getX(), vec.getY(), vec.getZ());
        }
    }

    public void setScale(final float scale) {
        setScale(scale, scale, scale);
    }

    public void setScale(final float x, final float y, final float z) {
        scale.set(x, y, z);
    }

    public Vector3f getRotation() {
        return rotation;
    }

    public void setRotation(final ReadableVector3f vec) {
        if (vec != null) {
            setRotation(vec.getX(), vec.getY(), vec.getZ());
        }
    }

    /**
     * Keeps the current roll, the Z component, while setting the other two.
     */
    public void setRotation(final float yaw, final float pitch) {
        setRotation(yaw, pitch, rotation.getZ());
    }

    public void setRotation(final float yaw, final float pitch, final float roll) {
        rotation.set(yaw, pitch, roll);
    }

    @Override
    public void draw(final Minecraft mc, final int x, final int y, final int width, final int height) {
        final float scaleX = scale.getX();
        final float scaleY = scale.getY();
        final float scaleZ = scale.getZ();

        if (scaleX != 0 && scaleY != 0 && scaleZ != 0) {
            GlStateManager.func_179094_E();

            // Half the size is truncated: a width of 17 gives 8, so x + 8 is passed below and the
            // icon is drawn from -8.
            final int xOff = width / 2;
            final int yOff = height / 2;

            GlStateManager.func_179109_b(x + xOff, y + yOff, 0);

            if (scaleX != 1 || scaleY != 1 || scaleZ != 1) {
                GlStateManager.func_179152_a(scaleX, scaleY, scaleZ);
            }

            // Rotations go in Z, Y, X order. As setRotation stores them, the X component holds yaw,
            // turned about the Y axis, the Y component pitch, turned about the X axis, and the Z
            // component roll.
            if (rotation.getZ() != 0) {
                GlStateManager.func_179114_b(rotation.getZ(), 0.0F, 0.0F, 1.0F);
            }

            if (rotation.getX() != 0) {
                GlStateManager.func_179114_b(rotation.getX(), 0.0F, 1.0F, 0.0F);
            }

            if (rotation.getY() != 0) {
                GlStateManager.func_179114_b(rotation.getY(), 1.0F, 0.0F, 0.0F);
            }

            icon.draw(mc, -xOff, -yOff, width, height);

            GlStateManager.func_179121_F();
        }
    }
}
