/*
 * Feeds the lists from LegacyItems into a creative tab's output, with one accept call per element,
 * in the order forEach yields them.
 */
package net.cytetor.infernum.item;

import net.minecraft.world.item.CreativeModeTab;

public final class LegacyCreativeTabEntries {

	private LegacyCreativeTabEntries() {
	}

	public static void addBlocks(CreativeModeTab.Output output) {
		LegacyItems.blockItems().forEach(output::accept);
	}

	public static void addItems(CreativeModeTab.Output output) {
		LegacyItems.legacyItems().forEach(output::accept);
	}

}
