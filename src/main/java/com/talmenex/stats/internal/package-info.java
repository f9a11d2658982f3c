@ParametersAreNonnullByDefault
package com.talmenex.stats.internal;

import javax.annotation.ParametersAreNonnullByDefault;
