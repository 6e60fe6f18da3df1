/*
 * Describes a rectangle of a Texture by U/V bounds, with each bound a pixel position divided by
 * the texture's size, and builds such rectangles from pixel coordinates. The pixel overloads of
 * region read getSize, convert the pixel edges and pass the results to the float overload, which
 * returns a Sprite holding those fixed values. The default methods turn a sprite into an Icon
 * through Icon.fromSprite and read positions between its bounds through
 * RenderUtils.getInterpolated.
 */
package org.zalvetro.gifts.side.client.gui.utils.texture;

import org.lwjgl.util.ReadableDimension;
import org.zalvetro.gifts.side.client.gui.render.RenderUtils;
import org.zalvetro.gifts.side.client.gui.utils.color.Color;
import org.zalvetro.gifts.side.client.gui.utils.color.ReadableColor;
import org.zalvetro.gifts.side.client.gui.utils.texture.icon.Icon;

public interface Sprite {

    /**
     * Same as the six-argument form with insets 0, so the bounds fall exactly on the pixel edges.
     */
    public static Sprite region(final Texture texture, final int x, final int y, final int w, final int h) {
        return region(texture, x, y, w, h, 0);
    }

    public static Sprite region(final Texture texture, final int x, final int y, final int w, final int h,
            final int insets) {
        final ReadableDimension dim = texture.getSize();

        // Any insets below 1, zero or negative, take the plain path; otherwise each edge moves
        // inward by insets pixels, converted to U/V units. Example: a 256-wide texture with x 16,
        // w 32 and insets 1 gives minU 17/256 and maxU 47/256 instead of 16/256 and 48/256.
        if (insets < 1) {
            // Adding 0f or casting to float forces float division; integer division would truncate
            // 16/256 to 0.
            return region(texture, (x + 0f) / dim.getWidth(), (y + 0f) / dim.getHeight(), //
                    (x + w) / (float) dim.getWidth(), (y + h) / (float) dim.getHeight());

        } else {

            final float insetsU = (float) insets / texture.getSize().getWidth();
            final float insetsV = (float) insets / texture.getSize().getHeight();

            return region(texture, (x + 0f) / dim.getWidth() + insetsU, (y + 0f) / dim.getHeight() + insetsV, //
                    (x + w) / (float) dim.getWidth() - insetsU, (y + h) / (float) dim.getHeight() - insetsV);
        }
    }

    /**
     * Bounds are captured as given, with no check that min is below max or that values lie within
     * 0..1. Each call returns a new object whose getters return these same values.
     */
    public static Sprite region(final Texture texture, final float minU, final float minV, //
            final float maxU, final float maxV) {

        return new Sprite() {
            @Override
            public Texture getTexture() {
                return texture;
            }

            @Override
            public float getMinU() {
                return minU;
            }

            @Override
            public float getMinV() {
                return minV;
            }

            @Override
            public float getMaxU() {
                return maxU;
            }

            @Override
            public float getMaxV() {
                return maxV;
            }
        };
    }

    public Texture getTexture();

    public float getMinU();

    public float getMinV();

    public float getMaxU();

    public float getMaxV();

    public default Icon asIcon() {
        return asIcon(Color.WHITE);
    }

    public default Icon asIcon(final ReadableColor color) {
        return Icon.fromSprite(this, color);
    }

    public default float getInterpolatedU(float partial) {
        return RenderUtils.getInterpolated(getMinU(), getMaxU(), partial);
    }

    public default float getInterpolatedV(float partial) {
        return RenderUtils.getInterpolated(getMinV(), getMaxV(), partial);
    }
}
