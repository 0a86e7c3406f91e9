package net.cytetor.infernum.datagen;

import net.minecraft.data.PackOutput;

/**
 * Writes the legacy server JSON archive into the data pack output. The archive is an empty zip, so
 * this provider writes nothing.
 */
public final class LegacyServerDataProvider extends LegacyJsonDataProvider {
    private static final String ARCHIVE = "UEsFBgAAAAAAAAAAAAAAAAAAAAAAAA==";

    public LegacyServerDataProvider(PackOutput output) {
        // DATA_PACK places anything written under the data pack output; same archive string as the
        // client provider.
        super(output, PackOutput.Target.DATA_PACK, ARCHIVE, "Infernum Legacy Server Data");
    }
}
