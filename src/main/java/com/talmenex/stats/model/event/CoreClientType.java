package com.talmenex.stats.model.event;

import com.talmenex.stats.model.CoreEnum;

/**
 * The kind of client that sent an event upload, as the events server names it.
 */
public interface CoreClientType extends CoreEnum {
}
