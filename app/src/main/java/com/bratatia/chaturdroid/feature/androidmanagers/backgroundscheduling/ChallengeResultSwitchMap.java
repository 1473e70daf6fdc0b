package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling;

import com.bratatia.chaturdroid.feature.model.enums.ChallengeResult;

/**
 * Maps {@link ChallengeResult} constants to switch case labels.
 */
public final class ChallengeResultSwitchMap {
  /**
   * Indexed by ChallengeResult ordinal. Constants not set below stay 0, a value none of the labels
   * 1 to 3 uses.
   */
  public static final int[] $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult = new int[ChallengeResult.values().length];
  public static final int[] $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$;

  static {
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult[ChallengeResult.WIN.ordinal()] = 1;
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult[ChallengeResult.LOSS.ordinal()] = 2;
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult[ChallengeResult.DRAW.ordinal()] = 3;
    // This second table holds the same mapping. It is assigned only here, inside the static block,
    // because the final field has no initializer.
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$ = new int[ChallengeResult.values().length];
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$[ChallengeResult.WIN.ordinal()] = 1;
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$[ChallengeResult.LOSS.ordinal()] = 2;
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$[ChallengeResult.DRAW.ordinal()] = 3;
  }
}
