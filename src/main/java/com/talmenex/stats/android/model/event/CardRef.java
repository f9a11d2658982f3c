/*
 * Identifies one card by its card id and sequence id as a mutable, Jackson-mapped pair, with
 * equals and hashCode defined on both ints.
 */
package com.talmenex.stats.android.model.event;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.event.CoreCardRef;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Android implementation of {@link CoreCardRef}.
 */
public final class CardRef
    implements CoreCardRef
{
    @JsonProperty("cardId")
    private int cardId;

    /**
     * Both ints default to zero because the constructor sets nothing, so an unset CardRef equals
     * another unset one.
     */
    @JsonProperty("sequenceId")
    private int sequenceId;

    /**
     * Creates a new {@code CardRef}.
     */
    public CardRef()
    {
    }

    @Override
    public boolean equals(@Nullable final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof CardRef))
            return false;

        final CardRef otherCardRef = (CardRef) o;
        // Equality needs both ids to match; a card with the same cardId in a different sequence is
        // a different ref.
        return otherCardRef.cardId == this.cardId && otherCardRef.sequenceId == this.sequenceId;
    }

    @Override
    public int getCardId()
    {
        return this.cardId;
    }

    @Override
    public int getSequenceId()
    {
        return this.sequenceId;
    }

    @Override
    public int hashCode()
    {
        // Combines the two ids in the same order that toString prints them, keeping the hash
        // consistent with equals.
        return HashCodes.combine(
            HashCodes.hashInt(this.cardId),
            HashCodes.hashInt(this.sequenceId)
        );
    }

    @Override
    public void setCardId(final int cardId)
    {
        this.cardId = cardId;
    }

    @Override
    public void setSequenceId(final int sequenceId)
    {
        this.sequenceId = sequenceId;
    }

    @Override
    @Nonnull
    public String toString()
    {
        return "CardRef{"
            + "cardId=" + this.cardId
            + ", sequenceId=" + this.sequenceId
            + "}";
    }
}
