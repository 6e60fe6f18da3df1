/*
 * Shows a gift box the player is holding, plays an opening animation that reveals the item inside,
 * and lets the player send the box to another player instead of opening it. GuiGiftInspect builds
 * its images and buttons in the constructor and lays them out in func_73866_w_. Clicking the open
 * button chains several schedulers that drive particles, box shaking, scaling and a background
 * gloom; the last task shrinks the held stack and sends MessageGiftOpen. The send button opens
 * DialogFrameSend, which can open DialogFrameSelectUser; each dialog keeps the frame it came from
 * so back() can return to it, and the selector writes the chosen name into the send dialog. Button
 * labels and enabled states are recomputed from client cooldowns on every tick and every draw.
 */
package org.zalvetro.gifts.side.client.gui;

import com.google.common.util.concurrent.AtomicDouble;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.OptionalLong;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.util.Dimension;
import org.lwjgl.util.vector.Vector2f;
import org.zalvetro.gifts.GiftsMod;
import org.zalvetro.gifts.common.Gift;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.network.message.MessageGiftOpen;
import org.zalvetro.gifts.common.network.message.MessageGiftSend;
import org.zalvetro.gifts.side.client.cooldown.CooldownHelper;
import org.zalvetro.gifts.side.client.gui.comp.GuiComp;
import org.zalvetro.gifts.side.client.gui.comp.GuiImage;
import org.zalvetro.gifts.side.client.gui.comp.GuiLabel;
import org.zalvetro.gifts.side.client.gui.comp.GuiParticles;
import org.zalvetro.gifts.side.client.gui.comp.GuiScrollbar;
import org.zalvetro.gifts.side.client.gui.comp.GuiTexturedButton;
import org.zalvetro.gifts.side.client.gui.comp.GuiTexturedCheckBox;
import org.zalvetro.gifts.side.client.gui.render.RenderUtils;
import org.zalvetro.gifts.side.client.gui.utils.color.Color;
import org.zalvetro.gifts.side.client.gui.utils.schedule.ScheduleTask;
import org.zalvetro.gifts.side.client.gui.utils.schedule.Scheduler;
import org.zalvetro.gifts.side.client.gui.utils.texture.Sprite;
import org.zalvetro.gifts.side.client.gui.utils.texture.Texture;
import org.zalvetro.gifts.side.client.gui.utils.texture.icon.IconStack;
import org.zalvetro.gifts.side.client.gui.utils.texture.icon.MutableIcon;
import org.zalvetro.gifts.side.client.proxy.CProxy;
import org.zalvetro.gifts.side.client.sound.Sounds;

/**
 * Frame which is opened when user opens a {@link Gift}.
 */
public class GuiGiftInspect extends GuiGiftFrame {

    /**
     * All four textures are shared by every instance; TEXTURE_FRAME's 160x120 size becomes the
     * frame rect size and drives every centring calculation below.
     */
    private static final Texture TEXTURE_FRAME = Texture.resource(new ResourceLocation("gifts", "textures/gui/inspect_frame.png"), new Dimension(160, 120));
    private static final Texture TEXTURE_MAIL = Texture.resource(new ResourceLocation("gifts", "textures/gui/inspect_mail.png"), new Dimension(24, 18));
    private static final Texture TEXTURE_CANCEL = Texture.resource(new ResourceLocation("gifts", "textures/gui/inspect_cancel.png"), new Dimension(24, 18));
    private static final Texture TEXTURE_PARTICLES = Texture.resource(new ResourceLocation("gifts", "textures/gui/inspect_particles.png"), new Dimension(64, 64));

    // Item stack which is used to open this frame
    private final ItemStack stack;
    // Gift which is associated with given item stack
    private final Gift gift;

    // GUI elements
    private final MutableIcon boxIcon;
    /**
     * boxImage shows the unopened stack and resultImage shows gift.getItem(); both sit on the same
     * centre, so the result can replace the box in place when the animation swaps their
     * visibility.
     */
    private final GuiImage boxImage;
    private final MutableIcon resultIcon;
    private final GuiImage resultImage;
    private final GuiTexturedButton openBtn;
    private final GuiTexturedButton closeBtn;
    private final GuiTexturedButton sendBtn;

    // GUI particles used for opening animation
    private final GuiParticles particles = new GuiParticles();
    /**
     * Alpha of the full-screen black overlay, raised from 0 to 0.625 by the animation; while it
     * stays 0 drawContent skips the overlay.
     */
    private float backgroundFade = 0.0F;

    /**
     * Throws before any GUI element is built when the stack has no gift content, so every other
     * member can assume gift is non-null.
     */
    public GuiGiftInspect(ItemStack stack) throws Exception {
        this.stack = stack;
        this.gift = ItemGiftBox.getInstance().getContent(stack);
        if (gift == null) throw new IllegalArgumentException("Box is invalid");

        // Elements
        this.rect.setSize(TEXTURE_FRAME.getSize());
        this.background = TEXTURE_FRAME.asIcon();
        this.boxIcon = new MutableIcon(IconStack.of(stack, Optional.of("")));
        this.boxImage = new GuiImage(boxIcon);
        this.resultIcon = new MutableIcon(IconStack.of(gift.getItem()));
        this.resultImage = new GuiImage(resultIcon);
        resultImage.visible = false;

        // Both images are 48 square, so in a 160x120 frame they start at rect x + 56 and rect y +
        // 36.
        resultImage.height = resultImage.width = boxImage.height = boxImage.width = 48;

        // Buttons
        openBtn = new GuiTexturedButton(0, "");
        // The open and close buttons share the same 100 by 18 values; close stays hidden until the
        // animation finishes and then takes the place of the open and send pair.
        openBtn.field_146120_f = 100;
        openBtn.field_146121_g = 18;
        closeBtn = new GuiTexturedButton(2, I18n.func_74838_a("gui.gifts.inspect.close"));
        closeBtn.field_146125_m = false;
        closeBtn.field_146120_f = openBtn.field_146120_f;
        closeBtn.field_146121_g = openBtn.field_146121_g;
        sendBtn = new GuiTexturedButton(1, "");
        sendBtn.field_146120_f = 24;
        sendBtn.field_146121_g = 18;
        sendBtn.icon = TEXTURE_MAIL.asIcon();
    }

    /**
     * Computes positions from rect, so it has to run after rect has its final coordinates;
     * particles spawn from the centre of the box image.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Elements layout
        boxImage.xPos = rect.getX() + (rect.getWidth() - boxImage.width) / 2;
        boxImage.yPos = rect.getY() + (rect.getHeight() - boxImage.height) / 2;
        resultImage.xPos = rect.getX() + (rect.getWidth() - resultImage.width) / 2;
        resultImage.yPos = rect.getY() + (rect.getHeight() - resultImage.height) / 2;
        particles.xPos = boxImage.xPos + (boxImage.width / 2);
        particles.yPos = boxImage.yPos + (boxImage.height / 2);

        // Buttons layout
        final int gap = 5;
        // Centres the open and send buttons as one group: 100 + 5 + 24 = 129, and (160 - 129) / 2
        // = 15, so open starts at rect x + 15 and send at rect x + 120.
        this.openBtn.field_146128_h = rect.getX() + (rect.getWidth() - (openBtn.field_146120_f + gap + sendBtn.field_146120_f)) / 2;
        this.sendBtn.field_146128_h = openBtn.field_146128_h + openBtn.field_146120_f + gap;
        // The close button is centred on its own: (160 - 100) / 2 = 30.
        this.closeBtn.field_146128_h = rect.getX() + (rect.getWidth() - closeBtn.field_146120_f) / 2;
        // All three buttons share one row, 4 below the frame's bottom edge (rect y + 124 for a
        // 120-high frame).
        this.closeBtn.field_146129_i = this.openBtn.field_146129_i = this.sendBtn.field_146129_i = rect.getY() + rect.getHeight() + 4;
        // Buttons adding
        this.field_146292_n.add(openBtn);
        this.field_146292_n.add(closeBtn);
        this.field_146292_n.add(sendBtn);
    }

    /**
     * Disables the open button while a COOLDOWN_OPEN cooldown is present and shows the remaining
     * time, as CooldownHelper formats it, in place of the label.
     */
    public void updateState() {
        // Open button
        final OptionalLong cooldown = CooldownHelper.getCooldownIfExists(ItemGiftBox.COOLDOWN_OPEN);

        openBtn.field_146124_l = !cooldown.isPresent();
        openBtn.field_146126_j = !cooldown.isPresent() ? I18n.func_74838_a("gui.gifts.inspect.open") : CooldownHelper.getCooldownDuration(cooldown.getAsLong());
    }

    /**
     * Advances particles each tick and refreshes the open button, so the cooldown text keeps
     * moving even when nothing is redrawn.
     */
    @Override
    public void func_73876_c() {
        super.func_73876_c();
        particles.update();

        updateState();
    }

    /**
     * Calls updateState again so the open button reflects a cooldown set during this frame before
     * the button is drawn.
     */
    @Override
    public void drawContent(int mouseX, int mouseY, float partial) {
        updateState();

        // Draws an untextured rectangle over the whole screen with colour (0, 0, 0,
        // backgroundFade), then restores (1, 1, 1, 1) so later drawing is not tinted.
        if (backgroundFade > 0.0F) {
            GlStateManager.func_179131_c(0.0F, 0.0F, 0.0F, backgroundFade);
            GlStateManager.func_179090_x();
            RenderUtils.drawRect(0.0F, 0.0F, field_146294_l, field_146295_m);
            GlStateManager.func_179098_w();
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        }

        // Particles are drawn before the images, so the box and the result appear on top of the
        // sparks.
        particles.draw(field_146297_k, mouseX, mouseY, partial);

        boxImage.draw(field_146297_k, mouseX, mouseY, partial);
        resultImage.draw(field_146297_k, mouseX, mouseY, partial);
    }

    /**
     * The item tooltip appears only after the reveal has made resultImage visible, so hovering the
     * closed box does not show what is inside.
     */
    @Override
    protected void drawTooltips(int mouseX, int mouseY, float partial) {
        if (resultImage.visible && resultImage.contains(mouseX, mouseY)) {
            func_146285_a(gift.getItem(), mouseX, mouseY);
        }
    }

    // Button clicked
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // The superclass handler runs first for every id; the ids handled here are 0 (open), 1
        // (send) and 2 (close).
        super.func_146284_a(button);

        switch (button.field_146127_k) {
            case 0:
                // Hides open and send at once, so the animation cannot be started twice and the
                // box cannot be sent mid-animation.
                openBtn.field_146125_m = sendBtn.field_146125_m = false;

                Sounds.play(field_146297_k, Sounds.GIFT_ACTION_OPEN);

                // Clearing the frame background leaves only the gloom overlay, particles and
                // images on screen during the animation.
                background = null;

                //
                // Animation is constructed by several tasks/timers which operate on different elements.
                //

                // Particles spawning as animation goes
                final long duration = 2300L;
                // Runs every 10 units: each run makes 20 tries at 0.085, spawning on average 1.7
                // small SPRITE_1 sparks; it is stopped when the result appears.
                final Scheduler steadySpawner = Scheduler.createTimer(() -> {
                    for (int i = 0; i < 20; ++i) {
                        if (GuiParticles.random.nextFloat() < 0.085F) {
                            particles.spawn(new ParticleSpark(ParticleSpark.SPRITE_1, 6.0F, RenderUtils.getInterpolated(4.0F, 6.0F, GuiParticles.random.nextFloat())));
                        }
                    }
                }, 10L);
                // Started 2200 after the click, just before the reveal; each run makes 20 tries at
                // 0.2 for SPRITE_1 and 20 at 0.125 for SPRITE_0, about 6.5 sparks per run, until
                // the finalize task stops it.
                final Scheduler burstSpawner = Scheduler.createTimer(() -> {
                    for (int i = 0; i < 20; ++i) {
                        if (GuiParticles.random.nextFloat() < 0.2F) {
                            particles.spawn(new ParticleSpark(ParticleSpark.SPRITE_1, 8.0F, RenderUtils.getInterpolated(5.0F, 7.0F, GuiParticles.random.nextFloat())));
                        }
                        if (GuiParticles.random.nextFloat() < 0.125F) {
                            particles.spawn(new ParticleSpark(ParticleSpark.SPRITE_0, 10.0F, RenderUtils.getInterpolated(3.0F, 6.0F, GuiParticles.random.nextFloat())));
                        }
                    }

                }, 10L);
                // Box shaking
                final AtomicDouble shakeProgress = new AtomicDouble(0.0F);
                // shakeProgress is written by the growth task below and read here, linking shake
                // strength to animation progress; the 100-long task repeats until the hiding task
                // calls boxShaker.stop().
                final Scheduler boxShaker = Scheduler.builder().
                        task(ScheduleTask.create().duration(100L).listener(state -> {
                            // Shake amplitude grows from 0.4 at the start to 1.75 once the growth
                            // task reports progress 1.
                            final float power = RenderUtils.getInterpolated(0.4F, 1.75F, (float) shakeProgress.get());
                            // One sine period per 100-long cycle, rounded to two decimals: at
                            // progress 0.25 the sine is 1, so the angle equals power, for example
                            // 1.75 near the end; at 0.75 it is -power.
                            final float angle = power * Math.round(Math.sin(state.getProgress() * (2.0F * Math.PI)) * 100.0D) / 100.0F;
                            boxIcon.setRotation(0.0F, 0.0F, angle);
                        }).build()).
                        repeatable(true).
                        build(); // Stops on animation finished
                // Schedule all
                schedulers.add(steadySpawner).start();
                // 2300 - 100 = 2200, the same instant the growth task ends.
                schedulers.add(burstSpawner).startDelayed(duration - 100L);
                schedulers.add(boxShaker).start();
                // Animation
                schedulers.add(Scheduler.builder().
                        // Background gloom
                        task(ScheduleTask.create().duration(1400L).listener(state -> {
                            // The gloom reaches 0.625 after 1400, well before the box is revealed.
                            backgroundFade = RenderUtils.getInterpolated(0.0F, 0.625F, state.getProgress());
                        }).build()).
                        // Box shaking
                        task(ScheduleTask.create().duration(duration - 100L).listener(state -> {
                            // Publishes progress for boxShaker and scales the box from 1.0 up to
                            // 1.5 over 2200.
                            shakeProgress.set(state.getProgress());
                            boxIcon.setScale(RenderUtils.getInterpolated(1.0F, 1.5F, state.getProgress()));
                        }).build()).
                        // Box hiding
                        task(ScheduleTask.create().delayBefore(duration - 25L).duration(25L).listener(state -> {
                            // Configured with delayBefore(2275) and duration(25), this shrinks the
                            // box scale from 1.4 to 0 right before the reveal.
                            boxIcon.setScale(RenderUtils.getInterpolated(1.4F, 0.0F, state.getProgress()));
                        }).onFinished(() -> {
                            // Hiding the image and stopping the repeatable shaker here keeps it
                            // from rotating an icon that is no longer drawn.
                            boxImage.visible = false;
                            // Don't forget about shaking
                            boxShaker.stop();
                        }).build()).
                        // Gift appearing
                        task(ScheduleTask.create().delayBefore(duration).duration(150L).listener(state -> {
                            // Configured to start at 2300, growing the result icon from scale 0 to
                            // 1 over 150.
                            resultIcon.setScale(RenderUtils.getInterpolated(0.0F, 1.0F, state.getProgress()));
                        }).onStarted(() -> {
                            // Spark spawning switches from steady to burst at the reveal;
                            // resultImage becomes visible before its first scale update.
                            steadySpawner.stop();
                            resultImage.visible = true;
                        }).build()).
                        // Finalize
                        task(ScheduleTask.create().duration(duration + 1000L).onFinished(() -> {
                            // Runs 1000 after the reveal point, stopping both timers so the bursts
                            // last about a second; steadySpawner is stopped again in case it is
                            // still running.
                            steadySpawner.stop();
                            burstSpawner.stop();
                        }).build()).
                        // When it's done
                        task(ScheduleTask.create().duration(duration).onFinished(() -> {
                            // Reduce stack size.
                            final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                            // Update stack
                            stack.func_190920_e(stack.func_190916_E() - 1);
                            // A stack at zero or below is replaced in the player's slot at
                            // field_70461_c by ItemStack.field_190927_a rather than left with a
                            // zero count.
                            if (stack.func_190916_E() <= 0) {
                                // Update player inventory
                                player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, ItemStack.field_190927_a);
                            }
                            // Send open packet
                            GiftsMod.getNetworkManager().getChannel().sendToServer(new MessageGiftOpen());

                            // Cooldown
                            CProxy.COOLDOWNS.putValue(ItemGiftBox.COOLDOWN_OPEN, 0L);

                            // The close button appears only after the decrement, the
                            // MessageGiftOpen packet and the cooldown entry have all been done.
                            closeBtn.field_146125_m = true;
                        }).build()).
                        build()).
                start();
                break;
            case 1:
                // Open send dialog
                field_146297_k.func_147108_a(new DialogFrameSend(this));
                break;
            case 2:
                close();
                break;
        }
    }

    // 'Spark' particle which is using in 'Gift open' animation
    private static class ParticleSpark extends GuiParticles.Particle {

        /**
         * Two regions of the 64x64 particle sheet: SPRITE_0 is used for the larger sparks in
         * bursts and SPRITE_1 for both steady and burst sparks.
         */
        private static final Sprite SPRITE_0 = Sprite.region(TEXTURE_PARTICLES, 0, 0, 20, 20);
        private static final Sprite SPRITE_1 = Sprite.region(TEXTURE_PARTICLES, 0, 20, 40, 40);

        /**
         * Fixed at construction; update() adds it to the position on each tick, so every spark
         * moves in a straight line.
         */
        private final Vector2f velocity = new Vector2f();

        /**
         * dim caps the size and speed caps each velocity component.
         */
        public ParticleSpark(Sprite sprite, float dim, float speed) {
            super(sprite);

            // Size is a random fraction between 0.25 and 1 of dim: with dim 6 and a random value
            // of 0.5 the size is 0.625 * 6 = 3.75.
            final float size = RenderUtils.getInterpolated(0.25F, 1.0F, GuiParticles.random.nextFloat()) * dim;
            this.getSize().set(size, size);
            this.getRotation().set(45.0F);

            // Each axis is drawn separately from [-speed, speed], so a spark can move diagonally
            // at up to about 1.41 times speed.
            this.velocity.x = (RenderUtils.getInterpolated(-1.0F, 1.0F, GuiParticles.random.nextFloat()) * speed);
            this.velocity.y = (RenderUtils.getInterpolated(-1.0F, 1.0F, GuiParticles.random.nextFloat()) * speed);
        }

        /**
         * A spark lives for 12 ticks after the superclass update and is marked dead on the 13th.
         */
        @Override
        protected void update() {
            super.update();
            final int duration = 12;

            if (this.getTicks() > duration) {
                this.setDead();
            } else {
                this.getPosition().translate(velocity.x, velocity.y);
                // Alpha fades linearly with age: at tick 6 it is 1 - 6 / 12 = 0.5, reaching 0 at
                // tick 12.
                this.getColor().
                        getW().
                        next(RenderUtils.getInterpolated(1.0F, 0.0F, (float) this.getTicks() / duration));
            }
        }

    }

    // Base class for 2nd level frames
    private static abstract class DialogFrame extends GuiGiftFrame {

        // Last frame
        protected final GuiGiftFrame lastFrame;

        // GUI elements
        protected final GuiTexturedButton acceptBtn;
        /**
         * Both buttons use negative ids, -999 and -998, which stay apart from the non-negative ids
         * that subclasses give their own controls.
         */
        protected final GuiTexturedButton backBtn;

        /**
         * lastFrame may be null, in which case back() closes the dialog instead of returning.
         */
        public DialogFrame(GuiGiftFrame lastFrame) {
            this.lastFrame = lastFrame;

            // Buttons
            this.acceptBtn = new GuiTexturedButton(-999, "");
            this.acceptBtn.field_146120_f = 100;
            this.acceptBtn.field_146121_g = 18;
            this.backBtn = new GuiTexturedButton(-998, "");
            this.backBtn.icon = TEXTURE_CANCEL.asIcon();
            this.backBtn.field_146120_f = 24;
            this.backBtn.field_146121_g = 18;
        }

        public abstract void accept();

        /**
         * Redisplays the stored frame object itself, so its fields, such as the send dialog's
         * chosen target, survive a visit to a child dialog.
         */
        @Override
        public void back() {
            if (lastFrame != null) {
                // Open last frame
                field_146297_k.func_147108_a(lastFrame);
            } else {
                // Or just close
                close();
            }
        }

        /**
         * Lays out the accept and back buttons with the same centred-pair arithmetic as the
         * inspect frame: 100 + 5 + 24 = 129, so accept starts at rect x + 15 and back at rect x +
         * 120.
         */
        @Override
        public void func_73866_w_() {
            super.func_73866_w_();

            // Layout
            final int gap = 5;
            this.acceptBtn.field_146128_h = rect.getX() + (rect.getWidth() - (acceptBtn.field_146120_f + gap + backBtn.field_146120_f)) / 2;
            this.backBtn.field_146128_h = acceptBtn.field_146128_h + acceptBtn.field_146120_f + gap;
            this.acceptBtn.field_146129_i = this.backBtn.field_146129_i = rect.getY() + rect.getHeight() + 4;

            // Add buttons
            this.field_146292_n.add(acceptBtn);
            this.field_146292_n.add(backBtn);
        }

        /**
         * Accept and back are handled here without calling the superclass; any other id is passed
         * up, so subclasses that call super first still get their own ids back in their own
         * switch.
         */
        @Override
        protected void func_146284_a(GuiButton button) throws IOException {
            switch (button.field_146127_k) {
                case -999:
                    accept();
                    break;
                case -998:
                    back();
                    break;
                default:
                    super.func_146284_a(button);
                    break;
            }
        }

    }

    // Send frame
    private static class DialogFrameSend extends DialogFrame {

        /**
         * Hides the outer class's TEXTURE_FRAME of the same name within this dialog; both are
         * 160x120, so layout numbers match.
         */
        private static final Texture TEXTURE_FRAME = Texture.resource(new ResourceLocation("gifts", "textures/gui/send_frame.png"), new Dimension(160, 120));

        // GUI elements
        private final GuiLabel targetGroup;
        private final GuiTexturedCheckBox targetRandomCheckBox;
        private final GuiLabel targetRandomLabel;
        private final GuiTexturedCheckBox targetPredicateCheckBox;
        private final GuiTexturedButton targetPredicateBtn;

        /**
         * Empty means no specific player has been chosen; DialogFrameSelectUser fills it in, and
         * selecting the random option clears it.
         */
        private Optional<String> targetUser = Optional.empty();

        private final GuiLabel notifGroup;
        private final GuiTexturedCheckBox notifAnonCheckBox;
        private final GuiLabel notifAnonLabel;
        private final GuiTexturedCheckBox notifPublicCheckBox;
        private final GuiLabel notifPublicLabel;

        /**
         * Labels kept here are drawn by drawContent, while checkboxes and buttons go through
         * field_146292_n.
         */
        private final List<GuiComp> compList = new ArrayList<>();

        /**
         * Starts with random target and public notification checked; each pair of checkboxes is
         * kept mutually exclusive by the click handler.
         */
        public DialogFrameSend(GuiGiftFrame lastFrame) {
            super(lastFrame);

            // Elements
            this.rect.setSize(TEXTURE_FRAME.getSize());
            this.background = TEXTURE_FRAME.asIcon();
            this.targetGroup = new GuiLabel(I18n.func_74838_a("gui.gifts.send.params.target.title"));
            this.notifGroup = new GuiLabel(I18n.func_74838_a("gui.gifts.send.params.notification.title"));

            // Group titles span the full frame width with hAlign 0.5, which centres the text
            // within that span.
            targetGroup.width = notifGroup.width = rect.getWidth();
            targetGroup.height = notifGroup.height = 8;
            targetGroup.hAlign = notifGroup.hAlign = 0.5F;
            targetGroup.textColor = notifGroup.textColor = Color.getARGB(0.375F, 0.375F, 0.375F, 1.0F);
            targetGroup.textScale = notifGroup.textScale = 1.25F;

            // Target
            this.targetRandomCheckBox = new GuiTexturedCheckBox(0, true);
            this.targetRandomLabel = new GuiLabel(I18n.func_74838_a("gui.gifts.send.params.target.randomize"));
            this.targetPredicateCheckBox = new GuiTexturedCheckBox(1, false);
            this.targetPredicateBtn = new GuiTexturedButton(2, "");
            // 160 - 58 = 102 wide; placed at rect x + 38, it ends at rect x + 140, leaving the
            // same 20 margin on the right as the checkboxes have on the left.
            this.targetPredicateBtn.field_146120_f = rect.getWidth() - 58;
            this.targetPredicateBtn.field_146121_g = 12;

            // Notification
            this.notifAnonCheckBox = new GuiTexturedCheckBox(10, false);
            this.notifAnonLabel = new GuiLabel(I18n.func_74838_a("gui.gifts.send.params.notification.anonymous"));
            this.notifPublicCheckBox = new GuiTexturedCheckBox(11, true);
            this.notifPublicLabel = new GuiLabel(I18n.func_74838_a("gui.gifts.send.params.notification.public"));
        }

        /**
         * Reads the item in the player's hand (func_184614_ca) instead of the stack this frame was
         * opened with, and does nothing but close when that item is empty or not a gift box.
         */
        @Override
        public void accept() {
            final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            final ItemStack stack = player.func_184614_ca();

            // Send only if item is gift box
            if (!stack.func_190926_b() && stack.func_77973_b() == ItemGiftBox.getInstance()) {
                // Consume one box
                stack.func_190920_e(stack.func_190916_E() - 1);
                // As in the open path, a count at zero or below clears the current inventory slot.
                if (stack.func_190916_E() <= 0) {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, ItemStack.field_190927_a);
                }

                // A random send passes null as the target; only the anonymous checkbox state is
                // included in the packet.
                GiftsMod.getNetworkManager().getChannel().sendToServer(new MessageGiftSend(targetUser.orElse(null), notifAnonCheckBox.checked));
                // Setting COOLDOWN_SEND makes updateState disable the accept button on later
                // visits.
                CProxy.COOLDOWNS.putValue(ItemGiftBox.COOLDOWN_SEND, 0L);
            }
            close();
        }

        /**
         * Can run more than once for the same dialog, for example after returning from the user
         * selector.
         */
        @Override
        public void func_73866_w_() {
            super.func_73866_w_();

            // Without the clear, every layout pass would append the labels again and they would be
            // drawn several times.
            compList.clear();

            final int hGap = 6;

            // Randomizer settings
            {
                int x = rect.getX();
                int y = rect.getY() + 10;
                targetGroup.xPos = x + (rect.getWidth() - targetGroup.width) / 2;
                targetGroup.yPos = y;
                // Checkboxes
                targetRandomCheckBox.field_146128_h = targetPredicateCheckBox.field_146128_h = x + 20;
                targetRandomCheckBox.field_146129_i = y + 17;
                targetPredicateCheckBox.field_146129_i = y + 32;
                // Labels
                targetRandomLabel.xPos = targetPredicateBtn.field_146128_h = x + 20 + 12 + hGap;
                targetRandomLabel.yPos = y + 19;
                targetPredicateBtn.field_146129_i = y + 32;
                // Add
                this.field_146292_n.add(targetRandomCheckBox);
                this.field_146292_n.add(targetPredicateCheckBox);
                this.field_146292_n.add(targetPredicateBtn);

                this.compList.add(targetGroup);
                this.compList.add(targetRandomLabel);
            }

            // Notification settings
            {
                int x = rect.getX();
                int y = rect.getY() + 65;
                notifGroup.xPos = x + (rect.getWidth() - notifGroup.width) / 2;
                notifGroup.yPos = y;
                // Checkboxes
                notifAnonCheckBox.field_146128_h = notifPublicCheckBox.field_146128_h = x + 20;
                notifAnonCheckBox.field_146129_i = y + 16;
                notifPublicCheckBox.field_146129_i = y + 31;
                // Labels
                notifAnonLabel.xPos = notifPublicLabel.xPos = x + 20 + 12 + hGap;
                notifAnonLabel.yPos = y + 18;
                notifPublicLabel.yPos = y + 33;
                // Add
                this.field_146292_n.add(notifAnonCheckBox);
                this.field_146292_n.add(notifPublicCheckBox);

                this.compList.add(notifGroup);
                this.compList.add(notifAnonLabel);
                this.compList.add(notifPublicLabel);
            }
        }

        private void updateState() {
            final OptionalLong cooldown = CooldownHelper.getCooldownIfExists(ItemGiftBox.COOLDOWN_SEND);

            // Accept needs both no send cooldown and a usable target: either random is checked or
            // a player name has been chosen, so checking the specific option without a name keeps
            // it disabled.
            acceptBtn.field_146124_l = !cooldown.isPresent() && (targetRandomCheckBox.checked || targetUser.isPresent());
            acceptBtn.field_146126_j = !cooldown.isPresent() ? I18n.func_74838_a("gui.gifts.send.accept") : CooldownHelper.getCooldownDuration(cooldown.getAsLong());

            // The selector button shows the chosen name once there is one, otherwise its prompt
            // text.
            targetPredicateBtn.field_146126_j = targetUser.isPresent() ? targetUser.get() : I18n.func_74838_a("gui.gifts.send.params.target.selector");
        }

        /**
         * Recomputes every tick so the cooldown text on the accept button counts down.
         */
        @Override
        public void func_73876_c() {
            super.func_73876_c();

            updateState();
        }

        /**
         * Each case makes one checkbox of a pair checked and the other unchecked, so clicking an
         * already checked box leaves the pair unchanged.
         */
        @Override
        protected void func_146284_a(GuiButton button) throws IOException {
            super.func_146284_a(button);

            switch (button.field_146127_k) {
                case 0:
                    // Switching to random discards any chosen player, so a later accept sends null
                    // as the target.
                    if (!targetRandomCheckBox.checked) {
                        targetUser = Optional.empty();

                        targetRandomCheckBox.checked = true;
                        targetPredicateCheckBox.checked = false;
                    }
                    updateState();
                    break;
                // Switching to a specific player keeps any name already chosen, which lets the
                // player return to the previous choice.
                case 1:
                    if (!targetPredicateCheckBox.checked) {
                        targetPredicateCheckBox.checked = true;
                        targetRandomCheckBox.checked = false;
                    }
                    updateState();
                    break;
                case 2:
                    // Runs the handler as if checkbox 1 were clicked, so the specific option is
                    // checked before the selector opens, then shows DialogFrameSelectUser with
                    // this dialog as its parent.
                    func_146284_a(targetPredicateCheckBox);
                    // Open user selector
                    field_146297_k.func_147108_a(new DialogFrameSelectUser(this));
                    break;
                // Ids 10 and 11 make anonymous and public exclusive; neither updates state because
                // the accept rule does not depend on them.
                case 10:
                    if (!notifAnonCheckBox.checked) {
                        notifAnonCheckBox.checked = true;
                        notifPublicCheckBox.checked = false;
                    }
                    break;
                case 11:
                    if (!notifPublicCheckBox.checked) {
                        notifPublicCheckBox.checked = true;
                        notifAnonCheckBox.checked = false;
                    }
                    break;
            }
        }

        /**
         * Refreshes state before drawing so a target set by the selector's accept shows at once.
         */
        @Override
        protected void drawContent(int mouseX, int mouseY, float partial) {
            updateState();

            for (GuiComp comp : compList) {
                comp.draw(field_146297_k, mouseX, mouseY, partial);
            }
        }

    }

    // User list frame
    private static class DialogFrameSelectUser extends DialogFrame {

        /**
         * Another 160x120 frame, so the send dialog's layout constants fit here as well.
         */
        private static final Texture TEXTURE_FRAME = Texture.resource(new ResourceLocation("gifts", "textures/gui/select_frame.png"), new Dimension(160, 120));

        // GUI elements
        private final UserList userList;
        private final GuiTextField searchField;

        /**
         * Takes DialogFrameSend instead of any GuiGiftFrame, which keeps the cast in accept()
         * valid.
         */
        public DialogFrameSelectUser(DialogFrameSend lastFrame) {
            super(lastFrame);

            // Elements
            this.rect.setSize(TEXTURE_FRAME.getSize());
            this.background = TEXTURE_FRAME.asIcon();
            // Only the accept label is set here; the back button keeps the cancel icon from
            // DialogFrame.
            this.acceptBtn.field_146126_j = I18n.func_74838_a("gui.gifts.select.accept");

            // User list
            this.userList = new UserList();

            // Search field
            this.searchField = new GuiTextField(0, Minecraft.func_71410_x().field_71466_p, 0, 0, 110, 14);
            searchField.func_146185_a(false);
            searchField.func_146195_b(true);
            searchField.func_146205_d(false);

            // Fills the list with all names; it must come after userList is assigned, because
            // filter calls updateState, which reads userList.selected.
            userList.filter("");
        }

        /**
         * Key repeat is enabled here and disabled again in func_146281_b, so the setting lasts
         * only while this dialog is shown.
         */
        @Override
        public void func_73866_w_() {
            super.func_73866_w_();
            // Required for search field
            Keyboard.enableRepeatEvents(true);

            // Centres the search field with its own width, 110 at construction, and puts it 15
            // below the frame top, above the list at 38.
            searchField.field_146209_f = rect.getX() + (rect.getWidth() - searchField.field_146218_h) / 2;
            searchField.field_146210_g = rect.getY() + 15;

            userList.xPos = rect.getX() + (rect.getWidth() - userList.width) / 2;
            userList.yPos = rect.getY() + 38;

            updateState();
        }

        /**
         * Undoes the key repeat enabled in func_73866_w_.
         */
        @Override
        public void func_146281_b() {
            super.func_146281_b();
            Keyboard.enableRepeatEvents(false);
        }

        /**
         * Accept is enabled only while a row is selected; filtering resets the selection, which
         * disables it again.
         */
        public void updateState() {
            acceptBtn.field_146124_l = userList.selected != -1;
        }

        /**
         * Copies the chosen name into the send dialog and refreshes it before back() redisplays
         * that same object.
         */
        @Override
        public void accept() {
            // Pass selected value from user list to previous element
            final DialogFrameSend frame = (DialogFrameSend) lastFrame;
            frame.targetUser = userList.getSelected();
            frame.updateState();

            back();
        }

        /**
         * The search field is drawn before the list, which is drawn 38 below the frame top so the
         * two do not overlap.
         */
        @Override
        protected void drawContent(int mouseX, int mouseY, float partial) {
            // Search field
            searchField.func_146194_f();
            // User list
            userList.draw(field_146297_k, mouseX, mouseY, partial);
        }

        /**
         * Only wheel events over the list scroll it, one row per event in either direction.
         */
        @Override
        public void func_146274_d() throws IOException {
            super.func_146274_d();

            final int wheel = Mouse.getEventDWheel();

            if (wheel != 0) {
                // Converts the raw mouse position to GUI coordinates by scaling with
                // field_146294_l / field_71443_c and field_146295_m / field_71440_d, and flips y
                // because the raw value counts from the bottom.
                int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
                int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;

                if (userList.contains(x, y)) {
                    // A negative wheel value moves one row down the list, a positive one moves one
                    // row up; scrollTo clamps the result.
                    userList.scrollTo(userList.getNow() + ((wheel < 0) ? 1 : -1));
                }
            }
        }

        /**
         * The list and search field receive the click before the superclass, so a row can be
         * selected on the same click that reaches the buttons.
         */
        @Override
        protected void func_73864_a(int x, int y, int button) throws IOException {
            userList.mouseClicked(x, y);
            searchField.func_146192_a(x, y, button);
            super.func_73864_a(x, y, button);
        }

        /**
         * Compares the text before and after the key so that only real edits trigger filtering.
         */
        @Override
        protected void func_73869_a(char keyChar, int keyCode) {
            super.func_73869_a(keyChar, keyCode);

            final String oldString = searchField.func_146179_b();
            searchField.func_146201_a(keyChar, keyCode);
            final String newString = searchField.func_146179_b();

            // Filtering is case-insensitive, so a change only in letter case would give the same
            // matches; skipping it keeps the current selection and scroll position.
            if (!oldString.equalsIgnoreCase(newString)) {
                // Filter value
                userList.filter(newString);
            }
        }

        // User list
        private class UserList extends GuiComp implements GuiScrollbar.View {

            /**
             * With seven visible rows the list is 70 high.
             */
            private static final int ROW_HEIGHT = 10;

            // Users which available and can be filtered
            private final List<String> users;
            // Users which are currently rendered
            private List<String> displays = new ArrayList<>();

            // GUI element
            private final GuiScrollbar scrollbar;

            /**
             * Index of the first visible entry in displays; scrollTo keeps it between 0 and
             * getPool() - getView(), or at 0 when fewer than seven entries match.
             */
            private int row = 0;
            /**
             * Absolute index into displays, or -1 when nothing is selected; filter resets it
             * because indices from an earlier match list would point at other names.
             */
            private int selected = -1;

            /**
             * Captures the names of players in the client's player info list once, when the
             * selector opens; later joins or leaves are not picked up.
             */
            public UserList() {
                this.users = new ArrayList<>();

                for (NetworkPlayerInfo info : Minecraft.func_71410_x().field_71439_g.field_71174_a.func_175106_d()) {
                    users.add(info.func_178845_a().getName());
                }
                // Sort alphabetically
                users.sort(String::compareTo);

                // Width 120 is wider than the 110 search field, and the scrollbar is drawn inside
                // this width at its right edge.
                this.width = 120;
                this.height = getView() * ROW_HEIGHT;

                // The scrollbar reads getView, getPool and getNow from this list through its view
                // reference.
                this.scrollbar = new GuiScrollbar();
                this.scrollbar.view = this;
                this.scrollbar.height = height;
            }

            /**
             * Clamps the requested row: with 12 matches and 7 visible rows, any request above 5
             * becomes 5 and any negative request becomes 0.
             */
            public void scrollTo(int row) {
                row = Math.max(0, Math.min(getPool() - getView(), row));
                if (this.row != row) {
                    this.row = row;
                }
            }

            /**
             * Returns the name at the selected absolute index, or empty when nothing is selected.
             */
            public Optional<String> getSelected() {
                return Optional.ofNullable((selected == -1) ? null : displays.get(selected));
            }

            /**
             * Rebuilds displays from the sorted users, so matches stay in alphabetical order; an
             * empty query matches every name.
             */
            public void filter(String query) {
                displays.clear();
                selected = -1;
                row = 0;

                // Non-empty queries are lowercased and matched as substrings of each lowercased
                // name, so "Ab" matches both "crab" and "ABBA".
                if (query.isEmpty()) {
                    displays.addAll(users);
                } else {
                    query = query.toLowerCase();

                    for (String user : users) {
                        if (user.toLowerCase().contains(query)) {
                            displays.add(user);
                        }
                    }
                }

                // Refreshes the outer dialog so accept is disabled now that the selection is
                // cleared.
                DialogFrameSelectUser.this.updateState();
            }

            /**
             * Fixed at seven rows, and also used by the constructor to size the list.
             */
            @Override
            public int getView() {
                return 7;
            }

            @Override
            public int getPool() {
                return displays.size();
            }

            @Override
            public int getNow() {
                return row;
            }

            /**
             * Draws at most seven names from row onward, highlighting the selected one and the
             * hovered one; the selected colour wins when both apply.
             */
            @Override
            public void doDraw(Minecraft mc, int mouseX, int mouseY, float partial) {
                super.doDraw(mc, mouseX, mouseY, partial);

                final FontRenderer fontRenderer = mc.field_71466_p;
                // With 12 matches and row 8, only 12 - 8 = 4 names remain, so only four rows are
                // drawn.
                int count = Math.min(getPool() - getNow(), getView());
                // Absolute index of the hovered row, like in mouseClicked
                int rollover = contains(mouseX, mouseY) && mouseX < scrollbar.xPos ? (getNow() + (mouseY - yPos) / ROW_HEIGHT) : -1;

                // index is absolute, so comparing it with selected and rollover works at any
                // scroll position.
                for (int i = 0; i < count; ++i) {
                    int index = getNow() + i;
                    boolean selected = this.selected == index;
                    String user = displays.get(index);
                    int x = xPos;
                    int y = yPos + i * ROW_HEIGHT;
                    fontRenderer.func_175065_a(user, x + 4, y + 1, selected ? 0xFFFCAD00 : (rollover == index ? 0xFFFFF078 : 0xFFEEEEEE), false);
                }

                // The scrollbar is positioned on each draw, so clicks and hover tests that compare
                // against scrollbar.xPos use the position from the most recent draw.
                scrollbar.xPos = xPos + width - scrollbar.width;
                scrollbar.yPos = yPos;
                scrollbar.draw(mc, mouseX, mouseY, partial);
            }

            /**
             * Clicks on the scrollbar's area are ignored here so they do not change the selection.
             */
            public void mouseClicked(int x, int y) {
                if (this.contains(x, y) && x < scrollbar.xPos) {
                    // Converts the click to an absolute index: 25 below the top with row 3 gives 3
                    // + 25 / 10 = 5.
                    int row = getNow() + (y - yPos) / ROW_HEIGHT;
                    // The list area always has seven rows, so with fewer matches a click below the
                    // last name is rejected here.
                    if (row >= 0 && row < getPool()) {
                        selected = row;
                        DialogFrameSelectUser.this.updateState();
                    }
                }
            }

        }

    }

}
