@ParametersAreNonnullByDefault
package com.talmenex.stats.model;

import javax.annotation.ParametersAreNonnullByDefault;
