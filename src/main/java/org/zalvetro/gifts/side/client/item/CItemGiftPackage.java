/*
 * Client subclass of ItemGiftPackage whose constructor only passes CreativeTabs.field_78026_f to
 * func_77637_a.
 */
package org.zalvetro.gifts.side.client.item;

import net.minecraft.creativetab.CreativeTabs;

import org.zalvetro.gifts.common.item.ItemGiftPackage;

public class CItemGiftPackage extends ItemGiftPackage {

    public CItemGiftPackage() {
        func_77637_a(CreativeTabs.field_78026_f);
    }
}
