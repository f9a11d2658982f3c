package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Metadata about a card.
 */
public interface CoreCardRef {

    /**
     * The sequence ID of the card.
     */
    @ObjectiveCName("getSequenceId")
    int getSequenceId();

    @ObjectiveCName("setSequenceId:")
    void setSequenceId(int sequenceId);

    /**
     * The card ID is separate from the sequence ID, and both are plain ints with no absent value.
     */
    @SuppressWarnings("unused")
    @ObjectiveCName("getCardId")
    int getCardId();

    @SuppressWarnings("unused")
    @ObjectiveCName("setCardId:")
    void setCardId(int cardId);
}
