/*
 * Treats a whole texture as a Sprite that covers it fully, with UVs from 0 to 1 and itself as its
 * own texture.
 */
package org.zalvetro.gifts.side.client.gui.utils.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.util.ReadableDimension;

public interface Texture extends Sprite {

	/**
	 * Returns a Texture that reports the given dimension as its size and binds the given resource
	 * on each bind call.
	 */
	static Texture resource(ResourceLocation resource, ReadableDimension dim) {
		return new Texture() {

			@Override
			public ReadableDimension getSize() {
				return dim;
			}

			@Override
			public void bind(Minecraft mc) {
				mc.func_110434_K().func_110577_a(resource);
			}
		};
	}

	@Override
	default Texture getTexture() {
		return this;
	}

	@Override
	default float getMinU() {
		return 0;
	}

	@Override
	default float getMinV() {
		return 0;
	}

	@Override
	default float getMaxU() {
		return 1;
	}

	@Override
	default float getMaxV() {
		return 1;
	}

	ReadableDimension getSize();

	void bind(Minecraft mc);
}
