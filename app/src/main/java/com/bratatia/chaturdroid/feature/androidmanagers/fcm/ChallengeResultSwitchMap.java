package com.bratatia.chaturdroid.feature.androidmanagers.fcm;

import com.bratatia.chaturdroid.feature.model.enums.ChallengeResult;

/**
 * Maps {@link ChallengeResult} constants to switch case labels.
 */
public final class ChallengeResultSwitchMap {
  /**
   * Indexed by ChallengeResult ordinal. This table is separate from the one of the same name in
   * backgroundscheduling, so editing one leaves the other unchanged.
   */
  public static final int[] $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult = new int[ChallengeResult.values().length];
  public static final int[] $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$;

  static {
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult[ChallengeResult.WIN.ordinal()] = 1;
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult[ChallengeResult.LOSS.ordinal()] = 2;
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult[ChallengeResult.DRAW.ordinal()] = 3;
    // This is a duplicate of the table above. Both are built from ordinal() at class load, so they
    // follow enum reordering.
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$ = new int[ChallengeResult.values().length];
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$[ChallengeResult.WIN.ordinal()] = 1;
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$[ChallengeResult.LOSS.ordinal()] = 2;
    $SwitchMap$com$bratatia$chaturdroid$feature$model$enums$ChallengeResult$[ChallengeResult.DRAW.ordinal()] = 3;
  }
}
