/*
 * Keeps a list of sprite particles that a caller advances with update once per tick and that
 * doDraw renders every frame, smoothed by the partial tick. Each particle's color, position,
 * rotation and size are Flow values that hold a previous and a next value. Particle.update copies
 * each next into previous, a subclass can then set new targets, and drawing interpolates between
 * the two. Dead particles are dropped during update. A static last-texture cache in Particle skips
 * rebinding the same texture for consecutive particles.
 */
package org.zalvetro.gifts.side.client.gui.comp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.zalvetro.gifts.side.client.gui.render.RenderUtils;
import org.zalvetro.gifts.side.client.gui.utils.texture.Sprite;
import org.zalvetro.gifts.side.client.gui.utils.texture.Texture;

public class GuiParticles extends GuiComp {
    public static final Random random = new Random();

    private final List<Particle> particles = new ArrayList<>();

    /**
     * Null particles and ones already marked dead are ignored, so the list only gains live
     * entries.
     */
    public void spawn(Particle particle) {
        if(particle != null && particle.isAlive()) {
            particles.add(particle);
        }
    }

    public void update() {
        if(!particles.isEmpty()) {
            // ticks is raised before particle.update, so the first update sees getTicks() return
            // 1. A particle that calls setDead during its update is removed through the iterator
            // in the same pass.
            for(Iterator<Particle> iterator = particles.iterator(); iterator.hasNext();) {
                Particle particle = iterator.next();
                particle.ticks++;
                particle.update();
                if(!particle.isAlive()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void doDraw(Minecraft mc, int mouseX, int mouseY, float partial) {
        super.doDraw(mc, mouseX, mouseY, partial);
        if(!particles.isEmpty()) {
            // Particles use additive blending. SRC_ALPHA, ONE_MINUS_SRC_ALPHA is set afterwards
            // rather than restoring whatever was set before.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            GL11.glPushMatrix();
            // Particle positions are relative to the component's top-left corner.
            GL11.glTranslatef(xPos, yPos, 0F);
            // The texture cache is reset each frame so the first particle binds its texture even
            // if other drawing changed the bound texture since the last frame.
            Particle.lastTexture = null;
            for(Particle particle : particles) {
                particle.draw(mc, partial);
            }
            GL11.glPopMatrix();
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        }
    }



    public static abstract class Flow {
        protected abstract void update();
    }

    /**
     * One animated float: next is the value for the coming tick and prev the value at the last
     * one. Example: after set(0), translate(4) makes next 4, frames in this tick draw between 0
     * and 4, and update then makes prev 4.
     */
    public static class FlowFloat extends Flow {
        private float prev, next;

        public FlowFloat(float value) {
            set(value);
        }

        public Float getPrev() {
            return prev;
        }

        public Float getNext() {
            return next;
        }

        public Float getPartial(float partial) {
            return RenderUtils.getInterpolated(prev, next, partial);
        }

        /**
         * Sets both values, so the change shows at once with no interpolation.
         */
        public void set(float value) {
            next = value;
            prev = next;
        }

        /**
         * Changes only the target, so the move is interpolated from prev over the coming tick.
         */
        public void next(float value) {
            next = value;
        }

        public void translate(float value) {
            next += value;
        }

        @Override protected void update() {
            prev = next;
        }
    }

    public static class FlowVec2f extends Flow {
        private final FlowFloat x, y;

        public FlowVec2f(float x, float y) {
            this.x = new FlowFloat(x);
            this.y = new FlowFloat(y);
        }

        public FlowFloat getX() {
            return x;
        }

        public FlowFloat getY() {
            return y;
        }

        public void set(float x, float y) {
            this.x.set(x);
            this.y.set(y);
        }

        public void next(float x, float y) {
            this.x.next(x);
            this.y.next(y);
        }

        public void translate(float x, float y) {
            this.x.translate(x);
            this.y.translate(y);
        }

        @Override protected void update() {
            x.update();
            y.update();
        }
    }

    public static class FlowVec3f extends FlowVec2f {
        private final FlowFloat z;

        public FlowVec3f(float x, float y, float z) {
            super(x, y);
            this.z = new FlowFloat(z);
        }

        public FlowFloat getZ() {
            return z;
        }

        /**
         * set(x, y) resolves to FlowVec2f's two-argument overload, and next and translate below
         * chain the same way.
         */
        public void set(float x, float y, float z) {
            set(x, y);
            this.z.set(z);
        }

        public void next(float x, float y, float z) {
            next(x, y);
            this.z.next(z);
        }

        public void translate(float x, float y, float z) {
            translate(x, y);
            this.z.translate(z);
        }

        @Override protected void update() {
            super.update();
            z.update();
        }
    }

    public static class FlowVec4f extends FlowVec3f {
        private final FlowFloat w;

        public FlowVec4f(float x, float y, float z, float w) {
            super(x, y, z);
            this.w = new FlowFloat(w);
        }

        public FlowFloat getW() {
            return w;
        }

        public void set(float x, float y, float z, float w) {
            set(x, y, z);
            this.w.set(w);
        }

        public void next(float x, float y, float z, float w) {
            next(x, y, z);
            this.w.next(w);
        }

        public void translate(float x, float y, float z, float w) {
            translate(x, y, z);
            this.w.translate(w);
        }

        @Override protected void update() {
            super.update();
            w.update();
        }
    }

    public static abstract class Particle {
        /**
         * Shared by every particle in every GuiParticles and compared by reference, so two
         * distinct Texture objects for the same image still cause a rebind.
         */
        private static Texture lastTexture = null;
        protected static void bindTexture(Minecraft mc, Texture texture) {
            if(lastTexture != texture) {
                lastTexture = texture;
                texture.bind(mc);
            }
        }

        private final Sprite sprite;
        /**
         * Defaults are an opaque white tint, position at the origin, no rotation and a size of 1
         * by 1.
         */
        private final FlowVec4f color = new FlowVec4f(1F, 1F, 1F, 1F);
        private final FlowVec2f position = new FlowVec2f(0F, 0F);
        private final FlowFloat rotation = new FlowFloat(0F);
        private final FlowVec2f size = new FlowVec2f(1F, 1F);

        private int ticks = 0;
        private boolean alive = true;

        public Particle(Sprite sprite) {
            this.sprite = sprite;
        }

        public Sprite getSprite() {
            return sprite;
        }

        public FlowVec4f getColor() {
            return color;
        }

        public FlowVec2f getPosition() {
            return position;
        }

        public FlowFloat getRotation() {
            return rotation;
        }

        public FlowVec2f getSize() {
            return size;
        }

        public int getTicks() {
            return ticks;
        }

        public boolean isAlive() {
            return alive;
        }

        public void setDead() {
            alive = false;
        }

        /**
         * Commits last tick's targets. A subclass that overrides this without calling it keeps
         * prev frozen, so drawing keeps interpolating from old values.
         */
        protected void update() {
            color.update();
            position.update();
            rotation.update();
            size.update();
        }

        protected void draw(Minecraft mc, float partial) {
            float width = size.getX().getPartial(partial), height = size.getY().getPartial(partial),
                    rot = rotation.getPartial(partial);
            GL11.glPushMatrix();
            // The sprite is centered on position: with position (10, 10) and size (4, 6) the quad
            // starts at (8, 7).
            GL11.glTranslatef(position.getX().getPartial(partial) - width * 0.5F, position.getY().getPartial(partial)
                    - height * 0.5F, 0F);
            // Rotation is in degrees about z and pivots on the translated origin, which is the
            // sprite's top-left corner. A zero angle skips the call.
            if(rot != 0F) {
                GL11.glRotatef(rot, 0F, 0F, 1F);
            }
            bindTexture(mc, sprite.getTexture());
            // The color's x, y, z and w go to glColor4f as red, green, blue and alpha.
            GL11.glColor4f(color.getX().getPartial(partial), color.getY().getPartial(partial),
                    color.getZ().getPartial(partial), color.getW().getPartial(partial));
            RenderUtils.drawSprite(sprite, 0F, 0F, width, height);
            GL11.glPopMatrix();
        }
    }
}
