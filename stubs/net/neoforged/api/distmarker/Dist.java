// Stand-in for NeoForge's Dist: the two physical sides a class or subscriber belongs to.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
