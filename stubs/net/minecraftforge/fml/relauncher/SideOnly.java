package net.minecraftforge.fml.relauncher;

/** Stand-in for the mod loader: marks code for one side only. */
public @interface SideOnly {

    /**
     * Lacking Forge's runtime retention, this mark cannot be read by reflection.
     */
    Side value();
}
