package com.talmenex.stats.android.model.event;

import com.talmenex.stats.model.event.CoreClientType;

/**
 * Android implementation of {@link CoreClientType}.
 */
public enum ClientType
    implements CoreClientType
{
    ANDROID,
    APPLE
}
