// Stand-in for Minecraft 1.12.2 (stubs/, see README): the outcome of an item use.
package net.minecraft.util;

public class ActionResult<T> {
    private final T result;

    public ActionResult(EnumActionResult type, T result) {
        this.result = result;
    }

    public T func_188398_b() {
        return result;
    }
}
