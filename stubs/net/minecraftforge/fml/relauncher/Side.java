package net.minecraftforge.fml.relauncher;

/** Stand-in for the mod loader: where the code runs. */
public enum Side {
    /**
     * Unlike Forge's Side, this enum has no isClient or isServer methods.
     */
    CLIENT,
    SERVER
}
