/*
 * Offers init and trigger entry points; both have empty bodies.
 */
package com.example.realisticthunder;

public final class LightningFlashOverlay {
	private LightningFlashOverlay() {}

	public static void init() {
		// no-op
	}

	public static void trigger() {
		// no-op
	}
}
