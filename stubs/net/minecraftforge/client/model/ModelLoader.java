// Stand-in for Forge 14.23 (stubs/, see README): binds an item's metadata to a model; no renderer.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.computeIfAbsent(item, i -> new HashMap<>()).put(metadata, model);
    }

    /** The model the game draws for a stack, chosen by the stack's metadata. */
    public static ModelResourceLocation getModel(ItemStack stack) {
        return MODELS.getOrDefault(stack.func_77973_b(), new HashMap<>()).get(stack.func_77960_j());
    }

    public static Map<Integer, ModelResourceLocation> getModels(Item item) {
        return MODELS.getOrDefault(item, new HashMap<>());
    }
}
