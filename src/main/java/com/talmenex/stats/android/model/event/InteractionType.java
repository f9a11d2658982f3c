package com.talmenex.stats.android.model.event;

import com.talmenex.stats.model.event.CoreInteractionType;

import javax.annotation.Nonnull;

/**
 * Android implementation of {@link CoreInteractionType}.
 */
public enum InteractionType
    implements CoreInteractionType
{
    /**
     * CardInteractionEvent starts with INTERACTION_TYPE_UNSPECIFIED through getDefaultValue.
     */
    INTERACTION_TYPE_UNSPECIFIED,
    CORRECT,
    INCORRECT,
    MEMORIZED;

    /**
     * Gets the default value for the enumeration.
     *
     * @return The value.
     */
    @Nonnull
    public static InteractionType getDefaultValue()
    {
        return INTERACTION_TYPE_UNSPECIFIED;
    }

    @Override
    @Nonnull
    public String toString()
    {
        // Adds a prefix; use name() where the bare constant is needed.
        return "InteractionType." + this.name();
    }
}
