/**
 * Treats method parameters in this package as non-null unless they are annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talmenex.stats.persistence;

import javax.annotation.ParametersAreNonnullByDefault;
