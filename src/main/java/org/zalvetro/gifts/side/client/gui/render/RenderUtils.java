/*
 * Static helpers that draw flat and textured quads for the GUI through the shared Tessellator,
 * plus a few raw GL11 state calls. Each draw method opens the tessellator's buffer in GL_QUADS
 * mode, hands off to the matching buffer method, then finishes the batch. The buffer methods only
 * append vertices, so several can share one batch that the caller opens. Every vertex takes its
 * depth from the mutable static zLevel. The nine-slice routine builds its quads from
 * bufferTexturedRect, mapping a Sprite onto a target box of any size.
 */
package org.zalvetro.gifts.side.client.gui.render;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.shader.Framebuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.ReadableDimension;
import org.zalvetro.gifts.side.client.gui.utils.insets.ReadableInsets;
import org.zalvetro.gifts.side.client.gui.utils.texture.Sprite;

public final class RenderUtils{

    /**
     * Depth for every vertex these methods emit. It is global, so a value set by one caller stays
     * in effect for all later draws until it is changed.
     */
    public static float zLevel = 0;

    /**
     * Linear interpolation with no clamping: percent 0 gives min and 1 gives max. Over 0..100, a
     * percent of 0.25 gives 25. Values outside 0..1 extrapolate.
     */
    public static float getInterpolated(float min, float max, float percent){
        return (1 - percent) * min + percent * max;
    }

    /**
     * bufferRect adds only positions, so colour comes from the current GL state.
     */
    public static void drawRect(float x, float y, float width, float height){
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);

        bufferRect(buffer, x, y, width, height);

        tessellator.func_78381_a();
    }

    /**
     * Draws four strips inside the box in one batch. Top and bottom run the full width, while left
     * and right fill only the gap between them, so the corners are not drawn twice. For example, a
     * 100x50 box with top 2 and bottom 3 gives side strips that start at y+2 and are 45 high.
     */
    public static void drawBorder(float x, float y, float width, float height, float top, float bottom, float left, float right){
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);

        //Top
        bufferRect(buffer, x, y, width, top);
        //Bottom
        bufferRect(buffer, x, y + height - bottom, width, bottom);
        //Left
        bufferRect(buffer, x, y + top, left, height - (top + bottom));
        //Right
        bufferRect(buffer, x + width - right, y + top, right, height - (top + bottom));

        tessellator.func_78381_a();
    }

    /**
     * Appends one quad's corners in the order (x, y+height), (x+width, y+height), (x+width, y),
     * (x, y). It neither begins nor ends the buffer, so the caller must have opened it in quad
     * mode.
     */
    public static void bufferRect(BufferBuilder buffer, float x, float y, float width, float height){
        buffer.func_181662_b(x, y + height, RenderUtils.zLevel).func_181675_d();
        buffer.func_181662_b(x + width, y + height, RenderUtils.zLevel).func_181675_d();
        buffer.func_181662_b(x + width, y, RenderUtils.zLevel).func_181675_d();
        buffer.func_181662_b(x, y, RenderUtils.zLevel).func_181675_d();
    }

    public static void drawTexturedRect(final float x, final float y, final float width, final float height, final float minU, final float minV, final float maxU, final float maxV){
        final Tessellator tessellator = Tessellator.func_178181_a();
        final BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);

        bufferTexturedRect(buffer, x, y, width, height, minU, minV, maxU, maxV);

        tessellator.func_78381_a();
    }

    /**
     * Uses the same corner order as bufferRect. minV goes to the y edge and maxV to y+height, so V
     * grows with y.
     */
    public static void bufferTexturedRect(final BufferBuilder buffer, final float x, final float y, final float width, final float height, final float minU, final float minV, final float maxU, final float maxV){
        buffer.func_181662_b(x, y + height, RenderUtils.zLevel).func_187315_a(minU, maxV).func_181675_d();
        buffer.func_181662_b(x + width, y + height, RenderUtils.zLevel).func_187315_a(maxU, maxV).func_181675_d();
        buffer.func_181662_b(x + width, y, RenderUtils.zLevel).func_187315_a(maxU, minV).func_181675_d();
        buffer.func_181662_b(x, y, RenderUtils.zLevel).func_187315_a(minU, minV).func_181675_d();
    }

    public static void drawSprite(final Sprite sprite, final float x, final float y, final float width, final float height){
        final Tessellator tessellator = Tessellator.func_178181_a();
        final BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);

        bufferSprite(buffer, sprite, x, y, width, height);

        tessellator.func_78381_a();
    }

    /**
     * Stretches the whole sprite region to width by height, whatever the sprite's own size.
     */
    public static void bufferSprite(final BufferBuilder buffer, final Sprite sprite, final float x, final float y, final float width, final float height){
        bufferTexturedRect(buffer, x, y, width, height, sprite.getMinU(), sprite.getMinV(), sprite.getMaxU(), sprite.getMaxV());
    }

    //nine slice
    public static void drawTexturedStretchedRect(final float x, final float y, final float width, final float height, final Sprite sprite, final ReadableDimension dim, final ReadableInsets insets){
        // dim is the sprite's size in the same units as insets. Corners are drawn at their inset
        // sizes, so only the edges and the centre change with the target size.
        final Tessellator tessellator = Tessellator.func_178181_a();
        final BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);

        bufferTexturedStretchedRect(buffer, x, y, width, height, sprite, dim, insets);

        tessellator.func_78381_a();
    }

    /**
     * Each corner maps the matching fraction of the sprite. For the top-left corner, U runs from
     * the start to left/dim.width and V from the start to top/dim.height. The opposite corners
     * take 1 minus right or bottom over the dimension as their inner coordinate.
     */
    public static void bufferTexturedStretchedRect(final BufferBuilder buffer, final float x, final float y, final float width, final float height, final Sprite sprite, final ReadableDimension dim, final ReadableInsets insets){

        //topleft
        bufferTexturedRect(buffer, x, y, insets.getLeft(), insets.getTop(),
                sprite.getMinU(), sprite.getMinV(),
                sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()),
                sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()));

        //topright
        bufferTexturedRect(buffer, x + width - insets.getRight(), y, insets.getRight(), insets.getTop(),
                sprite.getInterpolatedU(1f - (float) insets.getRight() / dim.getWidth()),
                sprite.getMinV(),
                sprite.getMaxU(),
                sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()));

        //bottomleft
        bufferTexturedRect(buffer, x, y + height - insets.getBottom(), insets.getLeft(), insets.getBottom(),
                sprite.getMinU(),
                sprite.getInterpolatedV(1f - (float) insets.getBottom() / dim.getHeight()),
                sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()),
                sprite.getMaxV());

        //bottomright
        bufferTexturedRect(buffer, x + width - insets.getRight(), y + height - insets.getBottom(), insets.getRight(), insets.getBottom(),
                sprite.getInterpolatedU(1f - (float) insets.getRight() / dim.getWidth()),
                sprite.getInterpolatedV(1f - (float) insets.getBottom() / dim.getHeight()),
                sprite.getMaxU(),
                sprite.getMaxV());

        // w and h are the target's middle span between the insets. When either is zero or less,
        // the matching edges and the centre are skipped.
        final float w = width - (insets.getLeft() + insets.getRight());
        final float h = height - (insets.getTop() + insets.getBottom());

        //top
        if(w > 0){
            // The middle is cropped rather than squeezed when the target is narrower than the
            // source. With a dim width of 32 and insets of 4 and 4, a target width of 20 gives w
            // 12 and u (4+12)/32 = 0.5. A width of 100 caps u at (4+24)/32 = 0.875, the inner edge
            // of the right inset, and stretches the full middle.
            final float u = (insets.getLeft() + Math.min((dim.getWidth() - (insets.getLeft() + insets.getRight())), w)) / dim.getWidth();
            bufferTexturedRect(buffer, x + insets.getLeft(), y, w, insets.getTop(),
                    sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()),
                    sprite.getMinV(),
                    sprite.getInterpolatedU(u),
                    sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()));


            //bottom
            bufferTexturedRect(buffer, x + insets.getLeft(), y + height - insets.getBottom(), w, insets.getBottom(),
                    sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()),
                    sprite.getInterpolatedV(1f - (float) insets.getBottom() / dim.getHeight()),
                    sprite.getInterpolatedU(u),
                    sprite.getMaxV());
        }

        //left
        if(h > 0){
            // Applies the same crop-or-stretch rule vertically: the end V is top plus the smaller
            // of the source middle height and h, over the dim height.
            final float v = (insets.getTop() + Math.min((dim.getHeight() - (insets.getTop() + insets.getBottom())), h)) / dim.getHeight();
            bufferTexturedRect(buffer, x, y + insets.getTop(), insets.getLeft(), h,
                    sprite.getMinU(),
                    sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()),
                    sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()),
                    sprite.getInterpolatedV(v));

            //right
            bufferTexturedRect(buffer, x + width - insets.getRight(), y + insets.getTop(), insets.getRight(), h,
                    sprite.getInterpolatedU(1f - (float) insets.getRight() / dim.getWidth()),
                    sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()),
                    sprite.getMaxU(),
                    sprite.getInterpolatedV(v));
        }

        //center
        if(w > 0 && h > 0){
            final float u = (insets.getLeft() + Math.min((dim.getWidth() - (insets.getLeft() + insets.getRight())), w)) / dim.getWidth();
            final float v = (insets.getTop() + Math.min((dim.getHeight() - (insets.getTop() + insets.getBottom())), h)) / dim.getHeight();
            bufferTexturedRect(buffer, x + insets.getLeft(), y + insets.getTop(), w, h,
                    sprite.getInterpolatedU((float) insets.getLeft() / dim.getWidth()),
                    sprite.getInterpolatedV((float) insets.getTop() / dim.getHeight()),
                    sprite.getInterpolatedU(u),
                    sprite.getInterpolatedV(v));
        }
    }

    /**
     * Converts a box measured from the top of the screen to GL's bottom-left origin. With
     * screenHeight 240, y 10 and height 50, the box starts at GL y 180. It does not enable
     * GL_SCISSOR_TEST.
     */
    public static void setScissor(int x, int y, int width, int height, int screenWidth, int screenHeight){
        GL11.glScissor(x, screenHeight - (y + height), width, height);
    }

    /**
     * Clears to the framebuffer's four-value colour array, and clears depth to 1.0 only when its
     * boolean field is set. It acts on whatever target is bound and does not bind the framebuffer
     * itself.
     */
    public static void clearFramebuffer(Framebuffer framebuffer){
        GL11.glClearColor(framebuffer.field_147625_i[0], framebuffer.field_147625_i[1], framebuffer.field_147625_i[2], framebuffer.field_147625_i[3]);
        int mask = GL11.GL_COLOR_BUFFER_BIT;

        if(framebuffer.field_147619_e){
            GL11.glClearDepth(1.0d);
            mask |= GL11.GL_DEPTH_BUFFER_BIT;
        }

        GL11.glClear(mask);
    }

    /**
     * Gives the minification and magnification filters of the bound 2D texture the same mode.
     */
    public static void setTextureFilter(int mode){
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, mode);
    }

    /**
     * Sets the S and T wrap modes of the bound 2D texture together.
     */
    public static void setTextureClamp(int mode){
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, mode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, mode);
    }
}
