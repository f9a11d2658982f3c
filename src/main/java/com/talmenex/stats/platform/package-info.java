/**
 * Treats method parameters in this package as non-null unless they are annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talmenex.stats.platform;

import javax.annotation.ParametersAreNonnullByDefault;
