/*
 * Boots the client in an empty temporary game directory, where no icons.json exists.
 */
package org.zalvetro.gifts.side.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zalvetro.gifts.common.item.ItemGiftBox;

class MissingIconsTest {
    @Test
    void withoutIconsJsonABoxKeepsItsDamageAsItsMetadata(@TempDir File gameDirectory) {
        Loader.boot(Side.CLIENT, gameDirectory);
        // With no icons to wrap over, damage 4 stays 4, unlike the three-icon wrapping
        // GiftLooksTest checks.
        assertEquals(4, new ItemStack(ItemGiftBox.getInstance(), 1, 4).func_77960_j());
    }
}
