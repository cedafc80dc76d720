/*
 * Builds a lookup table, once in the static initializer, from Feature ordinals to case numbers 1
 * to 7 for seven listed features.
 */
package app.cdms;

import com.anchorfree.architecture.featuretoggle.Feature;

public abstract class FeatureSwitchMap {
   // Maps each Feature ordinal to its case index in a switch over Feature.
   public static final int[] $SwitchMap$com$anchorfree$architecture$featuretoggle$Feature;

   static {
      // Sized from Feature.values() at load time. Each slot starts at 0, so any feature not listed
      // below maps to 0.
      int[] ordinals = new int[Feature.values().length];
      // Each entry sits in its own try block. If a constant is missing at run time and raises
      // NoSuchFieldError, only that slot stays 0 and the rest are still filled.
      try {
         ordinals[Feature.DEBUG_LOGS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Feature.UNIFIED_STACK_PHASE_1_AUTH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Feature.UNIFIED_STACK_PHASE_2_VPN_CONNECTION.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Feature.UNIFIED_STACK_HYDRA_ROUTES.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Feature.UNIFIED_STACK_PHASE_5_HERMES.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Feature.UNIFIED_STACK_PHASE_6_WIREGUARD.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[Feature.PRIVATE_BROWSER.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      // Published only after every slot is set.
      $SwitchMap$com$anchorfree$architecture$featuretoggle$Feature = ordinals;
   }
}
