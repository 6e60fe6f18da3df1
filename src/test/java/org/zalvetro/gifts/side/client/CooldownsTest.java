/*
 * Delivers MessageCooldowns packets straight to a joined client and checks how CProxy.COOLDOWNS
 * stores, clears and resets entries.
 */
package org.zalvetro.gifts.side.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.zalvetro.gifts.ClientHost;
import org.zalvetro.gifts.common.cooldown.CooldownData;
import org.zalvetro.gifts.common.network.message.MessageCooldowns;
import org.zalvetro.gifts.side.client.proxy.CProxy;

class CooldownsTest {
    @Test
    void cooldownMessagesSetAndClearEntriesUntilANewConnectionStartsAFreshList() throws Exception {
        ClientHost.boot();
        ClientHost.join("Alice");
        long before = System.currentTimeMillis();
        ClientHost.deliver(ClientHost.packet(new MessageCooldowns(Arrays.asList(
                CooldownData.create("gift.send", 30000), CooldownData.create("gift.open", 3000)))));
        // Kept as the moment it ends.
        long sendEnd = CProxy.COOLDOWNS.getValue("gift.send");
        // The client turns the milliseconds left into an end time, so the stored value must lie
        // between before plus 30000 and now plus 30000.
        assertTrue(sendEnd >= before + 30000 && sendEnd <= System.currentTimeMillis() + 30000);
        assertTrue(CProxy.COOLDOWNS.hasValue("gift.open"));

        // A value of 0 removes only that key, the same value SProxy sends for each cooldown that
        // ended.
        ClientHost.deliver(ClientHost.packet(new MessageCooldowns(CooldownData.create("gift.send", 0))));
        assertFalse(CProxy.COOLDOWNS.hasValue("gift.send"));
        assertTrue(CProxy.COOLDOWNS.hasValue("gift.open"));

        // Joining again empties the list, so gift.open no longer shows.
        ClientHost.join("Alice");
        assertFalse(CProxy.COOLDOWNS.hasValue("gift.open"));
    }
}
