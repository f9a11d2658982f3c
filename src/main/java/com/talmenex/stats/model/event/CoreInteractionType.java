package com.talmenex.stats.model.event;

import com.talmenex.stats.model.CoreEnum;

/**
 * How a review card was answered.
 */
public interface CoreInteractionType extends CoreEnum {
}
