package net.cytetor.infernum.datagen;

import net.minecraft.data.PackOutput;

/**
 * Writes the legacy client JSON archive into the resource pack output. The archive is an empty zip,
 * so this provider writes nothing.
 */
public final class LegacyClientDataProvider extends LegacyJsonDataProvider {
    /**
     * Handed to LegacyJsonDataProvider unchanged; LegacyServerDataProvider carries the same
     * string.
     */
    private static final String ARCHIVE = "UEsFBgAAAAAAAAAAAAAAAAAAAAAAAA==";

    public LegacyClientDataProvider(PackOutput output) {
        // RESOURCE_PACK places anything written under the resource pack output rather than the
        // data pack.
        super(output, PackOutput.Target.RESOURCE_PACK, ARCHIVE, "Infernum Legacy Client Data");
    }
}
