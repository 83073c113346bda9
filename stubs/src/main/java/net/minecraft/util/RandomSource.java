/* Stand-in for the game's random source. */
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}
