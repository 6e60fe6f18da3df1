/*
 * Value holder for one gift (an id, a creator name, a date string and the wrapped item) whose
 * fields can only be set through the inner Builder.
 */
package org.zalvetro.gifts.common;

import java.util.UUID;

import net.minecraft.item.ItemStack;

public class Gift {

    private UUID id;
    private String creator;
    private String date;
    private ItemStack item;

    public static Builder builder() {
        // The builder writes straight into this one Gift, so build() returns that same object and
        // calling it twice gives the same instance. Setters used after build() still change it,
        // and any field never set stays null.
        return (new Gift()).new Builder();
    }

    private Gift() {
    }

    public UUID getId() {
        return id;
    }

    public String getCreator() {
        return creator;
    }

    public String getDate() {
        return date;
    }

    public ItemStack getItem() {
        return item;
    }

    public class Builder {
        public Builder id(UUID id) {
            Gift.this.id = id;
            return this;
        }

        public Builder creator(String username) {
            Gift.this.creator = username;
            return this;
        }

        public Builder date(String date) {
            Gift.this.date = date;
            return this;
        }

        public Builder item(ItemStack stack) {
            Gift.this.item = stack;
            return this;
        }

        public Gift build() {
            return Gift.this;
        }
    }
}
