/*
 * Registers every thunder sound event under the mod's namespace when the class first initializes,
 * and picks one of eight lightning clips at random for each strike. The variants list is built
 * from the sound fields, so it must stay declared after them; Java runs static initializers in
 * textual order.
 */
package com.example.realisticthunder;

import java.util.List;
import java.util.Random;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class ModSounds {
  private ModSounds() {}

  /**
   * Each register call runs during class initialization, so touching any field, or calling init(),
   * registers them all at once.
   */
  public static final SoundEvent LIGHTNING = register("lightning");
  public static final SoundEvent CRISP_CLOSE = register("crisp_close");
  public static final SoundEvent SINGLE_HIT = register("single_hit");
  public static final SoundEvent LIGHTNING_NOISY_CLOSE_ACTIVE = register("lightning-noisy-close-active");
  public static final SoundEvent PWLPL_LOUD_THUNDER = register("pwlpl-loud-thunder-sound-effect-359272");
  public static final SoundEvent UNIVERSFIELD_PEALS = register("universfield-peals-of-thunder-191992");
  public static final SoundEvent CRACK = register("crack");
  public static final SoundEvent BOOM = register("boom");
  public static final SoundEvent RUMBLE = register("rumble");

  /** Thunder that plays on non-lightning storm ticks (used by WeatherAmbientThunder). */
  public static final SoundEvent STORM_RUMBLE = register("storm_rumble");

  /** All distinct lightning thunder clips we pick from per strike. */
  private static final List<SoundEvent> LIGHTNING_VARIANTS = List.of(
      CRISP_CLOSE,
      SINGLE_HIT,
      CRACK,
      BOOM,
      RUMBLE,
      LIGHTNING_NOISY_CLOSE_ACTIVE,
      PWLPL_LOUD_THUNDER,
      UNIVERSFIELD_PEALS);

  private static final Random RANDOM = new Random();

  /** Random lightning thunder sample. */
  public static SoundEvent nextLightningSound() {
    // With eight variants, nextInt returns 0 to 7, giving each clip a one-in-eight chance per
    // call.
    return LIGHTNING_VARIANTS.get(RANDOM.nextInt(LIGHTNING_VARIANTS.size()));
  }

  private static SoundEvent register(String path) {
    // One identifier, the mod id plus path, is used both as the registry key and as the sound
    // event's own location.
    Identifier id = Identifier.fromNamespaceAndPath(RealisticThunderMod.MOD_ID, path);
    // createVariableRangeEvent allows variable max audible distance
    return Registry.register(
        BuiltInRegistries.SOUND_EVENT,
        id,
        SoundEvent.createVariableRangeEvent(id));
  }

  // Call to force static init
  public static void init() {}
}
