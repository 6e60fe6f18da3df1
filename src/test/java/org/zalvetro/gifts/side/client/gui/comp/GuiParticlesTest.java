/*
 * A particle whose update adds 10 to its rotation is ticked twice; interpolating halfway gives 15,
 * the midpoint of 10 and 20, so each tick keeps the previous value as the start of the
 * interpolation.
 */
package org.zalvetro.gifts.side.client.gui.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GuiParticlesTest {
    @Test
    void eachTickMakesTheLastRotationTheBaselineOfTheNext() {
        GuiParticles particles = new GuiParticles();
        GuiParticles.Particle spinning = new GuiParticles.Particle(null) {
            @Override
            protected void update() {
                super.update();
                getRotation().translate(10.0F);
            }
        };
        particles.spawn(spinning);
        particles.update();
        particles.update();

        // Drawn halfway between the ticks: from the last tick's state to the next one.
        assertEquals(15.0F, spinning.getRotation().getPartial(0.5F));
    }
}
