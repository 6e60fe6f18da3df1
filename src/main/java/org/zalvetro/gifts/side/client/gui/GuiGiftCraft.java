/*
 * Container screen for making a gift: one package slot above a scrolling grid of nine-wide rows, a
 * confirm button under the frame, and a scrollbar beside the grid. An inner wrapper container
 * exposes only the package slot and the rows in view. The screen makes the wrapper the active
 * container only while drawing and handling input, while clicks go to the real container by each
 * slot's own number. The button follows the client cooldown for creating a package and is
 * refreshed on every tick and frame.
 */
package org.zalvetro.gifts.side.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.OptionalLong;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.lwjgl.input.Mouse;
import org.lwjgl.util.Dimension;
import org.lwjgl.util.Rectangle;
import org.zalvetro.gifts.GiftsMod;
import org.zalvetro.gifts.common.inventory.ContainerGiftCraft;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.item.ItemGiftPackage;
import org.zalvetro.gifts.common.network.message.MessageGiftCreate;
import org.zalvetro.gifts.side.client.cooldown.CooldownHelper;
import org.zalvetro.gifts.side.client.gui.comp.GuiScrollbar;
import org.zalvetro.gifts.side.client.gui.comp.GuiTexturedButton;
import org.zalvetro.gifts.side.client.gui.render.RenderUtils;
import org.zalvetro.gifts.side.client.gui.utils.color.Color;
import org.zalvetro.gifts.side.client.gui.utils.texture.Texture;
import org.zalvetro.gifts.side.client.proxy.CProxy;
import org.zalvetro.gifts.side.client.sound.Sounds;

/**
 * Gift Craft
 */
@SuppressWarnings("WeakerAccess")
public class GuiGiftCraft extends GuiContainer {
    private static final Texture TEXTURE = Texture.resource(
            new ResourceLocation("gifts", "textures/gui/craft_frame.png"),
            new Dimension(190, 130));

    private ContainerWrapper containerWrapper;
    private final GuiTexturedButton button;
    private final GuiScrollbar scrollbar;

    public GuiGiftCraft(ContainerGiftCraft _container) {
        super(_container);
        this.containerWrapper = new ContainerWrapper(_container);
        this.field_146999_f = TEXTURE.getSize().getWidth();
        this.field_147000_g = TEXTURE.getSize().getHeight();
        // button
        button = new GuiTexturedButton(0, "");
        button.field_146120_f = 140;
        button.field_146121_g = 18;
        // scrollbar
        scrollbar = new GuiScrollbar();
        // Shown whenever the row count differs from the three rows in view.
        scrollbar.visible = containerWrapper.getView() != containerWrapper.getPool();
        scrollbar.view = containerWrapper;
        scrollbar.height = containerWrapper.rectGrid.getHeight();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // button
        button.field_146128_h = field_147003_i + (field_146999_f - button.field_146120_f) / 2;
        button.field_146129_i = field_147009_r + field_147000_g + 4;
        this.field_146292_n.add(button);
        // scrollbar
        scrollbar.xPos = field_147003_i + containerWrapper.rectGrid.getX() + containerWrapper.rectGrid.getWidth() - 1 + 2;
        scrollbar.yPos = field_147009_r + containerWrapper.rectGrid.getY() - 1;
        this.updateState();
    }

    public void updateState() {
        OptionalLong cooldown = CooldownHelper.getCooldownIfExists(ItemGiftPackage.COOLDOWN_CREATE);
        ItemStack preview = containerWrapper.func_75139_a(0).func_75211_c();

        // Enabled only when there is no cooldown entry at all and the package slot holds a
        // non-empty stack that is not a gift box. A pending entry of 0 also counts as present and
        // disables the button.
        this.button.field_146124_l = !cooldown.isPresent()
                // has the item
                && preview != null && preview.func_190916_E() > 0
                && preview.func_77973_b() != ItemGiftBox.getInstance();
        // button text
        this.button.field_146126_j = !cooldown.isPresent()
                ? I18n.func_74838_a("gui.gifts.craft.accept")
                : CooldownHelper.getCooldownDuration(cooldown.getAsLong());
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        this.updateState();
    }

    @Override
    protected void func_146284_a(GuiButton _button) throws IOException {
        super.func_146284_a(_button);
        if (_button.field_146127_k == 0) {
            Sounds.play(field_146297_k, Sounds.GIFT_ACTION_CREATE);
            GiftsMod.getNetworkManager().getChannel().sendToServer(new MessageGiftCreate());
            // Stores 0 right after sending. This makes the button show the in-progress text and
            // stay disabled until the entry changes.
            CProxy.COOLDOWNS.putValue(ItemGiftPackage.COOLDOWN_CREATE, 0L);
        }
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        // resolve mouse wheel
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            // Converts raw window pixels to scaled screen coordinates. y is flipped because the
            // mouse origin is the bottom-left corner, then reduced by one.
            int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
            int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
            int rectX = field_147003_i + containerWrapper.rectGrid.getX() - 1;
            int rectY = field_147009_r + containerWrapper.rectGrid.getY() - 1;
            if (x >= rectX &&
                    y >= rectY &&
                    x < rectX + containerWrapper.rectGrid.getWidth() &&
                    y < rectY + containerWrapper.rectGrid.getHeight()) {
                // Wheel down (negative) moves one row down and wheel up moves one row back;
                // scrollTo clamps the result.
                containerWrapper.scrollTo(containerWrapper.getNow() + (wheel < 0 ? 1 : -1));
            }
        }
    }

    @Override
    protected void func_184098_a(Slot _slotIn, int _slotId, int _mouseButton, ClickType _type) {
        // Wrapper positions differ from the real container's, so the slot's own number is used and
        // the click is sent with the real container's window id.
        if (_slotIn != null) _slotId = _slotIn.field_75222_d;
        field_146297_k.field_71442_b.func_187098_a(containerWrapper.source.field_75152_c, _slotId, _mouseButton, _type,
                field_146297_k.field_71439_g);
    }

    @Override
    public void func_73863_a(int _mouseX, int _mouseY, float _partialTicks) {
        this.updateState();
        // draw screen
        this.field_147002_h = this.containerWrapper;
        super.func_73863_a(_mouseX, _mouseY, _partialTicks);
        this.field_147002_h = this.containerWrapper.source;
    }

    @Override
    public void func_146269_k() throws IOException {
        // handle input
        this.field_147002_h = this.containerWrapper;
        super.func_146269_k();
        this.field_147002_h = this.containerWrapper.source;
    }

    @Override
    protected void func_146976_a(float _partialTicks, int _mouseX, int _mouseY) {
        Color.WHITE.bind();
        TEXTURE.bind(field_146297_k);
        RenderUtils.drawSprite(TEXTURE, field_147003_i, field_147009_r, field_146999_f, field_147000_g);
        scrollbar.draw(field_146297_k, _mouseX, _mouseY, _partialTicks);
    }

    /**
     * Owns no slots of its own. Its list holds slot objects taken from the source: entry 0 is the
     * package slot and the rest are the rows in view. Moving these slots therefore moves them in
     * the source too.
     */
    private class ContainerWrapper extends Container implements GuiScrollbar.View {
        private final ContainerGiftCraft source;
        private final Rectangle rectPack;
        private final Rectangle rectGrid;
        private int rowView = 3;
        private int rowNow = -1;
        private int rowPool;

        public ContainerWrapper(ContainerGiftCraft _source) {
            this.source = _source;
            // Counts the source rows after the package slot; for example, 46 slots give (46 - 1) /
            // 9 = 5 rows.
            this.rowPool = (source.field_75151_b.size() - 1) / 9;
            this.rectPack = new Rectangle(87, 26, 18, 18);
            this.rectGrid = new Rectangle(15, 68, 162, 18 * rowView);
            // init slots
            field_75151_b = new ArrayList<>();
            // Creates placeholders for the package slot and 3 × 9 grid slots, 28 in all, which are
            // filled below and by scrollTo.
            for (int i = 0; i < rowView * 9 + 1; i++) {
                field_75151_b.add(null);
                field_75153_a.add(ItemStack.field_190927_a);
            }
            // init pack-slot
            Slot packSlot = source.field_75151_b.get(0);
            packSlot.field_75223_e = rectPack.getX();
            packSlot.field_75221_f = rectPack.getY();
            field_75151_b.set(0, packSlot);
            // init slots set
            scrollTo(0);
        }

        @Override
        public int getView() {
            return rowView;
        }

        @Override
        public int getPool() {
            return rowPool;
        }

        @Override
        public int getNow() {
            return rowNow;
        }

        public void scrollTo(int _row) {
            // Clamped to the range 0 to rowPool - rowView: with 5 rows and 3 in view, the top row
            // can be 0, 1 or 2.
            _row = Math.max(0, Math.min(rowPool - rowView, _row));
            // redraw grid slots
            if (rowNow != _row) {
                rowNow = _row;
                for (int i = 0; i < this.rowView; i++) {
                    for (int j = 0; j < 9; j++) {
                        int offset = 1 + i * 9 + j;// skip pack-slot
                        // The index skips the package slot and the rows above the view. For
                        // example, visible row 1, column 4, with top row 2 gives 1 + 9 + 4 + 18 =
                        // 32.
                        Slot slot = source.field_75151_b.get(offset + _row * 9);
                        // Each shown slot moves to its grid cell at 18 pixels per column and row;
                        // slots scrolled out of view keep their last position.
                        slot.field_75223_e = rectGrid.getX() + j * 18;
                        slot.field_75221_f = rectGrid.getY() + i * 18;
                        field_75151_b.set(offset, slot);
                    }
                }
            }
        }

        @Override
        public boolean func_75145_c(EntityPlayer _player) {
            return true;
        }

        /**
         * Left empty, so the wrapper sends no slot changes and syncing stays with the source
         * container.
         */
        @Override
        public void func_75142_b() {
        }
    }
}
