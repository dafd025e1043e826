package net.minecraftforge.api.distmarker;

/** Stand-in for the mod loader, in a later version's names: where the code runs. */
public enum Dist {
    CLIENT
}
