/*
 * Base for full-screen gift menus that centre a rectangle and draw in fixed stages: background,
 * subclass content, buttons and labels, then tooltips. Each frame stores the current time in a
 * static field shared by every frame and passes it to the schedulers before drawing. Subclasses
 * must size the rectangle before init so it can be centred. Escape goes through back, which closes
 * the menu unless a subclass overrides it.
 */
package org.zalvetro.gifts.side.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Rectangle;
import org.zalvetro.gifts.side.client.gui.utils.schedule.SchedulerManager;
import org.zalvetro.gifts.side.client.gui.utils.texture.icon.Icon;

/**
 * Gift Frame
 */
@SuppressWarnings({"CanBeFinal", "WeakerAccess"})
public abstract class GuiGiftFrame extends GuiScreen {
    // common data
    protected static long timestamp;
    // component data
    protected final Rectangle rect = new Rectangle();
    protected final SchedulerManager schedulers = new SchedulerManager();
    protected Icon background = null;

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Centring needs the size already set: a 200 × 100 rectangle on a 400 × 300 screen lands
        // at (100, 100).
        this.rect.setLocation(
                (this.field_146294_l - this.rect.getWidth()) / 2,
                (this.field_146295_m - this.rect.getHeight()) / 2);
    }

    public void close() {
        // Clears the current screen, then gives input focus back to the game.
        this.field_146297_k.func_147108_a(null);
        this.field_146297_k.func_71381_h();
    }

    public void back() {
        this.close();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partial) {
        timestamp = System.currentTimeMillis();
        // update base-component
        schedulers.update(timestamp);
        // pre render
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179097_i();
        GlStateManager.func_179141_d();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179129_p();
        GlStateManager.func_179098_w();
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.f);
        // draw components
        this.drawBackground(mouseX, mouseY, partial);
        this.drawContent(mouseX, mouseY, partial);
        this.drawComponents(mouseX, mouseY, partial);
        this.drawTooltips(mouseX, mouseY, partial);
        // post render
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);
        GlStateManager.func_179126_j();
        GlStateManager.func_179098_w();
        GlStateManager.func_179089_o();
    }

    protected void drawBackground(int mouseX, int mouseY, float partial) {
        this.func_146276_q_();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        if (background != null)
            background.draw(this.field_146297_k, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    protected abstract void drawContent(int mouseX, int mouseY, float partial);

    protected void drawComponents(int mouseX, int mouseY, float partial) {
        for (int k = 0; k < this.field_146292_n.size(); ++k) {
            this.field_146292_n.get(k).func_191745_a(field_146297_k, mouseX, mouseY, partial);
        }
        for (int k = 0; k < this.field_146293_o.size(); ++k) {
            this.field_146293_o.get(k).func_146159_a(field_146297_k, mouseX, mouseY);
        }
    }

    @SuppressWarnings("EmptyMethod")
    protected void drawTooltips(int mouseX, int mouseY, float partial) {

    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Other keys do nothing, because the inherited key handling is not called.
        if (keyCode == Keyboard.KEY_ESCAPE) back();
    }
}
